/*
 * Wraps the picture_select_view layout: a LinearLayout root containing a content LinearLayout,
 * album and camera entries of the library's DrawableTextView type, and a cancel text. inflate
 * builds the tree and passes it to bind, which finds the four children by id and returns them as
 * fields of one object. bind also works on a tree inflated elsewhere.
 */
package com.cl.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cl.library.R;
import com.cl.library.view.DrawableTextView;

public final class PictureSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DrawableTextView tvAlbum;

  @NonNull
  public final DrawableTextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  private PictureSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull DrawableTextView tvAlbum,
      @NonNull DrawableTextView tvCamera, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true, addView is
    // called on it, which requires it to be non-null.
    View root = inflater.inflate(R.layout.picture_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Children are looked up in the order content, album, camera, cancel, and the first miss
      // leaves its id for the exception. findViewById also searches descendants, so these views
      // may sit at any depth under the root.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_album;
      DrawableTextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      DrawableTextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PictureSelectViewBinding((LinearLayout) rootView, llContent, tvAlbum, tvCamera,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
