/*
 * Turns the item_eight_main_normal_one layout into an object that holds its ConstraintLayout root
 * and four TextViews for status, title, unit and value. Both inflate overloads build the tree from
 * the layout resource and pass it to bind. bind also accepts a tree inflated elsewhere. It looks
 * up each child once by ID and fails fast if any is absent, so the public final fields are
 * non-null on any instance.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEightMainNormalOneBinding implements ViewBinding {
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

  /**
   * Private: bind is the only caller, and it has already found every view, so the NonNull fields
   * hold.
   */
  private ItemEightMainNormalOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemEightMainNormalStatus,
      @NonNull TextView tvItemEightMainNormalTitle, @NonNull TextView tvItemEightMainNormalUnit,
      @NonNull TextView tvItemEightMainNormalValue) {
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
  public static ItemEightMainNormalOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEightMainNormalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent. A
    // non-null parent is still used to build matching layout params for the root.
    View root = inflater.inflate(R.layout.item_eight_main_normal_one, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEightMainNormalOneBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so a break names the view that was missing. If status is
    // found but title is not, id is R.id.tv_item_eight_main_normal_title.
    int id;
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

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemEightMainNormalOneBinding((ConstraintLayout) rootView,
          tvItemEightMainNormalStatus, tvItemEightMainNormalTitle, tvItemEightMainNormalUnit,
          tvItemEightMainNormalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
