/*
 * Collects a profile (name, WeChat id, years of work, occupation, city and, when required, a
 * recommend code) and submits it through OtherVM. initView reads the launch extras, wires the
 * view-model observers and input listeners, and starts a location lookup. Text watchers and dialog
 * callbacks copy each value into the m-prefixed fields and call submitState, which enables the
 * submit button once the required fields are filled. When the login result has state 1, the token
 * and userId are stored, a "login" event is posted and the screen closes.
 */
package com.cl.idaike.ui.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.alibaba.fastjson.JSONObject
import com.cj.util.StringUtils
import com.cj.util.statusbar.StatusBarUtil
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.ActivityLoginInfoBinding
import com.cl.idaike.util.AmapManage
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV
import com.cl.library.network.api.ProvinceBean
import com.cl.library.utils.DevicesUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * The four interfaces are how the occupation, city and custom-occupation dialogs and the location
 * helper report values back into the fields below.
 */
class LoginInfoActivity : BaseToolbarActivity<ActivityLoginInfoBinding>(), SingleSelectDF.ItemCall,
    CityBottomDF.CityItemCall, AmapManage.LocationCall, OccupChangeDF.NameCall {
    override fun setSupportActinBar() {

    }
    companion object{
        fun forward(
            mCon: Activity,
            phone: String,
            unionId: String,
            scheme: String,
            source: String
        ) {
            // These extra keys match the names that initView passes to
            // RouteForward.getQueryParams.
            var intent = Intent(mCon, LoginInfoActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("unionId", unionId)
            intent.putExtra("scheme", scheme)
            intent.putExtra("source", source)
            mCon.startActivity(intent)
        }
    }

    override fun setBinding(): ActivityLoginInfoBinding {
       return   ActivityLoginInfoBinding.inflate(layoutInflater)
    }

    val cityDf by lazy {
        CityBottomDF(this)
    }
    val ampaManage by lazy {
        AmapManage(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This local value is kept separately because whether it is null later decides how a
        // successful login closes the screen and whether the skip button is hidden; mPhone itself
        // is assigned again below.
        val phone = RouteForward.getQueryParams(intent, "phone")
        phone?.let {
            mPhone = it
        }
        StatusBarUtil.setSinkStatusBar(this, true)
        // The cast assumes rlTitle sits in a LinearLayout; the top margin of one status-bar height
        // keeps the title clear of the status bar, since the status bar is set to sink.
        val params = binding.rlTitle.layoutParams as LinearLayout.LayoutParams
        params.topMargin = DevicesUtil.getStatusBarHeightCompat(this)
        binding.rlTitle.layoutParams = params
        mScheme = RouteForward.getQueryParams(intent, "scheme") ?: ""
        mPhone = RouteForward.getQueryParams(intent, "phone") ?: ""
        mUnionId = RouteForward.getQueryParams(intent, "unionId") ?: ""
        mSource = RouteForward.getQueryParams(intent, "source") ?: ""
        // Only the value 1 shows the recommend-code row. submitState reads this row's visibility,
        // so the code is required only while the row is shown.
        vm.recommandState.observe(this) {
            if (it != 1) {
                binding.rlRecommand.visibility = View.GONE
            } else {
                binding.rlRecommand.visibility = View.VISIBLE
            }
        }
        vm.loginState.observe(this) { bean ->
            hideLoading()
            // Any state other than 1 only hides the loading indicator and leaves the screen open.
            if (bean.state == 1) {
                putMMKV(bean.token, MMKVConstant.token)
                putMMKV(bean.userId, MMKVConstant.userId)
                LiveEventBus.get<Boolean>("login").post(true)
                // Example: no phone extra and source "0" hands the scheme to
                // LoginManage.finishActivity; any other combination just calls finish().
                if (phone == null && mSource == "0") {
                    LoginManage.finishActivity(this, mScheme)
                } else {
                    finish()
                }
            }
        }
        vm.allTrade.observe(this) { list ->
            if (list != null) {
                // A new dialog opens each time a non-null trade list arrives, which happens after
                // each tap on the occupation row.
                var df = SingleSelectDF(this, list, 0)
                df.show(supportFragmentManager, "occuDf")
            }
        }
        vm.registerForm(mPhone, mUnionId)
        binding.rlOccup.setOnClickListener {
            vm.getAllTrade()
        }
        binding.rlCity.setOnClickListener {
            cityDf.show(supportFragmentManager, "cityDf")
        }
        binding.etYaoqingma.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Each watcher stores the trimmed text and re-checks the button, so input made
                // only of spaces counts as empty.
                mRecommandCode = s.toString().trim()
                submitState()
            }
        })
        binding.etYear.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mWorkYear = s.toString().trim()
                submitState()
            }
        })
        binding.etWeixin.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mWechatId = s.toString().trim()
                submitState()
            }
        })
        binding.etName.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mName = s.toString().trim()
                submitState()
            }
        })
        binding.ivYaoqingma.setOnClickListener {
            // Clearing the text fires the watcher above, which empties mRecommandCode and
            // re-checks the button.
            binding.etYaoqingma.setText("")
        }
        binding.ivWeixin.setOnClickListener {
            binding.etWeixin.setText("")
        }
        binding.ivName.setOnClickListener {
            binding.etName.setText("")
        }
        binding.ivYear.setOnClickListener {
            binding.etYear.setText("")
        }
        binding.tvLogin.setOnClickListener {
            // Submission is sent only after submitState has enabled the button; the loading
            // indicator shown here is hidden by the loginState observer.
            if (binding.tvLogin.isEnabled) {
                showLoading()
                vm.supplyInfo(
                    mPhone,
                    mUnionId,
                    mRecommandCode,
                    mWorkYear,
                    mName,
                    mWechatId,
                    mRegionDesc,
                    mregionId,
                    mUserType,
                    mUserTypeDesc
                )
                BuryingPointManager.buryingPoint("完善信息", "Perfect_information", 1, 5)
            }
        }
        // The result arrives in cityCall, which fills in the city and its region code.
        ampaManage.amapLocation(this)
        binding.tvBack.setOnClickListener {
            finish()
        }
        // Example: source "1" hides skip. Source "0" shows it. An empty source with a phone extra
        // present also hides it, through the check below.
        binding.skipBtn.visibility = if (mSource == "1") {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (phone != null && mSource == "") {
            binding.skipBtn.visibility = View.GONE
        }
        binding.skipBtn.setOnClickListener {
            LoginManage.finishActivity(this, mScheme)
        }
    }

    /**
     * Button rule: the name, WeChat id, work years, occupation text and city text must all be
     * non-empty. If the recommend row is visible, a code is also needed. Example: all five filled,
     * row visible, code empty, so the button is disabled.
     */
    fun submitState() {
        if (StringUtils.isEmpty(mName) || StringUtils.isEmpty(mWechatId)
            || StringUtils.isEmpty(mWorkYear)
            || StringUtils.isEmpty(mUserTypeDesc)
            || StringUtils.isEmpty(mRegionDesc)
        ) {
            binding.tvLogin.isEnabled = false
            return
        }
        if (binding.rlRecommand.visibility == View.VISIBLE) {
            binding.tvLogin.isEnabled = !StringUtils.isEmpty(mRecommandCode)
            return
        }
        binding.tvLogin.isEnabled = true
    }

    val vm by lazy {
        // Lazy, so the view model is created once, on its first use in initView.
        defaultViewModelProviderFactory.create(OtherVM::class.java)
    }

    override fun singleSelect(index: Int, id: String, name: String) {
        binding.tvOccupy.setText(name)
        mUserType = id
        mUserTypeDesc = name
        submitState()
    }

    /**
     * Same effect as cityPy: the chosen city name and id replace the current region.
     */
    override fun cityCancelPy(
        proIndex: Int,
        cityIndex: Int,
        cityId: String,
        cityName: String,
    ) {
        binding.tvCity.setText(cityName)
        mregionId = cityId
        mRegionDesc = cityName
        submitState()
    }

    override fun cityPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String) {
        binding.tvCity.setText(cityName)
        mregionId = cityId
        mRegionDesc = cityName
        submitState()
    }

    var mScheme = ""
    var mPhone = ""
    var mUnionId = ""
    var mName = ""
    var mWorkYear = ""
    var mRecommandCode = ""
    var mWechatId = ""
    var mUserType = ""
    var mUserTypeDesc = ""
    var mregionId = ""
    var mRegionDesc = ""
    /**
     * The default "0" does not survive initView, which sets an empty string when no source extra
     * is present.
     */
    var mSource = "0"

    /**
     * Unlike the dialog callbacks, this does not call submitState, so the button state is
     * re-checked only on the next edit or selection.
     */
    override fun cityCall(province: String?, cityName: String?) {
        binding.tvCity.text = cityName ?: ""
        mRegionDesc = cityName ?: ""
        // district.json is read and parsed again on every call; list?.let below skips the lookup
        // when the parse gives null.
        val list = JSONObject.parseArray(
            getJson(),
            ProvinceBean::class.java
        )
        //查找key
        var find = 0
        list?.let {
            it.forEachIndexed { index, bean ->
                if (bean.name == province) {
                    find = index
                }
            }
        }
        list?.let {
            it.get(find).let { bean ->
                bean?.let {
                    // mregionId keeps its earlier value when no city name matches.
                    it.cityList?.forEach { city ->
                        if (city.name == cityName) {
                            mregionId = city.code
                        }
                    }
                }
            }
        }
    }


    /**
     * Joins the asset's lines with no separators. On an IOException it returns whatever was read
     * before the error, which may be an empty string.
     */
    fun getJson(): String {
        var stringBuilder = StringBuilder()
        try {
            BufferedReader(InputStreamReader(assets.open("district.json"))).use { reader ->
                var mline = reader.readLine()
                while (mline != null) {
                    stringBuilder.append(mline)
                    mline = reader.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    override fun nameCall(name: String) {
        //自定义职位职业
        mUserTypeDesc = name
        binding.tvOccupy.text = name
        submitState()
    }


}
