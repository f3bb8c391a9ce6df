// Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator), which no registry
// here serves. Where one title view sits inside the navigator's strip, in pixels, so an
// IPagerIndicator can draw under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int right;

    public int horizontalCenter() {
        return left + (right - left) / 2;
    }
}
