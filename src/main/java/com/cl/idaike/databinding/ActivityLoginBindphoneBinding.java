/*
 * Gives typed access to the views of the bind-phone layout: a FrameLayout root with eleven
 * required children. It has the same set as the login binding minus the WeChat image. inflate
 * creates the view tree without attaching it, optionally adds it to a parent, and hands it to
 * bind. bind resolves each child in a fixed order and throws on the first absent one. A binding
 * therefore only exists with all eleven fields populated.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class ActivityLoginBindphoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etSmsVerify;

  @NonNull
  public final AppCompatEditText etVerify;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGraphics;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSmsVerify;

  @NonNull
  public final AppCompatTextView tvXieyiLink;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityLoginBindphoneBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbXieyi,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etSmsVerify, @NonNull AppCompatEditText etVerify,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGraphics,
      @NonNull LinearLayout llXieyi, @NonNull TextView tvLogin, @NonNull TextView tvSmsVerify,
      @NonNull AppCompatTextView tvXieyiLink) {
    this.rootView = rootView;
    this.cbXieyi = cbXieyi;
    this.container = container;
    this.etPhone = etPhone;
    this.etSmsVerify = etSmsVerify;
    this.etVerify = etVerify;
    this.ivClose = ivClose;
    this.ivGraphics = ivGraphics;
    this.llXieyi = llXieyi;
    this.tvLogin = tvLogin;
    this.tvSmsVerify = tvSmsVerify;
    this.tvXieyiLink = tvXieyiLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout parameters; adding to the parent
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_bindphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindphoneBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it still holds the ID whose lookup
    // returned null.
    int id;
    // A break from anywhere inside skips the return and reaches the shared throw below; a normal
    // pass through the block always ends in the return.
    missingId: {
      // Order matters for the error: with cb_xieyi present but both et_sms_verify and tv_login
      // missing, the exception names et_sms_verify, the one checked first.
      id = R.id.cb_xieyi;
      CheckBox cbXieyi = (CheckBox) rootView.findViewById(id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = (LinearLayoutCompat) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = (AppCompatEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_verify;
      AppCompatEditText etSmsVerify = (AppCompatEditText) rootView.findViewById(id);
      if (etSmsVerify == null) {
        break missingId;
      }

      id = R.id.et_verify;
      AppCompatEditText etVerify = (AppCompatEditText) rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_graphics;
      AppCompatImageView ivGraphics = (AppCompatImageView) rootView.findViewById(id);
      if (ivGraphics == null) {
        break missingId;
      }

      // Each cast assumes the layout declares this exact view type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      id = R.id.ll_xieyi;
      LinearLayout llXieyi = (LinearLayout) rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sms_verify;
      TextView tvSmsVerify = (TextView) rootView.findViewById(id);
      if (tvSmsVerify == null) {
        break missingId;
      }

      id = R.id.tv_xieyi_link;
      AppCompatTextView tvXieyiLink = (AppCompatTextView) rootView.findViewById(id);
      if (tvXieyiLink == null) {
        break missingId;
      }

      // rootView is cast only now, after all eleven children were found; a non-FrameLayout root
      // therefore fails here with ClassCastException.
      return new ActivityLoginBindphoneBinding((FrameLayout) rootView, cbXieyi, container, etPhone,
          etSmsVerify, etVerify, ivClose, ivGraphics, llXieyi, tvLogin, tvSmsVerify, tvXieyiLink);
    }
    // Converts the failing int ID into its resource name so the exception text identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
