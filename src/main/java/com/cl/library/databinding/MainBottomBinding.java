/*
 * Wraps the main_bottom layout. Its LinearLayoutCompat root is also exposed as designBottomSheet,
 * together with four tab views and a tab_bot image. inflate builds the tree, and bind looks up the
 * five children by id, so bind can also be used directly on a bottom bar already present in a
 * screen. Tab two is a RelativeLayout while tabs one, three and four are AppCompatTextViews, so
 * code treating all four alike must use their common View type.
 */
package com.cl.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cl.library.R;

public final class MainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat designBottomSheet;

  @NonNull
  public final AppCompatTextView tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final AppCompatTextView tab3;

  @NonNull
  public final AppCompatTextView tab4;

  @NonNull
  public final AppCompatImageView tabBot;

  private MainBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat designBottomSheet, @NonNull AppCompatTextView tab1,
      @NonNull RelativeLayout tab2, @NonNull AppCompatTextView tab3,
      @NonNull AppCompatTextView tab4, @NonNull AppCompatImageView tabBot) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabBot = tabBot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    LinearLayoutCompat designBottomSheet = (LinearLayoutCompat) rootView;
    // The root cast just above runs before any lookup. A root that is not a LinearLayoutCompat
    // therefore fails with ClassCastException before any child is checked.
    int id;
    // The first child not found breaks out with its id left in id. For example, a layout lacking
    // tab_3 passes the tab_1 and tab_2 checks, and the error names R.id.tab_3.
    missingId: {
      id = R.id.tab_1;
      AppCompatTextView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      RelativeLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      AppCompatTextView tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      AppCompatTextView tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab_bot;
      AppCompatImageView tabBot = rootView.findViewById(id);
      if (tabBot == null) {
        break missingId;
      }

      // designBottomSheet and the root argument are the same object, since both come from
      // rootView.
      return new MainBottomBinding((LinearLayoutCompat) rootView, designBottomSheet, tab1, tab2,
          tab3, tab4, tabBot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
