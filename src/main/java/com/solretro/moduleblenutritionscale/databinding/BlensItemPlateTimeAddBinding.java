/*
 * Gives typed access to the add icon and the two text views of the blens_item_plate_time_add
 * layout. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * three child views by id and hands them to the private constructor, and getRoot returns the
 * ConstraintLayout root. A binding is only built when every view is found, so none of its fields
 * is ever null.
 */
package com.solretro.moduleblenutritionscale.databinding;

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

import com.solretro.moduleblenutritionscale.R;

public final class BlensItemPlateTimeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  private BlensItemPlateTimeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemPlateTimeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and the layout's own root layout attributes
    // have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemPlateTimeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches later through addView, so parent only
    // supplies the root's layout params. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.blens_item_plate_time_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemPlateTimeAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root itself is not looked up by id, only cast, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new BlensItemPlateTimeAddBinding((ConstraintLayout) rootView, ivAdd, tvTime, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if both tv_time and tv_unit are absent,
    // the message names tv_time because its lookup breaks out first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
