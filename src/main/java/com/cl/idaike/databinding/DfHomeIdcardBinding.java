/*
 * Binds the df_home_idcard layout, the largest here, to twenty-one view fields under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks twenty ids one
 * after another and takes the container field from the root itself. If every check passes, it
 * calls the private constructor with all references. Otherwise it throws with the name of the
 * first id it could not resolve. All fields are final, so one instance maps one inflated tree for
 * its whole life.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class DfHomeIdcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cardDesc;

  @NonNull
  public final TextView cardGonghao;

  @NonNull
  public final TextView cardGonghaoText;

  @NonNull
  public final AppCompatImageView cardLogo;

  @NonNull
  public final AppCompatTextView cardName;

  @NonNull
  public final AppCompatTextView cardOccupy;

  @NonNull
  public final TextView cardPhone;

  @NonNull
  public final TextView cardPhoneText;

  @NonNull
  public final AppCompatImageView cardQrcode;

  @NonNull
  public final TextView cardWx;

  @NonNull
  public final TextView cardWxText;

  /**
   * Not looked up by id; bind sets it to the root itself, so container and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * dfcontent is the only child held as a ConstraintLayout. The dfcontent element must be of that
   * class or a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout dfcontent;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivGonghaoHint;

  @NonNull
  public final AppCompatImageView ivPhoneHint;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivWxHint;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final AppCompatTextView tvWorkyear;

  /**
   * The arguments are positional, with runs of the same type, such as the TextView group and the
   * six AppCompatImageView parameters from ivBg to ivWxHint. Swapping two of them would compile
   * and silently assign views to the wrong fields. Any new field must be added here, in the field
   * list and in the call in bind, in the same position.
   */
  private DfHomeIdcardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView cardDesc,
      @NonNull TextView cardGonghao, @NonNull TextView cardGonghaoText,
      @NonNull AppCompatImageView cardLogo, @NonNull AppCompatTextView cardName,
      @NonNull AppCompatTextView cardOccupy, @NonNull TextView cardPhone,
      @NonNull TextView cardPhoneText, @NonNull AppCompatImageView cardQrcode,
      @NonNull TextView cardWx, @NonNull TextView cardWxText, @NonNull LinearLayout container,
      @NonNull ConstraintLayout dfcontent, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivGonghaoHint,
      @NonNull AppCompatImageView ivPhoneHint, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivWxHint, @NonNull LinearLayout llOp,
      @NonNull AppCompatTextView tvWorkyear) {
    this.rootView = rootView;
    this.cardDesc = cardDesc;
    this.cardGonghao = cardGonghao;
    this.cardGonghaoText = cardGonghaoText;
    this.cardLogo = cardLogo;
    this.cardName = cardName;
    this.cardOccupy = cardOccupy;
    this.cardPhone = cardPhone;
    this.cardPhoneText = cardPhoneText;
    this.cardQrcode = cardQrcode;
    this.cardWx = cardWx;
    this.cardWxText = cardWxText;
    this.container = container;
    this.dfcontent = dfcontent;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.ivGonghaoHint = ivGonghaoHint;
    this.ivPhoneHint = ivPhoneHint;
    this.ivShare = ivShare;
    this.ivWxHint = ivWxHint;
    this.llOp = llOp;
    this.tvWorkyear = tvWorkyear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfHomeIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfHomeIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is left to the check below. Passing
    // the parent still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.df_home_idcard, parent, false);
    // A true flag with a null parent throws NullPointerException in addView, so attaching requires
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfHomeIdcardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A break from any step skips the return and reaches the throw with id at the failed lookup.
    // For example, if the first eleven lookups succeed and dfcontent is missing, id holds
    // R.id.dfcontent.
    missingId: {
      id = R.id.card_desc;
      // findViewById's generic result is cast at this assignment, so an element of an incompatible
      // class throws ClassCastException instead of reaching the missing-view path.
      AppCompatTextView cardDesc = rootView.findViewById(id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.card_gonghao;
      TextView cardGonghao = rootView.findViewById(id);
      if (cardGonghao == null) {
        break missingId;
      }

      id = R.id.card_gonghao_text;
      TextView cardGonghaoText = rootView.findViewById(id);
      if (cardGonghaoText == null) {
        break missingId;
      }

      id = R.id.card_logo;
      AppCompatImageView cardLogo = rootView.findViewById(id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_name;
      AppCompatTextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_occupy;
      AppCompatTextView cardOccupy = rootView.findViewById(id);
      if (cardOccupy == null) {
        break missingId;
      }

      id = R.id.card_phone;
      TextView cardPhone = rootView.findViewById(id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.card_phone_text;
      TextView cardPhoneText = rootView.findViewById(id);
      if (cardPhoneText == null) {
        break missingId;
      }

      id = R.id.card_qrcode;
      AppCompatImageView cardQrcode = rootView.findViewById(id);
      if (cardQrcode == null) {
        break missingId;
      }

      id = R.id.card_wx;
      TextView cardWx = rootView.findViewById(id);
      if (cardWx == null) {
        break missingId;
      }

      id = R.id.card_wx_text;
      TextView cardWxText = rootView.findViewById(id);
      if (cardWxText == null) {
        break missingId;
      }

      // The root is cast directly and id is not updated. A ClassCastException here means the
      // layout root is not a LinearLayout; it is not reported as a missing id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.dfcontent;
      ConstraintLayout dfcontent = rootView.findViewById(id);
      if (dfcontent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_gonghao_hint;
      AppCompatImageView ivGonghaoHint = rootView.findViewById(id);
      if (ivGonghaoHint == null) {
        break missingId;
      }

      id = R.id.iv_phone_hint;
      AppCompatImageView ivPhoneHint = rootView.findViewById(id);
      if (ivPhoneHint == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_wx_hint;
      AppCompatImageView ivWxHint = rootView.findViewById(id);
      if (ivWxHint == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = rootView.findViewById(id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.tv_workyear;
      AppCompatTextView tvWorkyear = rootView.findViewById(id);
      if (tvWorkyear == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The argument order must match the
      // constructor parameters one for one.
      return new DfHomeIdcardBinding((LinearLayout) rootView, cardDesc, cardGonghao, cardGonghaoText,
          cardLogo, cardName, cardOccupy, cardPhone, cardPhoneText, cardQrcode, cardWx, cardWxText,
          container, dfcontent, ivBg, ivEdit, ivGonghaoHint, ivPhoneHint, ivShare, ivWxHint, llOp,
          tvWorkyear);
    }
    // The integer id is converted to its full resource name, such as the one for tv_workyear, so
    // the message shows which entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
