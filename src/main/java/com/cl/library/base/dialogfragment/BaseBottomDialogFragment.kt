package com.cl.library.base.dialogfragment

import android.app.Dialog
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * BaseDialogFragment shown as a bottom sheet; the theme set with setStyle is passed on.
 */
abstract class BaseBottomDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)
}
