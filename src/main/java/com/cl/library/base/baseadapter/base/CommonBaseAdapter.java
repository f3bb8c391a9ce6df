/*
 * Adapts BaseAdapter to a list whose data rows all share one layout. Data rows inflate
 * getItemLayoutId(), and the base class builds and fills the footer, empty and reload rows. On
 * bind, convert() fills the row, then the row click and each registered child click are attached.
 * Handlers read the row's position when tapped, not when bound.
 */
package com.cl.library.base.baseadapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cl.library.base.baseadapter.ViewHolder;
import com.cl.library.base.baseadapter.interfaces.OnItemChildClickListener;
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener;

import java.util.List;

/**
 * Single-layout list: every data row inflates getItemLayoutId() and is filled by convert().
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter<T> {
    private OnItemClickListener<T> mItemClickListener;
    /**
     * Child click listeners keyed by view id, one per id; a later put replaces it, and rows
     * already bound get it only on their next bind.
     */
    private final SparseArray<OnItemChildClickListener<T>> mItemChildClickListeners = new SparseArray<>();

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    protected abstract void convert(ViewHolder holder, T data, int position);

    protected abstract int getItemLayoutId();

    /**
     * Every data row reports type 0, which never collides with the base class's footer, empty and
     * reload types.
     */
    @Override
    protected int getViewType(int position, T data) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isSpecialType(viewType)) return createSpecialViewHolder(parent);
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer, empty and reload rows hold a frame the base class fills, so convert() and the
        // click handlers never see them.
        if (isSpecialType(holder.getItemViewType())) {
            bindSpecialViewHolder(holder);
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        convert(viewHolder, mDatas.get(position), position);
        viewHolder.itemView.setOnClickListener(v -> {
            // Read at tap time, so a row shifted by later inserts or removals passes its current
            // index, and NO_POSITION during removal skips the call.
            int p = viewHolder.getBindingAdapterPosition();
            if (mItemClickListener != null && p != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(viewHolder, mDatas.get(p), p);
            }
        });
        for (int i = 0; i < mItemChildClickListeners.size(); i++) {
            final OnItemChildClickListener<T> listener = mItemChildClickListeners.valueAt(i);
            View child = viewHolder.getView(mItemChildClickListeners.keyAt(i));
            // A layout without that id gives null, and the row simply gets no child handler.
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int p = viewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) listener.onItemChildClick(viewHolder, mDatas.get(p), p);
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemChildClickListener(int viewId, OnItemChildClickListener<T> itemChildClickListener) {
        mItemChildClickListeners.put(viewId, itemChildClickListener);
    }
}
