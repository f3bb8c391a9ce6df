/*
 * Shows a paged list of text material with a two-tab search type, keyword search, pull-to-refresh
 * and load-more, all requested through model.materialData. The adapter calls back for copy, share
 * and image taps. Each callback stores its context in fields (content, imageShare, qrimageZero,
 * dataPosition, clickPopsition) and then starts a model request. The LiveData observers registered
 * in initView finish the action when the result arrives, reading those fields, so a later tap
 * overwrites the context of one still pending. page goes back to 1 for every new query and moves
 * forward only after a page that is not the last.
 */
package com.cl.idaike.find.ui

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cl.idaike.R
import com.cl.idaike.bean.RecommandMaterialBean
import com.cl.idaike.common.AppImageShowActivity
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.find.adapter.RecommadTextAdapter
import com.cl.idaike.find.model.RecommandMaterialTextModel
import com.cl.idaike.find.model.RecommandMaterialTextRepository
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.fragment.LazyFragment
import com.cj.util.ClipBoardUtils
import com.cl.library.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_recommand_material.*

/**
 * description：文案素材页面
 */
class RecommandMaterialTextFragment : LazyFragment<ViewBinding>(),RecommadTextAdapter.MaterialCallback{
    // Next page to request: set to 1 on refresh or search, and incremented by the loanState
    // observer only when the returned page is not the last.
    var page=1
    /**
     * 搜索框关键字
     */
    var keyWord=""

    /**
     * 搜索类型  1 或 2
     */
    var mSerachType=1


    // Text of the item being copied or shared, kept until shortLinkState emits, then joined to the
    // short link with a newline.
    var content=""

    /**
     * 是否为分享图片
     */
    var imageShare=false

    /**
     * 判断链接是否有二维码图片
     */
    var qrimageZero=false

    // One dialog instance is reused for image sharing (type 4) and text-only sharing (type 5).
    val shareView by lazy { CommonShareView() }

    var mData:List<RecommandMaterialBean> = mutableListOf()

    // The adapter gets this fragment as its MaterialCallback, so copyLink, share and
    // nineImageClick receive item positions from it.
    val adapter by lazy { RecommadTextAdapter(activity,this) }


    //图片的展示
    var dataPosition=-1
    // Both stay -1 until an image is tapped; the mergeStateShow observer ignores results while
    // either is negative.
    var clickPopsition=-1
    override fun getLayoutId(): Int {
        return R.layout.fragment_recommand_material
    }

    companion object{
        const val TYPE="type"
        const val ID="id"

        /**
         * Stores id and type in the argument bundle under the ID and TYPE keys.
         */
        fun newInstance(id: String,type:Int): RecommandMaterialTextFragment {
           return RecommandMaterialTextFragment().apply {
                val args = Bundle()
                args.putString(ID, id)
                args.putInt(TYPE, type)
                arguments = args
            }
        }
    }

    // imageShare=false makes the shortLinkState observer copy "content\nlink" to the clipboard;
    // that observer also hides the loading view.
    override fun copyLink(position:Int) {
        val bean=adapter.mData?.get(position)
        PVNewLogUtils.btn_text_copy(bean?.product_title,bean?.id)
        imageShare=false
        showLoading()
        content=bean?.content?:""
        //点击复制链接   调用短链接接口
        model.translateLink(bean?.jumpUrl?:"")
    }

