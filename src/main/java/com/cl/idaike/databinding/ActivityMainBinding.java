/*
 * Binds the activity_main layout: inflate builds the tree and passes it to bind. bind takes the
 * root itself as container and finds flContent and navView by id. The root must be a
 * LinearLayoutCompat, and only the two child lookups can end in the missing-id exception.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.library.view.BottomNavLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BottomNavLayout navView;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull FrameLayout flContent,
      @NonNull BottomNavLayout navView) {
    this.rootView = rootView;
    this.container = container;
    this.flContent = flContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Needs no lookup and no null check; a root that is not a LinearLayoutCompat throws
      // ClassCastException here, before any id is tried.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavLayout navView = (BottomNavLayout) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayoutCompat) rootView, container, flContent, navView);
    }
    // id holds whichever of fl_content or nav_view was missing; fl_content is checked first, so it
    // is the one reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
