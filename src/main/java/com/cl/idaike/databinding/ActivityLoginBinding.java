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

/**
 * Gives typed access to the views of the login layout, whose FrameLayout root must contain twelve
 * required child views. inflate loads the layout without attaching it, optionally adds it to a
 * parent, and delegates to bind. bind looks up each child by ID and either returns a binding with
 * every field set or throws. Every miss is routed through one labeled block, so a single throw
 * site reports whichever ID failed.
 */
public final class ActivityLoginBinding implements ViewBinding {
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
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSmsVerify;

  @NonNull
  public final AppCompatTextView tvXieyiLink;

  /**
   * Private; only bind constructs it, after confirming that each of the twelve children exists.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbXieyi,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etSmsVerify, @NonNull AppCompatEditText etVerify,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGraphics,
      @NonNull AppCompatImageView ivWechat, @NonNull LinearLayout llXieyi,
      @NonNull TextView tvLogin, @NonNull TextView tvSmsVerify,
      @NonNull AppCompatTextView tvXieyiLink) {
    this.rootView = rootView;
    this.cbXieyi = cbXieyi;
    this.container = container;
    this.etPhone = etPhone;
    this.etSmsVerify = etSmsVerify;
    this.etVerify = etVerify;
    this.ivClose = ivClose;
    this.ivGraphics = ivGraphics;
    this.ivWechat = ivWechat;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterward; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so when the block is left early it names exactly the
    // view that was missing.
    int id;
    // Any break jumps past the return to the throw at the end. Control can only leave the block by
    // a break or by the final return, so the throw runs only on a miss.
    missingId: {
      // Lookups run in this order and stop at the first miss: if both cb_xieyi and et_phone were
      // absent, only cb_xieyi would be reported.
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

      // Like every lookup here, a null result aborts binding; no field of this class is optional.
      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = (AppCompatImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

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

      // The root is cast to FrameLayout here rather than earlier, so a root of another type throws
      // ClassCastException only after all twelve lookups succeed.
      return new ActivityLoginBinding((FrameLayout) rootView, cbXieyi, container, etPhone,
          etSmsVerify, etVerify, ivClose, ivGraphics, ivWechat, llXieyi, tvLogin, tvSmsVerify,
          tvXieyiLink);
    }
    // getResourceName turns the stored int ID into its full package:type/entry name for the
    // message, and throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
