/*
 * Binds the adapter_home_article layout, whose root is a ConstraintLayout, to typed fields for an
 * image, a divider view, a share view and a title text view. The inflate overloads inflate
 * detached, optionally attach by hand, and hand the root to bind. bind looks the children up one
 * at a time and stops at the first that is absent, so only that one id is named in the error. The
 * tvName field is not looked up at all: it is the root itself.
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

public final class AdapterHomeArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final View line;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout tvName;

  @NonNull
  public final TextImageView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterHomeArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull View line, @NonNull ConstraintLayout tvName,
      @NonNull TextImageView tvShare, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line = line;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects;
    // attaching by hand keeps that, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeArticleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // Lookups run in the order iv_logo, line, tv_share, tv_title; if several are missing, the
      // error names only the first, for example iv_logo even when tv_title is also absent.
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any kind of view carrying this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is reused for tvName, so this cast cannot fail for a missing view, only with
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout tvName = (ConstraintLayout) rootView;

      id = R.id.tv_share;
      TextImageView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterHomeArticleBinding((ConstraintLayout) rootView, ivLogo, line, tvName,
          tvShare, tvTitle);
    }
    // Only reached through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
