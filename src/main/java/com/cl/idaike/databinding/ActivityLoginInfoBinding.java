/*
 * Ties the activity_login_info layout to typed view references. inflate builds the view tree from
 * that layout and hands it to bind. bind looks up eighteen views by id and passes them, with the
 * root FrameLayout, to the private constructor. Both inflate forms end in bind, so the same checks
 * run whether the tree was inflated here or elsewhere. After construction the object only holds
 * final references and never searches the tree again, so a view swapped into the tree later is not
 * seen here.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class ActivityLoginInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id in bind, not cast from the root as the container fields of the other bindings
   * are.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etWeixin;

  @NonNull
  public final AppCompatEditText etYaoqingma;

  @NonNull
  public final AppCompatEditText etYear;

  @NonNull
  public final AppCompatImageView ivName;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivYaoqingma;

  @NonNull
  public final AppCompatImageView ivYear;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlOccup;

  @NonNull
  public final RelativeLayout rlRecommand;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView skipBtn;

  /**
   * Held as an image view even though its name starts with tv, so text methods cannot be called
   * through it.
   */
  @NonNull
  public final AppCompatImageView tvBack;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * Typed as a plain TextView, unlike the AppCompat text views beside it.
   */
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvOccupy;

  private ActivityLoginInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etWeixin, @NonNull AppCompatEditText etYaoqingma,
      @NonNull AppCompatEditText etYear, @NonNull AppCompatImageView ivName,
      @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivYaoqingma,
      @NonNull AppCompatImageView ivYear, @NonNull RelativeLayout rlCity,
      @NonNull RelativeLayout rlOccup, @NonNull RelativeLayout rlRecommand,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView skipBtn,
      @NonNull AppCompatImageView tvBack, @NonNull AppCompatTextView tvCity,
      @NonNull TextView tvLogin, @NonNull AppCompatTextView tvOccupy) {
    this.rootView = rootView;
    this.container = container;
    this.etName = etName;
    this.etWeixin = etWeixin;
    this.etYaoqingma = etYaoqingma;
    this.etYear = etYear;
    this.ivName = ivName;
    this.ivWeixin = ivWeixin;
    this.ivYaoqingma = ivYaoqingma;
    this.ivYear = ivYear;
    this.rlCity = rlCity;
    this.rlOccup = rlOccup;
    this.rlRecommand = rlRecommand;
    this.rlTitle = rlTitle;
    this.skipBtn = skipBtn;
    this.tvBack = tvBack;
    this.tvCity = tvCity;
    this.tvLogin = tvLogin;
    this.tvOccupy = tvOccupy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params for the root and its layout_
   * attributes in the XML take no effect until the caller adds it to a container.
   */
  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_login_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order, and the first null ends the block, so only that view is
    // reported even if later ones are missing too. For example, with container found but et_name
    // absent, id holds R.id.et_name at the break. A view that has the right id but the wrong type
    // throws ClassCastException at its cast and never reaches this path.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = (LinearLayoutCompat) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = (AppCompatEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_weixin;
      AppCompatEditText etWeixin = (AppCompatEditText) rootView.findViewById(id);
      if (etWeixin == null) {
        break missingId;
      }

      id = R.id.et_yaoqingma;
      AppCompatEditText etYaoqingma = (AppCompatEditText) rootView.findViewById(id);
      if (etYaoqingma == null) {
        break missingId;
      }

      id = R.id.et_year;
      AppCompatEditText etYear = (AppCompatEditText) rootView.findViewById(id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.iv_name;
      AppCompatImageView ivName = (AppCompatImageView) rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = (AppCompatImageView) rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_yaoqingma;
      AppCompatImageView ivYaoqingma = (AppCompatImageView) rootView.findViewById(id);
      if (ivYaoqingma == null) {
        break missingId;
      }

      id = R.id.iv_year;
      AppCompatImageView ivYear = (AppCompatImageView) rootView.findViewById(id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = (RelativeLayout) rootView.findViewById(id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_occup;
      RelativeLayout rlOccup = (RelativeLayout) rootView.findViewById(id);
      if (rlOccup == null) {
        break missingId;
      }

      id = R.id.rl_recommand;
      RelativeLayout rlRecommand = (RelativeLayout) rootView.findViewById(id);
      if (rlRecommand == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      AppCompatTextView skipBtn = (AppCompatTextView) rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatImageView tvBack = (AppCompatImageView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = (AppCompatTextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_occupy;
      AppCompatTextView tvOccupy = (AppCompatTextView) rootView.findViewById(id);
      if (tvOccupy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type fails only after all
      // eighteen lookups succeed.
      return new ActivityLoginInfoBinding((FrameLayout) rootView, container, etName, etWeixin,
          etYaoqingma, etYear, ivName, ivWeixin, ivYaoqingma, ivYear, rlCity, rlOccup, rlRecommand,
          rlTitle, skipBtn, tvBack, tvCity, tvLogin, tvOccupy);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:id/entry name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
