/*
 * Inflates the home-screen layout and holds typed references to its views, so callers reach them
 * as fields instead of repeating lookups. Both inflate overloads end in bind, which walks a fixed
 * list of ids under the root, stops at the first one it cannot find, and reports that id by
 * resource name in a NullPointerException. When every lookup succeeds, bind passes all views to
 * the private constructor, which stores them in final fields, so an instance exists only with
 * every view present. The root must be a SmartRefreshLayout and is exposed both through getRoot
 * and as the srl field.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cl.idaike.R;
import com.cl.idaike.util.IndicatorView;
import com.cl.library.view.DragView;
import com.cl.library.view.TextImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object as srl, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView actActive;

  @NonNull
  public final LinearLayout actPolBg;

  @NonNull
  public final AppCompatImageView actPolicy;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner couponBanner;

  @NonNull
  public final LinearLayout couponBannerBg;

  @NonNull
  public final TextBannerView couponTitleBanner;

  @NonNull
  public final LinearLayout couponTitleBg;

  @NonNull
  public final AppCompatImageView dataLookImgV;

  @NonNull
  public final DragView dragview;

  @NonNull
  public final AppCompatImageView ivKefu;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivQrcodeCancel;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final RelativeLayout llBgImg;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final IndicatorView mainHomeEntranceIndicator;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final PageMenuLayout rvToolTab;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so srl and getRoot()
   * return the same SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout threeBg;

  @NonNull
  public final LinearLayout toLookBtn;

  @NonNull
  public final TextImageView tvCity;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree; the constructor itself stores the references without checking them.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatImageView actActive, @NonNull LinearLayout actPolBg,
      @NonNull AppCompatImageView actPolicy, @NonNull AppBarLayout appbar, @NonNull Banner banner,
      @NonNull Banner couponBanner, @NonNull LinearLayout couponBannerBg,
      @NonNull TextBannerView couponTitleBanner, @NonNull LinearLayout couponTitleBg,
      @NonNull AppCompatImageView dataLookImgV, @NonNull DragView dragview,
      @NonNull AppCompatImageView ivKefu, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivQrcodeCancel, @NonNull AppCompatImageView ivScan,
      @NonNull RelativeLayout llBgImg, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llQrcode, @NonNull LinearLayout llTop,
      @NonNull MagicIndicator magicIndicator, @NonNull IndicatorView mainHomeEntranceIndicator,
      @NonNull RelativeLayout rlSearch, @NonNull PageMenuLayout rvToolTab,
      @NonNull SmartRefreshLayout srl, @NonNull LinearLayout threeBg,
      @NonNull LinearLayout toLookBtn, @NonNull TextImageView tvCity,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.actActive = actActive;
    this.actPolBg = actPolBg;
    this.actPolicy = actPolicy;
    this.appbar = appbar;
    this.banner = banner;
    this.couponBanner = couponBanner;
    this.couponBannerBg = couponBannerBg;
    this.couponTitleBanner = couponTitleBanner;
    this.couponTitleBg = couponTitleBg;
    this.dataLookImgV = dataLookImgV;
    this.dragview = dragview;
    this.ivKefu = ivKefu;
    this.ivLocation = ivLocation;
    this.ivQrcodeCancel = ivQrcodeCancel;
    this.ivScan = ivScan;
    this.llBgImg = llBgImg;
    this.llLocation = llLocation;
    this.llQrcode = llQrcode;
    this.llTop = llTop;
    this.magicIndicator = magicIndicator;
    this.mainHomeEntranceIndicator = mainHomeEntranceIndicator;
    this.rlSearch = rlSearch;
    this.rvToolTab = rvToolTab;
    this.srl = srl;
    this.threeBg = threeBg;
    this.toLookBtn = toLookBtn;
    this.tvCity = tvCity;
    this.viewpager2 = viewpager2;
  }

  /**
   * Returns the root given to bind, typed as SmartRefreshLayout rather than plain View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the tree comes back detached, and the
   * caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds it; when attachToParent is true, parent must be non-null,
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // rather than parent, which is what bind needs; parent, when given, still lets the inflater
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attached before bind runs; bind's lookups search only the root and its descendants, so
      // attaching first does not change what they find.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated fragment_home tree: each of the 27 ids checked below must resolve
   * under rootView, and rootView itself must be a SmartRefreshLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, and the only normal exit is
    // the return at its end, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.act_active;
      // findViewById returns its generic type unchecked, so a view with this id but of another
      // class throws ClassCastException on assignment instead of taking the missing-view path.
      AppCompatImageView actActive = rootView.findViewById(id);
      if (actActive == null) {
        break missingId;
      }

      id = R.id.act_pol_bg;
      LinearLayout actPolBg = rootView.findViewById(id);
      if (actPolBg == null) {
        break missingId;
      }

      id = R.id.act_policy;
      AppCompatImageView actPolicy = rootView.findViewById(id);
      if (actPolicy == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coupon_banner;
      Banner couponBanner = rootView.findViewById(id);
      if (couponBanner == null) {
        break missingId;
      }

      id = R.id.coupon_banner_bg;
      LinearLayout couponBannerBg = rootView.findViewById(id);
      if (couponBannerBg == null) {
        break missingId;
      }

      id = R.id.coupon_title_banner;
      TextBannerView couponTitleBanner = rootView.findViewById(id);
      if (couponTitleBanner == null) {
        break missingId;
      }

      id = R.id.coupon_title_bg;
      LinearLayout couponTitleBg = rootView.findViewById(id);
      if (couponTitleBg == null) {
        break missingId;
      }

      id = R.id.data_look_imgV;
      AppCompatImageView dataLookImgV = rootView.findViewById(id);
      if (dataLookImgV == null) {
        break missingId;
      }

      id = R.id.dragview;
      DragView dragview = rootView.findViewById(id);
      if (dragview == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      AppCompatImageView ivKefu = rootView.findViewById(id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_cancel;
      AppCompatImageView ivQrcodeCancel = rootView.findViewById(id);
      if (ivQrcodeCancel == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_bg_Img;
      RelativeLayout llBgImg = rootView.findViewById(id);
      if (llBgImg == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.main_home_entrance_indicator;
      IndicatorView mainHomeEntranceIndicator = rootView.findViewById(id);
      if (mainHomeEntranceIndicator == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_tool_tab;
      PageMenuLayout rvToolTab = rootView.findViewById(id);
      if (rvToolTab == null) {
        break missingId;
      }

      // The root itself, not a child: there is no lookup and no break, and id still holds
      // rv_tool_tab; a root that is not a SmartRefreshLayout throws ClassCastException here, and
      // only after the 23 lookups above have passed.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      id = R.id.three_bg;
      LinearLayout threeBg = rootView.findViewById(id);
      if (threeBg == null) {
        break missingId;
      }

      id = R.id.to_look_btn;
      LinearLayout toLookBtn = rootView.findViewById(id);
      if (toLookBtn == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextImageView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so that field and srl hold the same
      // object.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, actActive, actPolBg, actPolicy,
          appbar, banner, couponBanner, couponBannerBg, couponTitleBanner, couponTitleBg,
          dataLookImgV, dragview, ivKefu, ivLocation, ivQrcodeCancel, ivScan, llBgImg, llLocation,
          llQrcode, llTop, magicIndicator, mainHomeEntranceIndicator, rlSearch, rvToolTab, srl,
          threeBg, toLookBtn, tvCity, viewpager2);
    }
    // id holds the first id, in lookup order, that was not found; for example, if act_active
    // resolves but act_pol_bg does not, the message names act_pol_bg and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
