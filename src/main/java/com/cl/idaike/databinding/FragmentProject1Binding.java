/*
 * Wraps the inflated fragment_project_1 layout in typed references so callers skip repeated view
 * lookups. It exposes twelve public view fields, one of which (srl) is the root itself. Either
 * inflate overload inflates the layout and passes its root to bind. bind can also be called
 * directly on a view that was inflated elsewhere. bind resolves each required id in a fixed order,
 * then either builds the binding or throws, naming the first id that was not found. Every field is
 * final and set once in the private constructor.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.idaike.view.RecyclerViewAtViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentProject1Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same object as the public srl
   * field, because bind uses the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerViewAtViewPager2 rvTab;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final AppCompatTextView tvType1;

  @NonNull
  public final AppCompatTextView tvType2;

  @NonNull
  public final AppCompatTextView tvType3;

  private FragmentProject1Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Banner banner, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llType1, @NonNull LinearLayout llType3, @NonNull RecyclerView rvList,
      @NonNull RecyclerViewAtViewPager2 rvTab, @NonNull SmartRefreshLayout srl,
      @NonNull View tabIndicator, @NonNull AppCompatTextView tvType1,
      @NonNull AppCompatTextView tvType2, @NonNull AppCompatTextView tvType3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.llCity = llCity;
    this.llType1 = llType1;
    this.llType3 = llType3;
    this.rvList = rvList;
    this.rvTab = rvTab;
    this.srl = srl;
    this.tabIndicator = tabIndicator;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProject1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, which is what bind needs. The parent is still passed so the root gets layout params
    // of the parent's type.
    View root = inflater.inflate(R.layout.fragment_project_1, parent, false);
    // Attaching is done by hand after inflation. A true flag requires a non-null parent, since the
    // call goes straight to parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProject1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // Any break leaves this block and falls through to the throw below. Only the path that finds
    // every view reaches the return.
    missingId: {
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

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_type1;
      LinearLayout llType1 = rootView.findViewById(id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type3;
      LinearLayout llType3 = rootView.findViewById(id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerViewAtViewPager2 rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      // srl is not looked up by id: it is the root cast to SmartRefreshLayout. A root of another
      // type therefore throws ClassCastException here rather than the missing-view error.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      id = R.id.tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      AppCompatTextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      AppCompatTextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      AppCompatTextView tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, so getRoot() and srl return the same
      // instance.
      return new FragmentProject1Binding((SmartRefreshLayout) rootView, appbar, banner, llCity,
          llType1, llType3, rvList, rvTab, srl, tabIndicator, tvType1, tvType2, tvType3);
    }
    // getResourceName gives the full package:type/entry name of the id recorded just before the
    // break. For example, if tab_indicator was the first lookup to return null, its name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
