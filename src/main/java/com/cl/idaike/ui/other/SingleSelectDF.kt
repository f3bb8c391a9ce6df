/*
 * Bottom sheet with a LoopView wheel listing the values of data, starting at index. The wheel's
 * selection callback updates index whenever it settles on a new row. Confirm passes index with
 * that entry's key and value to call.singleSelect; cancel only dismisses.
 */
package com.cl.idaike.ui.other

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cl.idaike.databinding.DfBottomOccuptionBinding
import com.cl.idaike.view.loop.OnItemSelectedListener
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.network.api.KeyValue

/**
 * 单选底部滚轮弹窗；index 为初始选中下标，滚动后保存当前选中项
 */
class SingleSelectDF(val call: ItemCall, val data: List<KeyValue>, var index: Int = 0) :
    BaseBottomDialogFragment<DfBottomOccuptionBinding>() {

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfBottomOccuptionBinding {
        return DfBottomOccuptionBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        binding.loopview.setItems(data.map { it.value })
        // LoopView clamps the position it draws, but index keeps the value passed in until the
        // wheel reports a selection.
        binding.loopview.setCurrentPosition(index)
        binding.loopview.addOnItemSelected(object : OnItemSelectedListener {
            override fun onItemSelected(i: Int) {
                index = i
            }
        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // This guards against an out-of-range start index or empty data; the dialog still
            // closes, without a callback.
            if (index in data.indices) {
                call.singleSelect(index, data[index].key, data[index].value)
            }
            dismiss()
        }
    }

    interface ItemCall {
        fun singleSelect(index: Int, id: String, name: String)
    }
}
