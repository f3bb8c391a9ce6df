/*
 * Wraps the LinearLayout at the root of the adapter_empty_layout resource so callers get a typed
 * handle to it. Both inflate overloads end in bind, which only checks for null and casts the view,
 * so this binding holds nothing but its root.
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

public final class AdapterEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching
    // by hand afterwards keeps that root as the bound view. Passing attachToParent as true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new AdapterEmptyLayoutBinding((LinearLayout) rootView);
  }
}
