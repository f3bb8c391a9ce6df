/*
 * Builds the ShanYanUIConfig that sets how the authorization screen looks: navigation bar, logo,
 * number field, login button, privacy text, checkbox and slogan. Most sizes and offsets are dp
 * values converted to pixels and then multiplied by DevicesUtil.getRelativeScreenWidth(), so the
 * layout scales with the screen width. A back button with left-aligned, similarly scaled layout
 * params is also created from the context.
 */
package com.cl.idaike.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.utils.AbScreenUtils;
import com.cl.library.utils.DevicesUtil;

/**
 * dynamic configure authorize activity
 *
 */
public class ConfigUtils {
    public static ShanYanUIConfig getUiConfig(final Context context) {
        // mFinkBack and button end up referring to the same Button instance, so setting layout
        // params on mFinkBack affects button.
        Button mFinkBack = null;
        Button button = new Button(context);
        mFinkBack = button;
        // The drawable is looked up by name at runtime, so renaming that resource would go
        // unnoticed at compile time.
        button.setBackgroundResource(context.getResources().getIdentifier("ic_arrow_black_black_36dp", "drawable", context.getPackageName()));
        RelativeLayout.LayoutParams mBackParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each margin is converted from dp to pixels and then scaled by the relative width; for
        // example, with a relative width of 1.5 the 18 dp left margin becomes 1.5 times its pixel
        // value, and the cast then truncates any fraction.
        mBackParams.setMargins((int) (AbScreenUtils.dp2px(context, 18) * DevicesUtil.getRelativeScreenWidth()),  (int) (AbScreenUtils.dp2px(context, 10) * DevicesUtil.getRelativeScreenWidth()),  (int) (AbScreenUtils.dp2px(context, 10) * DevicesUtil.getRelativeScreenWidth()), 0);
        mBackParams.width = (int) (AbScreenUtils.dp2px(context, 25) * DevicesUtil.getRelativeScreenWidth());
        mBackParams.height = (int) (AbScreenUtils.dp2px(context, 25) * DevicesUtil.getRelativeScreenWidth());
        mBackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mFinkBack.setLayoutParams(mBackParams);

        // Read once and reused for every scaled size below, so all builder offsets use the same
        // factor.
        float relativeWidth = DevicesUtil.getRelativeScreenWidth();
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //导航栏背景颜色
                .setNavColor(Color.parseColor("#ffffffff"))
                //导航栏标题
                .setNavText("\u514d\u5bc6\u767b\u5f55")
                //导航栏标题文字颜色
                .setNavTextColor(0xFF080808)
                //导航栏底部分割线隐藏
                .setAuthNavHidden(false)
                //导航返回图标是否隐藏，true为隐藏，false为显示
                .setNavReturnImgHidden(false)
                //导航栏是否透明，设置为透明时业界导航栏隐藏
                .setAuthNavTransparent(false)
                //logo图片
                .setLogoImgPath("shanyan")
                //logo宽度
                .setLogoWidth((int) (DevicesUtil.dpToPx(25) * relativeWidth))
                //logo高度
                .setLogoHeight((int)(DevicesUtil.dpToPx(25) * relativeWidth))
                //logo相对于导航栏Y方向的偏移
                .setLogoOffsetY((int)(DevicesUtil.dpToPx(30) * relativeWidth))
                //Logo是否隐藏
                .setLogoHidden(false)
                //设置号码栏字体颜色
                .setNumberColor(0xff000000)
                //号码栏相对于Y方向的偏移
                .setNumFieldOffsetY((int)(DevicesUtil.dpToPx(70) * relativeWidth))
                //登录按钮文本
                .setLogBtnText("\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55")
                //登录按钮文本颜色
                .setLogBtnTextColor(0xffffffff)
                //登录按钮背景
                .setLogBtnImgPath("sysdk_login_bg")
                //登录按钮Y方向偏移
                .setLogBtnOffsetY((int)(DevicesUtil.dpToPx(100) * relativeWidth))
                //登录按钮高度
                .setLogBtnHeight((int)(DevicesUtil.dpToPx(16) * relativeWidth))
                .setLogBtnWidth(DevicesUtil.getScreenWidth())
                //设置隐私条款字体颜色
                .setAppPrivacyColor(0xff333333, 0xff0088ff)
                //隐私条款相对于底部Y方向的偏移
                .setPrivacyOffsetBottomY((int)(DevicesUtil.dpToPx(20) * relativeWidth))
                //未选中checkBox样式
                .setUncheckedImgPath("cb_uncheck")
                //选中checkBox样式
                .setCheckedImgPath("cb_check")
                //隐藏checkBox
                .setCheckBoxHidden(true)
                //设置slogan文本颜色
                .setSloganTextColor(0xFF999999)
                //slogan文本Y方向偏移
                .setSloganOffsetY((int)(DevicesUtil.dpToPx(30) * relativeWidth))
                //隐藏slogan
                .setSloganHidden(true)
                .build();

        return uiConfig;
    }
}
