/*
 * Shows a bottom-sheet dialog with one text field for entering a name. A watcher ties the clear
 * icon and the confirm button to whether the field has text. Confirming passes the trimmed text to
 * the NameCall callback and dismisses the dialog. Setup resets the field, focuses it after a delay
 * and opens the keyboard, and the dialog cannot be cancelled by back press or an outside tap.
 */
package com.cl.idaike.ui.other

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.databinding.DfBottomOccupchangeBinding
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.network.api.ProvinceBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OccupChangeDF(val name: String, val nameCall: NameCall) :
    BaseBottomDialogFragment<DfBottomOccupchangeBinding>() {
    var data: List<ProvinceBean>? = null
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DfBottomOccupchangeBinding {
        return DfBottomOccupchangeBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        binding.ivClear.setOnClickListener {
            binding.etName.setText("")
        }
        binding.etName.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Whitespace-only text counts as non-empty here, so confirm is enabled, but the
                // click handler's trim check then ignores it.
                if (TextUtils.isEmpty(s)) {
                    binding.ivClear.visibility = View.GONE
                    binding.tvSure.isEnabled = false
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                    binding.tvSure.isEnabled = true
                }
            }
        })
        binding.tvSure.setOnClickListener {
            val inputStr = binding.etName.text.toString()
            if (!TextUtils.isEmpty(inputStr.trim())) {
                nameCall.nameCall(inputStr.trim())
                // Allowing state loss avoids an IllegalStateException if the host has already
                // saved its state.
                dismissAllowingStateLoss()
            }
        }
        // Setting the text fires the watcher even when empty, so the clear icon starts hidden and
        // confirm starts disabled.
        binding.etName.setText("")
        binding.etName.setSelection(0)
        // Give the dialog time to show before focusing the field and opening the keyboard
        lifecycleScope.launch {
            delay(500)
            binding.etName.isFocusable = true
            binding.etName.isFocusableInTouchMode = true
            binding.etName.requestFocus()
            val im =
                binding.etName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.showSoftInput(binding.etName, 0)
        }
        // Without these, back press or an outside tap would close the dialog without any callback.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than initLoad.
        setStyle(STYLE_NORMAL, com.cl.idaike.R.style.BottomSheetEdit)
    }

    interface NameCall {
        fun nameCall(name: String)
    }

}
