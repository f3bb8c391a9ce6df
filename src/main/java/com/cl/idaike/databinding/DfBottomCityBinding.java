/*
 * Wraps the df_bottom_city layout, which holds two LoopView wheels and two text views inside a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds lv_city,
 * lv_province, tv_cancel and tv_sure, in that order, and stores them with the root. Instances
 * cannot change once built.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.idaike.view.loop.LoopView;

public final class DfBottomCityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and the final cast in bind requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView lvCity;

  @NonNull
  public final LoopView lvProvince;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DfBottomCityBinding(@NonNull LinearLayout rootView, @NonNull LoopView lvCity,
      @NonNull LoopView lvProvince, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.lvCity = lvCity;
    this.lvProvince = lvProvince;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the layout root. A parent, if
    // given, only supplies its layout params.
    View root = inflater.inflate(R.layout.df_bottom_city, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomCityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each ID is written to id before its lookup so that the failure branch can name it. For
      // example, a missing lv_province leaves id equal to R.id.lv_province when the block exits.
      id = R.id.lv_city;
      LoopView lvCity = rootView.findViewById(id);
      if (lvCity == null) {
        break missingId;
      }

      id = R.id.lv_province;
      LoopView lvProvince = rootView.findViewById(id);
      if (lvProvince == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, and a root of another type throws
      // ClassCastException here.
      return new DfBottomCityBinding((LinearLayout) rootView, lvCity, lvProvince, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
