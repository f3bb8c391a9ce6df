/*
 * Binds the activity_mini_program layout: inflate builds the tree and hands it to bind. bind casts
 * the root to FrameLayout as container, then finds content, ivMini and tvBtn by id, in that order.
 * The first null stops the lookups and becomes a NullPointerException naming that id. When all
 * three are found, the constructor stores them with the root.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class ActivityMiniProgramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView ivMini;

  @NonNull
  public final TextView tvBtn;

  private ActivityMiniProgramBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout content,
      @NonNull AppCompatImageView ivMini, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.ivMini = ivMini;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; attaching to
    // parent is done by addView below.
    View root = inflater.inflate(R.layout.activity_mini_program, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniProgramBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Cast rather than looked up, so it can never be missing; a root that is not a FrameLayout
      // throws ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_mini;
      AppCompatImageView ivMini = (AppCompatImageView) rootView.findViewById(id);
      if (ivMini == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      return new ActivityMiniProgramBinding((FrameLayout) rootView, container, content, ivMini,
          tvBtn);
    }
    // getResourceName gives the full package:id/entry string for the one id that failed, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
