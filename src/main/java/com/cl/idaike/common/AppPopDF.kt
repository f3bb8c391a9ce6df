/*
 * Shows a popup image at full screen width, built from PopInfo. Tapping the image sends its scheme
 * through RouteForward.schemeForward, dismisses the dialog and records a click event with type and
 * id. The cancel button only dismisses.
 */
package com.cl.idaike.common

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.cl.idaike.databinding.DfAppPopBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.base.dialogfragment.BaseDialogFragment
import com.cl.library.network.api.PopInfo
import com.cl.library.utils.DevicesUtil

class AppPopDF(val info: PopInfo = PopInfo(0, "", 0, ""),val type:Int = 0) :BaseDialogFragment<DfAppPopBinding>(){
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfAppPopBinding {
      return DfAppPopBinding.inflate(inflater,container,false)
    }

    override fun initLoad() {
        val info = info
        // The layout params are changed in place and assigned back, which forces the container
        // width to the full screen width.
        binding.rlContainer.layoutParams = binding.rlContainer.layoutParams.apply {
            width = DevicesUtil.getScreenWidth()
        }
        binding.ivBg.load(info.popUrl) {
            crossfade(true)
        }
        binding.ivBg.setOnClickListener {
            RouteForward.schemeForward(
                requireContext(),
                info.scheme)
            dismissAllowingStateLoss()
            BuryingPointManager.buryingPoint("弹窗点击","Popup_click",1,type!!,info.id)

        }
        binding.ivCancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }


    }

}
