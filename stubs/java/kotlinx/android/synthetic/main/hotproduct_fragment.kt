// Stands in for the kotlinx.android.synthetic view accessors of layout hotproduct_fragment (the
// kotlin-android-extensions plugin does not run on this Kotlin): one property per id used, each a
// findViewById on the fragment's view.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.hotproduct_fragment

import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cl.idaike.R
import com.cl.idaike.bean.FindBannerBean
import com.cl.idaike.home.adapter.HomeBannerAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

/**
 * Each property here calls requireView(), which throws IllegalStateException while the fragment
 * has no view (before onCreateView or after the view is destroyed), whereas the plugin's accessors
 * give null then; they also search on every read instead of caching.
 */
val Fragment.refresh: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh)
val Fragment.nsv: NestedScrollView get() = requireView().findViewById(R.id.nsv)
val Fragment.xbanner: Banner<FindBannerBean, HomeBannerAdapter> get() = requireView().findViewById(R.id.xbanner)
val Fragment.tv_recommnad_money: TextView get() = requireView().findViewById(R.id.tv_recommnad_money)
val Fragment.ll_newer_choose_count: LinearLayout get() = requireView().findViewById(R.id.ll_newer_choose_count)
val Fragment.iv_newer_1: AppCompatImageView get() = requireView().findViewById(R.id.iv_newer_1)
val Fragment.iv_newer_2: AppCompatImageView get() = requireView().findViewById(R.id.iv_newer_2)
val Fragment.iv_newer_3: AppCompatImageView get() = requireView().findViewById(R.id.iv_newer_3)
val Fragment.tv_loan_more: TextView get() = requireView().findViewById(R.id.tv_loan_more)
val Fragment.rv_loan: RecyclerView get() = requireView().findViewById(R.id.rv_loan)
val Fragment.rv_card: RecyclerView get() = requireView().findViewById(R.id.rv_card)
val Fragment.cl_group: ConstraintLayout get() = requireView().findViewById(R.id.cl_group)
val Fragment.iv_group_cover: AppCompatImageView get() = requireView().findViewById(R.id.iv_group_cover)
val Fragment.tv_group_name: TextView get() = requireView().findViewById(R.id.tv_group_name)
val Fragment.tv_group_desc: TextView get() = requireView().findViewById(R.id.tv_group_desc)
val Fragment.tv_group_num: TextView get() = requireView().findViewById(R.id.tv_group_num)
val Fragment.rv_other: RecyclerView get() = requireView().findViewById(R.id.rv_other)
val Fragment.iv_hotkey: AppCompatImageView get() = requireView().findViewById(R.id.iv_hotkey)
