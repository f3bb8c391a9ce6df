/*
 * Asks the user to accept the privacy policy and user agreement before continuing. Agreeing stores
 * true under MMKVConstant.protocal, opens MainActivity, and closes both this dialog and its host
 * activity. Cancelling finishes the host activity without storing anything. The policy title
 * inside the message is a coloured, underline-free link built by initXieyiSpan.
 */
package com.cl.idaike.ui.home

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cj.util.ResourcesUtils
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.DfProtocalBinding
import com.cl.idaike.ui.MainActivity
import com.cl.library.base.dialogfragment.BaseDialogFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV

class ProtocalDF : BaseDialogFragment<DfProtocalBinding>() {

    override fun setBinding(inflater: LayoutInflater, parent: ViewGroup?): DfProtocalBinding {
        return DfProtocalBinding.inflate(inflater, parent, false)
    }

    override fun initLoad() {
        binding.tvTitle.text = "隐私政策&用户协议"

        binding.tvXieyi.text = initXieyiSpan()
        // LinkMovementMethod routes taps to the ClickableSpan; without it the link text would not
        // respond to clicks.
        binding.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The acceptance flag is written before MainActivity is started and before the
                // host activity finishes.
                putMMKV(true, MMKVConstant.protocal) // 已经同意
                requireActivity().startActivity(Intent(requireActivity(),MainActivity::class.java))
                dismiss()
                requireActivity().finish()
            }

        })

        binding.tvCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.finish()
            }

        })
        setCancelable(false)

    }

    fun initXieyiSpan(): SpannableString {
        val spanable =  SpannableString("请充分阅读并理解《隐私政策》")
        val mcs1: ForegroundColorSpan  = ForegroundColorSpan(ResourcesUtils.parseColor("#FF0574EC"))
        val mcs: ClickableSpan =  object : ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour from the foreground span but drops the default underline
                // that ClickableSpan draws.
                ds.setUnderlineText(false);
            }

            override fun onClick(widget: View) {
                RouteForward.schemeForward(requireActivity(),"https://www.app-host.example/v5/yinsiProtocol")
            }
        }
        // Offsets 8 to 14 cover the last six characters of the 14-character message, that is, the
        // bracketed policy name including both brackets. Both spans use the same range, so the
        // coloured text is exactly the clickable text.
        spanable.setSpan(mcs1,8,14,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanable.setSpan(mcs,8,14,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


        return spanable

    }




}
