/*
 * Runs the user settings screen. It fills each row from values stored in MMKV, opens a dialog
 * fragment when a row is tapped, and takes the edits back through the callback interfaces this
 * activity implements. Most edits are shown at once and sent through OtherVM.updateUserInfo. AppVM
 * supplies user info and version check results, and its LiveData observers redraw the screen. A
 * new avatar goes from the picker or camera to a crop and then to an upload, with each step joined
 * in onActivityResult by request code.
 */
package com.cl.idaike.ui.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import coil.load
import coil.transform.CircleCropTransformation
import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.common.AppUpdateDF
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.ActivitySettingBinding
import com.cl.idaike.mine.present.SettingPresent
import com.cl.idaike.vm.AppVM
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.extentions.getVersionName
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.utils.DevicesUtil
import com.cl.library.view.PictureSelectView
import com.matisse.Matisse
import com.matisse.entity.CaptureStrategy
import com.matisse.utils.MediaStoreCompat
import com.yalantis.ucrop.UCrop
import java.io.File
import java.net.URI
import java.net.URISyntaxException

/**
 * SettingActivity
 * 设置
 */
class SettingActivity : BaseToolbarActivity<ActivitySettingBinding>(),View.OnClickListener,
    NameChangeDF.NameCall,PhoneChangeDF.PhoneCall,CityBottomDF.CityItemCall,VerifyDF.VerifyCall,
    SingleSelectDF.ItemCall,ClearVerifyDF.VerifyClearCall
{
    // The picker shares mediaStore with onActivityResult, which reads the captured photo's Uri
    // from it after a camera result.
    val pictureSelectView by lazy { PictureSelectView(mediaStore) }
    val cityDf by lazy { CityBottomDF(this) }
    val loginOutDF by lazy { LoginoutDF() }
    // create() on the factory returns a fresh instance that is not kept in the activity's
    // ViewModelStore, so vm and appvm belong only to this activity object.
    val vm by lazy { defaultViewModelProviderFactory.create(OtherVM::class.java) }
    val appvm by lazy { defaultViewModelProviderFactory.create(AppVM::class.java) }
    // Holds the last region picked; only the two city callbacks write it.
    var mregionId: String = ""          //地区ID
    var mRegionDesc: String = ""          //地区名称
    val mediaStore: MediaStoreCompat by lazy {
        MediaStoreCompat(this, null).apply {
            // The authority string names the FileProvider that the camera writes through, so it
            // must match the provider's declared authority.
            captureStrategy = CaptureStrategy(true, "com.cl.idaike.fileprovider")
        }
    }
    // Both strings are resource texts for the camera permission; present also does the cropping
    // that onActivityResult starts.
    val present: SettingPresent by lazy { SettingPresent(getString(R.string.permission_camera_requst),getString(R.string.ermission_camerae))  }

    override fun setSupportActinBar() {
        setSupportActionBar(binding.toolBar)
    }

    override fun setBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Cached MMKV values are shown first so the screen is not blank; getUserInfo_2 below
        // refreshes them through the userInfo observer.
        infoShow()
        binding.llLogo.setOnClickListener(this)
        binding.llName.setOnClickListener(this)
        binding.llPhone.setOnClickListener(this)
        binding.llHangye.setOnClickListener(this)
        binding.llRegion.setOnClickListener(this)
        binding.tvCacheBtn.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.llVersion.setOnClickListener(this)
        binding.llAccount.setOnClickListener(this)
        binding.tvWechatIdBg.setOnClickListener(this)
        vm.cacheSize.observe(this, Observer {
            binding.tvCacheSize.text = it
        })
        vm.caculateCacheSize()  //计算缓存大小
        binding.tvVersion.text = DevicesUtil.getVersionName()
        // Any mismatch shows the update hint, including a remote version that was never stored.
        if(MMKVUtil.decodeString(MMKVConstant.remoteVersion) == getVersionName()){
            binding.tvVersionHint.text = "最新版本"
        }
        else{
            binding.tvVersionHint.text = "更新版本"
        }
        // This fires after appVersion(1) from the version row. A null model, or update of 0 or
        // less, only shows a toast; a positive update opens AppUpdateDF.
        appvm.verison.observe(this,{model->
            if (model != null && model.update > 0){
                val dialog = AppUpdateDF(model)
                dialog.show(supportFragmentManager,"updateDF")
            }
            else{
                ToastUtils.showToast("当前已是最新版本")
            }
        })
        // Display values are read again from MMKV. Only isLoginAuth is taken from the model, and a
        // null model or flag shows as unverified.
        appvm.userInfo.observe(this,{model->
            infoShow()
            verifyState(model?.isLoginAuth)
        })
        appvm.getUserInfo_2()
        vm.clearState.observe(this,{ if (it == 1) appvm.getUserInfo_2() })
        // Each non-null emission opens a new trade dialog; a null list opens nothing.
        vm.allTrade.observe(this,{list->
            if(list != null){
                val tradeDf =  SingleSelectDF(this,list,0)
                tradeDf.show(supportFragmentManager,"occuDf")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker, camera and crop results all end here, leaving the avatar
        // unchanged; a failed crop says so.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == UCrop.RESULT_ERROR && data != null) ToastUtils.showToast(UCrop.getError(data)?.message ?: "裁剪失败")
            return
        }
        // Request code 1 is the album and 2 is the camera. Both feed cropPhoto, whose result comes
        // back under UCrop.REQUEST_CROP.
        if (requestCode == 1) {//相册
            if (data != null) {
                val mSelected = Matisse.obtainResult(data)
                // Only exactly one picked item is cropped; zero or several are ignored.
                if (mSelected.size == 1) {
                    try {
                        present.cropPhoto(this,mSelected.get(0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        else if (requestCode == 2) {//拍照
            // The camera intent returns no data, so the photo Uri comes from the mediaStore that
            // created the capture file.
            val photoUri: Uri? = mediaStore.currentPhotoUri
            try {
                present.cropPhoto(this,photoUri!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else if (requestCode == UCrop.REQUEST_CROP && data != null) {//裁剪
            val photoUri: Uri? = UCrop.getOutput(data)
            // The crop is shown before the upload starts, so the avatar changes whatever the
            // upload's outcome.
            binding.ivLogo.load(photoUri){
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            try {
                // The crop output Uri is turned into a java.io.File for upload; a string that
                // fails URI parsing skips the upload.
                val uri = URI(photoUri.toString())
                val file = File(uri)
                vm.uploadHeadImage(file)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }
    // 显示个人信息
    internal fun infoShow() {
        // Coil shows default_head when the stored header value fails to load.
        binding.ivLogo.load(MMKVUtil.decodeString(MMKVConstant.header)){
            crossfade(true)
            error(R.drawable.default_head)
            transformations(CircleCropTransformation())
        }
        binding.tvNickname.text = MMKVUtil.decodeString(MMKVConstant.nickname)
        binding.tvWechatNickname.text = MMKVUtil.decodeString(MMKVConstant.wechatNickName)
        binding.tvPhone.text = MMKVUtil.decodeString(MMKVConstant.phone)
        // An empty or missing trade description shows a placeholder text instead.
        binding.tvHangye.text = if(!TextUtils.isEmpty(MMKVUtil.decodeString(MMKVConstant.userTypeDesc))) MMKVUtil.decodeString(MMKVConstant.userTypeDesc) else "未知"
        binding.tvCity.text = MMKVUtil.decodeString(MMKVConstant.regionDesc)
        if(!TextUtils.isEmpty(MMKVUtil.decodeString(MMKVConstant.regionDesc))) MMKVUtil.decodeString(MMKVConstant.regionDesc)
        binding.tvSubscribe.text = MMKVUtil.decodeString(MMKVConstant.addTime)
        // An empty VIP deadline hides the whole end-time row, not just its text.
        if(!TextUtils.isEmpty(MMKVUtil.decodeString(MMKVConstant.vipDeadLine))){
            binding.tvVip.text = MMKVUtil.decodeString(MMKVConstant.vipDeadLine)
        }
        else{
            binding.llEndTime.visibility = View.GONE
        }
        binding.tvIdArrow.text = MMKVUtil.decodeString(MMKVConstant.registerCode)
        //没有微信号，隐藏变色框
        if(!TextUtils.isEmpty(MMKVUtil.decodeString(MMKVConstant.wechatId))){
            binding.tvWechatId.text = MMKVUtil.decodeString(MMKVConstant.wechatId)
        }
        else{
            binding.tvWechatId.visibility =View.GONE
        }
    }
    // 认证状态设置
    private fun verifyState(state: String? = "0") {
        // Only "1" counts as verified; any other value, null included, shows unverified. The row
        // stays clickable either way, because onClick chooses the dialog from the stored flag.
        if (state == "1") {
            binding.llVerify.setOnClickListener(this)
            binding.tvVerifyHint.text = "已实名"
            binding.tvVerifyArrow.visibility = View.VISIBLE
        }
        else {
            binding.llVerify.setOnClickListener(this)
            binding.tvVerifyHint.text = "未实名"
            binding.tvVerifyArrow.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_logo -> {pictureSelectView.show(supportFragmentManager,"pictureDf")}
            R.id.ll_name -> {
                val name = binding.tvNickname.text.toString().trim()
                // Type 1 edits the name and 2 edits the WeChat id. The type comes back in nameCall
                // to pick the field.
                val dialog = NameChangeDF(name,this,1,"请输入您的姓名")
                dialog.show(supportFragmentManager,"nameSD")
            }
            R.id.tv_wechat_id_bg -> {
                val name = binding.tvWechatId.text.toString().trim()
                val dialog = NameChangeDF(name,this,2,"请输入您的微信号")
                dialog.show(supportFragmentManager,"nameSD")
            }
            R.id.ll_phone -> {
                val phone = binding.tvPhone.text.toString().trim()
                // Flag 0 opens a plain phone change; verifyClearCall opens the same dialog with 1.
                val dialog = PhoneChangeDF(phone,this, 0)
                dialog.show(supportFragmentManager,"phoneDF")
            }
            R.id.ll_verify -> {
                val isAuth = MMKVUtil.decodeString(MMKVConstant.isLoginAuth)
                val realName = MMKVUtil.decodeString(MMKVConstant.realname)
                val idCard = MMKVUtil.decodeString(MMKVConstant.idCard)
                // A stored "1" opens the clearing dialog with the masked phone, real name and ID
                // card; anything else opens verification with the phone currently shown.
                if(isAuth == "1") {
                    val shieldPhone = MMKVUtil.decodeString(MMKVConstant.shieldPhone)
                    val dialog = ClearVerifyDF(shieldPhone,realName,idCard,this)
                    dialog.show(supportFragmentManager, "ClearVerifyDF")
                }
                else{
                    val phone = binding.tvPhone.text.toString().trim()
                    val dialog = VerifyDF(phone,this)
                    dialog.show(supportFragmentManager, "verifyDF")
                }
            }
            // The trade list arrives later through the allTrade observer, which opens the dialog.
            R.id.ll_hangye -> {vm.getAllTrade()}
            R.id. ll_region -> {
                cityDf.show(supportFragmentManager,"regionDF")
            }
            R.id.tv_cache_btn -> {vm.clearCache()}
            R.id.tv_logout -> {
                loginOutDF.show(supportFragmentManager,"loginoutDF")
            }
            R.id.ll_version ->{
                appvm.appVersion(1)
            }
            R.id.ll_account ->{
                // The target is whatever scheme is stored under bindAccountScheme.
                RouteForward.schemeForward(this, MMKVUtil.decodeString(MMKVConstant.bindAccountScheme))
            }
        }
    }
    // 名称更改回调
    override fun nameCall(name: String, type: Int) {
        // Any type other than 1 is treated as the WeChat id.
        if (type == 1) {
            binding.tvNickname.text = name
            vm.updateUserInfo(name)
        }
        else{
            binding.tvWechatId.text = name
            vm.updateUserInfo(weChatId = name)
        }
    }
    // 手机号更改回调
    override fun phoneCall(phone: String) {
        binding.tvPhone.text = phone

        // The phone is only stored locally here; it is not passed to updateUserInfo.
        putMMKV(phone,MMKVConstant.phone)
        // phoneCall needs a phone of at least 7 characters, or substring(7, ...) throws. For an
        // 11-digit number, the first 3 and last 4 digits, with the middle masked, are stored as
        // the shielded phone.
        val p1 = phone.substring(0,3)
        val p2 = phone.substring(7,phone.length)
        putMMKV(p1 + "****" + p2,MMKVConstant.shieldPhone)
    }

    // A picked city updates the label, the fields and the server in one step.
    override fun cityPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String) {      //地区修改回调
        binding.tvCity.text = cityName
        mregionId = cityId
        mRegionDesc = cityName
        vm.updateUserInfo(region = mregionId,regionDesc = mRegionDesc)
    }

    override fun cityCancelPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String) {
        // A cancel still applies the city it is passed, in the same way as cityPy.
        binding.tvCity.text = cityName
        mregionId = cityId
        mRegionDesc = cityName
        vm.updateUserInfo(region = mregionId,regionDesc = mRegionDesc)
    }

    // 实名制回调
    override fun verifyCall() {
        // The row shows as verified at once, and the refetch then sets the state again from the
        // server's isLoginAuth.
        verifyState("1")
        appvm.getUserInfo_2()
    }
    // 行业回调
    override fun singleSelect(index: Int, id: String, name: String) {
        binding.tvHangye.text = name
        // The trade id and description are sent together so that both stay matched.
        vm.updateUserInfo(userType = id,userTypeDesc = name)
    }

    //清除实名回调
    override fun verifyClearCall() {
        // Clearing verification goes on through a phone change dialog in mode 1, not straight to
        // clearVerify.
        val phone = binding.tvPhone.text.toString().trim()
        val dialog = PhoneChangeDF(phone,this,1)
        dialog.show(supportFragmentManager,"phoneDF")
    }
    //换手机号
    override fun clearPhoneCall(phone: String) {
        // The unverified state and success toast are shown without waiting for clearVerify to
        // finish; the user info is fetched again once it has.
        vm.clearVerify()
        verifyState("0")
        ToastUtils.showToast("实名清除成功！")
    }
}
