/*
 * Wraps a FrameLayout-rooted title bar with a back icon, a right-hand icon and a title text,
 * exposing them as typed final fields. The inflate overloads inflate the layout, optionally attach
 * it and then call bind, which requires all three children and throws on the first one it cannot
 * find. titleFl and getRoot both return the root itself.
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

public final class MainTabTitleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView titleBack;

  public final FrameLayout titleFl;

  public final ImageView titleRight;

  public final TextView titleTv;

  private MainTabTitleBinding(FrameLayout rootView, ImageView titleBack, FrameLayout titleFl,
      ImageView titleRight, TextView titleTv) {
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

  public static MainTabTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainTabTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainTabTitleBinding bind(View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches below the root and would not match the
      // root's own id; a root that is not a FrameLayout fails here with a ClassCastException.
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

      return new MainTabTitleBinding((FrameLayout) rootView, titleBack, titleFl, titleRight,
          titleTv);
    }
    // When both icons are missing, the back icon is checked first, so its id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
