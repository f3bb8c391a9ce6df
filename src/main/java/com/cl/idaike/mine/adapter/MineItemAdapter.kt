/*
 * Renders the rows of a "mine" menu from MineItemBean entries. Each row gets an icon, a title, and
 * a top view shown only for group 1 entries. Rows with id 1, 3 and 6 also get a subtitle built
 * from a template, with level, teamCount or message inserted and highlighted. A click is throttled
 * by ClickUtil.canClick. It then either reports id 5 to ItemCall or forwards the bean's app_scheme
 * to RouteForward.
 */
package com.cl.idaike.mine.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.MineCheckPaper
import com.cl.idaike.bean.MineItemBean
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils
import com.example.library.utils.ColorUtils

class MineItemAdapter(
    val mContext: Context? = null,
    val inflater: LayoutInflater = LayoutInflater.from(mContext),
    var mData: MutableList<MineItemBean>? = null,
    var itemCall: ItemCall? = null,
    var teamCount: String? = "0",
    var level: String? = "",
    var message: String? = "") :
    RecyclerView.Adapter<MineItemAdapter.ViewHolder>() {

    /**
     * 我的页面横幅（MineFragment 从接口取到后设置）；本列表的条目布局里没有横幅位，只保存
     */
    var banner: MineCheckPaper? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.adapter_mine_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData?.get(position)
        GlideUtils.loadImageViewFitXy(mContext, bean?.icon,holder.iv_icon)
        holder.tv_mainTitle.text = bean?.main_title
        if (bean?.group == 1) holder.topView.visibility = View.VISIBLE else holder.topView.visibility = View.GONE

        // Cleared first because holders are reused. Rows without a subtitle case, or with a
        // template that initSubTitle rejects, therefore show nothing.
        holder.tv_subTitle.text = ""
        when (bean?.id) {
            1 -> {
                //等级
                initSubTitle(holder.tv_subTitle,bean.sub_title ?: "",
                    level,bean.color ?: "#000000",bean.key_color ?: "#000000",bean.bold,bean.textsize)
            }
            3 -> {
                //团队
                initSubTitle(holder.tv_subTitle,bean.sub_title ?: "",
                    teamCount,bean.color ?: "#000000",bean.key_color ?: "#000000",bean.bold,bean.textsize)
            }
            6->{
                // When message is "0", the subtitle stays empty.
                if(message!="0"){
                    initSubTitle(holder.tv_subTitle,bean.sub_title ?: "",
                        message,bean.color ?: "#000000",bean.key_color ?: "#000000",bean.bold,bean.textsize)
                }
            }
        }

        // The listener keeps the bean read at bind time.
        holder.parent.setOnClickListener {
            if(ClickUtil.canClick()){
                if(bean?.id==5) itemCall?.itemCall(bean.id)
                else RouteForward.schemeForward(mContext, bean?.app_scheme)
            }
        }
    }

    /**
     * The template must contain ",,," exactly once, or the view is left untouched. Example:
     * template "共,,,人" with middle "12" gives sub "共,,,人a", which splits into ["共","人a"]. The
     * displayed text is "共12人", with length 4. The span then runs from 4-2-2+1=1 to 4-2+1=3, which
     * covers "12". The +1 on both ends offsets the extra character appended to sub. A null middle
     * inserts "" and gives an empty span.
     */
    fun initSubTitle(tv:TextView,subTitle:String,middle:String?,color:String?,keyColor:String?, bold: Int?, textSize: Int?){
        val sub= subTitle + "a"//等级查看,,,。在等级后面随便加一个字符为了切割方便
        val subFirstCall=subTitle.replace(",,,",middle ?: "",true)
        val subAllCall= sub.split(",,,")
        if(subAllCall.size==2){
            val sp=SpannableString(subFirstCall)
            sp.setSpan(ForegroundColorSpan(ColorUtils.parseColor(keyColor)),sp.toString().length-subAllCall[1].length-(middle?.length ?: 0)+1, sp.toString().length-subAllCall[1].length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text=sp
            // Base color, weight and size are applied only when the template is valid. Bold
            // applies only when bold is 1, and the size falls back to 13sp.
            tv.setTextColor(ColorUtils.parseColor(color ?: "#000000"))
            when (bold == 1) {true -> tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD) else -> tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)}
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize?.toFloat() ?: 13F)
        }
    }

    class ViewHolder(val parent: View) : RecyclerView.ViewHolder(parent) {
        val iv_icon = parent.findViewById<AppCompatImageView>(R.id.iv_icon)
        val tv_mainTitle = parent.findViewById<AppCompatTextView>(R.id.tv_mainTitle)
        val tv_subTitle = parent.findViewById<TextView>(R.id.tv_subTitle)
        val topView = parent.findViewById<View>(R.id.topView)
    }

    /**
     * Implemented by the caller to handle row id 5 instead of scheme routing.
     */
    interface ItemCall{
        fun itemCall(id: Int?)
    }
}
