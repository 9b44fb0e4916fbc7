/*
 * Wraps a FrameLayout-rooted title bar with a back icon, a right-hand icon and a plain text title,
 * exposing them as typed final fields. Layout creation goes through the inflate overloads, which
 * end in bind, or an existing root can be passed to bind directly. bind checks the three children
 * in a fixed order and throws a NullPointerException that names the first one missing. The root is
 * returned both by getRoot and as titleFl.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class MainTabTitleBodyfatBlackBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView titleBack;

  public final FrameLayout titleFl;

  public final ImageView titleRight;

  public final TextView titleTv;

  private MainTabTitleBodyfatBlackBinding(FrameLayout rootView, ImageView titleBack,
      FrameLayout titleFl, ImageView titleRight, TextView titleTv) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleFl = titleFl;
    this.titleRight = titleRight;
    this.titleTv = titleTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainTabTitleBodyfatBlackBinding inflate(LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container, so the
    // caller handles both.
    return inflate(inflater, null, false);
  }

  public static MainTabTitleBodyfatBlackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and the addView below does so only when
    // asked; with attachToParent true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_tab_title_bodyfat_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainTabTitleBodyfatBlackBinding bind(View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the child search covers only
      // its descendants; a root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout titleFl = (FrameLayout) rootView;

      id = R.id.title_right;
      ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MainTabTitleBodyfatBlackBinding((FrameLayout) rootView, titleBack, titleFl,
          titleRight, titleTv);
    }
    // Example: if title_right and title_tv are both absent, the break at title_right leaves id set
    // to it, so only that name reaches the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
