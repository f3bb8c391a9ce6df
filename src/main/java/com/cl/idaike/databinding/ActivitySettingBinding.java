/*
 * Exposes the views of the activity_setting layout as typed final fields, so callers reach them
 * without their own lookups. inflate builds the view tree from R.layout.activity_setting and
 * passes it to bind. bind resolves each child by resource ID in a fixed sequence. If any ID is
 * absent it throws a NullPointerException naming the first one; otherwise it hands every reference
 * to the private constructor. The container field is the root LinearLayoutCompat itself, not a
 * separate child.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

/**
 * Instances hold only view references, all set once in the constructor. No instance exists unless
 * every required view was found.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the view it receives to
   * LinearLayoutCompat, so any other root type fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child by ID.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llHangye;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvCacheBtn;

  @NonNull
  public final AppCompatTextView tvCacheSize;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvHangye;

  @NonNull
  public final AppCompatTextView tvIdArrow;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  /**
   * Typed as AppCompatImageView, unlike the AppCompatTextView fields around it. The lookup of
   * tv_verify_arrow in bind casts to this class, so the layout must use it or a subclass under
   * that ID.
   */
  @NonNull
  public final AppCompatImageView tvVerifyArrow;

  @NonNull
  public final AppCompatTextView tvVerifyHint;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionHint;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final AppCompatTextView tvWechatId;

  /**
   * Typed as a LinearLayout. bind casts the tv_wechat_id_bg lookup to LinearLayout, so a different
   * view class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvWechatIdBg;

  @NonNull
  public final AppCompatTextView tvWechatNickname;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor just stores the references.
   */
  private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llHangye, @NonNull LinearLayout llId, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhone, @NonNull LinearLayout llRegion,
      @NonNull LinearLayout llVerify, @NonNull LinearLayout llVersion, @NonNull Toolbar toolBar,
      @NonNull TextView toolbarTitle, @NonNull AppCompatTextView tvCacheBtn,
      @NonNull AppCompatTextView tvCacheSize, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvHangye, @NonNull AppCompatTextView tvIdArrow,
      @NonNull AppCompatTextView tvLogout, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvSubscribe,
      @NonNull AppCompatImageView tvVerifyArrow, @NonNull AppCompatTextView tvVerifyHint,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvVersionHint,
      @NonNull AppCompatTextView tvVip, @NonNull AppCompatTextView tvWechatId,
      @NonNull LinearLayout tvWechatIdBg, @NonNull AppCompatTextView tvWechatNickname) {
    this.rootView = rootView;
    this.container = container;
    this.ivLogo = ivLogo;
    this.llAccount = llAccount;
    this.llEndTime = llEndTime;
    this.llHangye = llHangye;
    this.llId = llId;
    this.llLogo = llLogo;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llRegion = llRegion;
    this.llVerify = llVerify;
    this.llVersion = llVersion;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvCacheBtn = tvCacheBtn;
    this.tvCacheSize = tvCacheSize;
    this.tvCity = tvCity;
    this.tvHangye = tvHangye;
    this.tvIdArrow = tvIdArrow;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSubscribe = tvSubscribe;
    this.tvVerifyArrow = tvVerifyArrow;
    this.tvVerifyHint = tvVerifyHint;
    this.tvVersion = tvVersion;
    this.tvVersionHint = tvVersionHint;
    this.tvVip = tvVip;
    this.tvWechatId = tvWechatId;
    this.tvWechatIdBg = tvWechatIdBg;
    this.tvWechatNickname = tvWechatNickname;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers can use the root's
   * layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams that suit the parent's type. Attaching
   * is done with addView rather than by the inflater, because inflating with attach set would
   * return the parent, and bind needs the inflated root. attachToParent true with a null parent
   * throws a NullPointerException in addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required IDs. findViewById checks the root and
   * its descendants and returns the first match it meets.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break skips the constructor call. Because id is assigned before every check, it still
    // holds the failed ID when the code after the block reads it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing-ID check.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.iv_logo;
      // Assigning to a typed local casts the found view. A view of another class under iv_logo
      // therefore throws ClassCastException here instead of counting as missing.
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_endTime;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_hangye;
      LinearLayout llHangye = rootView.findViewById(id);
      if (llHangye == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = rootView.findViewById(id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = rootView.findViewById(id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_cache_btn;
      AppCompatTextView tvCacheBtn = rootView.findViewById(id);
      if (tvCacheBtn == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      AppCompatTextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_hangye;
      AppCompatTextView tvHangye = rootView.findViewById(id);
      if (tvHangye == null) {
        break missingId;
      }

      id = R.id.tv_id_arrow;
      AppCompatTextView tvIdArrow = rootView.findViewById(id);
      if (tvIdArrow == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      AppCompatTextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_verify_arrow;
      AppCompatImageView tvVerifyArrow = rootView.findViewById(id);
      if (tvVerifyArrow == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      AppCompatTextView tvVerifyHint = rootView.findViewById(id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_hint;
      AppCompatTextView tvVersionHint = rootView.findViewById(id);
      if (tvVersionHint == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_wechat_id;
      AppCompatTextView tvWechatId = rootView.findViewById(id);
      if (tvWechatId == null) {
        break missingId;
      }

      id = R.id.tv_wechat_id_bg;
      LinearLayout tvWechatIdBg = rootView.findViewById(id);
      if (tvWechatIdBg == null) {
        break missingId;
      }

      id = R.id.tv_wechat_nickname;
      AppCompatTextView tvWechatNickname = rootView.findViewById(id);
      if (tvWechatNickname == null) {
        break missingId;
      }

      // Reached only after all 30 lookups found a view. Many arguments share the AppCompatTextView
      // type, so the compiler would not notice two of them swapped; the order must match the
      // constructor's parameter list exactly.
      return new ActivitySettingBinding((LinearLayoutCompat) rootView, container, ivLogo, llAccount,
          llEndTime, llHangye, llId, llLogo, llName, llPhone, llRegion, llVerify, llVersion,
          toolBar, toolbarTitle, tvCacheBtn, tvCacheSize, tvCity, tvHangye, tvIdArrow, tvLogout,
          tvNickname, tvPhone, tvSubscribe, tvVerifyArrow, tvVerifyHint, tvVersion, tvVersionHint,
          tvVip, tvWechatId, tvWechatIdBg, tvWechatNickname);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, a
    // layout without ll_phone leaves id at R.id.ll_phone, and the message ends in id/ll_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a partly filled binding can never reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
