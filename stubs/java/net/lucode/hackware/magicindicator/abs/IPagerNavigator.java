// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator), which no
// registry here serves. Written from this project's callers: the MagicIndicator view hosts a View
// that implements this and forwards the pager's events to it.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Called once the navigator view has been added to a MagicIndicator: build the views here. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the views from the adapter. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
