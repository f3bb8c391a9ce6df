/*
 * Wraps the nodata_list layout: a RelativeLayout root with an image and a text named for a network
 * error. inflate builds the tree, and bind finds both children by id and keeps them with the root.
 */
package com.cl.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cl.library.R;

public final class NodataListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNeterror;

  @NonNull
  public final TextView tvNeterror;

  private NodataListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNeterror,
      @NonNull TextView tvNeterror) {
    this.rootView = rootView;
    this.ivNeterror = ivNeterror;
    this.tvNeterror = tvNeterror;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation. If attachToParent is true, addView
    // is called on it, so it must not be null then.
    View root = inflater.inflate(R.layout.nodata_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The image is checked before the text, so when both are missing the error names
      // iv_neterror.
      id = R.id.iv_neterror;
      ImageView ivNeterror = rootView.findViewById(id);
      if (ivNeterror == null) {
        break missingId;
      }

      id = R.id.tv_neterror;
      TextView tvNeterror = rootView.findViewById(id);
      if (tvNeterror == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NodataListBinding((RelativeLayout) rootView, ivNeterror, tvNeterror);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
