/*
 * Binds a single date picker cell whose ConstraintLayout root contains a bottom image and a text
 * view. inflate creates the cell from view_item_lib_date_picker_item and delegates to bind. bind
 * returns a binding only when both children are present. Otherwise it throws an exception that
 * names the id that was not found.
 */
package com.solretro.moduleview.databinding;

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

import com.solretro.moduleview.R;

public final class ViewItemLibDatePickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final TextView tvItem;

  private ViewItemLibDatePickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBottom, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLibDatePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLibDatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must not be null,
    // since the view is then added to it directly.
    View root = inflater.inflate(R.layout.view_item_lib_date_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLibDatePickerItemBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be reported by name.
    int id;
    // img_bottom is checked before tv_item, so a cell lacking both is reported as missing
    // img_bottom.
    missingId: {
      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Both children were found, but the cast still requires the root itself to be a
      // ConstraintLayout.
      return new ViewItemLibDatePickerItemBinding((ConstraintLayout) rootView, imgBottom, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
