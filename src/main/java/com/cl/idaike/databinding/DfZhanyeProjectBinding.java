/*
 * Exposes the df_zhanye_project layout as typed fields. inflate creates the views and optionally
 * attaches them, then bind finds ll_container, rv_list and tab_indicator beneath the LinearLayout
 * root. The resulting holder keeps the root privately for getRoot and publishes the same object
 * again as container.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfZhanyeProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so callers get only View members without casting.
   */
  @NonNull
  public final View tabIndicator;

  private DfZhanyeProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvList, @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.llContainer = llContainer;
    this.rvList = rvList;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfZhanyeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfZhanyeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_zhanye_project, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfZhanyeProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // container is not searched for: it is the root view cast once, so it can never be missing
      // and is never named in the exception.
      LinearLayout container = (LinearLayout) rootView;

      // ll_container, rv_list and tab_indicator are checked in that order; if rv_list and
      // tab_indicator are both absent, the exception names rv_list.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      return new DfZhanyeProjectBinding((LinearLayout) rootView, container, llContainer, rvList,
          tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
