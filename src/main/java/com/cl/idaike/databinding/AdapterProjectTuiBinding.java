/*
 * Binds the adapter_project_tui layout, the largest here: a LinearLayout root with three images,
 * six inner LinearLayouts and six text views, all exposed as public fields. Both inflate overloads
 * go through bind. bind looks up each child by ID in alphabetical field order, takes the root
 * itself as the parent field, and throws as soon as one lookup fails. Code that changes this
 * layout's IDs must keep them in step with these lookups, or bind fails the first time the layout
 * is inflated.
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

public final class AdapterProjectTuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivHuanguang;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llHuan;

  @NonNull
  public final LinearLayout llShowThree;

  @NonNull
  public final LinearLayout llShowTwo;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final AppCompatTextView llTagsNum1;

  @NonNull
  public final AppCompatTextView llTagsNum2;

  @NonNull
  public final AppCompatTextView llZgNum;

  @NonNull
  public final AppCompatTextView llZgText1;

  @NonNull
  public final AppCompatTextView llZgText2;

  @NonNull
  public final LinearLayout llZgs;

  /**
   * This is the same object as rootView, taken from the root rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final AppCompatTextView tvBrokerdesc;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Seventeen views arrive in field order, and the root appears twice, as rootView and as parent.
   */
  private AdapterProjectTuiBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivHuanguang, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llHuan, @NonNull LinearLayout llShowThree,
      @NonNull LinearLayout llShowTwo, @NonNull LinearLayout llTags,
      @NonNull AppCompatTextView llTagsNum1, @NonNull AppCompatTextView llTagsNum2,
      @NonNull AppCompatTextView llZgNum, @NonNull AppCompatTextView llZgText1,
      @NonNull AppCompatTextView llZgText2, @NonNull LinearLayout llZgs,
      @NonNull LinearLayout parent, @NonNull AppCompatTextView tvBrokerdesc,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivHuanguang = ivHuanguang;
    this.ivLogo = ivLogo;
    this.llHuan = llHuan;
    this.llShowThree = llShowThree;
    this.llShowTwo = llShowTwo;
    this.llTags = llTags;
    this.llTagsNum1 = llTagsNum1;
    this.llTagsNum2 = llTagsNum2;
    this.llZgNum = llZgNum;
    this.llZgText1 = llZgText1;
    this.llZgText2 = llZgText2;
    this.llZgs = llZgs;
    this.parent = parent;
    this.tvBrokerdesc = tvBrokerdesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProjectTuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjectTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, and only when
    // asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_project_tui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjectTuiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks out with id holding the missing view's ID. The checks run in the
    // order shown, so when several views are missing, the earliest one in this sequence is
    // reported.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_huanguang;
      AppCompatImageView ivHuanguang = rootView.findViewById(id);
      if (ivHuanguang == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_huan;
      LinearLayout llHuan = rootView.findViewById(id);
      if (llHuan == null) {
        break missingId;
      }

      id = R.id.ll_show_three;
      LinearLayout llShowThree = rootView.findViewById(id);
      if (llShowThree == null) {
        break missingId;
      }

      id = R.id.ll_show_two;
      LinearLayout llShowTwo = rootView.findViewById(id);
      if (llShowTwo == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_tags_num1;
      AppCompatTextView llTagsNum1 = rootView.findViewById(id);
      if (llTagsNum1 == null) {
        break missingId;
      }

      id = R.id.ll_tags_num2;
      AppCompatTextView llTagsNum2 = rootView.findViewById(id);
      if (llTagsNum2 == null) {
        break missingId;
      }

      id = R.id.ll_zg_num;
      AppCompatTextView llZgNum = rootView.findViewById(id);
      if (llZgNum == null) {
        break missingId;
      }

      id = R.id.ll_zg_text1;
      AppCompatTextView llZgText1 = rootView.findViewById(id);
      if (llZgText1 == null) {
        break missingId;
      }

      id = R.id.ll_zg_text2;
      AppCompatTextView llZgText2 = rootView.findViewById(id);
      if (llZgText2 == null) {
        break missingId;
      }

      id = R.id.ll_zgs;
      LinearLayout llZgs = rootView.findViewById(id);
      if (llZgs == null) {
        break missingId;
      }

      // This cast runs only after the thirteen lookups above succeed. A root of the wrong type
      // with one of those children missing is therefore reported as a missing ID, not as a
      // ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      // The two lookups left run after the root cast, so a failure here means the root was already
      // a LinearLayout.
      id = R.id.tv_brokerdesc;
      AppCompatTextView tvBrokerdesc = rootView.findViewById(id);
      if (tvBrokerdesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Every field is non-null here, because each lookup above either found its view or left the
      // block.
      return new AdapterProjectTuiBinding((LinearLayout) rootView, ivAdd, ivHuanguang, ivLogo,
          llHuan, llShowThree, llShowTwo, llTags, llTagsNum1, llTagsNum2, llZgNum, llZgText1,
          llZgText2, llZgs, parent, tvBrokerdesc, tvName);
    }
    // For example, if ll_zg_num is the first missing view, the block is left at its check, and the
    // message reads "Missing required view with ID: " followed by its package:id/ll_zg_num name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
