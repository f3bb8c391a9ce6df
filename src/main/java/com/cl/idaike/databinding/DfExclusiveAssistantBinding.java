/*
 * Binds the small df_exclusive_assistant layout: a LinearLayout root holding one text view and one
 * image view. inflate builds the tree and calls bind. bind finds both children by id or throws,
 * naming whichever it could not find first.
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

public final class DfExclusiveAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dfAssDesc;

  @NonNull
  public final AppCompatImageView dfAssImageV;

  private DfExclusiveAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dfAssDesc, @NonNull AppCompatImageView dfAssImageV) {
    this.rootView = rootView;
    this.dfAssDesc = dfAssDesc;
    this.dfAssImageV = dfAssImageV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfExclusiveAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfExclusiveAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached. Only a true attachToParent adds
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.df_exclusive_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfExclusiveAssistantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // df_ass_desc is checked before df_ass_imageV. If both are missing, the exception names
    // df_ass_desc, because the first break leaves id set to that lookup.
    missingId: {
      id = R.id.df_ass_desc;
      AppCompatTextView dfAssDesc = rootView.findViewById(id);
      if (dfAssDesc == null) {
        break missingId;
      }

      id = R.id.df_ass_imageV;
      AppCompatImageView dfAssImageV = rootView.findViewById(id);
      if (dfAssImageV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DfExclusiveAssistantBinding((LinearLayout) rootView, dfAssDesc, dfAssImageV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
