/*
 * Wraps the item_main_normal_one layout and keeps typed references to its ConstraintLayout root
 * and four TextViews. Either inflate overload inflates the layout and passes the new root to bind.
 * bind can also be called on its own, for a root inflated elsewhere. bind finds each child by id
 * and builds the instance only after every lookup has succeeded, so none of the public fields is
 * ever null.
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

public final class ItemMainNormalOneBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers add or attach this view, not the individual child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemEightMainNormalStatus;

  @NonNull
  public final TextView tvItemEightMainNormalTitle;

  @NonNull
  public final TextView tvItemEightMainNormalUnit;

  @NonNull
  public final TextView tvItemEightMainNormalValue;

  private ItemMainNormalOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemEightMainNormalStatus, @NonNull TextView tvItemEightMainNormalTitle,
      @NonNull TextView tvItemEightMainNormalUnit, @NonNull TextView tvItemEightMainNormalValue) {
    this.rootView = rootView;
    this.tvItemEightMainNormalStatus = tvItemEightMainNormalStatus;
    this.tvItemEightMainNormalTitle = tvItemEightMainNormalTitle;
    this.tvItemEightMainNormalUnit = tvItemEightMainNormalUnit;
    this.tvItemEightMainNormalValue = tvItemEightMainNormalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNormalOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNormalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching is done by hand below, so passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_normal_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNormalOneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. For example, if the status view is found but the title view is absent, the
    // message names tv_item_eight_main_normal_title.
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

      id = R.id.tv_item_eight_main_normal_unit;
      TextView tvItemEightMainNormalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainNormalUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_eight_main_normal_value;
      TextView tvItemEightMainNormalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainNormalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemMainNormalOneBinding((ConstraintLayout) rootView, tvItemEightMainNormalStatus,
          tvItemEightMainNormalTitle, tvItemEightMainNormalUnit, tvItemEightMainNormalValue);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
