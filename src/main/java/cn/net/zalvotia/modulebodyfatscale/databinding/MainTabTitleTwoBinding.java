/*
 * Holds typed references to the views of the main_tab_title_two layout: a back image, two
 * right-side images and a title text inside a ConstraintLayout root. Both inflate overloads
 * inflate that layout and hand the root to bind. bind looks up each child by id and stops at the
 * first one that is missing. Otherwise it passes all of them to the private constructor, so an
 * instance only exists when every view is present.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class MainTabTitleTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView titleBack;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleFl;

  @NonNull
  public final ImageView titleRight;

  @NonNull
  public final ImageView titleRightTwo;

  @NonNull
  public final TextView titleTv;

  private MainTabTitleTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView titleBack,
      @NonNull ConstraintLayout titleFl, @NonNull ImageView titleRight,
      @NonNull ImageView titleRightTwo, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleFl = titleFl;
    this.titleRight = titleRight;
    this.titleRightTwo = titleRightTwo;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabTitleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabTitleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the returned view is the layout root rather than the parent. Attaching is
    // then done by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_tab_title_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabTitleTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The cast runs only after title_back is found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view report.
      ConstraintLayout titleFl = (ConstraintLayout) rootView;

      id = R.id.title_right;
      ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_right_two;
      ImageView titleRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTwo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MainTabTitleTwoBinding((ConstraintLayout) rootView, titleBack, titleFl,
          titleRight, titleRightTwo, titleTv);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // a layout without title_right yields a full resource name ending in id/title_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
