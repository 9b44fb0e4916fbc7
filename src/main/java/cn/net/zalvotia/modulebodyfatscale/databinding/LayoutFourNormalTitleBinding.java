/*
 * Wraps the layout_four_normal_title layout: a ConstraintLayout root holding two ImageViews,
 * titleBack and titleRight, and a title TextView. inflate creates the view tree and forwards its
 * root to bind. bind looks up the three children in turn and returns an instance only if all are
 * present. Otherwise it throws, naming the first id that was missing.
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

public final class LayoutFourNormalTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor. bind guarantees it is non-null.
   */
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView titleRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutFourNormalTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView titleBack, @NonNull ImageView titleRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFourNormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFourNormalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_four_normal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFourNormalTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If title_back is missing, neither title_right nor tv_title is searched, and only
      // title_back is reported.
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_right;
      ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutFourNormalTitleBinding((ConstraintLayout) rootView, titleBack, titleRight,
          tvTitle);
    }
    // The message carries the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
