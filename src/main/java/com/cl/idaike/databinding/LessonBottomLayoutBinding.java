/*
 * Binds the lesson_bottom_layout layout and exposes only its LinearLayout root, since no child
 * views are bound by id. inflate builds the view and bind wraps it.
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

public final class LessonBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LessonBottomLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonBottomLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A null root throws with the
    // message rootView instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a LinearLayout; otherwise
    // ClassCastException is thrown.
    return new LessonBottomLayoutBinding((LinearLayout) rootView);
  }
}
