/*
 * View binding for activity_bodafat_wifi: the root ConstraintLayout holds a title_fl child, bound
 * as a nested MainTabTitleBinding, and a wifi_fl FrameLayout. bind fails with NullPointerException
 * naming the first id it cannot find.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityBodafatWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainTabTitleBinding titleFl;

  @NonNull
  public final FrameLayout wifiFl;

  /**
   * The constructor is private, so instances exist only after both views were found by bind.
   */
  private ActivityBodafatWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainTabTitleBinding titleFl, @NonNull FrameLayout wifiFl) {
    this.rootView = rootView;
    this.titleFl = titleFl;
    this.wifiFl = wifiFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodafatWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodafatWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root; it is added to
    // parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_bodafat_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodafatWifiBinding bind(@NonNull View rootView) {
    int id;
    // title_fl is checked first, then wifi_fl; the first null lookup breaks out to the throw with
    // id still set to that view.
    missingId: {
      id = R.id.title_fl;
      View titleFl = ViewBindings.findChildViewById(rootView, id);
      if (titleFl == null) {
        break missingId;
      }
      MainTabTitleBinding binding_titleFl = MainTabTitleBinding.bind(titleFl);

      id = R.id.wifi_fl;
      FrameLayout wifiFl = ViewBindings.findChildViewById(rootView, id);
      if (wifiFl == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose root has a different type throws
      // ClassCastException.
      return new ActivityBodafatWifiBinding((ConstraintLayout) rootView, binding_titleFl, wifiFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
