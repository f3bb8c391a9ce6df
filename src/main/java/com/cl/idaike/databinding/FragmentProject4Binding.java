/*
 * Binds the fragment_project_4 layout, rooted at a SmartRefreshLayout, to twenty-six public view
 * fields. These are a constraint layout, a drag view, a search field, several images, a list, the
 * root again as srl, and many text views. Both inflate overloads inflate the layout detached and
 * hand its root to bind, which may also be called on a view inflated elsewhere. bind performs
 * twenty-five id lookups in a fixed order. It either passes every result to the private
 * constructor or throws for the first id that resolves to null. Every field is final and assigned
 * once in the constructor.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;
import com.cl.library.view.DragView;
import com.cl.library.view.TextImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProject4Binding implements ViewBinding {
  /**
   * Backs getRoot and is the same instance as the public srl field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clUplevel;

  @NonNull
  public final DragView dragview;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMessage2;

  @NonNull
  public final AppCompatImageView ivRecommandLogo;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView tvAgentAll;

  @NonNull
  public final AppCompatTextView tvAgentDayAdd;

  @NonNull
  public final AppCompatTextView tvAgentMonthAdd;

  @NonNull
  public final AppCompatTextView tvAgentTitle;

  @NonNull
  public final TextImageView tvListSelect;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessage2;

  @NonNull
  public final AppCompatTextView tvMonthHint;

  @NonNull
  public final AppCompatTextView tvRecommnadCity;

  @NonNull
  public final AppCompatTextView tvRecommnadName;

  @NonNull
  public final AppCompatTextView tvRecommnadPhone;

  @NonNull
  public final AppCompatTextView tvRecommnadTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvTotalHint;

  @NonNull
  public final View viewLine;

  /**
   * Takes the root plus twenty-six views in the order bind finds them. srl receives the same
   * object as rootView.
   */
  private FragmentProject4Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clUplevel, @NonNull DragView dragview,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivMessage2, @NonNull AppCompatImageView ivRecommandLogo,
      @NonNull AppCompatImageView ivWechat, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull AppCompatTextView tvAgentAll,
      @NonNull AppCompatTextView tvAgentDayAdd, @NonNull AppCompatTextView tvAgentMonthAdd,
      @NonNull AppCompatTextView tvAgentTitle, @NonNull TextImageView tvListSelect,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvMessage2,
      @NonNull AppCompatTextView tvMonthHint, @NonNull AppCompatTextView tvRecommnadCity,
      @NonNull AppCompatTextView tvRecommnadName, @NonNull AppCompatTextView tvRecommnadPhone,
      @NonNull AppCompatTextView tvRecommnadTitle, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3,
      @NonNull AppCompatTextView tvTotalHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clUplevel = clUplevel;
    this.dragview = dragview;
    this.etSearch = etSearch;
    this.ivMessage = ivMessage;
    this.ivMessage2 = ivMessage2;
    this.ivRecommandLogo = ivRecommandLogo;
    this.ivWechat = ivWechat;
    this.rvList = rvList;
    this.srl = srl;
    this.tvAgentAll = tvAgentAll;
    this.tvAgentDayAdd = tvAgentDayAdd;
    this.tvAgentMonthAdd = tvAgentMonthAdd;
    this.tvAgentTitle = tvAgentTitle;
    this.tvListSelect = tvListSelect;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvMonthHint = tvMonthHint;
    this.tvRecommnadCity = tvRecommnadCity;
    this.tvRecommnadName = tvRecommnadName;
    this.tvRecommnadPhone = tvRecommnadPhone;
    this.tvRecommnadTitle = tvRecommnadTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTotalHint = tvTotalHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProject4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no parent to build layout params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProject4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root, not the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_project_4, parent, false);
    // Attaching is the caller's choice and needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProject4Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // Every break exits this block to the throw after it. The constructor call at the end runs
    // only when all twenty-five lookups succeed.
    missingId: {
      id = R.id.cl_uplevel;
      // findViewById is generic, so the declared variable type becomes a cast. A view with this id
      // but an unrelated class throws ClassCastException instead of taking the break.
      ConstraintLayout clUplevel = rootView.findViewById(id);
      if (clUplevel == null) {
        break missingId;
      }

      id = R.id.dragview;
      // The layout must declare a DragView or a subclass for this id. A plain View with the same
      // id would fail the implicit cast.
      DragView dragview = rootView.findViewById(id);
      if (dragview == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      // iv_message_2 binds to ivMessage2 and is checked separately from iv_message, so either one
      // can be the id the exception reports.
      id = R.id.iv_message_2;
      AppCompatImageView ivMessage2 = rootView.findViewById(id);
      if (ivMessage2 == null) {
        break missingId;
      }

      id = R.id.iv_recommand_logo;
      AppCompatImageView ivRecommandLogo = rootView.findViewById(id);
      if (ivRecommandLogo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. A layout whose top element is not a
      // SmartRefreshLayout fails here with ClassCastException before the remaining ids are
      // checked.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      id = R.id.tv_agent_all;
      AppCompatTextView tvAgentAll = rootView.findViewById(id);
      if (tvAgentAll == null) {
        break missingId;
      }

      id = R.id.tv_agent_day_add;
      AppCompatTextView tvAgentDayAdd = rootView.findViewById(id);
      if (tvAgentDayAdd == null) {
        break missingId;
      }

      id = R.id.tv_agent_month_add;
      AppCompatTextView tvAgentMonthAdd = rootView.findViewById(id);
      if (tvAgentMonthAdd == null) {
        break missingId;
      }

      id = R.id.tv_agent_title;
      AppCompatTextView tvAgentTitle = rootView.findViewById(id);
      if (tvAgentTitle == null) {
        break missingId;
      }

      // Bound as the library TextImageView rather than a text view, so the layout element for this
      // id must be that class or a subclass.
      id = R.id.tv_list_select;
      TextImageView tvListSelect = rootView.findViewById(id);
      if (tvListSelect == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      AppCompatTextView tvMessage2 = rootView.findViewById(id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_month_hint;
      AppCompatTextView tvMonthHint = rootView.findViewById(id);
      if (tvMonthHint == null) {
        break missingId;
      }

      id = R.id.tv_recommnad_city;
      AppCompatTextView tvRecommnadCity = rootView.findViewById(id);
      if (tvRecommnadCity == null) {
        break missingId;
      }

      id = R.id.tv_recommnad_name;
      AppCompatTextView tvRecommnadName = rootView.findViewById(id);
      if (tvRecommnadName == null) {
        break missingId;
      }

      id = R.id.tv_recommnad_phone;
      AppCompatTextView tvRecommnadPhone = rootView.findViewById(id);
      if (tvRecommnadPhone == null) {
        break missingId;
      }

      id = R.id.tv_recommnad_title;
      AppCompatTextView tvRecommnadTitle = rootView.findViewById(id);
      if (tvRecommnadTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      AppCompatTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      AppCompatTextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_total_hint;
      AppCompatTextView tvTotalHint = rootView.findViewById(id);
      if (tvTotalHint == null) {
        break missingId;
      }

      // Checked last, so view_line is reported only when all twenty-four earlier ids resolved.
      // Lookup order decides which id the exception names when several are missing.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the AppCompatTextView
      // type, so swapping two would still compile but assign views to the wrong fields.
      return new FragmentProject4Binding((SmartRefreshLayout) rootView, clUplevel, dragview,
          etSearch, ivMessage, ivMessage2, ivRecommandLogo, ivWechat, rvList, srl, tvAgentAll,
          tvAgentDayAdd, tvAgentMonthAdd, tvAgentTitle, tvListSelect, tvMessage, tvMessage2,
          tvMonthHint, tvRecommnadCity, tvRecommnadName, tvRecommnadPhone, tvRecommnadTitle,
          tvTitle1, tvTitle2, tvTitle3, tvTotalHint, viewLine);
    }
    // Turns the recorded id into its full resource name. For example, a missing tv_title_2 yields
    // a message ending in its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
