/*
 * Wraps the loading_footer layout: a FrameLayout holding a failure text, a progress bar and an end
 * image. inflate builds the tree, and bind finds the three children by id. The root is stored
 * twice, as rootView and as loadingFooterLayout, so callers can reach the footer container through
 * a named field as well as through getRoot.
 */
package com.cl.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cl.library.R;

public final class LoadingFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadFailed;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final ImageView loadingEnd;

  @NonNull
  public final FrameLayout loadingFooterLayout;

  private LoadingFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView loadFailed,
      @NonNull ProgressBar loadProgress, @NonNull ImageView loadingEnd,
      @NonNull FrameLayout loadingFooterLayout) {
    this.rootView = rootView;
    this.loadFailed = loadFailed;
    this.loadProgress = loadProgress;
    this.loadingEnd = loadingEnd;
    this.loadingFooterLayout = loadingFooterLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. When attachToParent is true,
    // addView is called on it, so it must then be non-null.
    View root = inflater.inflate(R.layout.loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Children are checked in the order failed text, progress, end image. The first one not
      // found leaves its id in id for the error message.
      id = R.id.loadFailed;
      TextView loadFailed = rootView.findViewById(id);
      if (loadFailed == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.loadingEnd;
      ImageView loadingEnd = rootView.findViewById(id);
      if (loadingEnd == null) {
        break missingId;
      }

      // No lookup is needed here because the footer layout is the root view itself, so it cannot
      // be missing once this line is reached.
      FrameLayout loadingFooterLayout = (FrameLayout) rootView;

      return new LoadingFooterBinding((FrameLayout) rootView, loadFailed, loadProgress, loadingEnd,
          loadingFooterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
