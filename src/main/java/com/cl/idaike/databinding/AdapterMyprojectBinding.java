/*
 * Holds typed references to the views of the adapter_myproject layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the two inflate overloads or
 * hands an existing root to bind; both paths end in bind, which looks up each required child by id
 * and only then builds the holder. The private constructor is reached only from bind, so every
 * public field is non-null once an instance exists. A layout lacking any of the looked-up ids
 * makes bind throw instead of returning a partial holder.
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

public final class AdapterMyprojectBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout llIncome;

  @NonNull
  public final LinearLayout llJinjian;

  @NonNull
  public final LinearLayout llZhanye;

  @NonNull
  public final LinearLayout llZhaomu;

  /**
   * Same object as rootView, exposed under this name because bind casts the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Declared as plain TextView while its neighbours are AppCompatTextView; bind's assignment casts
   * whatever findViewById returns to this type, so a view of an incompatible class under tv_income
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final AppCompatTextView tvIncomeDay;

  @NonNull
  public final AppCompatTextView tvIncomeUnit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvRecommnad;

  @NonNull
  public final AppCompatTextView tvRecommnadDay;

  @NonNull
  public final AppCompatTextView tvRecommnadUnit;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final AppCompatTextView tvSuccessDay;

  @NonNull
  public final AppCompatTextView tvSuccessUnit;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewZhanye;

  /**
   * Stores views that bind has already checked for null; code outside the class cannot build a
   * holder without going through those checks.
   */
  private AdapterMyprojectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout llIncome,
      @NonNull LinearLayout llJinjian, @NonNull LinearLayout llZhanye,
      @NonNull LinearLayout llZhaomu, @NonNull LinearLayout parent, @NonNull TextView tvIncome,
      @NonNull AppCompatTextView tvIncomeDay, @NonNull AppCompatTextView tvIncomeUnit,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvRecommnad,
      @NonNull AppCompatTextView tvRecommnadDay, @NonNull AppCompatTextView tvRecommnadUnit,
      @NonNull TextView tvSuccess, @NonNull AppCompatTextView tvSuccessDay,
      @NonNull AppCompatTextView tvSuccessUnit, @NonNull View view2, @NonNull View viewZhanye) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llIncome = llIncome;
    this.llJinjian = llJinjian;
    this.llZhanye = llZhanye;
    this.llZhaomu = llZhaomu;
    this.parent = parent;
    this.tvIncome = tvIncome;
    this.tvIncomeDay = tvIncomeDay;
    this.tvIncomeUnit = tvIncomeUnit;
    this.tvName = tvName;
    this.tvRecommnad = tvRecommnad;
    this.tvRecommnadDay = tvRecommnadDay;
    this.tvRecommnadUnit = tvRecommnadUnit;
    this.tvSuccess = tvSuccess;
    this.tvSuccessDay = tvSuccessDay;
    this.tvSuccessUnit = tvSuccessUnit;
    this.view2 = view2;
    this.viewZhanye = viewZhanye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static AdapterMyprojectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root receives layout params suited to that container, but
   * with attach always false; attaching is done afterwards by addView only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static AdapterMyprojectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_myproject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, including one inflated elsewhere; the
   * root must be a LinearLayout or the cast fails with ClassCastException.
   */
  @NonNull
  public static AdapterMyprojectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The 17 lookups run in a fixed order and each sets id before searching, so the id reported
      // on failure is the first absent one in this order; for example, if only tv_name and view_2
      // were missing, the message names tv_name.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_income;
      ConstraintLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_jinjian;
      LinearLayout llJinjian = rootView.findViewById(id);
      if (llJinjian == null) {
        break missingId;
      }

      id = R.id.ll_zhanye;
      LinearLayout llZhanye = rootView.findViewById(id);
      if (llZhanye == null) {
        break missingId;
      }

      id = R.id.ll_zhaomu;
      LinearLayout llZhaomu = rootView.findViewById(id);
      if (llZhaomu == null) {
        break missingId;
      }

      // The root itself becomes parent without a lookup; this cast runs only after the five
      // preceding ids were found, so a wrong root type with one of those ids missing still yields
      // the missing-view error rather than ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_day;
      AppCompatTextView tvIncomeDay = rootView.findViewById(id);
      if (tvIncomeDay == null) {
        break missingId;
      }

      id = R.id.tv_income_unit;
      AppCompatTextView tvIncomeUnit = rootView.findViewById(id);
      if (tvIncomeUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommnad;
      TextView tvRecommnad = rootView.findViewById(id);
      if (tvRecommnad == null) {
        break missingId;
      }

      id = R.id.tv_recommnad_day;
      AppCompatTextView tvRecommnadDay = rootView.findViewById(id);
      if (tvRecommnadDay == null) {
        break missingId;
      }

      id = R.id.tv_recommnad_unit;
      AppCompatTextView tvRecommnadUnit = rootView.findViewById(id);
      if (tvRecommnadUnit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_day;
      AppCompatTextView tvSuccessDay = rootView.findViewById(id);
      if (tvSuccessDay == null) {
        break missingId;
      }

      id = R.id.tv_success_unit;
      AppCompatTextView tvSuccessUnit = rootView.findViewById(id);
      if (tvSuccessUnit == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_zhanye;
      View viewZhanye = rootView.findViewById(id);
      if (viewZhanye == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView is cast again here for the constructor's root argument.
      return new AdapterMyprojectBinding((LinearLayout) rootView, ivLogo, llIncome, llJinjian,
          llZhanye, llZhaomu, parent, tvIncome, tvIncomeDay, tvIncomeUnit, tvName, tvRecommnad,
          tvRecommnadDay, tvRecommnadUnit, tvSuccess, tvSuccessDay, tvSuccessUnit, view2,
          viewZhanye);
    }
    // Reached only through a break, with id holding the first missing id; getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
