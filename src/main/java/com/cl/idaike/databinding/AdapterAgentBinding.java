/*
 * Binds the adapter_agent layout, whose root is a LinearLayout, to typed fields. These are two
 * image views, a nested LinearLayout, eight text views, and the root again as parent. inflate
 * builds the view tree and passes it to bind. bind resolves each child by ID in a fixed sequence
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * absent ID. The binding keeps no state beyond these references.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayout llWage;

  /**
   * The root itself, not a looked-up child. bind casts rootView to LinearLayout and stores the
   * same object here and in rootView.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final AppCompatTextView tvAddTime;

  @NonNull
  public final AppCompatTextView tvAgentAdd;

  @NonNull
  public final AppCompatTextView tvAgentCount;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvWage;

  @NonNull
  public final AppCompatTextView tvWageUnit;

  private AdapterAgentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatImageView ivWechat, @NonNull LinearLayout llWage,
      @NonNull LinearLayout parent, @NonNull AppCompatTextView tvAddTime,
      @NonNull AppCompatTextView tvAgentAdd, @NonNull AppCompatTextView tvAgentCount,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvWage,
      @NonNull AppCompatTextView tvWageUnit) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.ivWechat = ivWechat;
    this.llWage = llWage;
    this.parent = parent;
    this.tvAddTime = tvAddTime;
    this.tvAgentAdd = tvAgentAdd;
    this.tvAgentCount = tvAgentCount;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvWage = tvWage;
    this.tvWageUnit = tvWageUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root LayoutParams matching the parent's type.
   * Attaching stays off in the inflater so that the inflated root, not the parent, reaches bind.
   * attachToParent true with a null parent fails in addView.
   */
  @NonNull
  public static AdapterAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAgentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_vip;
      AppCompatImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_wage;
      LinearLayout llWage = rootView.findViewById(id);
      if (llWage == null) {
        break missingId;
      }

      // This cast sits between the lookups, so their order decides which error appears. If iv_vip
      // is absent and the root is not a LinearLayout, the missing-ID exception wins because the
      // break comes first. If iv_vip, iv_wechat and ll_wage are all present, the
      // ClassCastException comes before tv_addTime is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tv_addTime;
      AppCompatTextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_agent_add;
      AppCompatTextView tvAgentAdd = rootView.findViewById(id);
      if (tvAgentAdd == null) {
        break missingId;
      }

      id = R.id.tv_agent_count;
      AppCompatTextView tvAgentCount = rootView.findViewById(id);
      if (tvAgentCount == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wage;
      AppCompatTextView tvWage = rootView.findViewById(id);
      if (tvWage == null) {
        break missingId;
      }

      id = R.id.tv_wage_unit;
      AppCompatTextView tvWageUnit = rootView.findViewById(id);
      if (tvWageUnit == null) {
        break missingId;
      }

      // Eight arguments share the AppCompatTextView type, so the compiler would not catch two of
      // them swapped; the order must follow the constructor's parameter list.
      return new AdapterAgentBinding((LinearLayout) rootView, ivVip, ivWechat, llWage, parent,
          tvAddTime, tvAgentAdd, tvAgentCount, tvCity, tvName, tvPhone, tvWage, tvWageUnit);
    }
    // id still holds the last ID assigned before the break. For example, it is R.id.tv_wage when
    // only that view is absent, so the message carries tv_wage's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
