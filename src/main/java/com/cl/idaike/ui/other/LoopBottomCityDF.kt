/*
 * Bottom sheet for picking a city. It parses a bundled district JSON asset on the IO dispatcher
 * and fills the wheel with the cities of the province at provinceIndex. The wheel's selection is
 * tracked in cityIndex. Confirm reports both indices with the chosen city's code and name through
 * LoopCityItemCall. Cancel resets both indices to zero and reports the first city of the first
 * province. Both buttons dismiss the sheet.
 */
package com.cl.idaike.ui.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.cl.idaike.databinding.DfBottomLoopCityBinding
import com.cl.idaike.view.loop.OnItemSelectedListener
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
 *  城市选择对话框 dialogfragment
 */
class LoopBottomCityDF(val call: LoopCityItemCall, var provinceIndex: Int = 0, var cityIndex: Int = 0) : BaseBottomDialogFragment<DfBottomLoopCityBinding>() {
    /**
     * Province list parsed in initLoad; it is null until parsing finishes.
     */
    var data: List<ProvinceBean>? = null
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfBottomLoopCityBinding {
        return DfBottomLoopCityBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        lifecycleScope.launch {
            var pro: ArrayList<String>? = null
            // Reading the file and parsing the JSON run off the main thread, and the code below
            // resumes on the lifecycle scope's main dispatcher once both finish.
            withContext(Dispatchers.IO) {
                data = JSONObject.parseArray(getJson(), ProvinceBean::class.java)
                pro = arrayListOf()
                data?.forEach {
                    pro?.add(it.name)
                }
            }

            addCity()
            // This runs after addCity, which resets the wheel to 0, so the caller's cityIndex
            // becomes the shown position.
            binding.lvCity.setCurrentPosition(cityIndex)
            binding.lvCity.addOnItemSelected(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    cityIndex = index
                }
            })

            binding.tvCancel.setOnClickListener {
                // Cancel always reports indices 0 and 0, meaning the code and name of the first
                // city in the first province.
                cityIndex = 0
                provinceIndex = 0
                call.loopCityCancelPy(provinceIndex, cityIndex,
                        data!![provinceIndex].cityList[cityIndex].code,
                        data!![provinceIndex].cityList[cityIndex].name)
                dismiss()
            }
            binding.tvSure.setOnClickListener {
                LogUtil.i("fasfasdfads", "provinceIndex $provinceIndex     cityIndex:${cityIndex}")
                // Selection changes only cityIndex; the province index comes from the constructor
                // argument.
                call.loopCityPy(provinceIndex, cityIndex,
                        data!![provinceIndex].cityList[cityIndex].code,
                        data!![provinceIndex].cityList[cityIndex].name)
                dismiss()
            }
        }
    }

    /*拼接一省市*/
    fun addCity() {
        // Collects the names of the cities in data[provinceIndex]; if data is null, the wheel gets
        // an empty list.
        val cityNames = mutableListOf<String>()
        data?.let {
            it[provinceIndex]?.let {
                it.cityList?.forEach {
                    cityNames.add(it.name)
                }
            }
        }
        binding.lvCity.setCurrentPosition(0)
        binding.lvCity.setItems(cityNames)

    }


    //加载城市
    fun getJson(): String {
        // Reads the district.json asset line by line and joins the lines without separators; on
        // IOException it returns only the text read before the failure.
        val stringBuilder = StringBuilder()
        try {
            val assetManager = requireActivity().assets
            BufferedReader(InputStreamReader(
                    assetManager.open("district.json"))).use { bf ->
                var line: String?


                while (true) {
                    line = bf.readLine()
                    if (line == null)
                        break
                    else
                        stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * Implemented by the host; both methods receive the province index, city index, city code and
     * city name.
     */
    interface LoopCityItemCall {

        fun loopCityPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String)
        fun loopCityCancelPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String)
    }

}
