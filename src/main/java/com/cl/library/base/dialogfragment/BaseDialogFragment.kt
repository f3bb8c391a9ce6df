/*
 * Base dialog fragment whose subclasses supply a ViewBinding and an initLoad step. onCreateView
 * strips the title and makes the window background transparent, then inflates the binding.
 * initLoad runs once the view exists. A show flag blocks repeated show calls until the dialog is
 * dismissed, and any fragment already under the same tag is removed first.
 */
package com.cl.library.base.dialogfragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T: ViewBinding> : DialogFragment() {
    private var _binding: T? =null
    /**
     * Valid only between onCreateView and onDestroyView, and only if setBinding returned non-null;
     * any other access throws.
     */
    val  binding
        get() = _binding!!
    protected abstract fun setBinding(inflater: LayoutInflater,container: ViewGroup?): T?
    protected abstract fun initLoad()
    /**
     * True from the first accepted show call until onDismiss, so a second tap while the dialog is
     * open does nothing.
     */
    private var show: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before content is set, which is why this runs here
        // rather than in onViewCreated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//设置窗口背景色透明
        _binding = setBinding(inflater, container)
      return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoad()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        show = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removing this fragment and any fragment already under the tag stops duplicates from
        // stacking in the manager before the dialog is added again.
        if (!show) {
            show = true
            //remove已经存在的Fragment
            manager.beginTransaction().remove(this).commit()

            //移除showDialog中已经存在的Fragment
            val prev: Fragment? = manager.findFragmentByTag(tag)
            if (prev != null) {
                manager.beginTransaction().remove(prev).commit()
            }
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view tree be collected while the fragment instance lives
        // on.
        _binding = null
    }
}
