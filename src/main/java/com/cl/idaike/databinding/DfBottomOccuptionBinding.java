/*
 * Binds the df_bottom_occuption layout to typed view references. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and either returns a
 * holder with all of them or throws, naming the id it could not find. The holder's references are
 * final and set once, so callers read views straight from the public fields after binding.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.idaike.view.loop.LoopView;

public final class DfBottomOccuptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView loopview;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  private DfBottomOccuptionBinding(@NonNull LinearLayout rootView, @NonNull LoopView loopview,
      @NonNull RelativeLayout rlEmpty, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.loopview = loopview;
    this.rlEmpty = rlEmpty;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomOccuptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomOccuptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false sizes the root from the parent's layout params without adding
    // it. Attaching happens by hand below, and a null parent with attachToParent true fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.df_bottom_occuption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomOccuptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A break skips the return and falls through to the throw with id still set to the failed
    // lookup. For example, if loopview and rl_empty are found but tv_cancel is not, id holds
    // R.id.tv_cancel.
    missingId: {
      id = R.id.loopview;
      LoopView loopview = rootView.findViewById(id);
      if (loopview == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes bind throw
      // ClassCastException here.
      return new DfBottomOccuptionBinding((LinearLayout) rootView, loopview, rlEmpty, tvCancel,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
