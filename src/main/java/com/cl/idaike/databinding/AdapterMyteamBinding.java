/*
 * Holds typed references to the views of the adapter_myteam layout, whose root is a
 * ConstraintLayout and which includes a TextImageView from com.cl.library. Both inflate overloads
 * funnel into bind, which checks each required id in order and throws on the first missing one, so
 * a returned holder has every field set.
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

public final class AdapterMyteamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by an id lookup.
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
   * Typed as TextImageView, so the view found under tv_study_num_unit must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextImageView tvStudyNumUnit;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterMyteamBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterMyteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation; the view is added to parent by addView
   * only when attachToParent is true, and a null parent in that case fails at addView.
   */
  @NonNull
  public static AdapterMyteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_myteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast sits right after the iv_logo check, so a missing
   * iv_logo is reported before any mismatch in the root's type.
   */
  @NonNull
  public static AdapterMyteamBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      // Each step stores the id before searching so that, on break, id names the view that was
      // absent; with tv_money and tv_tag both missing, the error names tv_money.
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

      return new AdapterMyteamBinding((ConstraintLayout) rootView, ivLogo, parent, tvHint, tvLabel,
          tvMoney, tvPeriod, tvStudyNumUnit, tvTag, tvTitle);
    }
    // Only reached via a break; converts the saved id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
