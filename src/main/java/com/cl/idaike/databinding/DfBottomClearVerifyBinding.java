/*
 * Wraps the df_bottom_clear_verify layout under a LinearLayout root. inflate builds the tree, and
 * bind finds four AppCompatTextView children and stores them with the root. The lookups go
 * et_idcard, et_name, et_phone, tv_sure and stop at the first one that is missing. The three et
 * fields, like tvSure, are typed AppCompatTextView, so the views under those IDs must be that type
 * or a subclass of it.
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

public final class DfBottomClearVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView etIdcard;

  @NonNull
  public final AppCompatTextView etName;

  @NonNull
  public final AppCompatTextView etPhone;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Private, so bind is the only caller and it passes only non-null views.
   */
  private DfBottomClearVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView etIdcard, @NonNull AppCompatTextView etName,
      @NonNull AppCompatTextView etPhone, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomClearVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomClearVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned, and any parent only gives its
    // layout params.
    View root = inflater.inflate(R.layout.df_bottom_clear_verify, parent, false);
    // A null parent here with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomClearVerifyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id always names the lookup in progress. If et_name is absent after et_idcard was found,
      // the exception reports et_name.
      id = R.id.et_idcard;
      AppCompatTextView etIdcard = rootView.findViewById(id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatTextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatTextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all four children were found, and another
      // root type throws ClassCastException.
      return new DfBottomClearVerifyBinding((LinearLayout) rootView, etIdcard, etName, etPhone,
          tvSure);
    }
    // getResourceName expands the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
