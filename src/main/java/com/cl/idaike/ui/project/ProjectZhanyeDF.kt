/*
 * Shows a full-screen, undimmed dialog that places a horizontal card list at a caller-given top
 * offset and height, with an indicator that tracks horizontal scroll. onCreate sets the dialog
 * style, initLoad sizes the containers, registers an observer on vm.myProductZhanye and then asks
 * the view model to load data for productId. Each emitted list rebuilds the adapter and recomputes
 * the indicator width. Tapping the outer container dismisses the dialog.
 */
package com.cl.idaike.ui.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cl.idaike.R
import com.cl.idaike.adapter.ZhanyeTabAdapter
import com.cl.idaike.databinding.DfZhanyeProjectBinding
import com.cl.idaike.vm.ProjectVM
import com.cl.library.base.dialogfragment.BaseDialogFragment
import com.cl.library.utils.DevicesUtil

//消耗战业状态
class ProjectZhanyeDF(
    val x: Int = 0,
    val height: Int = 0,
    val productId: Int = 0,
) : BaseDialogFragment<DfZhanyeProjectBinding>() {

    /**
     * Calling the default factory's create directly makes a new ProjectVM on first access and does
     * not store it in the fragment's ViewModelStore.
     */
    val vm: ProjectVM by lazy { defaultViewModelProviderFactory.create(ProjectVM::class.java) }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DfZhanyeProjectBinding {
        return DfZhanyeProjectBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {

        (binding.container.layoutParams as FrameLayout.LayoutParams).apply {
            // The outer container fills the dialog, so a tap on its empty area reaches the dismiss
            // listener below.
            height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.container.layoutParams = this

        }
        binding.container.setOnClickListener {
            // dismissAllowingStateLoss avoids an IllegalStateException if the tap arrives after
            // the fragment state has been saved.
            dismissAllowingStateLoss()
        }
        (binding.llContainer.layoutParams as LinearLayout.LayoutParams).apply {
            // x is used as a top margin, so the card row sits x pixels below the top of the
            // dialog.
            topMargin = x
            // The qualified this picks the constructor height, because the apply receiver also has
            // a height field.
            height = this@ProjectZhanyeDF.height
            leftMargin = DevicesUtil.dpToPx(12f).toInt()
            rightMargin = DevicesUtil.dpToPx(12f).toInt()
            // Screen width minus the two 12dp side margins, the same value later used as
            // recyclerViewWidth.
            width = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(24f).toInt()
            binding.llContainer.layoutParams = this
        }
        // Every emission replaces the adapter and layout manager and recomputes the indicator from
        // the new list.
        vm.myProductZhanye.observe(this, Observer {
            val adapter = ZhanyeTabAdapter(requireContext(), it)
            val llManage = LinearLayoutManager(requireContext())
            llManage.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvList.layoutManager = llManage
            binding.rvList.adapter = adapter

            val item_w = DevicesUtil.dpToPx(28f)//指示器宽度
            val zhanyeItemWidth = DevicesUtil.dpToPx(80f)//消耗战业宽度 代金券宽度
            // A null list counts as zero items, which always leads to the MATCH_PARENT branch
            // below.
            val zhanyeALLWidth: Float = zhanyeItemWidth * (it?.size ?: 0)
            val recyclerViewWidth: Float = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(24f)

            var bili: Float = 1f
            val params: RelativeLayout.LayoutParams =
                binding.tabIndicator.layoutParams as RelativeLayout.LayoutParams
            // When every card fits, the indicator fills its parent and bili stays 1, so the scroll
            // listener returns early.
            if (zhanyeALLWidth <= recyclerViewWidth) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // Shrinks the 28dp indicator by list width over content width. With 6 items
                // (480dp) in a 336dp list, bili is 0.7 and the indicator is 19.6dp.
                bili = recyclerViewWidth / zhanyeALLWidth  //涨几倍
                params.width = (item_w * bili).toInt() //指示器宽度
            }
            binding.tabIndicator.layoutParams = params

            binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Holds the total horizontal scroll in pixels since this listener was attached,
                // summed from each dx.
                var mDx: Int = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (bili >= 1) return //消耗战业宽度小于代金券宽度不用滑动
                    mDx += dx
                    // Moves the indicator in proportion to scroll. With 168dp scrolled, a 480dp
                    // content width and a 28dp track, the margin is 9.8dp.
                    val newMarginStart = mDx / zhanyeALLWidth * item_w
                    // The same params object is reused, so the width set above is kept while only
                    // the margin changes.
                    params.marginStart = newMarginStart.toInt()
                    binding.tabIndicator.layoutParams = params
                }
            })
        })
        // The load runs after the observer is registered, so its result is delivered to it.
        vm.productZhanyeList(productId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run in onCreate, before the dialog is created, for the style to take
        // effect.
        super.onCreate(savedInstanceState)
        //全屏显示
        setStyle(STYLE_NO_TITLE, R.style.dialog_full)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.run {
            //背景不变暗
            dimAmount = 0F
            // Writing the attributes back through the setter applies the changed dim amount to the
            // window.
            dialog?.window?.attributes = this
        }
    }
}
