/*
 * Wraps the df_bottom_namechange layout under a RelativeLayout root. inflate builds the tree, and
 * bind finds an AppCompatEditText, an AppCompatImageView and an AppCompatTextView by ID, in the
 * order et_name, iv_clear, tv_sure. Every lookup must succeed before the binding is built, and its
 * fields are final.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfBottomNamechangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Private, and called only by bind with the three non-null views and the root.
   */
  private DfBottomNamechangeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomNamechangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomNamechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root itself is returned. A parent, if non-null,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.df_bottom_namechange, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomNamechangeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The view under et_name must be an AppCompatEditText or a subclass, or the assignment
      // throws ClassCastException. id is set first so that a null result can be reported by name.
      id = R.id.et_name;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups, and a root of another type
      // throws ClassCastException.
      return new DfBottomNamechangeBinding((RelativeLayout) rootView, etName, ivClear, tvSure);
    }
    // id holds the last ID tried, for example R.id.iv_clear if et_name was found and iv_clear was
    // not, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