    override fun share(position: Int) {
       val bean=adapter.mData?.get(position)
        PVNewLogUtils.btn_text_share(bean?.product_title,bean?.id)
        imageShare=true
        shareView.setType(2)
        shareView.setShareDes(bean?.content?:"i代")
       content=bean?.content?:""
       // Uses the last spread image flagged b_set_qrcode: for images [A(qr), B, C(qr)] it picks C;
       // with none flagged it yields "".
       val imgurl=bean?.spread_imgs?.filter { it.b_set_qrcode }?.lastOrNull()?.imgUrl?:""
       LogUtil.i("gdagdgasdgsdag", imgurl)
        showLoading()
        if(!TextUtils.isEmpty(imgurl))
        {
            // Two requests run here: mergeState opens the image share dialog, while
            // shortLinkState, seeing qrimageZero false, copies the text and link to the clipboard.
            qrimageZero=false
            //合并二维码 图片
            model.combineImage(imgurl,bean?.jumpUrl?:"")
            //调用短链接接口
            model.translateLink(bean?.jumpUrl?:"")
        }
        else
        {
            //这里没有分享图  只需要分享文案
            qrimageZero=true
            // With qrimageZero true, the shortLinkState observer opens the text-only share dialog
            // with content and the short link.
            model.translateLink(bean?.jumpUrl?:"")
        }
    }

    // Remembers both positions for the mergeStateShow observer, then either merges the QR image
    // first or opens the viewer straight away with the raw URLs.
    override fun nineImageClick(dataPosition:Int ,clickPopsition: Int) {
        this.dataPosition=dataPosition
        this.clickPopsition=clickPopsition
        val list= arrayListOf<String>()
        val bean=adapter.mData?.get(dataPosition)
        val imageUrljumpUrl=bean?.jumpUrl?:""
        // This local shadows the content field, so the pending copy/share text is left untouched;
        // it ends up as the URL of the last QR-flagged image.
        var content=""
         bean?.spread_imgs?.forEach {
             list.add(it.imgUrl?:"")
             if(it.b_set_qrcode)//该图片需要有二维码
             {
                 content=it.imgUrl?:""
             }
         }
        if(!TextUtils.isEmpty(content))
        {
            showLoading()
            model.combineImage(content,imageUrljumpUrl,true)
        }
        else
        {
            LogUtil.i("gasdgasdgasgas","ccccccćc  "+list.toString() +"  "+clickPopsition +"   ")
            AppImageShowActivity.forward(activity!!,ArrayList(list),clickPopsition)
        }
    }

    // Loads with the current keyword, page and search type; the loanState observer hides the
    // loading view.
    override fun getData() {
        LogUtil.i("gsdgasdgsagsdagdsagdgsadgasd","getData")
        showLoading()
        model.materialData(keyWord,page,mSerachType)
    }

