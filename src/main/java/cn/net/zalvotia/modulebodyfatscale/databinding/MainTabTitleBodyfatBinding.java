/*
 * Wraps a FrameLayout-rooted title bar whose title is an AnimationTextView, next to a back icon
 * and a right-hand icon, exposing all of them as typed final fields. The inflate overloads inflate
 * the layout, attach it only on request and then call bind. bind requires all three children in a
 * fixed order and throws a NullPointerException that names the first one missing. The root is
 * exposed both through getRoot and as titleFl.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.AnimationTextView;

public final class MainTabTitleBodyfatBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView titleBack;

  public final FrameLayout titleFl;

  public final ImageView titleRight;

  /**
   * Typed as AnimationTextView, so the layout's title_tv view must be an instance of that class; a
   * plain TextView there breaks bind.
   */
  public final AnimationTextView titleTv;

  private MainTabTitleBodyfatBinding(FrameLayout rootView, ImageView titleBack,
      FrameLayout titleFl, ImageView titleRight, AnimationTextView titleTv) {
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

  public static MainTabTitleBodyfatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainTabTitleBodyfatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation; the root is attached by
    // the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_tab_title_bodyfat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainTabTitleBodyfatBinding bind(View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root doubles as titleFl because the child search starts below the root; a
      // non-FrameLayout root fails here with a ClassCastException, after titleBack has already
      // been found.
      FrameLayout titleFl = (FrameLayout) rootView;

      id = R.id.title_right;
      ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // The result is cast to the declared type, so a title_tv of another class fails with a
      // ClassCastException instead of being reported as a missing view.
      AnimationTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MainTabTitleBodyfatBinding((FrameLayout) rootView, titleBack, titleFl, titleRight,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
