/*
 * Holds typed references to the views of the adapter_myteam_project layout: a LinearLayout root
 * with three ConstraintLayout sections, a logo, a name and three text groups, each a TextView with
 * day and unit AppCompatTextViews. The inflate overloads create the view and pass it to bind.
 * Before calling the private constructor, bind alone checks each required id, in declaration
 * order. A missing id ends bind with an exception naming it, so no holder is ever built with a
 * null field.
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

public final class AdapterMyteamProjectBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it and parent points to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * con1, con2 and con3 must all be ConstraintLayouts in the layout; a view of another class under
   * those ids makes bind's assignment throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout parent;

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

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private AdapterMyteamProjectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull ConstraintLayout con2,
      @NonNull ConstraintLayout con3, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout parent, @NonNull TextView tvIncome,
      @NonNull AppCompatTextView tvIncomeDay, @NonNull AppCompatTextView tvIncomeUnit,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvRecommnad,
      @NonNull AppCompatTextView tvRecommnadDay, @NonNull AppCompatTextView tvRecommnadUnit,
      @NonNull TextView tvSuccess, @NonNull AppCompatTextView tvSuccessDay,
      @NonNull AppCompatTextView tvSuccessUnit) {
    this.rootView = rootView;
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.ivLogo = ivLogo;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, leaving the caller to place getRoot() in a hierarchy.
   */
  @NonNull
  public static AdapterMyteamProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so bind runs on the detached root; when attachToParent is
   * true, addView then puts it in parent, which must not be null in that case.
   */
  @NonNull
  public static AdapterMyteamProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_myteam_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; the cast comes after the con1 to iv_logo checks, so a missing
   * one of those ids is reported before a wrong root type.
   */
  @NonNull
  public static AdapterMyteamProjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The three con lookups come first, so a layout missing con2 fails naming con2 even if every
      // text view is also absent.
      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      ConstraintLayout con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.con3;
      ConstraintLayout con3 = rootView.findViewById(id);
      if (con3 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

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

      // All fourteen lookups passed; rootView is cast once more for the constructor's root
      // argument.
      return new AdapterMyteamProjectBinding((LinearLayout) rootView, con1, con2, con3, ivLogo,
          parent, tvIncome, tvIncomeDay, tvIncomeUnit, tvName, tvRecommnad, tvRecommnadDay,
          tvRecommnadUnit, tvSuccess, tvSuccessDay, tvSuccessUnit);
    }
    // Only reached by a break; id still holds the first missing id, which getResourceName renders
    // as a qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
