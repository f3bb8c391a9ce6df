/*
 * Binds the guide screen layout to typed view references. inflate loads the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind, which looks up the
 * one required child and builds the holder. The root itself doubles as the activityGuide field, so
 * getRoot and activityGuide return the same view.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class ActivityGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat activityGuide;

  @NonNull
  public final AppCompatImageView guideBgView;

  private ActivityGuideViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityGuide, @NonNull AppCompatImageView guideBgView) {
    this.rootView = rootView;
    this.activityGuide = activityGuide;
    this.guideBgView = guideBgView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so the root can be added explicitly below; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideViewBinding bind(@NonNull View rootView) {
    // The root view is the guide container itself, so it is cast rather than looked up; a root of
    // another type throws ClassCastException.
    LinearLayoutCompat activityGuide = (LinearLayoutCompat) rootView;

    AppCompatImageView guideBgView = (AppCompatImageView) rootView.findViewById(R.id.guide_bg_view);
    if (guideBgView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.guide_bg_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityGuideViewBinding((LinearLayoutCompat) rootView, activityGuide, guideBgView);
  }
}
