/*
 * Binds the arrow icon and the three text views of the blens_item_plate_time layout to final
 * fields. The inflate overloads create the view tree and delegate to bind. bind looks the four
 * children up in a fixed order and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Callers reach the layout's top view through
 * getRoot.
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

public final class BlensItemPlateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  private BlensItemPlateTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvKcal, @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvKcal = tvKcal;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemPlateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemPlateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. This keeps the returned root
    // as the inflated layout itself in both cases, and parent is still used for layout params.
    View root = inflater.inflate(R.layout.blens_item_plate_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemPlateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in the order iv_arrow, tv_kcal, tv_time, tv_unit; this order decides
      // which id appears in the exception when several are absent.
      id = R.id.iv_arrow;
      // A view that exists with this id but is not an ImageView makes the assignment fail with
      // ClassCastException instead of reaching the missing-id path.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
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

      return new BlensItemPlateTimeBinding((ConstraintLayout) rootView, ivArrow, tvKcal, tvTime,
          tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
