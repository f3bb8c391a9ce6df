/*
 * Inflates the profile layout and binds 20 of its views, under a LinearLayoutCompat root, into
 * final fields. Both inflate overloads feed bind, which resolves the ids in a fixed order, stops
 * at the first one absent from the tree, and throws NullPointerException naming it. The
 * SmartRefreshLayout srv is a descendant found by id, not the root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and exposed through getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout bgIndicator;

  @NonNull
  public final AppCompatTextView deadTimeLabel;

  /**
   * Typed AppCompatTextView: the view with id iv_copy must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivCopy;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivInfoKf;

  @NonNull
  public final AppCompatImageView ivInfoSet;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView perfectBg;

  @NonNull
  public final LinearLayout recycleBg;

  @NonNull
  public final RecyclerView rvLfrTab;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * Found by id under the root rather than being the root, so it is a separate object from
   * getRoot().
   */
  @NonNull
  public final SmartRefreshLayout srv;

  /**
   * Typed as plain View, so a view of any class with id tab_indicator satisfies bind.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final RelativeLayout wsBannerBg;

  @NonNull
  public final RecyclerView wsDataInfo;

  @NonNull
  public final AppCompatImageView wsHuanguang;

  @NonNull
  public final AppCompatImageView wsVipImageV;

  /**
   * Private, and bind is its only caller, which calls it only after every lookup succeeded, so no
   * field is null after construction.
   */
  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout bgIndicator, @NonNull AppCompatTextView deadTimeLabel,
      @NonNull AppCompatTextView ivCopy, @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivInfoKf, @NonNull AppCompatImageView ivInfoSet,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llTop,
      @NonNull AppCompatTextView perfectBg, @NonNull LinearLayout recycleBg,
      @NonNull RecyclerView rvLfrTab, @NonNull RecyclerView rvTab, @NonNull SmartRefreshLayout srv,
      @NonNull View tabIndicator, @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName,
      @NonNull RelativeLayout wsBannerBg, @NonNull RecyclerView wsDataInfo,
      @NonNull AppCompatImageView wsHuanguang, @NonNull AppCompatImageView wsVipImageV) {
    this.rootView = rootView;
    this.bgIndicator = bgIndicator;
    this.deadTimeLabel = deadTimeLabel;
    this.ivCopy = ivCopy;
    this.ivFeedback = ivFeedback;
    this.ivInfoKf = ivInfoKf;
    this.ivInfoSet = ivInfoSet;
    this.ivLogo = ivLogo;
    this.llTop = llTop;
    this.perfectBg = perfectBg;
    this.recycleBg = recycleBg;
    this.rvLfrTab = rvLfrTab;
    this.rvTab = rvTab;
    this.srv = srv;
    this.tabIndicator = tabIndicator;
    this.tvId = tvId;
    this.tvName = tvName;
    this.wsBannerBg = wsBannerBg;
    this.wsDataInfo = wsDataInfo;
    this.wsHuanguang = wsHuanguang;
    this.wsVipImageV = wsVipImageV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the
   * one-argument overload passes null with false and gets a detached tree.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout root rather than parent, which
    // bind needs; parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated fragment_profile tree; on success every field refers to a view found
   * under rootView.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below; returning from inside the
    // block is the only way past it without an exception.
    missingId: {
      id = R.id.bg_indicator;
      RelativeLayout bgIndicator = rootView.findViewById(id);
      if (bgIndicator == null) {
        break missingId;
      }

      id = R.id.dead_time_label;
      // findViewById returns its generic type unchecked, so a view with this id but of another
      // class throws ClassCastException on assignment, not the missing-view error.
      AppCompatTextView deadTimeLabel = rootView.findViewById(id);
      if (deadTimeLabel == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatTextView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      AppCompatImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_info_kf;
      AppCompatImageView ivInfoKf = rootView.findViewById(id);
      if (ivInfoKf == null) {
        break missingId;
      }

      id = R.id.iv_info_set;
      AppCompatImageView ivInfoSet = rootView.findViewById(id);
      if (ivInfoSet == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.perfect_bg;
      AppCompatTextView perfectBg = rootView.findViewById(id);
      if (perfectBg == null) {
        break missingId;
      }

      id = R.id.recycle_bg;
      LinearLayout recycleBg = rootView.findViewById(id);
      if (recycleBg == null) {
        break missingId;
      }

      id = R.id.rv_lfr_tab;
      RecyclerView rvLfrTab = rootView.findViewById(id);
      if (rvLfrTab == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      // srv is looked up like the other views, so a SmartRefreshLayout with id srv must exist in
      // the tree; findViewById also matches the view it is called on.
      id = R.id.srv;
      SmartRefreshLayout srv = rootView.findViewById(id);
      if (srv == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ws_banner_bg;
      RelativeLayout wsBannerBg = rootView.findViewById(id);
      if (wsBannerBg == null) {
        break missingId;
      }

      id = R.id.ws_data_info;
      RecyclerView wsDataInfo = rootView.findViewById(id);
      if (wsDataInfo == null) {
        break missingId;
      }

      id = R.id.ws_huanguang;
      AppCompatImageView wsHuanguang = rootView.findViewById(id);
      if (wsHuanguang == null) {
        break missingId;
      }

      id = R.id.ws_vip_imageV;
      AppCompatImageView wsVipImageV = rootView.findViewById(id);
      if (wsVipImageV == null) {
        break missingId;
      }

      // The root is cast only here, after all 20 lookups, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException only when every child is present.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, bgIndicator, deadTimeLabel,
          ivCopy, ivFeedback, ivInfoKf, ivInfoSet, ivLogo, llTop, perfectBg, recycleBg, rvLfrTab,
          rvTab, srv, tabIndicator, tvId, tvName, wsBannerBg, wsDataInfo, wsHuanguang, wsVipImageV);
    }
    // id holds the first id, in the order above, that was not found; for example, if bg_indicator
    // through perfect_bg resolve but recycle_bg does not, the message names recycle_bg, and
    // rv_lfr_tab and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
