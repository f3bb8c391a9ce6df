/*
 * Binds the df_bottom_phonechange layout to eleven required views plus the root. inflate builds
 * the tree and hands it to bind, which resolves each child by id in a fixed order. If every child
 * exists, bind wraps them all in one holder whose fields never change; if any is absent, it
 * throws. Most of the views come in pairs, the second member carrying a 2 suffix: the step
 * layouts, name fields, sms fields and verify containers. Only tvSure is unpaired.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfBottomPhonechangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an AppCompatTextView, not an edit-text type like etName2. The et_name element in the
   * layout must be assignable to this type, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etName;

  @NonNull
  public final AppCompatEditText etName2;

  @NonNull
  public final AppCompatEditText etSmsVerify;

  @NonNull
  public final AppCompatEditText etSmsVerify2;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final RelativeLayout rlVerify2;

  @NonNull
  public final TextView tvSmsVerify;

  @NonNull
  public final TextView tvSmsVerify2;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The argument order must match the field list because several neighbouring parameters
   * share a type.
   */
  private DfBottomPhonechangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView etName, @NonNull AppCompatEditText etName2,
      @NonNull AppCompatEditText etSmsVerify, @NonNull AppCompatEditText etSmsVerify2,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2, @NonNull RelativeLayout rlVerify,
      @NonNull RelativeLayout rlVerify2, @NonNull TextView tvSmsVerify,
      @NonNull TextView tvSmsVerify2, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.etName2 = etName2;
    this.etSmsVerify = etSmsVerify;
    this.etSmsVerify2 = etSmsVerify2;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.rlVerify = rlVerify;
    this.rlVerify2 = rlVerify2;
    this.tvSmsVerify = tvSmsVerify;
    this.tvSmsVerify2 = tvSmsVerify2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBottomPhonechangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false): the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBottomPhonechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; the false keeps the
    // inflater from attaching, since that is decided by the check below. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.df_bottom_phonechange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBottomPhonechangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each failed check breaks out of this block, so the return below is reached only when all
    // eleven lookups succeed.
    missingId: {
      id = R.id.et_name;
      // findViewById searches the root and its descendants. Its generic result is cast to the
      // declared variable type at this assignment, so a view of an incompatible class throws
      // ClassCastException rather than breaking out.
      AppCompatTextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_name2;
      AppCompatEditText etName2 = rootView.findViewById(id);
      if (etName2 == null) {
        break missingId;
      }

      id = R.id.et_sms_verify;
      AppCompatEditText etSmsVerify = rootView.findViewById(id);
      if (etSmsVerify == null) {
        break missingId;
      }

      id = R.id.et_sms_verify2;
      AppCompatEditText etSmsVerify2 = rootView.findViewById(id);
      if (etSmsVerify2 == null) {
        break missingId;
      }

      id = R.id.ll_step1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout llStep2 = rootView.findViewById(id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.rl_verify;
      RelativeLayout rlVerify = rootView.findViewById(id);
      if (rlVerify == null) {
        break missingId;
      }

      id = R.id.rl_verify2;
      RelativeLayout rlVerify2 = rootView.findViewById(id);
      if (rlVerify2 == null) {
        break missingId;
      }

      id = R.id.tv_sms_verify;
      TextView tvSmsVerify = rootView.findViewById(id);
      if (tvSmsVerify == null) {
        break missingId;
      }

      id = R.id.tv_sms_verify2;
      TextView tvSmsVerify2 = rootView.findViewById(id);
      if (tvSmsVerify2 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting the root requires df_bottom_phonechange to have a LinearLayout at its top.
      return new DfBottomPhonechangeBinding((LinearLayout) rootView, etName, etName2, etSmsVerify,
          etSmsVerify2, llStep1, llStep2, rlVerify, rlVerify2, tvSmsVerify, tvSmsVerify2, tvSure);
    }
    // The numeric id is turned into its package:type/entry name, so the message shows a readable
    // id such as the one for et_sms_verify2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
