/*
 * Binds the view_item_view_lib_date_picker layout, a LinearLayout root holding a RecyclerView and
 * a TextView, to typed fields. It uses the same two ids as ViewItemLibDatePickerBinding but reads
 * a different layout resource. inflate creates the tree and calls bind. bind returns the binding
 * when both children exist and throws naming the first missing one otherwise.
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

public final class ViewItemViewLibDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemViewLibDatePicker;

  @NonNull
  public final TextView tvItemViewLibDatePicker;

  private ViewItemViewLibDatePickerBinding(@NonNull LinearLayout rootView,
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
  public static ViewItemViewLibDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemViewLibDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent consulted only for layout params. It is
    // added to the parent afterwards if requested, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.view_item_view_lib_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemViewLibDatePickerBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be reported by name.
    int id;
    // If the RecyclerView is found but the TextView is not, id has moved on to
    // tv_item_view_lib_date_picker, and that is the name in the exception.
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

      // This cast fails with ClassCastException if the root is not a LinearLayout.
      return new ViewItemViewLibDatePickerBinding((LinearLayout) rootView, rvItemViewLibDatePicker,
          tvItemViewLibDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
