/*
 * Binds a date cell layout with a LinearLayout root holding a date text view and a BLView dot.
 * inflate creates the tree from view_item_view_lib_date_picker_item and passes it to bind. bind
 * finds both children by id and returns them with the root, or throws naming whichever id is
 * missing first.
 */
package com.solretro.moduleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;
import com.noober.background.view.BLView;

public final class ViewItemViewLibDatePickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BLView vDot;

  private ViewItemViewLibDatePickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull BLView vDot) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemViewLibDatePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemViewLibDatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. When attachToParent is true the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_item_view_lib_date_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemViewLibDatePickerItemBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be reported by name.
    int id;
    // tv_date is searched before v_dot, so a layout missing both reports tv_date.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_dot;
      // The found view is assigned as a BLView, so a view with this id of another type fails with
      // ClassCastException rather than giving the missing-view message.
      BLView vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewItemViewLibDatePickerItemBinding((LinearLayout) rootView, tvDate, vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
