/*
 * Binds profile_guide_view, and the binding holds only the RelativeLayout root because no child
 * ids are bound. Either inflate overload or a direct bind call yields the wrapper.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class ProfileGuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ProfileGuideViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view. If the inflater
    // returned the parent instead, the cast in bind could fail.
    View root = inflater.inflate(R.layout.profile_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGuideViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Null was ruled out above, so only a root of another type can fail here, with
    // ClassCastException.
    return new ProfileGuideViewBinding((RelativeLayout) rootView);
  }
}
