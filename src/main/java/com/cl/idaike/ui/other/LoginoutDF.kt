/*
 * Shows a logout confirmation dialog. Cancel only dismisses it. Confirm removes the push alias,
 * clears stored login data and the view-model cache, posts false on the login event and reopens
 * the main screen.
 */
package com.cl.idaike.ui.other

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cl.idaike.databinding.DfLoginoutBinding
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.dialogfragment.BaseDialogFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.api.ProvinceBean
import com.cl.library.utils.DevicesUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.message.PushAgent

/**
 *  退出登录对话框 dialogfragment
 */
class LoginoutDF : BaseDialogFragment<DfLoginoutBinding>() {
    val vm by lazy { defaultViewModelProviderFactory.create(OtherVM::class.java) }
    var data: List<ProvinceBean>? = null
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfLoginoutBinding {
        return DfLoginoutBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        val lp = binding.container.layoutParams
        // The container takes 80% of the screen width; for example, 1080 px gives 864.
        lp.width = (DevicesUtil.getScreenWidth() * 0.8f).toInt()
        binding.container.layoutParams = lp
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvSure.setOnClickListener {
            val mPushAgent = PushAgent.getInstance(requireActivity())
            // The user id is read here, before loginOut is called, and the result of the delete is
            // ignored.
            mPushAgent.deleteAlias(MMKVUtil.decodeString(MMKVConstant.userId), "blueWhale") { isSuccess: Boolean?, message: String? -> }
            MMKVConstant.loginOut()
            vm.clearCache()
            // Subscribers to the login event receive false here, the opposite of the true posted
            // after a successful login.
            LiveEventBus.get<Boolean>("login").post(false)
            startActivity(Intent(requireContext(),MainActivity::class.java))
        }
    }
}
