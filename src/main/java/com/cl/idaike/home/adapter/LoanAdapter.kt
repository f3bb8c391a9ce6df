/*
 * Builds the loan product list for a RecyclerView, mixing four row kinds: an optional top
 * recommendation poster, product cards, an empty-state row, and a bottom "add" row. getItemCount
 * and getItemViewType both derive the layout from the mutable data, type and topshow properties on
 * every call, and onCreateViewHolder maps each view type to its holder. onBindViewHolder fills
 * each holder and wires its clicks, mostly forwarding to a scheme through RouteForward. Product
 * cards subtract the top-row offset from the adapter position to find their bean.
 */
package com.cl.idaike.home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.LoanListBean
import com.cl.idaike.bean.LoanRecommand
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.home.ui.HomeNewerAddDF
import com.cl.idaike.home.ui.ProductNegativeDF
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseCompatActivity
import com.cl.library.image.GlideUtils
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.MathUtil

class LoanAdapter(private val activity: BaseCompatActivity<*>, private val inflater: LayoutInflater = LayoutInflater.from(activity),var data:List<LoanListBean>?=null,var type:String="0",var topshow:Boolean=false,var loandRecommand:LoanRecommand?=null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Loaded once on first use and shared by every product card for the amount and commission
     * numbers.
     */
    val typeface by lazy{  Typeface.createFromAsset(activity.assets,"din_light.otf") }
    /**
     * One dialog instance is reused for every card, so the click handler checks isAdded before
     * showing it again.
     */
    val negativeDf by lazy{ ProductNegativeDF() }

    override fun getItemViewType(position: Int): Int {
        // View type 3 is the recommendation poster and can only sit at position 0.
        if(topshow&&position==0){
            return 3
        }
        // The elvis binds before ==, so a null list counts as empty and yields the single empty
        // row (type 2).
        if(data?.size?:0==0){
            // With type "-2" the products fill positions offset to size+offset-1 and the next
            // position is the bottom row; for example, with topshow and 3 products, positions 1–3
            // are cards and 4 is the add row.
            return 2
        }else if(type=="-2"&&position<(data?.size ?:0)+(if(topshow) 1 else 0)){
            return 0
        }else if(type=="-2"){
            return 1
        }
        return 0
    }

    override fun getItemCount(): Int {
        // Counts the poster row first so the totals below stay in step with getItemViewType.
        var count= if(topshow) 1 else 0
        if(data?.size?:0==0){
            return count+1
        }else if(type=="-2"){
            // Type "-2" adds one trailing row for the bottom add button.
            return count+(data?.size?:0)+1
        }
        return count+(data?.size?:0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is CreditViewHolder){
            // 是否置顶
            var posfixion= if(this.topshow) 1 else 0
            // Shifts past the poster row, so position 1 maps to data[0] when topshow is true.
            var bean= data?.get(position-posfixion)
            var creditViewHolder=holder as CreditViewHolder
            creditViewHolder.tv_name.text= bean?.product_name
            creditViewHolder.tv_edu.text=bean?.high_loanAmount.toString()
            creditViewHolder.tv_edu.typeface=typeface
            creditViewHolder.tv_check_type.text=bean?.balance_type
            if (bean?.spread_is_use == 1) {//1代表显示推广内容
                creditViewHolder.tv_gonglue.visibility = View.VISIBLE
            } else {
                creditViewHolder.tv_gonglue.visibility = View.GONE
            }
            // Status takes priority over isApply: a product not in status "1" reads as under
            // maintenance even if it still has quota.
            if(bean?.status!="1"){
                creditViewHolder.tv_apply.isEnabled=false
                creditViewHolder.tv_apply.text="产品维护中"
            }else if(bean?.isApply=="0"){
                creditViewHolder.tv_apply.isEnabled=false
                creditViewHolder.tv_apply.text="当日额度用完"
            }else{
                creditViewHolder.tv_apply.isEnabled=true
                creditViewHolder.tv_apply.text="推广赚钱"
            }
            if (bean?.special_status== "1") {
                creditViewHolder.tv_exclusive_return.visibility = View.VISIBLE
            } else {
                creditViewHolder.tv_exclusive_return.visibility = View.GONE
            }
            // isCommission "0" hides the numeric commission and unit and shows the fixed "返佣"
            // label with tv_norReturn instead.
            if(bean?.isCommission=="0"){
                creditViewHolder.tv_norReturn.visibility=View.VISIBLE
                creditViewHolder.tv_fan_unit.visibility=View.GONE
                creditViewHolder.tv_fan_count.visibility=View.GONE
                creditViewHolder.tv_fan_pre.text="返佣"
            }else{
                creditViewHolder.tv_norReturn.visibility=View.GONE
                creditViewHolder.tv_fan_unit.visibility=View.VISIBLE
                creditViewHolder.tv_fan_count.visibility=View.VISIBLE
                creditViewHolder.tv_fan_pre.text=bean?.document_content
            }
            creditViewHolder.tv_fan_count.text= MathUtil.removeInvalidZero(bean?.document_price)
            creditViewHolder.tv_fan_count.typeface=typeface
            creditViewHolder.tv_fan_unit.text=bean?.document_unit
            GlideUtils.loadImageViewFitXy(activity,bean?.logo?:"",R.drawable.bg_white_2, creditViewHolder.iv_logo)

            // The click mirrors the button states: it always logs, then opens the negative dialog
            // for non-active products, does nothing when the quota is used up, and otherwise
            // forwards to the product scheme.
            holder.parent.setOnClickListener {
                PVNewLogUtils.btn_Extension_product(bean?.product_id, bean?.product_name, PVNewLogUtils.LOAN)
                if(bean?.status!="1"){
                    // canClick throttles repeat taps and isAdded keeps the shared dialog from
                    // being shown twice.
                    if (ClickUtil.canClick() && !negativeDf.isAdded) {
                        negativeDf.show(activity.supportFragmentManager,"negativeDf")
                    }
                    return@setOnClickListener
                }
                if(bean?.isApply=="0"){
                    return@setOnClickListener
                }
                RouteForward.schemeForward(activity,bean?.scheme)
            }
            creditViewHolder.tv_gonglue.setOnClickListener {
                if (ClickUtil.canClick()){
                    // Type "1" treats spread_content as a full scheme, "3" and "4" do nothing, and
                    // any other type uses spread_content as an id appended to a fixed detail page
                    // URL.
                    when(bean?.spread_type){
                        "1"->{
                            RouteForward.schemeForward(activity, bean?.spread_content ,false,"1")
                        }
                        "3","4"->{
                        }
                        else ->{
                            RouteForward.schemeForward(activity, "https://www.app-host.example/v2/Wap/Find/informDetail?id="+bean?.spread_content ,false,"1")

                        }
                    }
                    if(bean?.spread_type=="1"){

                    }
                }


            }
        }else if(holder is EmptyViewHolder){
            holder.tv_hint.text=activity.getString(R.string.loan_apply_empty)
        }else if(holder is RecommandProductViewHolder){
            var posterUrl=  loandRecommand?.posterUrl
            // The poster fills the whole iv_top image, which also serves as the click target.
            GlideUtils.loadImageViewFitXy(activity,posterUrl,holder.parent)
            holder.parent.setOnClickListener {
                if (ClickUtil.canClick()){
                    RouteForward.schemeForward(activity, loandRecommand?.scheme ,true,"0")

                }

            }

        }else if(holder is BottomViewHolder){
            holder.tv_add.setOnClickListener {
                // Logged-in users get the add dialog, which is created anew on every tap; others
                // are routed to the login scheme.
                if (PreferenceWarp.getLogin()) {
                    val addnewerDf = HomeNewerAddDF()
                    addnewerDf.show(activity.supportFragmentManager, "addnewerDf")
                } else {
                    RouteForward.schemeForward(activity, "idaiapp://setting/login")
                }


            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types 0, 1 and 3 pick their layouts; any other value, in practice 2, falls through
        // to the empty-state layout.
        if(viewType==0){
            var view=inflater.inflate(R.layout.home_loan_adapter_item,parent,false)
            return CreditViewHolder(view)
        }else if(viewType==1){
            var view=inflater.inflate(R.layout.loan_newer_add,parent,false)
            return BottomViewHolder(view)
        }else if(viewType==3){
            var view=inflater.inflate(R.layout.loan_recommand_product,parent,false)
            return RecommandProductViewHolder(view)
        }
        var view=inflater.inflate(R.layout.empty_city,parent,false)
        return EmptyViewHolder(view)
    }

    class BottomViewHolder(view: View):RecyclerView.ViewHolder(view){
        val tv_add=view.findViewById<TextView>(R.id.tv_add)
    }
    class EmptyViewHolder(view: View):RecyclerView.ViewHolder(view){
        val tv_hint=view.findViewById<TextView>(R.id.tv_hint)
    }
    class RecommandProductViewHolder(view: View):RecyclerView.ViewHolder(view){
        val parent=view.findViewById<AppCompatImageView>(R.id.iv_top)
    }
    /**
     * Holds the card's views; parent is the whole row so the entire card is clickable.
     */
    class CreditViewHolder(view: View):RecyclerView.ViewHolder(view){
        val parent=view
        val iv_logo:AppCompatImageView=view.findViewById(R.id.iv_logo)
        val tv_edu:TextView=view.findViewById(R.id.tv_edu)
        val tv_name:TextView=view.findViewById(R.id.tv_name)
        val tv_exclusive_return:TextView=view.findViewById(R.id.tv_exclusive_return)
        val tv_fan_pre:TextView=view.findViewById(R.id.tv_fan_pre)
        val tv_fan_count:TextView=view.findViewById(R.id.tv_fan_count)
        val tv_fan_unit:TextView=view.findViewById(R.id.tv_fan_unit)
        val tv_apply:TextView=view.findViewById(R.id.tv_apply)
        val tv_norReturn:TextView=view.findViewById(R.id.tv_norReturn)
        var tv_check_type:TextView=view.findViewById(R.id.tv_check_type)
        var tv_gonglue:AppCompatImageView=view.findViewById(R.id.tv_gonglue)
    }
}
