/*
 * Loads a JSON array of name/code entries from the app's assets on an IO thread, shows the names
 * in a wheel picker, and reports the chosen entry through ProvinceCityItemCall. initLoad starts a
 * coroutine on the fragment's lifecycle scope. getJson supplies the raw text, the parsed list is
 * kept in data, and the wheel listener keeps provinceIndex updated. The confirm and cancel buttons
 * are wired only after parsing finishes, and both look up data by provinceIndex before dismissing.
 */
package com.cl.idaike.ui.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.cl.idaike.databinding.DfBottomLoopBinding
import com.cl.idaike.view.loop.OnItemSelectedListener
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.network.api.LoopDataBean
import com.cl.library.utils.LogUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom picker for the entries in the bundled district.json; provinceIndex is the starting wheel
 * position and afterwards holds the current selection.
 */
class LoopBottomProvinceDF(
    val call: ProvinceCityItemCall,
    var provinceIndex: Int = 0,
) : BaseBottomDialogFragment<DfBottomLoopBinding>() {

    /**
     * Parsed entries in file order, so a wheel position is also an index into this list. Null
     * until the IO step of initLoad has run.
     */
    var data: List<LoopDataBean>? = null
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfBottomLoopBinding {
        return DfBottomLoopBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {

        lifecycleScope.launch {
            // Names are collected in the same order as data, so wheel item i corresponds to
            // data[i] and its code.
            val pro = mutableListOf<String>()
            // Parse the bundled district list off the main thread
            withContext(Dispatchers.IO) {
                data =
                    JSONObject.parseArray(getJson(), LoopDataBean::class.java)
                data?.forEach {
                    pro.add(it.name)
                }
            }
            // After withContext returns, execution is back on the lifecycle scope's main
            // dispatcher, so the views are touched on the UI thread.
            binding.lvData.setItems(pro)
            // The starting position is applied before the listener is attached. From then on, each
            // wheel selection overwrites provinceIndex.
            binding.lvData.setCurrentPosition(provinceIndex)
            binding.lvData.addOnItemSelected(object : OnItemSelectedListener {
                override fun onItemSelected(i: Int) {
                    provinceIndex = i
                }

            })


            binding.tvCancel.setOnClickListener {
                // Cancel discards the selection: it resets to 0 and reports the first entry. For
                // example, if the wheel was on 5, the cancel callback still receives index 0.
                provinceIndex = 0
                call.loopProvinceCancelPy(provinceIndex, data!![provinceIndex].code, data!![provinceIndex].name)
                dismiss()
            }
            binding.tvSure.setOnClickListener {
                LogUtil.i("fasfasdfads", "provinceIndex $provinceIndex ")
                // Reports the position the wheel last reported, or the constructor's provinceIndex
                // if the user never scrolled.
                call.loopProvincePy(provinceIndex, data!![provinceIndex].code, data!![provinceIndex].name)
                dismiss()
            }
        }
    }

    /**
     * Concatenates the asset's lines without separators, which JSON tolerates because whitespace
     * between tokens is insignificant. On IOException the stack trace is printed and whatever text
     * was read so far is returned. requireActivity throws if the fragment is not attached.
     */
    fun getJson(): String {
        val buf = StringBuilder()
        try {
            val activity = requireActivity()
            val open = activity.assets.open("district.json")
            BufferedReader(InputStreamReader(open)).use { reader ->
                var line = reader.readLine()
                while (line != null) {
                    buf.append(line)
                    line = reader.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return buf.toString()
    }
    /**
     * Both callbacks receive the index, code and name of an entry: loopProvincePy on confirm, and
     * loopProvinceCancelPy on cancel with index 0.
     */
    interface ProvinceCityItemCall {
        fun loopProvincePy(proIndex: Int, provinceId: String, provinceName: String)
        fun loopProvinceCancelPy(proIndex: Int, provinceId: String, provinceName: String)
    }
}
