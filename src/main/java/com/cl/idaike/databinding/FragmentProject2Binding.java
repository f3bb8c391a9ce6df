/*
 * Binds the fragment_project_2 layout, whose root is a SmartRefreshLayout, to one child list and
 * to the root itself. inflate creates the views and defers to bind, which checks the single
 * required id before building the binding.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProject2Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentProject2Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProject2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProject2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. The optional attach happens on
    // the next lines and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_project_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProject2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Not found by id: the root is reused, so smartRefresh, rootView and getRoot() all refer to
      // one instance. A root of another type fails here with ClassCastException.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentProject2Binding((SmartRefreshLayout) rootView, rvList, smartRefresh);
    }
    // Reached only when rv_list is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
