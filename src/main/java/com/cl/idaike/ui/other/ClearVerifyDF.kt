/*
 * Bottom dialog that shows the given phone, name and ID card values in its edit fields and, on
 * confirm, notifies the caller through VerifyClearCall before dismissing itself.
 */
package com.cl.idaike.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cl.idaike.R
import com.cl.idaike.databinding.DfBottomClearVerifyBinding
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.network.api.ProvinceBean
import io.reactivex.disposables.Disposable

class ClearVerifyDF(
    val phone: String,
    val name: String,
    val idCard: String,
    val verifyCall: VerifyClearCall,
) :
    BaseBottomDialogFragment<DfBottomClearVerifyBinding>() {
    var data: List<ProvinceBean>? = null
    var subscribe: Disposable? = null
    val vm by lazy {
        defaultViewModelProviderFactory.create(OtherVM::class.java)
    }

    override fun initLoad() {

        binding.etPhone.setText(phone)
        binding.etIdcard.setText(idCard)
        binding.etName.setText(name)

        // Confirm only signals the caller; the edit fields' current text is not passed back, and
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state.
        binding.tvSure.setOnClickListener {
            verifyCall.verifyClearCall()
            this.dismissAllowingStateLoss()
        }

    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfBottomClearVerifyBinding {

        return DfBottomClearVerifyBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The BottomSheetEdit theme is set in onCreate so it is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit)
    }

    interface VerifyClearCall {
        fun verifyClearCall()
    }
}
