/*
 * One-method callback that lists use to report the data position of a tapped row.
 */
package com.cl.library.base.adapter

/**
 * 列表条目点击回调，position 为数据位置
 */
interface AdapterItemCall {
    fun itemCall(position: Int)
}
