/*
 * Holds typed references to the adapter_profile_money_info_tab layout: a RelativeLayout root,
 * exposed again as container, and three AppCompatTextViews. Both inflate overloads end in bind,
 * which checks the three ids in order and throws on the first one missing.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cl.idaike.R;

public final class AdapterProfileMoneyInfoTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; not looked up by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView wsNumLabel;

  @NonNull
  public final AppCompatTextView wsTagLabel;

  @NonNull
  public final AppCompatTextView wsTitleLabel;

  private AdapterProfileMoneyInfoTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView wsNumLabel,
      @NonNull AppCompatTextView wsTagLabel, @NonNull AppCompatTextView wsTitleLabel) {
    this.rootView = rootView;
    this.container = container;
    this.wsNumLabel = wsNumLabel;
    this.wsTagLabel = wsTagLabel;
    this.wsTitleLabel = wsTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProfileMoneyInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView afterwards and only when attachToParent is true, which needs a
   * non-null parent; otherwise parent only supplies layout params.
   */
  @NonNull
  public static AdapterProfileMoneyInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_profile_money_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike in the layouts with a LinearLayout or ConstraintLayout root, the RelativeLayout cast
   * runs before any lookup, so a root of another type throws ClassCastException even when labels
   * are missing too.
   */
  @NonNull
  public static AdapterProfileMoneyInfoTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      // Each id is stored before its lookup; if ws_tag_label and ws_title_label were both absent,
      // the message would name ws_tag_label.
      id = R.id.ws_num_label;
      AppCompatTextView wsNumLabel = rootView.findViewById(id);
      if (wsNumLabel == null) {
        break missingId;
      }

      id = R.id.ws_tag_label;
      AppCompatTextView wsTagLabel = rootView.findViewById(id);
      if (wsTagLabel == null) {
        break missingId;
      }

      id = R.id.ws_title_label;
      AppCompatTextView wsTitleLabel = rootView.findViewById(id);
      if (wsTitleLabel == null) {
        break missingId;
      }

      return new AdapterProfileMoneyInfoTabBinding((RelativeLayout) rootView, container, wsNumLabel,
          wsTagLabel, wsTitleLabel);
    }
    // Reached only through a break, turning the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
