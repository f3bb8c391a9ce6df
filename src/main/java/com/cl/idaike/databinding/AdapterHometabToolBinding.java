/*
 * Binds the adapter_hometab_tool layout: a LinearLayoutCompat root with a logo image and a title
 * text view. The inflate overloads inflate detached, optionally attach by hand, then call bind.
 * bind casts the root first, then looks up the two children in order and stops at the first
 * missing one. The container field is the root itself, not a child.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterHometabToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView tabLogo;

  @NonNull
  public final AppCompatTextView tabTitle;

  private AdapterHometabToolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView tabLogo,
      @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tabLogo = tabLogo;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHometabToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHometabToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the root that bind casts; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_hometab_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHometabToolBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException first; a
    // null root passes the cast and throws at findViewById.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tab_logo;
      // tab_logo is checked before tab_title, so when both are absent only tab_logo is named.
      AppCompatImageView tabLogo = rootView.findViewById(id);
      if (tabLogo == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      return new AdapterHometabToolBinding((LinearLayoutCompat) rootView, container, tabLogo,
          tabTitle);
    }
    // Only reached through a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
