/*
 * Dialog fragment that shows the image given by its image argument next to a two-colour caption.
 * initLoad fills both once the binding exists: the caption comes from initXieyiSpan, and the image
 * is loaded with Glide.
 */
package com.cl.idaike.ui.profile

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cj.util.ResourcesUtils
import com.cl.idaike.R
import com.cl.idaike.databinding.DfExclusiveAssistantBinding
import com.cl.library.base.dialogfragment.BaseDialogFragment

class ExclusiveAssistantDF(val image:String = "", val content: Context? = null): BaseDialogFragment<DfExclusiveAssistantBinding>() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfExclusiveAssistantBinding
    {
        return DfExclusiveAssistantBinding.inflate(inflater,container,false)
    }

    override fun initLoad() {
        binding.dfAssDesc.text = initXieyiSpan()
        // The image load is skipped while the fragment has no context. The same replace_banner
        // drawable is used both as the placeholder and as the error image, scaled centerInside.
        context?.let {
            Glide.with(it).load(image).apply(
                RequestOptions()
                    .error(R.mipmap.replace_banner)
                    .placeholder(R.mipmap.replace_banner).centerInside()
            ).into(binding.dfAssImageV)
        }


    }
    /**
     * Styling is layered. Grey covers the whole text, then red and a 17dp size (dip flag true)
     * cover indices 0 until 5, the first five characters. The red span is set later over the same
     * range, so it takes the place of the grey there.
     */
    fun initXieyiSpan(): SpannableString {
        var ss = SpannableString("保存二维码 在微信扫码")
        val colorSpan = ForegroundColorSpan(ResourcesUtils.parseColor("#494949"))
        val colorSpan2 = ForegroundColorSpan(ResourcesUtils.parseColor("#FF2323"))
        ss.setSpan(colorSpan, 0, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(colorSpan2, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(17, true), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }

}
