/*
 * Binds the fragment_home_article layout, a LinearLayout root holding two RecyclerViews, rvList
 * and rvTab. inflate creates the tree and passes it to bind, which finds both lists by id and
 * returns a holder, or throws naming the first one absent.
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

public final class FragmentHomeArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * Both lists share a type, so the argument order matters: bind passes rvList first and rvTab
   * second.
   */
  private FragmentHomeArticleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Checked after rv_list, so a layout missing both is reported as rv_list.
      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after both lookups succeed; a root of another type
      // raises ClassCastException instead of the missing-view message.
      return new FragmentHomeArticleBinding((LinearLayout) rootView, rvList, rvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
