/*
 * Binds the main screen layout, whose DrawerLayout root holds the bottom tab bar, a FrameLayout
 * container and a divider view. inflate builds the tree from activity_eight_body_fat_main and
 * hands it to bind. bind looks up bottom, main_fl and view_line_fragment in that order and stops
 * at the first one missing with a NullPointerException naming it. The drawer field is not looked
 * up; it is the root itself, so drawerLayoutData and getRoot() return the same object.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEightBodyFatMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds a nested binding for the tab-bar subtree rather than a raw View, so the bar's children
   * are reached through that object's fields.
   */
  @NonNull
  public final MainTabBottomEightBinding bottom;

  @NonNull
  public final DrawerLayout drawerLayoutData;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final View viewLineFragment;

  private ActivityEightBodyFatMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MainTabBottomEightBinding bottom, @NonNull DrawerLayout drawerLayoutData,
      @NonNull FrameLayout mainFl, @NonNull View viewLineFragment) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.drawerLayoutData = drawerLayoutData;
    this.mainFl = mainFl;
    this.viewLineFragment = viewLineFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEightBodyFatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightBodyFatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eight_body_fat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEightBodyFatMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The found child becomes the root of a MainTabBottomEightBinding. Any exception from that
      // class's bind surfaces here, before main_fl and view_line_fragment are checked.
      MainTabBottomEightBinding bottomBinding = MainTabBottomEightBinding.bind(bottom);

      // There is no lookup for the drawer: the root view itself is used, so a root of any other
      // type throws ClassCastException here.
      DrawerLayout drawerLayoutData = (DrawerLayout) rootView;

      id = R.id.main_fl;
      FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      id = R.id.view_line_fragment;
      View viewLineFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFragment == null) {
        break missingId;
      }

      return new ActivityEightBodyFatMainBinding((DrawerLayout) rootView, bottomBinding,
          drawerLayoutData, mainFl, viewLineFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
