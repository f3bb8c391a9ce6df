/*
 * Drives a RecyclerView over mData with three row kinds: data rows that subclasses create and
 * bind, one placeholder row when mData is empty, and one trailing footer row when the activity
 * reports isNoMoreData(). getItemCount decides how many rows exist. getItemViewType maps each
 * position to normal, nodata or nomoredata, and onCreateViewHolder picks the holder for that type.
 * Only DataViewHolder rows are passed to bindDataViewHolder, and the placeholder and footer rows
 * get no binding.
 */
package com.cl.idaike.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cl.library.base.BaseCompatActivity
import com.cl.library.base.adapter.NodataHolder
import com.example.library.base.adapter.LoadingMoreViewHolder

/**
 *
 * 没有数据的时候不会显示 没有更多和加载更多
 */
abstract class BaseMutilListAdapter<T>(open val activity: BaseCompatActivity<*>, open val inflater: LayoutInflater = LayoutInflater.from(activity), open var mData: List<T> = ArrayList()) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    open abstract class DataViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    /**
     * Any type other than the three constants throws, so createDataView is only ever reached with
     * viewType normal.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        when (viewType) {
            normal -> return createDataView(parent, viewType)

            nodata -> {
                return NodataHolder.createLoadingMoreViewHolder(activity, parent)
            }

            nomoredata -> {
                return LoadingMoreViewHolder.createLoadingMoreViewHolder(activity, parent)
            }

            else -> {
                throw ExceptionInInitializerError()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // With empty mData, getItemCount is 1, so this returns nodata for the single position 0.
        if (mData.isEmpty()) return nodata

        if (position >= mData.size || mData.isEmpty()) {
            return nomoredata
        } else {
            return normal
        }
    }

    abstract fun createDataView(parent: ViewGroup, viewType: Int): DataViewHolder


    /**
     * Example: 10 items with isNoMoreData() true gives 11 rows, and position 10 becomes the
     * footer. With false it gives 10 rows. Empty data always gives 1 row.
     */
    override fun getItemCount(): Int {
        var count = 1

        if (!mData.isEmpty()) {
            count = if (activity.isNoMoreData()) mData.size + 1 else mData.size
        }

        return count
    }

    abstract fun bindDataViewHolder(viewHolder: DataViewHolder, position: Int)

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {

        if (viewHolder is DataViewHolder)
            bindDataViewHolder(viewHolder, position)
        else if (viewHolder is NodataHolder) {


        } else if (viewHolder is LoadingMoreViewHolder) {
        }
    }
}