    override fun initView() {
        // Tab 1 starts active to match the default mSerachType of 1.
        tv_1.isActivated=true
        tv_1.typeface= Typeface.defaultFromStyle(Typeface. BOLD)

        tv_1.setOnClickListener {
            tv_1.isActivated=true
            tv_1.typeface= Typeface.defaultFromStyle(Typeface. BOLD)

            tv_2.isActivated=false
            tv_2.typeface= Typeface.defaultFromStyle(Typeface. NORMAL)
            mSerachType=1
            // Refreshes through the listener set at the end of initView, which resets page to 1
            // and reloads with the new type.
            ssrl.autoRefresh()

        }
        tv_2.setOnClickListener {
            tv_1.isActivated=false
            tv_1.typeface= Typeface.defaultFromStyle(Typeface. NORMAL)
            tv_2.isActivated=true
            tv_2.typeface= Typeface.defaultFromStyle(Typeface. BOLD)
            mSerachType=2
            ssrl.autoRefresh()
        }
        recycler.apply {
            adapter=this@RecommandMaterialTextFragment.adapter
            layoutManager= LinearLayoutManager(activity)
        }
        // For a copy, or a share whose image is being merged, the text goes to the clipboard; only
        // a share without a QR image shows the dialog. For example, content "Hi" and link L give
        // "Hi\nL".
        model.shortLinkState.observe(this, Observer {
            hideLoading()
            if(!imageShare)//复制文字
            {
                ClipBoardUtils.clipboardCopyText(content+"\n"+it)
            }
            else {
                if(qrimageZero)//这条数据没有分享图片
                {
                    shareView.setType(5)
                    shareView.setShareDes(content+"\n"+it)
                    shareView.show(childFragmentManager,"commonRecommand1")
                }
                else//这条数据只需要复制文字
                {
                    ClipBoardUtils.clipboardCopyText(content+"\n"+it)
                }
            }
        })

        // Both refresh and load-more indicators are stopped on every emission; a null result
        // leaves the list and page unchanged.
        model.loanState.observe(this, Observer {
            LogUtil.i("gsdgasdgsagsdagdsagdgsadgasd","loanState ")
            hideLoading()
            ssrl.finishRefresh()
            ssrl.finishLoadMore()
            if(it!=null) {
                //更新数据
                adapter.addData(it.list,page)
                isNoMoreData = it.lastPage
                ssrl.setEnableLoadMore(!isNoMoreData)
                if (!isNoMoreData) page++
            }
        })
        // An empty merge result only hides the loading view and shows no dialog.
        model.mergeState.observe(this, Observer {
            hideLoading()
            if(!TextUtils.isEmpty(it)) {
                shareView.setType(4)
                shareView.setFileDrawable(it?:"")
                shareView.show(childFragmentManager,"commonRecommand2")
            }
        })

        // Rebuilds the image list, putting the merged image in place of every QR-flagged entry.
        // For example, [A, B(qr)] with merged M becomes [A, M], and the viewer opens at
        // clickPopsition.
        model.mergeStateShow.observe(this, Observer {
            hideLoading()
            if(dataPosition>=0
                &&clickPopsition>=0
                &&it!=null){
                val list= arrayListOf<String>()
                val bean=adapter.mData?.get(dataPosition)
                bean?.spread_imgs?.forEach { spreadImg ->
                    if(spreadImg.b_set_qrcode) {
                        list.add(it)
                    }
                    else
                    {
                        list.add(spreadImg.imgUrl?:"")
                    }
                }
                LogUtil.i("gasdgasdgasgas","abchhhheee  "+list.toString() +"  "+clickPopsition +"   ")
                AppImageShowActivity.forward(activity!!,ArrayList(list),clickPopsition,true)
            }

        })


        // The search button does nothing for an empty keyword and otherwise restarts from page 1.
        tv_search.setOnClickListener {
                if(!TextUtils.isEmpty(keyWord)){
                    showKeyboard(false)
                    page=1
                    model.materialData(keyWord,page,mSerachType)
                }

            }
        // keyWord is trimmed on every edit, so the search actions always read the latest text.
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString().trim()
            }
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        et_content.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Returning true consumes the IME search action; other actions fall through to the
                // default handling.
                if(actionId== EditorInfo.IME_ACTION_SEARCH)
                {
                    showKeyboard(false)
                    page=1
                    model.materialData(keyWord,page,mSerachType)
                    return true
                }
                return false
            }
        })
        // Requests the page that the loanState observer has already advanced.
        ssrl.setOnLoadMoreListener {
            model.materialData(keyWord,page,mSerachType)
        }
        ssrl.setOnRefreshListener {
            page = 1
            model.materialData(keyWord,page,mSerachType)
        }
    }
    // When showing, it forces the keyboard on if nothing has focus and otherwise targets the
    // focused view. Hiding happens only when a view has focus, because its window token is needed.
    protected fun showKeyboard(isShow: Boolean) {
        val im = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (im != null) {
            if (isShow) {
                if (activity!!.currentFocus == null) im.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                ) else im.showSoftInput(activity!!.currentFocus, 0) //显示键盘
            } else {
                if (activity!!.currentFocus != null) im.hideSoftInputFromWindow(
                    activity!!.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                ) //隐藏键盘
            }
        }
    }
    //获取ViewModel实例
    val model by lazy { ViewModelProviders.of(this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds RecommandMaterialTextModel with
                // a new repository; ViewModelProviders.of(this) scopes the instance to this
                // fragment.
                return RecommandMaterialTextModel(RecommandMaterialTextRepository()) as T
            }
        }
    ).get(RecommandMaterialTextModel::class.java) }
}
