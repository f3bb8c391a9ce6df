package com.cl.library.base.baseadapter.interfaces;

import com.cl.library.base.baseadapter.ViewHolder;

/**
 * Tap on the child view registered with setOnItemChildClickListener(viewId, listener).
 */
public interface OnItemChildClickListener<T> {
    void onItemChildClick(ViewHolder viewHolder, T data, int position);
}
