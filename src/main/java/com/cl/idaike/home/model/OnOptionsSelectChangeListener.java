/*
 * Callback that receives two option values whenever the selection changes.
 */
package com.cl.idaike.home.model;

/**
 * 选中监听回调
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2);
}
