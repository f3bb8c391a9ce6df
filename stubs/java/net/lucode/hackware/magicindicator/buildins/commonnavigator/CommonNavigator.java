// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no
// registry here serves. Written from this project's callers (isAdjustMode, scrollPivotX, adapter):
// a horizontally scrolling strip of the adapter's title views with its indicator laid over the strip.
// It follows the pager: titles get onEnter/onLeave while scrolling and onSelected/onDeselected on a
// page change, the indicator gets the page events and the titles' positions, and the strip scrolls
// so the selected title sits at scrollPivotX of the visible width. Taps are handled by the click
// listeners the app sets on its title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    /** How selected each title is right now, 0..1. */
    private float[] selection = new float[0];
    private int selected;
    private float lastScroll;
    private int scrollState;
    private boolean attached;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** true: the titles share the width evenly and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        // Rebuilds the strip at once while attached. The library's setter only stores the flag,
        // which takes effect at its next build.
        this.adjustMode = adjustMode;
        if (attached) notifyDataSetChanged();
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * The library's setAdapter registers an observer, so the adapter's own notifyDataSetChanged
     * rebuilds the navigator. This stub adapter has no such method, so a rebuild here comes only
     * from this setter while attached, onAttachToMagicIndicator, setAdjustMode, or calling
     * notifyDataSetChanged on the navigator itself.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) notifyDataSetChanged();
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        titles.clear();
        positions.clear();
        indicator = null;
        int count = adapter == null ? 0 : adapter.getCount();
        selection = new float[count];
        if (selected >= count) selected = 0;
        if (count > 0) selection[selected] = 1f;

        Context context = getContext();
        // Adjust mode still wraps the titles in a HorizontalScrollView here and only skips
        // scrolling in scrollToTitle. The library lays adjust mode out without a scroll view.
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView.setFillViewport(true);
        FrameLayout strip = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);

        if (adapter != null) {
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = adapter.getTitleView(context, i);
                titles.add(title);
                if (title instanceof View) {
                    LinearLayout.LayoutParams lp = adjustMode
                            ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                            : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                    titleContainer.addView((View) title, lp);
                }
                if (title != null) {
                    if (i == selected) {
                        title.onSelected(i, count);
                        title.onEnter(i, count, 1f, true);
                    } else {
                        title.onDeselected(i, count);
                        title.onLeave(i, count, 1f, true);
                    }
                }
            }
            indicator = adapter.getIndicator(context);
        }
        if (indicator instanceof View) {
            strip.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        strip.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (indicator != null && count > 0) indicator.onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.left = v.getLeft();
            p.right = v.getRight();
            positions.add(p);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            if (scrollState == 0 && !positions.isEmpty()) {
                indicator.onPageScrolled(selected, 0f, 0);
            }
        }
        if (scrollState == 0) scrollToTitle(selected, 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        if (count == 0 || position < 0 || position >= count) return;
        float now = position + positionOffset;
        boolean leftToRight = now >= lastScroll;
        lastScroll = now;
        for (int i = 0; i < count; i++) {
            float target = i == position ? 1f - positionOffset : (i == position + 1 ? positionOffset : 0f);
            setSelection(i, target, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titles.size();
        if (position < 0 || position >= count) {
            selected = Math.max(0, position);
            return;
        }
        int old = selected;
        selected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = titles.get(i);
            if (t == null) continue;
            if (i == position) t.onSelected(i, count);
            else if (i == old) t.onDeselected(i, count);
        }
        if (scrollState == 0) {
            // Not dragging (e.g. a jump without animation): settle the titles at once.
            for (int i = 0; i < count; i++) setSelection(i, i == position ? 1f : 0f, position >= old);
            scrollToTitle(position, 0f);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    private void setSelection(int index, float value, boolean leftToRight) {
        float old = selection[index];
        if (old == value) return;
        selection[index] = value;
        IPagerTitleView t = titles.get(index);
        if (t == null) return;
        if (value > old) t.onEnter(index, titles.size(), value, leftToRight);
        else t.onLeave(index, titles.size(), 1f - value, leftToRight);
    }

    private void scrollToTitle(int position, float offset) {
        if (adjustMode || scrollView == null || positions.isEmpty() || position >= positions.size()) return;
        PositionData cur = positions.get(position);
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float center = cur.horizontalCenter() + (next.horizontalCenter() - cur.horizontalCenter()) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
    }
}
