/*
 * Binds the adapter_bus_lession layout, with a ConstraintLayout root, to typed fields. These are
 * one image view, six AppCompatTextViews, a TextImageView from com.cl.library.view, and the root
 * exposed a second time as parent. Callers get an instance from inflate or bind. bind checks each
 * child ID in turn and throws a NullPointerException naming the first absent one, so a returned
 * binding never holds a null field.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.library.view.TextImageView;

public final class AdapterBusLessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Same object as rootView. bind takes it from the cast root, not from findViewById, so it has no
   * ID of its own that could be missing.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvPeriod;

  /**
   * Typed as TextImageView. bind's lookup of tv_study_num_unit casts to that class, so the layout
   * must declare it, or a subclass, under that ID.
   */
  @NonNull
  public final TextImageView tvStudyNumUnit;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterBusLessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout parent,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvPeriod,
      @NonNull TextImageView tvStudyNumUnit, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.parent = parent;
    this.tvHint = tvHint;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvPeriod = tvPeriod;
    this.tvStudyNumUnit = tvStudyNumUnit;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusLessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs the root's LayoutParams during inflation. Attaching is a separate
   * addView step, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AdapterBusLessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bus_lession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusLessionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast can only fail with ClassCastException, never with the missing-ID error. Since it
      // follows the iv_logo check, an absent iv_logo is reported first.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_hint;
      AppCompatTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_period;
      AppCompatTextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_study_num_unit;
      TextImageView tvStudyNumUnit = rootView.findViewById(id);
      if (tvStudyNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. rootView and parent receive the same
      // cast root.
      return new AdapterBusLessionBinding((ConstraintLayout) rootView, ivLogo, parent, tvHint,
          tvLabel, tvMoney, tvPeriod, tvStudyNumUnit, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
