package com.cl.library.base.baseadapter.interfaces;

import com.cl.library.base.baseadapter.ViewHolder;

/**
 * Tap on a whole row; position is the adapter position of the row.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position);
}
