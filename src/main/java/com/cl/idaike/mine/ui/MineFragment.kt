/*
 * Shows the user's "mine" page: profile, earnings, academy card, item grid, post grid, unread
 * badge and customer-service chat entry. getData fires four MineModel requests, and the LiveData
 * observers registered in initView turn each result into view updates, adapter data or dialogs.
 * Profile fields pass through PreferenceWarp: infoState writes them and initMineInfo reads them
 * back, so onResume can redraw from stored values before new data arrives. Loading dialogs opened
 * by click handlers are closed in the observers that receive the matching result. The shared
 * MainModel supplies the unread count, and a popup check at the end of initView decides between an
 * ad dialog and the WeChat-binding check.
 */
package com.cl.idaike.mine.ui

import androidx.viewbinding.ViewBinding
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.MainActivity
import com.cl.idaike.R
import com.cl.idaike.bean.AcademyStateBean
import com.cl.idaike.bean.MineItemBean
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.common.model.MainModel
import com.cl.idaike.find.ui.CopyWechatDF
import com.cl.idaike.home.ui.OpenadsTabDF
import com.cl.idaike.mine.adapter.MineItemAdapter
import com.cl.idaike.mine.adapter.MinePostAdapter
import com.cl.idaike.mine.model.MineModel
import com.cl.idaike.mine.model.MineResposity
import com.cl.idaike.router.RouteForward
import com.cl.idaike.views.MineItemDecoration
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.image.GlideUtils
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.LogUtil
import com.cl.library.view.CircleImageView
import com.cl.library.view.TextImageView
import com.example.library.utils.ColorUtils
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.callback.ValueCallBack
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.UUID

class MineFragment : LazyFragment<ViewBinding>(), View.OnClickListener, MineItemAdapter.ItemCall {

    /**
     * Both adapters are built on first access with the host activity, which happens in initView
     * when they are attached or given data.
     */
    val tabAdapter by lazy { MineItemAdapter(activity) }
    val postAdapter by lazy { MinePostAdapter(activity) }
    val wechatCopy by lazy { CopyWechatDF() }

