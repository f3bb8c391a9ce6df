/*
 * Binds the adapter_project_1 layout: a LinearLayoutCompat root that also serves as the container,
 * plus a logo image and a title text. Inflating hands the root to bind, which looks up both
 * children by ID and stops at the first one it cannot find.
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

public final class AdapterProject1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the root view itself, not a separate child found by ID.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView tabLogo;

  @NonNull
  public final AppCompatTextView tabTitle;

  private AdapterProject1Binding(@NonNull LinearLayoutCompat rootView,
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
  public static AdapterProject1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens in the addView below only when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_project_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProject1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a lookup returns null, the break leaves id set to that view's ID, and the code after
    // the block uses it to build the error.
    missingId: {
      // This cast runs first, so a root of the wrong type fails with ClassCastException before any
      // missing child could be reported.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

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

      return new AdapterProject1Binding((LinearLayoutCompat) rootView, container, tabLogo,
          tabTitle);
    }
    // For example, if tab_logo is missing, the break happens at the first check and the message
    // names tab_logo, even if tab_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
