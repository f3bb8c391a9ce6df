/*
 * Bottom dialog that lets the user pick a province, then a city, from two wheel lists built from
 * the bundled district.json asset. initLoad parses the asset off the main thread and fills the
 * province wheel. It then wires both wheels so that provinceIndex and cityIndex follow the
 * selection. The cancel and confirm buttons pass the chosen city's code and name to CityItemCall
 * and close the dialog.
 */
package com.cl.idaike.ui.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.cl.idaike.databinding.DfBottomCityBinding
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.network.api.ProvinceBean
import com.cl.library.utils.LogUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * provinceIndex and cityIndex are the initial province and city positions; the wheel listeners
 * keep them updated to the current selection.
 */
class CityBottomDF(val call: CityItemCall, var provinceIndex: Int = 0, var cityIndex: Int = 0) :
    BaseBottomDialogFragment<DfBottomCityBinding>() {
    /**
     * Parsed province list; it stays null until the IO block in initLoad finishes, and addCity
     * shows an empty city list until then.
     */
    var data: List<ProvinceBean>? = null
    override fun initLoad() {

        lifecycleScope.launch {
            var pro: MutableList<String>? = null
            // Parsing runs on the IO dispatcher; the wheel setup below resumes on lifecycleScope's
            // main-thread dispatcher, where view access belongs.
            withContext(Dispatchers.IO) {
                data = JSONObject.parseArray(getJson(), ProvinceBean::class.java)
                pro = ArrayList()
                data?.forEach {
                    pro?.add(it.name)
                }
            }
            binding.lvProvince.setItems(pro)
            binding.lvProvince.currentPosition = provinceIndex
            // addCity resets the city wheel to position 0, so the initial cityIndex has to be
            // applied after it, not before.
            addCity()
            binding.lvCity.currentPosition = cityIndex
            binding.lvProvince.addOnItemSelected {
                provinceIndex = it
                // A new province starts at its first city, e.g. choosing province 3 gives indices
                // (3, 0) until the city wheel moves.
                cityIndex = 0
                addCity()
            }
            binding.lvCity.addOnItemSelected {
                cityIndex = it
            }

            // Cancelling resets the selection and reports the first city
            binding.tvCancel.setOnClickListener {
                provinceIndex = 0
                cityIndex = 0
                call.cityCancelPy(provinceIndex, cityIndex, data!![provinceIndex].cityList[cityIndex].code, data!![provinceIndex].cityList[cityIndex].name)
                dismiss()
            }

            binding.tvSure.setOnClickListener {
                LogUtil.i("fasfasdfads", "provinceIndex $provinceIndex     cityIndex:$cityIndex")
                call.cityPy(
                    provinceIndex,
                    cityIndex,
                    data!![provinceIndex].cityList[cityIndex].code,
                    data!![provinceIndex].cityList[cityIndex].name
                )
                dismiss()
            }

        }

    }


    /**
     * Rebuilds the city wheel from the cities of data[provinceIndex]; if data is null or that
     * province has no cityList, the wheel gets an empty list.
     */
    fun addCity() {
        val list = ArrayList<String>()
        data?.get(provinceIndex)?.cityList?.let {
            it.forEach { bean ->
                list.add(bean.name)
            }
        }

        binding.lvCity.currentPosition = 0
        binding.lvCity.setItems(list)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfBottomCityBinding {

        return DfBottomCityBinding.inflate(inflater, container, false)
    }

    /**
     * Reads the district.json asset line by line and joins the lines without separators; on an
     * IOException it prints the trace and returns whatever was read so far, possibly an empty
     * string.
     */
    fun getJson(): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = requireActivity().assets
            BufferedReader(
                InputStreamReader(assetManager.open("district.json"))
            ).use { bf ->
                var line: String?

                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()

    }

    interface CityItemCall {
        fun cityCancelPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String)
        fun cityPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String)
    }
}
