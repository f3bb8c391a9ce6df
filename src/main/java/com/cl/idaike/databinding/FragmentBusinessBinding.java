/*
 * Connects the fragment_business layout to typed references for its 21 child views, among them a
 * Banner, a SmartRefreshLayout, a CoordinatorLayout, two RecyclerViews, a MagicIndicator and a
 * ViewPager2. inflate creates the tree from the resource and passes it to bind, which resolves
 * each child by id in a fixed order; only when every lookup succeeds does it build the holder
 * through the private constructor. The fields are final, so one instance reflects the single tree
 * it was bound to, and a fresh inflation needs a fresh instance.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cl.idaike.R;
import com.cl.library.view.TextImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBusinessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivZhibo;

  @NonNull
  public final AppCompatImageView ivZhiboCancel;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llProject;

  @NonNull
  public final LinearLayout llZhibo;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * projectIndicator and tabIndicator are typed as plain View, so only View members are reachable
   * without a cast.
   */
  @NonNull
  public final View projectIndicator;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SmartRefreshLayout srv;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final AppCompatTextView tvHeadline;

  @NonNull
  public final TextImageView tvHeadlineAll;

  @NonNull
  public final TextImageView tvMoreall;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextImageView tvZhiboHint;

  @NonNull
  public final TextView tvZhiboTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Twenty-two parameters in the same order as the fields; bind passes them positionally, so
   * reordering either side silently swaps views of equal type, such as rvProject and rvTab.
   */
  private FragmentBusinessBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CoordinatorLayout clContainer, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatImageView ivZhibo, @NonNull AppCompatImageView ivZhiboCancel,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llProject,
      @NonNull LinearLayout llZhibo, @NonNull MagicIndicator magicIndicator,
      @NonNull View projectIndicator, @NonNull RecyclerView rvProject, @NonNull RecyclerView rvTab,
      @NonNull SmartRefreshLayout srv, @NonNull View tabIndicator,
      @NonNull AppCompatTextView tvHeadline, @NonNull TextImageView tvHeadlineAll,
      @NonNull TextImageView tvMoreall, @NonNull AppCompatTextView tvTitle,
      @NonNull TextImageView tvZhiboHint, @NonNull TextView tvZhiboTitle,
      @NonNull ViewPager2 viewpager2) {
    // The constructor only stores references; no listener, adapter or attribute is set on any
    // view.
    this.rootView = rootView;
    this.banner = banner;
    this.clContainer = clContainer;
    this.ivVip = ivVip;
    this.ivZhibo = ivZhibo;
    this.ivZhiboCancel = ivZhiboCancel;
    this.llHeader = llHeader;
    this.llProject = llProject;
    this.llZhibo = llZhibo;
    this.magicIndicator = magicIndicator;
    this.projectIndicator = projectIndicator;
    this.rvProject = rvProject;
    this.rvTab = rvTab;
    this.srv = srv;
    this.tabIndicator = tabIndicator;
    this.tvHeadline = tvHeadline;
    this.tvHeadlineAll = tvHeadlineAll;
    this.tvMoreall = tvMoreall;
    this.tvTitle = tvTitle;
    this.tvZhiboHint = tvZhiboHint;
    this.tvZhiboTitle = tvZhiboTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it;
    // attaching is left to the following addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so on break the variable holds exactly the id
    // that failed; with 21 checks from banner to viewpager2, a layout lacking both iv_vip and srv
    // is reported as iv_vip, the third check, and srv is never examined.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_container;
      // Looked up by id like the others, so the CoordinatorLayout may sit anywhere beneath the
      // root, not necessarily as its direct child.
      CoordinatorLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_zhibo;
      AppCompatImageView ivZhibo = rootView.findViewById(id);
      if (ivZhibo == null) {
        break missingId;
      }

      id = R.id.iv_zhibo_cancel;
      AppCompatImageView ivZhiboCancel = rootView.findViewById(id);
      if (ivZhiboCancel == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayoutCompat llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_zhibo;
      LinearLayout llZhibo = rootView.findViewById(id);
      if (llZhibo == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.project_indicator;
      View projectIndicator = rootView.findViewById(id);
      if (projectIndicator == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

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

      id = R.id.tv_headline;
      AppCompatTextView tvHeadline = rootView.findViewById(id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_headline_all;
      TextImageView tvHeadlineAll = rootView.findViewById(id);
      if (tvHeadlineAll == null) {
        break missingId;
      }

      id = R.id.tv_moreall;
      TextImageView tvMoreall = rootView.findViewById(id);
      if (tvMoreall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhibo_hint;
      TextImageView tvZhiboHint = rootView.findViewById(id);
      if (tvZhiboHint == null) {
        break missingId;
      }

      id = R.id.tv_zhibo_title;
      // tvHeadline and tvTitle are AppCompatTextView while tvZhiboTitle is a plain TextView; the
      // variable's type decides the cast on assignment, and a layout view of another class throws
      // ClassCastException here.
      TextView tvZhiboTitle = rootView.findViewById(id);
      if (tvZhiboTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new FragmentBusinessBinding((LinearLayout) rootView, banner, clContainer, ivVip,
          ivZhibo, ivZhiboCancel, llHeader, llProject, llZhibo, magicIndicator, projectIndicator,
          rvProject, rvTab, srv, tabIndicator, tvHeadline, tvHeadlineAll, tvMoreall, tvTitle,
          tvZhiboHint, tvZhiboTitle, viewpager2);
    }
    // Reached only through a break, when id still names the failed lookup; getResourceName turns
    // it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
