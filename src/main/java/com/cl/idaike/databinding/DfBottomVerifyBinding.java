/*
 * Binds the df_bottom_verify layout to eight required views plus its LinearLayout root. inflate
 * creates the tree from that layout and passes it to bind. bind resolves each view by id, stops at
 * the first one that is missing, and throws with its name; otherwise it returns a holder whose
 * final fields expose every view. One instance reflects one inflated tree, so a new inflation
 * needs a new bind.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfBottomVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etIdcard;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * Unlike the other fields with an et prefix, this one is typed AppCompatTextView. The et_phone
   * element must therefore be a text view or a subclass of one, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etPhone;

  @NonNull
  public final AppCompatEditText etSmsVerify;

  @NonNull
  public final AppCompatImageView ivIdcard;

  @NonNull
  public final AppCompatImageView ivName;

  @NonNull
  public final TextView tvSmsVerify;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Only bind calls this, after confirming each view is non-null. The arguments are positional,
   * and several adjacent ones share a type, so reordering them would still compile but swap
   * fields.
   */
  private DfBottomVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etIdcard, @NonNull AppCompatEditText etName,
      @NonNull AppCompatTextView etPhone, @NonNull AppCompatEditText etSmsVerify,
      @NonNull AppCompatImageView ivIdcard, @NonNull AppCompatImageView ivName,
      @NonNull TextView tvSmsVerify, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSmsVerify = etSmsVerify;
    this.ivIdcard = ivIdcard;
    this.ivName = ivName;
    this.tvSmsVerify = tvSmsVerify;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done without attaching. A true attachToParent then adds the root through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.df_bottom_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The checks run in the order written, so with both iv_idcard and tv_sure missing, the
    // exception names iv_idcard. A break leaves id at the failed lookup and jumps to the throw.
    missingId: {
      id = R.id.et_idcard;
      AppCompatEditText etIdcard = rootView.findViewById(id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatTextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_verify;
      AppCompatEditText etSmsVerify = rootView.findViewById(id);
      if (etSmsVerify == null) {
        break missingId;
      }

      id = R.id.iv_idcard;
      AppCompatImageView ivIdcard = rootView.findViewById(id);
      if (ivIdcard == null) {
        break missingId;
      }

      id = R.id.iv_name;
      AppCompatImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.tv_sms_verify;
      TextView tvSmsVerify = rootView.findViewById(id);
      if (tvSmsVerify == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. The cast requires the root of
      // df_bottom_verify to be a LinearLayout.
      return new DfBottomVerifyBinding((LinearLayout) rootView, etIdcard, etName, etPhone,
          etSmsVerify, ivIdcard, ivName, tvSmsVerify, tvSure);
    }
    // The resource name is used in the message instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
