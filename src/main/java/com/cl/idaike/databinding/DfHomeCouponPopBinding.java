/*
 * Binds the df_home_coupon_pop layout, whose root is a RelativeLayout. inflate builds the tree and
 * hands it to bind. bind looks up four required children by id, reuses the root itself as the
 * rlContainer field, and returns a holder of final references. If a child is missing, it throws
 * and names that child's id.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfHomeCouponPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final RecyclerView couponTab;

  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final AppCompatImageView ivCancelBtn;

  /**
   * The same object as rootView, so rlContainer and getRoot() always return one view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private DfHomeCouponPopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView couponTab,
      @NonNull ConstraintLayout ivBg, @NonNull AppCompatImageView ivCancelBtn,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.couponTab = couponTab;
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
  public static DfHomeCouponPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfHomeCouponPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done by the check below. A
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.df_home_coupon_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfHomeCouponPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The four lookups run in order, so if both coupon_tab and iv_cancel_btn are missing, id holds
    // R.id.coupon_tab when control jumps to the throw.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.coupon_tab;
      RecyclerView couponTab = rootView.findViewById(id);
      if (couponTab == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ConstraintLayout ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cancel_btn;
      AppCompatImageView ivCancelBtn = rootView.findViewById(id);
      if (ivCancelBtn == null) {
        break missingId;
      }

      // No lookup is done here; the root is cast directly. id is left at iv_cancel_btn, but that
      // lookup already succeeded, so the throw is not reached from this step.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // Both casts need the root of df_home_coupon_pop to be a RelativeLayout, or
      // ClassCastException is thrown.
      return new DfHomeCouponPopBinding((RelativeLayout) rootView, appCompatImageView, couponTab,
          ivBg, ivCancelBtn, rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
