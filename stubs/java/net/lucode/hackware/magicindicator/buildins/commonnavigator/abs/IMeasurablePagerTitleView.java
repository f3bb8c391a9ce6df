// Stand-in for MagicIndicator's measurable title view (net.lucode.hackware.magicindicator), which no
// registry here serves. A title view that can tell where its content (text) lies, in its own
// coordinates, so CommonNavigator fills PositionData.content* with it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
