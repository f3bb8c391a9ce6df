/*
 * Wraps the df_bottom_loop layout, a LinearLayout root holding one LoopView and two text views.
 * inflate builds the tree and passes the root to bind. bind finds lv_data, tv_cancel and tv_sure
 * in that order and stores them with the root in final fields.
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

public final class DfBottomLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView lvData;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Private, and reached only from bind once every view was found.
   */
  private DfBottomLoopBinding(@NonNull LinearLayout rootView, @NonNull LoopView lvData,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.lvData = lvData;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout root itself is returned. A
    // non-null parent sets its layout params.
    View root = inflater.inflate(R.layout.df_bottom_loop, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomLoopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is set before each lookup, so the throw names the first absent view. For example, with
      // lv_data present and tv_cancel absent, the message carries the name of tv_cancel.
      id = R.id.lv_data;
      LoopView lvData = rootView.findViewById(id);
      if (lvData == null) {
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

      // The LinearLayout cast runs after all three lookups, and another root type throws
      // ClassCastException.
      return new DfBottomLoopBinding((LinearLayout) rootView, lvData, tvCancel, tvSure);
    }
    // Only a break reaches here. getResourceName turns the last ID tried into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
