/*
 * Binds the adapter_empty_myproduct_4 layout: a LinearLayout root plus one required text view
 * found by R.id.tv_btn. Both inflate overloads inflate detached, attach by hand if asked, then
 * pass the root to bind. bind builds the binding only once the child is found; otherwise it
 * reports the missing id by its resource name.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterEmptyMyproduct4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind throws instead of building a binding without it.
   */
  @NonNull
  public final AppCompatTextView tvBtn;

  private AdapterEmptyMyproduct4Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBtn) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyMyproduct4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyMyproduct4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, which bind needs; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_empty_myproduct_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyMyproduct4Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_btn;
      // findViewById searches the root and all its descendants; a null root throws here, as bind
      // has no separate null check.
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      return new AdapterEmptyMyproduct4Binding((LinearLayout) rootView, tvBtn);
    }
    // Reached only through the break, with id still holding the id that was not found;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
