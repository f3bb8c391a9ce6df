/*
 * Single-method callback that a scrolling wheel calls with the index it settled on.
 */
package com.cl.idaike.view.loop;

/**
 * 滚轮停止后回调选中下标
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
