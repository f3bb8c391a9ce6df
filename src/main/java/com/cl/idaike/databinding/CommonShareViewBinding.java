/*
 * Wraps the common_share_view layout, whose root is a RelativeLayout, and holds seven of its child
 * views. Both inflate overloads build the view tree and pass its root to bind, which finds the
 * seven children by ID and stores them, with the root, in final fields. A caller can also pass an
 * already inflated tree straight to bind, and the same checks apply. The binding holds no other
 * state, and its fields never change after construction.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.library.view.DrawableTextView;

public final class CommonShareViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(), which returns it typed as RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final DrawableTextView tvQq;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final DrawableTextView tvTimeline;

  @NonNull
  public final DrawableTextView tvWechat;

  @NonNull
  public final DrawableTextView tvZone;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private CommonShareViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvCancel, @NonNull DrawableTextView tvQq, @NonNull TextView tvShare,
      @NonNull DrawableTextView tvTimeline, @NonNull DrawableTextView tvWechat,
      @NonNull DrawableTextView tvZone) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvQq = tvQq;
    this.tvShare = tvShare;
    this.tvTimeline = tvTimeline;
    this.tvWechat = tvWechat;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. A non-null parent still supplies the root's layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.common_share_view, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup returns null it still names that
      // view. For example, if ll_content is found but tv_cancel is not, the block exits with id
      // equal to R.id.tv_cancel.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      DrawableTextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      DrawableTextView tvTimeline = rootView.findViewById(id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      DrawableTextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      DrawableTextView tvZone = rootView.findViewById(id);
      if (tvZone == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all seven lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new CommonShareViewBinding((RelativeLayout) rootView, llContent, tvCancel, tvQq,
          tvShare, tvTimeline, tvWechat, tvZone);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
