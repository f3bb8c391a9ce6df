package com.cl.library.base.baseadapter.interfaces;

/**
 * Asked for the next page when the list has been scrolled to its footer. isReload is false for
 * such a scroll.
 */
public interface OnLoadMoreListener {
    void onLoadMore(boolean isReload);
}
