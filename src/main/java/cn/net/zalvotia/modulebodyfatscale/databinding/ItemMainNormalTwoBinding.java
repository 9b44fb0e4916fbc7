/*
 * Wraps the item_main_normal_two layout and exposes its ConstraintLayout root along with two
 * TextViews, a status view and a title view. Inflation goes through inflate, which passes the root
 * to bind. bind looks up both children in a fixed order and throws, naming the first missing id,
 * instead of building a partial instance.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ItemMainNormalTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemEightMainNormalStatus;

  @NonNull
  public final TextView tvItemEightMainNormalTitle;

  private ItemMainNormalTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemEightMainNormalStatus, @NonNull TextView tvItemEightMainNormalTitle) {
    this.rootView = rootView;
    this.tvItemEightMainNormalStatus = tvItemEightMainNormalStatus;
    this.tvItemEightMainNormalTitle = tvItemEightMainNormalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNormalTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNormalTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // instead, so a non-null parent is then required.
    View root = inflater.inflate(R.layout.item_main_normal_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNormalTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still set to
    // that lookup. If the status view is missing, the title view is never searched.
    missingId: {
      id = R.id.tv_item_eight_main_normal_status;
      TextView tvItemEightMainNormalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainNormalStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_eight_main_normal_title;
      TextView tvItemEightMainNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainNormalTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemMainNormalTwoBinding((ConstraintLayout) rootView, tvItemEightMainNormalStatus,
          tvItemEightMainNormalTitle);
    }
    // The message reports the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
