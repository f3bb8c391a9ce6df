/*
 * Full-screen guide overlay with a sunken status bar. Whenever it is left, it stores true under
 * MMKVConstant.workStationShowGuide so the guide is recorded as shown.
 */
package com.cl.idaike.ui.profile

import android.os.Bundle
import android.view.View
import com.cj.util.statusbar.StatusBarUtil
import com.cl.idaike.databinding.ActivityGuideViewBinding
import com.cl.library.base.BaseCompatActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV

class ProfileGuideActivity : BaseCompatActivity<ActivityGuideViewBinding>() {
    override fun setBinding(): ActivityGuideViewBinding {
        return ActivityGuideViewBinding.inflate(layoutInflater)
    }


    override fun initToolbar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, false)

        // A tap anywhere on the background stores the flag and closes the guide.
        binding.guideBgView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                putMMKV(true,MMKVConstant.workStationShowGuide)
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)  //去掉activity关闭动画
        // Storing the flag here too covers leaving by back press or the home key, not just the
        // tap, and the zero transition removes the close animation.
        putMMKV(true,MMKVConstant.workStationShowGuide)
    }


}
