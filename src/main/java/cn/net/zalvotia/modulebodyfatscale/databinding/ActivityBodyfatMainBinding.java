/*
 * Binds the main body fat screen. Its root is a DrawerLayout holding a FrameLayout content area,
 * an AvatarNameView and two included layouts, each wrapped in its own binding. bind looks up four
 * ids and turns the bottom and title includes into MainTabBottomBinding and
 * MainTabTitleBodyfatBinding. It reuses the root for drawerLayoutData, so that field and getRoot
 * return the same object. Both inflate overloads end in bind, and the first missing id aborts it
 * with an exception.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.AvatarNameView;

public final class ActivityBodyfatMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MainTabBottomBinding bottom;

  @NonNull
  public final DrawerLayout drawerLayoutData;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final MainTabTitleBodyfatBinding titleFl;

  @NonNull
  public final AvatarNameView viewAvatarName;

  private ActivityBodyfatMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MainTabBottomBinding bottom, @NonNull DrawerLayout drawerLayoutData,
      @NonNull FrameLayout mainFl, @NonNull MainTabTitleBodyfatBinding titleFl,
      @NonNull AvatarNameView viewAvatarName) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.drawerLayoutData = drawerLayoutData;
    this.mainFl = mainFl;
    this.titleFl = titleFl;
    this.viewAvatarName = viewAvatarName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyfatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bodyfat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks here and leaves id at the missing view for the message below.
    missingId: {
      // The bottom include is checked first, so its id is the one reported even if other views are
      // also absent.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The included bottom view is wrapped at once, so the field holds a binding rather than the
      // raw view.
      MainTabBottomBinding binding_bottom = MainTabBottomBinding.bind(bottom);

      // The root view itself is the drawer layout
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
      // As with bottom, the found view is handed to the nested binding's bind, and only that
      // binding is kept.
      MainTabTitleBodyfatBinding binding_titleFl = MainTabTitleBodyfatBinding.bind(titleFl);

      id = R.id.view_avatar_name;
      AvatarNameView viewAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through drawerLayoutData. Both casts
      // require the layout root to be a DrawerLayout.
      return new ActivityBodyfatMainBinding((DrawerLayout) rootView, binding_bottom,
          drawerLayoutData, mainFl, binding_titleFl, viewAvatarName);
    }
    // Only the four looked-up ids can reach this point. The drawer itself is never searched for,
    // so it never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
