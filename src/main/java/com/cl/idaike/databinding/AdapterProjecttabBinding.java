/*
 * Binds the adapter_projecttab layout: a RelativeLayout root holding a LinearLayoutCompat
 * container, a logo, a title and a TextImageView from the project's view library. The inflate
 * overloads pass the inflated root to bind. bind looks up all four children by ID, unlike the
 * layouts where the container is the root, and casts the root only after they are all found.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.library.view.TextImageView;

public final class AdapterProjecttabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This container is a child found by its own ID, not the root, so the root and the container
   * have different types.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView tabLogo;

  @NonNull
  public final AppCompatTextView tabTitle;

  @NonNull
  public final TextImageView tvLearn;

  private AdapterProjecttabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView tabLogo,
      @NonNull AppCompatTextView tabTitle, @NonNull TextImageView tvLearn) {
    this.rootView = rootView;
    this.container = container;
    this.tabLogo = tabLogo;
    this.tabTitle = tabTitle;
    this.tvLearn = tvLearn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProjecttabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjecttabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout params. The view joins the parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_projecttab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjecttabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The container is looked up first, so a missing container is reported before any of its
    // siblings.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.tv_learn;
      // The view found under tv_learn must be a TextImageView; the assignment casts it, so a
      // different view type under that ID throws ClassCastException.
      TextImageView tvLearn = rootView.findViewById(id);
      if (tvLearn == null) {
        break missingId;
      }

      // The root cast comes last, so it can fail with ClassCastException only after all four
      // children are found.
      return new AdapterProjecttabBinding((RelativeLayout) rootView, container, tabLogo, tabTitle,
          tvLearn);
    }
    // For example, if only tv_learn is absent, the first three checks pass, and the message names
    // tv_learn by its full package:id/tv_learn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
