// Stand-in for MagicIndicator's indicator interface (net.lucode.hackware.magicindicator), which no
// registry here serves. The view returned by CommonNavigatorAdapter.getIndicator implements it (and
// should be a View: CommonNavigator lays it over the whole title strip). onPositionDataProvide gets
// the titles' positions (again after each layout); the page callbacks mirror the pager's.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
