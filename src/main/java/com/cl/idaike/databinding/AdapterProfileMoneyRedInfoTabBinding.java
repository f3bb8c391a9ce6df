/*
 * Holds typed references to the adapter_profile_money_red_info_tab layout: a RelativeLayout root
 * also exposed as container, two AppCompatTextViews and an AppCompatImageView. bind checks those
 * three ids in order, and both inflate overloads end there, so a holder exists only when all are
 * present.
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

public final class AdapterProfileMoneyRedInfoTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by cast instead of lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView wsNumLabel;

  /**
   * Must be an AppCompatImageView in the layout, where AdapterProfileMoneyInfoTabBinding instead
   * expects an AppCompatTextView tag label.
   */
  @NonNull
  public final AppCompatImageView wsTagImageV;

  @NonNull
  public final AppCompatTextView wsTitleLabel;

  private AdapterProfileMoneyRedInfoTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView wsNumLabel,
      @NonNull AppCompatImageView wsTagImageV, @NonNull AppCompatTextView wsTitleLabel) {
    this.rootView = rootView;
    this.container = container;
    this.wsNumLabel = wsNumLabel;
    this.wsTagImageV = wsTagImageV;
    this.wsTitleLabel = wsTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProfileMoneyRedInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent serves for layout params; attaching happens via addView only if attachToParent is true,
   * so parent must be non-null then.
   */
  @NonNull
  public static AdapterProfileMoneyRedInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_profile_money_red_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProfileMoneyRedInfoTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a non-RelativeLayout root fails with
      // ClassCastException first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ws_num_label;
      AppCompatTextView wsNumLabel = rootView.findViewById(id);
      if (wsNumLabel == null) {
        break missingId;
      }

      // The id constant is ws_tag_imageV with that exact case; lookups keep the order
      // ws_num_label, ws_tag_imageV, ws_title_label, and the first absent one is reported.
      id = R.id.ws_tag_imageV;
      AppCompatImageView wsTagImageV = rootView.findViewById(id);
      if (wsTagImageV == null) {
        break missingId;
      }

      id = R.id.ws_title_label;
      AppCompatTextView wsTitleLabel = rootView.findViewById(id);
      if (wsTitleLabel == null) {
        break missingId;
      }

      return new AdapterProfileMoneyRedInfoTabBinding((RelativeLayout) rootView, container,
          wsNumLabel, wsTagImageV, wsTitleLabel);
    }
    // Reached only by a break; id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
