/*
 * Binds the adapter_hometab layout: a ConstraintLayout root, a logo image, a title text view and a
 * second image under tab_zhibo. The inflate overloads inflate detached, optionally attach by hand,
 * then call bind. bind casts the root first, then looks up the three children in order and stops
 * at the first one missing. The container field is the root itself rather than a child.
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

public final class AdapterHometabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView tabLogo;

  @NonNull
  public final AppCompatTextView tabTitle;

  @NonNull
  public final AppCompatImageView tabZhibo;

  private AdapterHometabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView tabLogo,
      @NonNull AppCompatTextView tabTitle, @NonNull AppCompatImageView tabZhibo) {
    this.rootView = rootView;
    this.container = container;
    this.tabLogo = tabLogo;
    this.tabTitle = tabTitle;
    this.tabZhibo = tabZhibo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHometabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHometabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the root that bind casts; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_hometab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHometabBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before any missing child is reported; a null root passes this cast and throws at the first
    // findViewById.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tab_logo;
      // Order is tab_logo, tab_title, tab_zhibo; if tab_title and tab_zhibo are both absent, only
      // tab_title is named.
      AppCompatImageView tabLogo = rootView.findViewById(id);
      if (tabLogo == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tab_zhibo;
      AppCompatImageView tabZhibo = rootView.findViewById(id);
      if (tabZhibo == null) {
        break missingId;
      }

      return new AdapterHometabBinding((ConstraintLayout) rootView, container, tabLogo, tabTitle,
          tabZhibo);
    }
    // Only reached through a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
