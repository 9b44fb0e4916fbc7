/*
 * Binds a date picker item layout whose LinearLayout root holds a RecyclerView and a TextView.
 * inflate builds the tree from view_item_lib_date_picker and passes it to bind. bind requires both
 * children and throws with the missing id's name if either is absent.
 * ViewItemViewLibDatePickerBinding binds the same two ids and differs only in the layout it
 * inflates.
 */
package com.solretro.moduleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;

public final class ViewItemLibDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemViewLibDatePicker;

  @NonNull
  public final TextView tvItemViewLibDatePicker;

  private ViewItemLibDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemViewLibDatePicker, @NonNull TextView tvItemViewLibDatePicker) {
    this.rootView = rootView;
    this.rvItemViewLibDatePicker = rvItemViewLibDatePicker;
    this.tvItemViewLibDatePicker = tvItemViewLibDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLibDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLibDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it shape the layout params. The explicit
    // addView below then attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_lib_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLibDatePickerBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be reported by name.
    int id;
    // The RecyclerView is looked up first, so if both children are absent the message names
    // rv_item_view_lib_date_picker.
    missingId: {
      id = R.id.rv_item_view_lib_date_picker;
      RecyclerView rvItemViewLibDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (rvItemViewLibDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_item_view_lib_date_picker;
      TextView tvItemViewLibDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvItemViewLibDatePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after both lookups have passed.
      return new ViewItemLibDatePickerBinding((LinearLayout) rootView, rvItemViewLibDatePicker,
          tvItemViewLibDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
