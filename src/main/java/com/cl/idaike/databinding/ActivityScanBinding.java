/*
 * Binds the activity_scan layout under a FrameLayout root. bind finds ivBack, picBtn, rim and
 * scanArea by id, in that order. inflate builds that tree from the layout before calling bind.
 * Unlike the other bindings here, no field aliases the root; all four fields are found by lookup.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView picBtn;

  /**
   * A FrameLayout found by id, distinct from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout rim;

  /**
   * Typed as a plain ImageView, unlike the AppCompat image views beside it.
   */
  @NonNull
  public final ImageView scanArea;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView picBtn, @NonNull FrameLayout rim, @NonNull ImageView scanArea) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.picBtn = picBtn;
    this.rim = rim;
    this.scanArea = scanArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root that bind needs; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // For example, if iv_back and picBtn are found but rim is not, id is R.id.rim at the break and
    // scan_area is never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.picBtn;
      AppCompatImageView picBtn = (AppCompatImageView) rootView.findViewById(id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = (FrameLayout) rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = (ImageView) rootView.findViewById(id);
      if (scanArea == null) {
        break missingId;
      }

      // The root's FrameLayout cast happens last, so a wrong root type only shows up after all
      // four lookups succeed.
      return new ActivityScanBinding((FrameLayout) rootView, ivBack, picBtn, rim, scanArea);
    }
    // id holds the first lookup that failed; getResourceName turns it into the full
    // package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
