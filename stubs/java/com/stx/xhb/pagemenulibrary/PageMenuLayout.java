// Stand-in for PageMenuLayout (com.stx.xhb.pagemenulibrary), which no registry here serves. Written
// from this project's callers (setPageDatas, getPageCount, setOnPageListener): pages a menu grid. A
// ViewPager holds one RecyclerView grid per page of ROW_COUNT x SPAN_COUNT cells (2 x 5; the callers
// set no counts and this stand-in reads no XML attributes); the pager is as tall as its tallest page.
package com.stx.xhb.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageMenuLayout<T> extends FrameLayout {
    public static final int ROW_COUNT = 2;
    public static final int SPAN_COUNT = 5;

    private final ViewPager pager;
    private ViewPager.OnPageChangeListener pageListener;
    private int pageCount;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new WrapHeightViewPager(context);
        pager.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        List<T> items = datas == null ? Collections.<T>emptyList() : new ArrayList<>(datas);
        int perPage = ROW_COUNT * SPAN_COUNT;
        pageCount = (items.size() + perPage - 1) / perPage;
        pager.setAdapter(new Pages<>(items, creator, perPage, pageCount));
        pager.setCurrentItem(0, false);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Replaces the listener set before (if any). */
    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        if (pageListener != null) pager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        if (listener != null) pager.addOnPageChangeListener(listener);
    }

    private static final class Pages<T> extends PagerAdapter {
        private final List<T> items;
        private final PageMenuViewHolderCreator creator;
        private final int perPage;
        private final int count;

        Pages(List<T> items, PageMenuViewHolderCreator creator, int perPage, int count) {
            this.items = items;
            this.creator = creator;
            this.perPage = perPage;
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            RecyclerView grid = new RecyclerView(container.getContext());
            grid.setOverScrollMode(OVER_SCROLL_NEVER);
            grid.setNestedScrollingEnabled(false);
            grid.setLayoutManager(new GridLayoutManager(container.getContext(), SPAN_COUNT));
            int from = page * perPage;
            grid.setAdapter(new Cells<>(items.subList(from, Math.min(from + perPage, items.size())), from, creator));
            container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private static final class Cells<T> extends RecyclerView.Adapter<AbstractHolder<T>> {
        private final List<T> items;
        private final int offset;
        private final PageMenuViewHolderCreator creator;

        Cells(List<T> items, int offset, PageMenuViewHolderCreator creator) {
            this.items = items;
            this.offset = offset;
            this.creator = creator;
        }

        @SuppressWarnings("unchecked")
        @Override
        public AbstractHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            AbstractHolder<T> holder = (AbstractHolder<T>) creator.createHolder(view);
            holder.initView(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractHolder<T> holder, int position) {
            holder.bindView(holder, items.get(position), offset + position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** A ViewPager that, unless given an exact height, takes the height of its tallest page. */
    private static final class WrapHeightViewPager extends ViewPager {
        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // also creates the pages
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return;
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
            int height = tallest + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
