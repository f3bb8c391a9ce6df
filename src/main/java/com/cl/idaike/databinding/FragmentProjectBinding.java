/*
 * Binds the fragment_project layout, rooted at a LinearLayoutCompat, to a search image, a frame, a
 * MagicIndicator and a ViewPager2. Inflation and direct binding both end in bind, which resolves
 * the four ids in order and throws on the first that returns null. Unlike the refresh-layout
 * bindings, no child field refers back to the root.
 */
package com.cl.idaike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cl.idaike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView buttonSearch;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentProjectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView buttonSearch, @NonNull FrameLayout flStatus,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.flStatus = flStatus;
    this.magicIndicator = magicIndicator;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. Its cast to LinearLayoutCompat
    // depends on the layout's top element.
    View root = inflater.inflate(R.layout.fragment_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // Lookup order decides the reported id. With fl_status and viewpager2 both absent, fl_status
    // is named because its check runs first.
    missingId: {
      id = R.id.button_search;
      AppCompatImageView buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = rootView.findViewById(id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is the only type check on the root. A mismatch throws
      // ClassCastException instead of the missing-view error.
      return new FragmentProjectBinding((LinearLayoutCompat) rootView, buttonSearch, flStatus,
          magicIndicator, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
