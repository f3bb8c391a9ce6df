/*
 * Wraps the LinearLayout at the root of the adapter_empty_myproduct_2 resource as a typed binding.
 * Both inflate overloads end in bind, which only checks for null and casts the view, so no child
 * views are looked up or held.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterEmptyMyproduct2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterEmptyMyproduct2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyMyproduct2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyMyproduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent; addView
    // then attaches that same root when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_empty_myproduct_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyMyproduct2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout.
    return new AdapterEmptyMyproduct2Binding((LinearLayout) rootView);
  }
}
