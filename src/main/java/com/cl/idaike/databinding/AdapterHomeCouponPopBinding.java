/*
 * Binds the adapter_home_coupon_pop layout, whose root is a RelativeLayout, to typed fields for
 * five coupon text views and one arrow image. The inflate overloads inflate detached, optionally
 * attach by hand, then call bind. bind finds each child by id in a fixed order and stops at the
 * first absent one, throwing with that id's resource name. The title field is no child at all but
 * the root view itself, so it never needs a lookup.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterHomeCouponPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView couponDesc;

  @NonNull
  public final AppCompatTextView couponMoney;

  @NonNull
  public final AppCompatTextView couponStatus;

  @NonNull
  public final AppCompatTextView couponTitle;

  @NonNull
  public final AppCompatTextView couponUnit;

  @NonNull
  public final AppCompatImageView redArrow;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout title;

  private AdapterHomeCouponPopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView couponDesc, @NonNull AppCompatTextView couponMoney,
      @NonNull AppCompatTextView couponStatus, @NonNull AppCompatTextView couponTitle,
      @NonNull AppCompatTextView couponUnit, @NonNull AppCompatImageView redArrow,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.couponDesc = couponDesc;
    this.couponMoney = couponMoney;
    this.couponStatus = couponStatus;
    this.couponTitle = couponTitle;
    this.couponUnit = couponUnit;
    this.redArrow = redArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCouponPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCouponPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the RelativeLayout root that bind casts; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_home_coupon_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCouponPopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.coupon_desc;
      // Lookups go coupon_desc, coupon_money, coupon_status, coupon_title, coupon_unit, red_arrow;
      // if coupon_money and red_arrow are both missing, only coupon_money is reported. A null root
      // throws here, as there is no earlier null check.
      AppCompatTextView couponDesc = rootView.findViewById(id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.coupon_money;
      AppCompatTextView couponMoney = rootView.findViewById(id);
      if (couponMoney == null) {
        break missingId;
      }

      id = R.id.coupon_status;
      AppCompatTextView couponStatus = rootView.findViewById(id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      AppCompatTextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.coupon_unit;
      AppCompatTextView couponUnit = rootView.findViewById(id);
      if (couponUnit == null) {
        break missingId;
      }

      id = R.id.red_arrow;
      // The arrow is the only image view; the other five lookups expect AppCompatTextView.
      AppCompatImageView redArrow = rootView.findViewById(id);
      if (redArrow == null) {
        break missingId;
      }

      // Taken after every lookup has passed, so a root that is not a RelativeLayout fails with
      // ClassCastException only when all six children exist.
      RelativeLayout title = (RelativeLayout) rootView;

      return new AdapterHomeCouponPopBinding((RelativeLayout) rootView, couponDesc, couponMoney,
          couponStatus, couponTitle, couponUnit, redArrow, title);
    }
    // Only reached through a break; id holds the last id set, the one whose lookup returned null,
    // and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
