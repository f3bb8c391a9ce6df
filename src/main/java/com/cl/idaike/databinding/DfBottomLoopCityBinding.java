/*
 * Wraps the df_bottom_loop_city layout, which has one LoopView, lv_city, and two text views under
 * a LinearLayout root. inflate builds the tree and hands the root to bind. bind looks up lv_city,
 * tv_cancel and tv_sure in that order and stores them with the root.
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

public final class DfBottomLoopCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView lvCity;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Private, so bind is the only source of instances, and it passes only views it found.
   */
  private DfBottomLoopCityBinding(@NonNull LinearLayout rootView, @NonNull LoopView lvCity,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.lvCity = lvCity;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomLoopCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomLoopCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is returned, and a non-null parent supplies only
    // its layout params.
    View root = inflater.inflate(R.layout.df_bottom_loop_city, parent, false);
    // Calling with true and a null parent fails at addView, so a parent is required to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomLoopCityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id tracks the current lookup. If lv_city is found but tv_sure is not, the block exits with
      // id equal to R.id.tv_sure, and the message names it.
      id = R.id.lv_city;
      LoopView lvCity = rootView.findViewById(id);
      if (lvCity == null) {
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

      // The root is cast to LinearLayout after every lookup succeeds, and any other root type
      // throws ClassCastException here.
      return new DfBottomLoopCityBinding((LinearLayout) rootView, lvCity, tvCancel, tvSure);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
