/*
 * Dialog that reports a network error and offers one button, which finishes the host activity.
 * setCancelable(false) stops back presses and outside taps from dismissing it.
 */
package com.cl.idaike.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cl.idaike.databinding.DfNoNetWorkBinding
import com.cl.library.base.dialogfragment.BaseDialogFragment

class NoNetWorkDF : BaseDialogFragment<DfNoNetWorkBinding>() {

    override fun setBinding(inflater: LayoutInflater, parent: ViewGroup?): DfNoNetWorkBinding {
        return DfNoNetWorkBinding.inflate(inflater, parent, false)
    }

    override fun initLoad() {
        binding.tvTitle.text = "网络错误提示"
        binding.tvAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
        setCancelable(false)
    }
}
