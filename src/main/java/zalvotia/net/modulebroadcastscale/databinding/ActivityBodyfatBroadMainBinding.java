/*
 * Binds the main layout, whose root is a DrawerLayout, to a content FrameLayout and to two nested
 * bindings built from the included bottom and title views. inflate reads the resource and passes
 * the tree to bind. bind looks up bottom, main_fl and title_fl in that order and throws a
 * NullPointerException naming the first one missing. The drawer field needs no lookup.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBodyfatBroadMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MainTabBottomBodyfatBroadBinding bottom;

  /**
   * Refers to the same DrawerLayout object as rootView; bind casts the root instead of searching
   * for it, since child lookups never match the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayoutData;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final MainTabTitleBodyfatBroadBinding titleFl;

  private ActivityBodyfatBroadMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MainTabBottomBodyfatBroadBinding bottom, @NonNull DrawerLayout drawerLayoutData,
      @NonNull FrameLayout mainFl, @NonNull MainTabTitleBodyfatBroadBinding titleFl) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.drawerLayoutData = drawerLayoutData;
    this.mainFl = mainFl;
    this.titleFl = titleFl;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyfatBroadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatBroadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bodyfat_broad_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatBroadMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Wrapped immediately, before main_fl and title_fl are checked, so anything the nested bind
      // throws propagates unchanged.
      MainTabBottomBodyfatBroadBinding binding_bottom = MainTabBottomBodyfatBroadBinding.bind(bottom);

      // If the root is not a DrawerLayout, this throws ClassCastException here, after bottom was
      // found but before main_fl is looked up.
      DrawerLayout drawerLayoutData = (DrawerLayout) rootView;

      id = R.id.main_fl;
      FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      id = R.id.title_fl;
      View titleFl = ViewBindings.findChildViewById(rootView, id);
      if (titleFl == null) {
        break missingId;
      }
      MainTabTitleBodyfatBroadBinding binding_titleFl = MainTabTitleBodyfatBroadBinding.bind(titleFl);

      return new ActivityBodyfatBroadMainBinding((DrawerLayout) rootView, binding_bottom,
          drawerLayoutData, mainFl, binding_titleFl);
    }
    // For example, with bottom and main_fl present but title_fl missing, id holds R.id.title_fl
    // and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
