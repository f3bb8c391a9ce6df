// Stand-in for MagicIndicator's title view interface (net.lucode.hackware.magicindicator), which no
// registry here serves. Title views returned by CommonNavigatorAdapter.getTitleView implement it.
// CommonNavigator calls onSelected/onDeselected when the selected page changes, and while the pager
// scrolls it calls onEnter (the title is becoming selected; enterPercent 0..1) or onLeave (it is
// losing selection; leavePercent 0..1). leftToRight tells the scroll direction.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
