/*
 * Shows project types in a three-column bottom-sheet grid and reports the tapped cell to the
 * caller. The adapter highlights checkIndex, which starts at the index given to the constructor. A
 * tap moves the highlight, calls ItemCall.type3Call, then dismisses the dialog.
 */
package com.cl.idaike.ui.project

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cl.idaike.adapter.ProjectTui3Adapter
import com.cl.idaike.databinding.DfProjectTypeBinding
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.network.api.ProjectTypeBean

/**
 * index is the initially checked cell, default 0. data may be null and is handed to the adapter
 * as a mutable copy.
 */
class ProjectTypeDF(val call:ItemCall, val data:List<ProjectTypeBean>?, val index:Int =0): BaseBottomDialogFragment<DfProjectTypeBinding>(){
    val vm: OtherVM by lazy { defaultViewModelProviderFactory.create(OtherVM::class.java) }
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DfProjectTypeBinding {
        return DfProjectTypeBinding.inflate(inflater, container, false)
    }
    override fun initLoad() {
        // toMutableList gives the adapter its own list, so changes there don't reach the caller's
        // list; null data stays null.
        val mAdapter = ProjectTui3Adapter(requireContext(), data?.toMutableList(),index)
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvList.layoutManager = gridLayoutManager
        binding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener<ProjectTypeBean?> {
            override fun onItemClick( holder: ViewHolder, data: ProjectTypeBean?, position: Int) {
               //跳转选中项目(选择子类)
                mAdapter.checkIndex = position
                mAdapter.notifyDataSetChanged()
                // The callback gets the grid position, not the bean, and type is always 0 from
                // this dialog, so the caller must map the position back to its own list.
                call.type3Call(position,0)
                // Dismisses even if the host's state has already been saved, where plain dismiss
                // would throw.
                dismissAllowingStateLoss()
            }
        })

    }

    /**
     * Implemented by the host to receive the chosen position.
     */
    interface ItemCall{
        fun type3Call(index:Int,type:Int)
    }
}
