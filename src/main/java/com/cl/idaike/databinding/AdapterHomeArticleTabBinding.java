/*
 * Binds the adapter_home_article_tab layout, whose whole content is one AppCompatTextView that
 * serves as the root. The inflate overloads inflate detached, optionally attach by hand, then call
 * bind, which checks for null and casts. No lookup is done, so the only failures are a null view
 * or a root of the wrong type.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterHomeArticleTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as the root; the binding exposes that one view under two names.
   */
  @NonNull
  public final AppCompatTextView tvName;

  private AdapterHomeArticleTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeArticleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeArticleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view as the text view itself; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_home_article_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeArticleTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView; the second cast below
    // then works on the same object.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new AdapterHomeArticleTabBinding((AppCompatTextView) rootView, tvName);
  }
}