    /**
     * The factory's create always builds a MineModel over a new MineResposity; ViewModelProviders
     * caches the result per fragment, so this only runs when no MineModel exists yet for this
     * owner.
     */
    val model by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return MineModel(MineResposity()) as T
                }
            }
        ).get(MineModel::class.java)
    }

    /**
     * Scoped to the activity rather than the fragment, so it is the same MainModel instance other
     * fragments of that activity get, and readCountState is shared with them.
     */
    private val mainModel by lazy {
        ViewModelProviders.of(activity!!)
            .get(MainModel::class.java)

    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    /**
     * The click is dropped when ClickUtil.canClick() returns false; the icon and the settings
     * button lead to the same settings route.
     */
    override fun onClick(v: View?) {
        if (!ClickUtil.canClick()) {
            return
        }
        when (v?.id) {
            R.id.iv_icon -> {
                RouteForward.schemeForward(activity, "idaiapp://mine/setting")
            }
            R.id.tv_service -> {
                gotoService()
            }
            R.id.iv_setting -> {
                RouteForward.schemeForward(activity, "idaiapp://mine/setting")
            }
            R.id.iv_message -> {
                RouteForward.schemeForward(activity, "https://www.app.example/v2/Wap/IdaiCenter/inform", true)
            }
            R.id.tv_tixian -> {
                RouteForward.schemeForward(activity, "https://www.app.example/v2/Wap/IdaiCenter/withdraw")
            }
            R.id.tv_dingdan -> {
                RouteForward.schemeForward(activity, "https://www.app.example/v2/Wap/Order/appIndex")
            }
            // The loading indicator stays until the shequnState observer registered in enterShequn
            // receives a result and hides it.
            R.id.tv_shequn -> {
                showLoading()
                model.queryCommunity()
            }
            R.id.tv_vip->{
                RouteForward.schemeForward(activity,"https://www.app.example/v2/Wap/IdaiCenter/upgradeExplain",true)
            }
            R.id.tv_mingxi->{
                RouteForward.schemeForward(activity, "https://www.app.example/v2/Wap/IdaiCenter/wageDetail")
            }
        }
    }

    /**
     * Loading is closed by the kefuIdState observer in initView, which opens the chat only when an
     * id arrives.
     */
    fun gotoService() {
        showLoading()
        model.huanxinRegiest()

        PVNewLogUtils.mine_customservice()

    }

    /**
     * Shared by the two chat callbacks in enterChat and kept across calls, so a fetched or default
     * greeting from one visit is reused by later ones unless onSuccess overwrites it.
     */
    var welcome: String = ""

    //跳转到聊天页面 进行聊天
    internal fun enterChat(kefuId: String) {

        //获取欢迎语
        ChatClient.getInstance().chatManager().getEnterpriseWelcome(object : ValueCallBack<String> {
            override fun onSuccess(value: String?) {
                welcome = value ?: ""
            }

            override fun onError(error: Int, errorMsg: String?) {
                //noop
            }
        })

        //获取 sessionId  判断是否发送了欢迎话术
        ChatClient.getInstance().chatManager().getCurrentSessionId(
            kefuId,
            object : ValueCallBack<String> {
                override fun onSuccess(value: String?) {
                    LogUtil.i("gdsgagsdgdsagagdsg","getCurrentSessionId"+value)
                    //会话id为空，说明没有进行过会话，保存一条欢迎话术
                    if (TextUtils.isEmpty(value)) {

                        if (TextUtils.isEmpty(welcome)) {
                            welcome = "您好，感谢您的关注与支持，请问您有什么需要帮助的呢？"
                        }

                        // Built as an incoming message from the agent id to the current user's
                        // prefixed id with a random UUID, then stored locally rather than sent.
                        val message = Message.createReceiveMessage(Message.Type.TXT)
                        val body = EMTextMessageBody(welcome)
                        message.body = body
                        //发消息方
                        message.from = kefuId
                        //收消息方  必须是当前用户
                        message.to = "idai_"+PreferenceWarp.getUserId()
                        //消息唯一id
                        message.msgId = UUID.randomUUID().toString()
                        ChatClient.getInstance().chatManager().saveMessage(message)
                        ChatClient.getInstance().chatManager().updateMessageBody(message)

                    }

                }

                override fun onError(error: Int, errorMsg: String?) {
                    LogUtil.i("gdsagdsg","2222")
                }
            })

        //跳转到聊天页面 进行聊天
        val callIntent = IntentBuilder(activity)
            .setServiceIMNumber(kefuId) //此处为创建的会话的im号码，非坐席工号
            .setTitleName("客服会话")
            .build()

        startActivity(callIntent)

    }

    /**
     * Each call issues four independent requests; the observers in initView consume their results,
     * and the pull-to-refresh and onHiddenChanged paths reuse this same entry.
     */
    override fun getData() {
        model.academyStatue()
        model.mineInfo()
        model.mineItem()
        model.mineBanner()
    }
    /**
     * Refetches whenever the fragment becomes visible again after being hidden, for example when
     * switching back to this tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            getData()
        }
    }
    override fun initView() {
        // A null academy state hides the whole academy block; any other value shows it and fills
        // it through academyStatue.
        model.academyStatue.observe(viewLifecycleOwner, Observer {
           if (it==null){
               requireView().findViewById<LinearLayout>(R.id.ll_academy).visibility=View.GONE

           }else{
               requireView().findViewById<LinearLayout>(R.id.ll_academy).visibility=View.VISIBLE

                 academyStatue(it)
           }

        })
        val itemDecoration = MineItemDecoration()
        requireView().findViewById<RecyclerView>(R.id.rv_item)
            .addItemDecoration(itemDecoration)
        tabAdapter.itemCall = this
        requireView().findViewById<RecyclerView>(R.id.rv_item).adapter = tabAdapter
        // The adapter receives the count as text, so a null value arrives as the string form of
        // null.
        mainModel.readCountState.observe(viewLifecycleOwner, Observer {
            tabAdapter.message = "$it"
            tabAdapter.notifyDataSetChanged()
        })

        // Badge rule: null leaves the badge as it is, 0 hides it, 100 or more shows a fixed
        // overflow mark, and any other value shows the number; for example 7 shows "7" and 150
        // shows the mark.
        mainModel.readCountState.observe(viewLifecycleOwner, Observer {
              when(it){
                  null->{
                  }
                  0->{
                      requireView().findViewById<TextView>(R.id.tv_unread).visibility=View.GONE
                  }
                  in 100..Int.MAX_VALUE ->{
                      requireView().findViewById<TextView>(R.id.tv_unread).visibility=View.VISIBLE
                      requireView().findViewById<TextView>(R.id.tv_unread).text="···"
                  }
                  else->{
                      requireView().findViewById<TextView>(R.id.tv_unread).visibility=View.VISIBLE
                      requireView().findViewById<TextView>(R.id.tv_unread).text="$it"
                  }
              }
        })


        model.bannerStatue.observe(viewLifecycleOwner, Observer {
            tabAdapter.banner = it
            tabAdapter.notifyDataSetChanged()
        })
        model.teamCount.observe(viewLifecycleOwner, Observer {
            tabAdapter.teamCount = it
            tabAdapter.notifyDataSetChanged()
        })
        model.mineReturnState.observe(viewLifecycleOwner, Observer {
            tabAdapter.level = "${it?.teamLevel}"
            tabAdapter.notifyDataSetChanged()
        })
        // Flattens the groups into one list and marks the first item of each group with group 1;
        // for groups [a, b] and [c] the list is a, b, c with group values 1, 0, 1.
        model.mineItemState.observe(viewLifecycleOwner, Observer {
            val mList: MutableList<MineItemBean> = mutableListOf()
            it?.mineItems?.forEachIndexed { index, mineItemGroupBean ->
                mineItemGroupBean.items?.forEachIndexed { index2, mineItemBean ->
                    if (index2 == 0) {
                        mineItemBean.group = 1
                    } else {
                        mineItemBean.group = 0
                    }
                    mList.add(mineItemBean)
                }
            }
            tabAdapter.mData = mList
            tabAdapter.notifyDataSetChanged()
            // The team count and mineReturn requests are only issued after the item list has
            // arrived, so their observers update an adapter that already holds data.
            model.getCurrentTeamMemberNum()

            model.mineReturn()
            postAdapter.mData = it?.post
            // The layout manager and adapter are reassigned on every emission, a two-column grid
            // each time.
            requireView().findViewById<RecyclerView>(R.id.rv_post).layoutManager =
                    GridLayoutManager(activity, 2)
            requireView().findViewById<RecyclerView>(R.id.rv_post).adapter = postAdapter

        })

        model.infoState.observe(viewLifecycleOwner, Observer {
            // The refresh spinner is stopped before the null check, so a failed load still ends
            // the pull-to-refresh.
            requireView().findViewById<SmartRefreshLayout>(R.id.ssrl).finishRefresh()
            if (it != null) {
                PreferenceWarp.setHeadImg(it.headimgurl ?: "")
                PreferenceWarp.setUsername(it.nickname ?: "")
                PreferenceWarp.setVerify(it.hasVerity ?: "")
                // A missing grade is stored as 1, which initMineInfo shows as the first tier.
                PreferenceWarp.setDailiStatue(it.userGrade?.grade ?: 1)
                requireView().findViewById<TextView>(R.id.tv_total).text = it.income
                requireView().findViewById<TextView>(R.id.tv_could).text = it.wage
                requireView().findViewById<TextView>(R.id.tv_today).text = "${it.orderCount}"
                initMineInfo()
            }

        })

        model.kefuIdState.observe(viewLifecycleOwner, Observer {
            hideLoading()
            if (it != null) {
                enterChat(it)
            }
        })

        // A null binding result is taken to mean no WeChat page is bound, and the copy dialog is
        // shown; a non-null result shows nothing.
        model.bindWxpageState.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                wechatCopy.show(childFragmentManager, "minewechatdf")
            }
        })
        // If the popup is null, or has the stored ad id with the stored closed flag set, the
        // WeChat binding check runs instead; otherwise the ad dialog opens only while
        // MainActivity's mIndex is 3. The let block yields Unit in every non-null case, so the
        // elvis branch runs only for a null popup.
        model.popupState.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (PreferenceWarp.getMINEADID() == it.id) {
                    if (PreferenceWarp.getMINECLOSEAD()) {
                        model.hasBindWxpage()
                        // Returning from the observer skips the ad dialog for this emission.
                        return@Observer
                    }
                }
                if ((activity as MainActivity).mIndex == 3) {
                    OpenadsTabDF.newInstance(
                        it.id,
                        it.popup_type,
                        it.banner_url,
                        it.param,
                        it.group_id,
                        it.singlecard_attribute,
                        it.appear_times,
                        it.h5_url,3,
                        it.b_allow_close,
                        it.scheme
                    ).show(
                        childFragmentManager,
                        "minetabdf"
                    )
                }
            }?:model.hasBindWxpage()

        })
        requireView().findViewById<CircleImageView>(R.id.iv_icon).setOnClickListener(this);
        requireView().findViewById<AppCompatImageView>(R.id.iv_setting).setOnClickListener(this);
        requireView().findViewById<AppCompatImageView>(R.id.iv_message).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv_mingxi).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv_tixian).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv_dingdan).setOnClickListener(this);
        requireView().findViewById<TextImageView>(R.id.tv_service).setOnClickListener(this);
        requireView().findViewById<TextImageView>(R.id.tv_shequn).setOnClickListener(this);
        requireView().findViewById<AppCompatTextView>(R.id.tv_vip).setOnClickListener(this);
        requireView().findViewById<SmartRefreshLayout>(R.id.ssrl)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    getData()
                }

            })
        // Registers the community and superior-user observers here so they exist before any click
        // can trigger their requests.
        enterShequn()
        // Asks for the popup of type "4"; its result is handled by the popupState observer above.
        model.tabPopup("4")


    }


    /**
     * Both observers close the loading dialog started by the tv_shequn click or by itemCall, and
     * show their dialog on the activity's fragment manager only for non-null data.
     */
    private fun enterShequn() {
        model.shequnState.observe(viewLifecycleOwner, Observer {
           hideLoading()
            if (it==null){
            }else{
                MineShequnDf.newInstance(it.id, it.community_name, it.community_content, it.wechat_number, it.type,it.qrcode_url).show(requireActivity().supportFragmentManager,"shenqun")
            }
        })
        model.superUserState.observe(viewLifecycleOwner, Observer {
            hideLoading()
            if (it==null){
            }else{
                MineUpperDf.newInstance(it.wechatNum,it.phone).show(requireActivity().supportFragmentManager,"upper")
            }
        })
    }

    /**
     * Reads only from PreferenceWarp, so it shows whatever infoState last stored, or earlier
     * stored values when called from onResume.
     */
    private fun initMineInfo() {
        GlideUtils.loadheadImage(
            activity,
            PreferenceWarp.getHeadImg(),
            requireView().findViewById<CircleImageView>(R.id.iv_icon)
        )
        requireView().findViewById<TextView>(R.id.tv_name).text = PreferenceWarp.getUsername()
        requireView().findViewById<TextView>(R.id.tv_num_memebr).text =
            "i代号:${PreferenceWarp.getUserId()}"

        // Only the stored value "1" selects the verified label; any other value, including an
        // empty string, selects the other label.
        if (PreferenceWarp.getVerify() == "1") {
            requireView().findViewById<TextView>(R.id.tv_verify_member).text = "已实名"

        } else {
            requireView().findViewById<TextView>(R.id.tv_verify_member).text = "未实名"

        }

        // Grades 1 to 3 each set a tier label and badge drawable; any other grade leaves the
        // previous label and drawable in place.
        when (PreferenceWarp.getDailiStatue()) {
            1 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_vip).text = "白银理事"
                requireView().findViewById<AppCompatImageView>(R.id.iv_vip).background =
                    AppCompatResources.getDrawable(activity!!, R.drawable.vip_1)
            }
            2 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_vip).text = "铂金理事"
                requireView().findViewById<AppCompatImageView>(R.id.iv_vip).background =
                    AppCompatResources.getDrawable(activity!!, R.drawable.vip_2)

            }
            3 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_vip).text = "钻石理事"
                requireView().findViewById<AppCompatImageView>(R.id.iv_vip).background =
                    AppCompatResources.getDrawable(activity!!, R.drawable.vip_3)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initMineInfo()
    }

    /**
     * The key is ignored; every item callback asks for the superior user, whose result the
     * superUserState observer shows.
     */
    override fun itemCall(key: Int?) {
        showLoading()
        model.getMySuperiorUser()
    }

    private fun academyStatue(it: AcademyStateBean) {
        GlideUtils.loadImageViewFitXy(
            activity,
            it.img,
            requireView().findViewById<AppCompatImageView>(R.id.iv_bg)
        )
        requireView().findViewById<TextView>(R.id.academy_desc2).text=it.content
        requireView().findViewById<TextView>(R.id.academy_expire).text="${it.expireTime}"
       // States "0", "1" and "2" recolor different texts; any other state keeps the colors already
       // set, which may come from a previous emission.
       when(it.state){
           "0"->{
               requireView().findViewById<TextView>(R.id.academy_desc2).setTextColor(ColorUtils.parseColor("#7F3912"))
           }
           "1"->{
               requireView().findViewById<TextView>(R.id.academy_expire).setTextColor(ColorUtils.parseColor("#7F3912"))
               requireView().findViewById<TextView>(R.id.academy_desc2).setTextColor(ColorUtils.parseColor("#7F3912"))
           }
           "2"->{
               requireView().findViewById<TextView>(R.id.academy_expire).setTextColor(ColorUtils.parseColor("#747474"))
           }
       }
        // The listener is replaced on every emission and captures that emission's bean, so a tap
        // routes to the most recent url.
        requireView().findViewById<LinearLayout>(R.id.ll_academy).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtil.canClick()){
                    RouteForward.schemeForward(activity,it.url)
                }
            }

        })

    }


}
