// Stand-in for Shanyan's ShanYanUIConfig (com.chuanglan.shanyan_sdk.tool), which no registry here
// serves. Plain stand-in: one-key login is not rebuilt, so the theme of its (absent) screen is only
// recorded. Written from this project's callers (ConfigUtils): new Builder().set...(...).build().
package com.chuanglan.shanyan_sdk.tool;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Setters only record values under string keys, and setAppPrivacyColor stores its two colours as
 * two keys. build() copies the map into an unmodifiable one, so later setter calls on the same
 * Builder leave configs already built unchanged. No getter exposes the values, so nothing here
 * reads the theme.
 */
public final class ShanYanUIConfig {
    private final Map<String, Object> values;

    private ShanYanUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setNavColor(int color) { return put("NavColor", color); }

        public Builder setNavText(String text) { return put("NavText", text); }

        public Builder setNavTextColor(int color) { return put("NavTextColor", color); }

        public Builder setAuthNavHidden(boolean hidden) { return put("AuthNavHidden", hidden); }

        public Builder setNavReturnImgHidden(boolean hidden) { return put("NavReturnImgHidden", hidden); }

        public Builder setAuthNavTransparent(boolean transparent) { return put("AuthNavTransparent", transparent); }

        public Builder setLogoImgPath(String name) { return put("LogoImgPath", name); }

        public Builder setLogoWidth(int px) { return put("LogoWidth", px); }

        public Builder setLogoHeight(int px) { return put("LogoHeight", px); }

        public Builder setLogoOffsetY(int px) { return put("LogoOffsetY", px); }

        public Builder setLogoHidden(boolean hidden) { return put("LogoHidden", hidden); }

        public Builder setNumberColor(int color) { return put("NumberColor", color); }

        public Builder setNumFieldOffsetY(int px) { return put("NumFieldOffsetY", px); }

        public Builder setLogBtnText(String text) { return put("LogBtnText", text); }

        public Builder setLogBtnTextColor(int color) { return put("LogBtnTextColor", color); }

        public Builder setLogBtnImgPath(String name) { return put("LogBtnImgPath", name); }

        public Builder setLogBtnOffsetY(int px) { return put("LogBtnOffsetY", px); }

        public Builder setLogBtnHeight(int px) { return put("LogBtnHeight", px); }

        public Builder setLogBtnWidth(int px) { return put("LogBtnWidth", px); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("AppPrivacyBaseColor", baseColor);
            return put("AppPrivacyLinkColor", linkColor);
        }

        public Builder setPrivacyOffsetBottomY(int px) { return put("PrivacyOffsetBottomY", px); }

        public Builder setUncheckedImgPath(String name) { return put("UncheckedImgPath", name); }

        public Builder setCheckedImgPath(String name) { return put("CheckedImgPath", name); }

        public Builder setCheckBoxHidden(boolean hidden) { return put("CheckBoxHidden", hidden); }

        public Builder setSloganTextColor(int color) { return put("SloganTextColor", color); }

        public Builder setSloganOffsetY(int px) { return put("SloganOffsetY", px); }

        public Builder setSloganHidden(boolean hidden) { return put("SloganHidden", hidden); }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(values);
        }
    }
}
