/*
 * Binds the main screen's layout. inflate builds the view tree and calls bind, which looks up the
 * frame_main container, the tab strip and tv_point by id and returns them together with the root,
 * or throws with the resource name of the first id it could not find.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;
import com.google.android.material.tabs.TabLayout;

public final class BlensActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameMain;

  /**
   * TabLayout comes from the Material Components library, so the layout must place that class or a
   * subclass at tab_layout for the typed lookup in bind to succeed.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPoint;

  private BlensActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameMain, @NonNull TabLayout tabLayout, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.frameMain = frameMain;
    this.tabLayout = tabLayout;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, comes back for bind; the root is
    // attached by hand just below when requested.
    View root = inflater.inflate(R.layout.blens_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run frame, tab, then point. If tab_layout is missing, the break leaves id set to it,
    // tv_point is never searched, and the exception names tab_layout.
    missingId: {
      id = R.id.frame_main;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws before any
      // binding is returned.
      return new BlensActivityMainBinding((ConstraintLayout) rootView, frameMain, tabLayout,
          tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
