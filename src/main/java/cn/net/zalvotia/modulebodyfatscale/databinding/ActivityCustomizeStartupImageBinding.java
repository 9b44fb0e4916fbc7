/*
 * Binds the activity_customize_startup_image layout to typed fields. These include a plain View
 * for guide_line and a nested MainTabTitleBinding for the included title. Both inflate overloads
 * end in bind, which finds each child under the root in a fixed order. bind builds the binding
 * through the private constructor, and throws at the first ID it cannot find.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

@SuppressWarnings("ALL")
public final class ActivityCustomizeStartupImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAddBottom;

  @NonNull
  public final ImageView imgStartup;

  @NonNull
  public final LinearLayout llAddBottom;

  /**
   * A nested binding produced by MainTabTitleBinding.bind over the included title view.
   */
  @NonNull
  public final MainTabTitleBinding llTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartupTip;

  private ActivityCustomizeStartupImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLine, @NonNull ImageView imgAdd, @NonNull ImageView imgAddBottom,
      @NonNull ImageView imgStartup, @NonNull LinearLayout llAddBottom,
      @NonNull MainTabTitleBinding llTitle, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvStartupTip) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.imgAdd = imgAdd;
    this.imgAddBottom = imgAddBottom;
    this.imgStartup = imgStartup;
    this.llAddBottom = llAddBottom;
    this.llTitle = llTitle;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvStartupTip = tvStartupTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeStartupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeStartupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the parent only supplies layout params and inflate returns the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_customize_startup_image, parent, false);
    // A null parent is allowed only when this is false, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found in declaration order, and the first null result ends the search.
   */
  @NonNull
  public static ActivityCustomizeStartupImageBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips construction and lands on the exception, with id still naming the failed
    // lookup.
    missingId: {
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_add_bottom;
      ImageView imgAddBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBottom == null) {
        break missingId;
      }

      id = R.id.img_startup;
      ImageView imgStartup = ViewBindings.findChildViewById(rootView, id);
      if (imgStartup == null) {
        break missingId;
      }

      id = R.id.ll_add_bottom;
      LinearLayout llAddBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAddBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Kept as a View because only the nested binding stores it.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs before the tv_confirm lookup, so a failure inside it is not caught here.
      MainTabTitleBinding binding_llTitle = MainTabTitleBinding.bind(llTitle);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_startup_tip;
      TextView tvStartupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupTip == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityCustomizeStartupImageBinding((ConstraintLayout) rootView, guideLine,
          imgAdd, imgAddBottom, imgStartup, llAddBottom, binding_llTitle, tvConfirm, tvReset,
          tvStartupTip);
    }
    // The numeric ID is resolved to its package:id/name resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
