/*
 * Shows a dialog that cannot be cancelled, with a message passed through getInstance's arguments.
 * Confirming opens the permission settings through PermissionSetting.execute and finishes the host
 * activity. Cancelling only finishes the activity. Both buttons dismiss the dialog first.
 */
package com.cl.library.permission

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cj.util.screenWidthF
import com.cl.library.R
import com.cl.library.base.BaseDialogFragment
import com.example.library.permission.PermissionSetting

class PermissionNeverAskFragment : BaseDialogFragment() {
    var tv_sure: TextView? = null
    var tv_cancel: TextView? = null
    var tv_content: TextView? = null
    var cons_container: ConstraintLayout? = null

    companion object {
        /**
         * The message is stored under key "str", and initView reads it back with "" as the
         * default.
         */
        fun getInstance(str: String): PermissionNeverAskFragment {
            val fragment = PermissionNeverAskFragment()
            fragment.arguments = Bundle().apply {
                putString("str", str)
            }
            return fragment
        }
    }

    override fun initView(mContentView: View) {
        cons_container = mContentView.findViewById(R.id.cons_container) as ConstraintLayout?
        var params = cons_container?.layoutParams as RelativeLayout.LayoutParams
        // The container is 80% of the screen width, so a 1080 px wide screen gives 864 px.
        params.width = (screenWidthF() * 0.8f).toInt()
        cons_container?.layoutParams = params
        // Back presses and outside taps do nothing, so the user must choose one of the two
        // buttons.
        isCancelable = false
        tv_sure = mContentView.findViewById(R.id.tv_sure) as TextView?
        tv_cancel = mContentView.findViewById(R.id.tv_cancel) as TextView?
        tv_content = mContentView.findViewById<TextView?>(R.id.tv_content)?.apply {
            text = arguments?.getString("str", "")
        }
        tv_sure?.setOnClickListener {
            dismiss()
            PermissionSetting.execute(requireContext())
            // Both buttons end the host activity, so the screen that asked for the permission
            // closes whichever choice is made.
            requireActivity().finish()
        }
        tv_cancel?.setOnClickListener {
            dismiss()
            requireActivity().finish()
        }
    }

    override fun init() {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.permission_ask_dialog
    }
}
