// Stand-in for PageMenuLayout's AbstractHolder (com.stx.xhb.pagemenulibrary.holder), which no
// registry here serves. Written from this project's callers: the RecyclerView holder of one grid
// cell. initView(itemView) runs once after the holder is created; bindView(holder, item, position)
// runs for each item shown (position counts across all pages).
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {
    public AbstractHolder(View itemView) {
        super(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int position);
}
