/*
 * Holds typed references to the views of the image viewer layout: a root ConstraintLayout that
 * also serves as consParent, a background view, a FloatViewPager, a tab frame and four text views.
 * inflate loads the layout without attaching it, optionally adds it to the given parent, and
 * passes the result to bind. bind resolves each child by ID in a fixed order and fails fast on the
 * first one that is absent. Callers receive either a fully populated binding or an exception,
 * never a partial one.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.library.view.FloatViewPager;

public final class ActivityImagesShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consParent;

  /**
   * Typed as plain View, so no cast is applied and any widget under this ID satisfies the lookup.
   */
  @NonNull
  public final View mBackground;

  @NonNull
  public final FloatViewPager mViewPager;

  @NonNull
  public final FrameLayout tabView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvSaveImagePhoto;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityImagesShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consParent, @NonNull View mBackground,
      @NonNull FloatViewPager mViewPager, @NonNull FrameLayout tabView, @NonNull TextView tvBack,
      @NonNull TextView tvIndicator, @NonNull TextView tvSaveImagePhoto, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.consParent = consParent;
    this.mBackground = mBackground;
    this.mViewPager = mViewPager;
    this.tabView = tabView;
    this.tvBack = tvBack;
    this.tvIndicator = tvIndicator;
    this.tvSaveImagePhoto = tvSaveImagePhoto;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, still supplies
    // layout parameters during inflation. Attachment happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_images_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesShowBinding bind(@NonNull View rootView) {
    // consParent and the stored rootView are the same object: the root ConstraintLayout, cast
    // instead of looked up.
    ConstraintLayout consParent = (ConstraintLayout) rootView;

    // Each lookup is checked immediately. A missing ID becomes a NullPointerException carrying the
    // resource name of that ID, so the message shows which view the layout lacks.
    View mBackground = rootView.findViewById(R.id.mBackground);
    if (mBackground == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.mBackground);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the view under this ID is a FloatViewPager; a view of any other type throws
    // ClassCastException before the null check runs.
    FloatViewPager mViewPager = (FloatViewPager) rootView.findViewById(R.id.mViewPager);
    if (mViewPager == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.mViewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout tabView = (FrameLayout) rootView.findViewById(R.id.tabView);
    if (tabView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tabView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvBack = (TextView) rootView.findViewById(R.id.tv_back);
    if (tvBack == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_back);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvIndicator = (TextView) rootView.findViewById(R.id.tv_indicator);
    if (tvIndicator == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_indicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvSaveImagePhoto = (TextView) rootView.findViewById(R.id.tv_save_image_photo);
    if (tvSaveImagePhoto == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_save_image_photo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvShare = (TextView) rootView.findViewById(R.id.tv_share);
    if (tvShare == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_share);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after all seven lookups succeed, so every public field of the returned binding
    // is non-null.
    return new ActivityImagesShowBinding((ConstraintLayout) rootView, consParent, mBackground,
        mViewPager, tabView, tvBack, tvIndicator, tvSaveImagePhoto, tvShare);
  }
}
