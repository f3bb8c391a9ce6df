/*
 * Bottom sheet with a single text field, pre-filled with the given text and hint, that returns the
 * trimmed input together with the caller's type through NameCall. A clear icon empties the field,
 * and a text watcher hides the icon while the field is empty. Confirming does nothing on blank
 * input. Otherwise the callback fires and the sheet dismisses.
 */
package com.cl.idaike.ui.other

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.R
import com.cl.idaike.databinding.DfBottomNamechangeBinding
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.network.api.ProvinceBean

/**
 * type is not used here except to be passed back unchanged in nameCall alongside the edited text.
 */
class NameChangeDF(
    val name: String,
    val nameCall: NameCall,
    val type: Int,
    val hint: String
) :
    BaseBottomDialogFragment<DfBottomNamechangeBinding>() {

    var data: List<ProvinceBean>? = null
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfBottomNamechangeBinding {
        return DfBottomNamechangeBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        binding.etName.hint = hint
        binding.etName.setText(name)
        // Places the cursor after the pre-filled text.
        binding.etName.setSelection(name.length)

        binding.ivClear.setOnClickListener { binding.etName.setText("") }
        // The watcher is added after setText, so the pre-fill does not trigger it. The clear icon
        // keeps its layout visibility until the first edit.
        binding.etName.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (TextUtils.isEmpty(s)) {
                    binding.ivClear.visibility = View.GONE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })

        binding.tvSure.setOnClickListener {
            // Whitespace-only input counts as empty. For example, "  " is ignored and the sheet
            // stays open.
            if (!TextUtils.isEmpty(binding.etName.text.toString().trim())) {
                nameCall.nameCall(binding.etName.text.toString().trim(), type)
                // Allowing state loss lets the dismissal go through even if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it is
        // applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit)
    }

    interface NameCall {
        fun nameCall(name: String, type: Int)
    }
}
