// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), which no
// registry here serves. Written from this project's callers, which override exactly these three
// (the Context parameters are overridden both nullable and non-null, hence Java). CommonNavigator
// always passes a non-null Context. getIndicator may return null (no indicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
