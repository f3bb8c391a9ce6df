/*
 * Wraps the df_app_pop layout. inflate builds the tree and passes its root to bind, which looks up
 * two image views by ID and stores them with the root. The root is also exposed as rlContainer, so
 * getRoot() and rlContainer return the same RelativeLayout.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfAppPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCancelBtn;

  /**
   * Same object as rootView, because bind fills it from a cast of the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private DfAppPopBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivCancelBtn, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCancelBtn = ivCancelBtn;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfAppPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfAppPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned, and a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.df_app_pop, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfAppPopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cancel_btn;
      AppCompatImageView ivCancelBtn = rootView.findViewById(id);
      if (ivCancelBtn == null) {
        break missingId;
      }

      // This one has no ID lookup and no null check. If the root is not a RelativeLayout, the cast
      // throws ClassCastException, and that happens after both image views were found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new DfAppPopBinding((RelativeLayout) rootView, ivBg, ivCancelBtn, rlContainer);
    }
    // id still holds the last ID tried, for example R.id.iv_cancel_btn when iv_bg was found and
    // iv_cancel_btn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
