/*
 * Wraps the df_app_update layout. inflate builds the tree and hands its root to bind, which stores
 * the root twice, as rootView and as container, and finds six child views by ID. The lookups run
 * in a fixed order, from iv_close to tv_update, and stop at the first absent view. Both inflate
 * overloads end in bind, so inflated trees and trees supplied by the caller go through the same
 * checks.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private DfAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llCon, @NonNull ProgressBar pbar,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.llCon = llCon;
    this.pbar = pbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root itself comes back, and a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.df_app_update, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent in order to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfAppUpdateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is searched. id stays unassigned until the first
      // lookup, and no break path comes before that assignment.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_con;
      LinearLayout llCon = rootView.findViewById(id);
      if (llCon == null) {
        break missingId;
      }

      // The found view must be a ProgressBar or a subclass of it. A view of another type under
      // this ID makes the assignment throw ClassCastException.
      id = R.id.pbar;
      ProgressBar pbar = rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new DfAppUpdateBinding((RelativeLayout) rootView, container, ivClose, llCon, pbar,
          tvDesc, tvTitle, tvUpdate);
    }
    // getResourceName gives the package:type/entry form of the last ID tried. For example, it
    // names tv_desc if iv_close, ll_con and pbar were found and tv_desc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
