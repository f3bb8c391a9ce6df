/*
 * Holds typed references to the adapter_profile_normaltab layout: a RelativeLayout root, exposed
 * also as container, with an AppCompatImageView logo and an AppCompatTextView title. Both inflate
 * overloads call bind, which checks tab_logo then tab_title and throws on the first absent one.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterProfileNormaltabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView tabLogo;

  @NonNull
  public final AppCompatTextView tabTitle;

  private AdapterProfileNormaltabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView tabLogo,
      @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tabLogo = tabLogo;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root carries no container layout params until the caller adds
   * it.
   */
  @NonNull
  public static AdapterProfileNormaltabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static AdapterProfileNormaltabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_profile_normaltab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProfileNormaltabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The cast precedes both lookups; a root that is not a RelativeLayout throws
      // ClassCastException before any missing-view check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tab_logo;
      AppCompatImageView tabLogo = rootView.findViewById(id);
      if (tabLogo == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      return new AdapterProfileNormaltabBinding((RelativeLayout) rootView, container, tabLogo,
          tabTitle);
    }
    // Reached only through a break; with tab_logo missing the message names tab_logo even if
    // tab_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
