package com.cl.library.base.baseadapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cl.library.base.baseadapter.ViewHolder;
import com.cl.library.base.baseadapter.interfaces.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with paging. Behind the data rows sits one footer row while load-more is open:
 * the loading view until loadEnd(), then the end view. Scrolling the footer into sight asks the
 * OnLoadMoreListener once for the next page; setLoadMoreData or setNewData lets it ask again.
 * A reload view, when set, stands alone in place of the list; the empty view stands alone when
 * setNewData was given no rows.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 100001;
    private static final int TYPE_EMPTY = 100002;
    private static final int TYPE_RELOAD = 100003;

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    private final boolean mOpenLoadMore;
    /** Set by loadEnd(); the footer then shows the end view and no more pages are asked for. */
    private boolean mLoadEnd;
    /** Set while the listener has been asked and its page has not arrived yet. */
    private boolean mLoading;
    /** Set by setNewData, so an empty list shows the empty view only after data was given. */
    private boolean mDataSet;
    private View mLoadingView;
    private View mLoadEndView;
    /** No caller reports a failed load, so this layout is only kept. */
    private int mLoadFailedLayoutId;
    private View mEmptyView;
    private View mReloadView;
    private OnLoadMoreListener mLoadMoreListener;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) checkLoadMore(recyclerView);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // dx and dy are 0 after a plain layout pass; only a real scroll towards the end counts.
            if (dx > 0 || dy > 0) checkLoadMore(recyclerView);
        }
    };

    public BaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        if (datas != null) mDatas.addAll(datas);
        mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract int getViewType(int position, T data);

    public int getDataCount() {
        return mDatas.size();
    }

    private View getFooterView() {
        return mLoadEnd ? mLoadEndView : mLoadingView;
    }

    private boolean hasFooter() {
        return mOpenLoadMore && !mDatas.isEmpty() && getFooterView() != null;
    }

    @Override
    public int getItemCount() {
        if (mReloadView != null) return 1;
        if (mDatas.isEmpty()) return mDataSet && mEmptyView != null ? 1 : 0;
        return mDatas.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mReloadView != null) return TYPE_RELOAD;
        if (mDatas.isEmpty()) return TYPE_EMPTY;
        if (position >= mDatas.size()) return TYPE_FOOTER;
        return getViewType(position, mDatas.get(position));
    }

    /** The footer, empty and reload rows, which subclasses leave to the two methods below. */
    protected boolean isSpecialType(int viewType) {
        return viewType == TYPE_FOOTER || viewType == TYPE_EMPTY || viewType == TYPE_RELOAD;
    }

    protected ViewHolder createSpecialViewHolder(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(frame);
    }

    /** Moves the view of the row's kind into its frame; each of those views lives in one frame at a time. */
    protected void bindSpecialViewHolder(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        View view = type == TYPE_RELOAD ? mReloadView : type == TYPE_EMPTY ? mEmptyView : getFooterView();
        FrameLayout frame = (FrameLayout) holder.itemView;
        if (view == null || view.getParent() == frame) return;
        frame.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        frame.addView(view);
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        if (mLoading || mLoadEnd || mLoadMoreListener == null || !hasFooter()) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == getItemCount() - 1) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The footer, empty and reload rows take a whole line of the grid.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecialType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    /** First page: replaces the rows and starts paging over (the end view goes, load-more is open again). */
    public void setNewData(List<T> datas) {
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
        mDataSet = true;
        mLoadEnd = false;
        mLoading = false;
        mReloadView = null;
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<T> datas) {
        if (datas != null) mDatas.addAll(datas);
        mLoading = false;
        notifyDataSetChanged();
    }

    public void loadEnd() {
        mLoadEnd = true;
        mLoading = false;
        notifyDataSetChanged();
    }

    /** Back to the state before any data: no rows, no empty, end or reload view. */
    public void reset() {
        mDatas.clear();
        mDataSet = false;
        mLoadEnd = false;
        mLoading = false;
        mReloadView = null;
        notifyDataSetChanged();
    }

    private View inflate(@LayoutRes int layoutId) {
        // A throwaway parent gives the view the layout params written in its XML.
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public void setLoadingView(@LayoutRes int layoutId) {
        mLoadingView = inflate(layoutId);
    }

    public void setLoadEndView(@LayoutRes int layoutId) {
        mLoadEndView = inflate(layoutId);
    }

    public void setLoadEndView(View loadEndView) {
        mLoadEndView = loadEndView;
    }

    public void setLoadFailedView(@LayoutRes int layoutId) {
        mLoadFailedLayoutId = layoutId;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getReloadView() {
        return mReloadView;
    }

    public void setReloadView(View reloadView) {
        mReloadView = reloadView;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }
}
