/*
 * Shows one unpaged list of courses from BusinessVM in a vertical RecyclerView. getData asks the
 * view model for the list. The observer set up in initView swaps the adapter's data, then calls
 * loadEnd after 200 ms so the footer becomes the end view. That observer reads the lateinit
 * adapter, so it must not fire before initView assigns it further down. Taps on items and on the
 * footer both route through RouteForward and log an event with BuryingPointManager.
 */
package com.cl.idaike.ui.business

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cl.idaike.R
import com.cl.idaike.adapter.LessionAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentLessionBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.BusinessVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.network.api.CourseBean
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * 课程
 */
class LessionFragment : LazyFragment<FragmentLessionBinding>() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: LessionAdapter

    /**
     * Built by calling the factory directly on first access, so this fragment holds its own
     * BusinessVM instance.
     */
    val vm: BusinessVM by lazy { defaultViewModelProviderFactory.create(BusinessVM::class.java) }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLessionBinding {
        return FragmentLessionBinding.inflate(inflater)
    }

    override fun getData() {
        // Fetches the whole list in one request; the argument is passed through unchanged.
        vm.getHomeCourseList(2)
    }

    override fun initView() {
        vm.courseList.observe(this) {
            if (it != null) {
                adapter.setNewData(it)
            } else {
                // A null result clears the list instead of keeping earlier items.
                adapter.setNewData(Collections.emptyList())
            }
            // Every delivery ends loading, since this list has no further pages to fetch.
            Observable.just(1).delay(200, TimeUnit.MILLISECONDS).dispatchDefault().subscribe {
                adapter.loadEnd()
            }
        }
        // No initial data is passed, so the list stays empty until the observer fills it.
        adapter = LessionAdapter(requireContext(), null)
            .apply {
                setOnItemClickListener(object : OnItemClickListener<CourseBean> {
                    override fun onItemClick(holder: ViewHolder?, bean: CourseBean?, position: Int) {
                        RouteForward.schemeForward(requireContext(), bean?.scheme)
                        BuryingPointManager.buryingPoint(
                            "商业课列表","college_tab_list",1,3, bean!!.id
                        )
                    }
                })
                setLoadingView(R.layout.load_loading_layout)
                // This footer opens the full course list and logs the tap without an item id.
                setLoadEndView(
                    LayoutInflater.from(requireContext()).inflate(
                        R.layout.lesson_bottom_layout,
                        null,
                        false
                    ).apply {
                        setOnClickListener {
                            RouteForward.schemeForward(requireContext(),"https://www.courses.example/v5/courseList")
                            BuryingPointManager.buryingPoint(
                                "商业课全部","college_tab_all",1,3
                            )
                        }
                    }
                )
            }
        binding.rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified because inside run the bare name would be the RecyclerView's own adapter.
            adapter = this@LessionFragment.adapter
        }
    }
}
