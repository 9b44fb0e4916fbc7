/*
 * Binds view_dialog_fragment_lib_date_picker, with a LinearLayoutCompat root, to a close icon, a
 * RecyclerView of dates, a title and seven weekday labels. Both inflate overloads end in bind,
 * which looks up the ten children one after another and returns a holder only when all are
 * present. A missing child ends the lookup with a NullPointerException carrying its resource name.
 * bind can also be called directly on a view inflated elsewhere, provided the root has the
 * expected type and children.
 */
package com.solretro.moduleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;

public final class ViewDialogFragmentLibDatePickerBinding implements ViewBinding {
  /**
   * Private root of the layout; getRoot returns it as LinearLayoutCompat, matching the cast made
   * in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivElinkDatePickerClose;

  /**
   * Declared as RecyclerView, so the element with the rv_elink_date_picker ID must be a
   * RecyclerView or subclass for bind to complete.
   */
  @NonNull
  public final RecyclerView rvElinkDatePicker;

  @NonNull
  public final TextView tvElinkDatePickerFriday;

  @NonNull
  public final TextView tvElinkDatePickerMonday;

  @NonNull
  public final TextView tvElinkDatePickerSaturday;

  @NonNull
  public final TextView tvElinkDatePickerSunday;

  @NonNull
  public final TextView tvElinkDatePickerThursday;

  /**
   * Fields, constructor parameters and lookups all follow alphabetical order of the IDs, which
   * places the title between the Thursday and Tuesday labels; the order says nothing about screen
   * position.
   */
  @NonNull
  public final TextView tvElinkDatePickerTitle;

  @NonNull
  public final TextView tvElinkDatePickerTuesday;

  @NonNull
  public final TextView tvElinkDatePickerWednesday;

  private ViewDialogFragmentLibDatePickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivElinkDatePickerClose, @NonNull RecyclerView rvElinkDatePicker,
      @NonNull TextView tvElinkDatePickerFriday, @NonNull TextView tvElinkDatePickerMonday,
      @NonNull TextView tvElinkDatePickerSaturday, @NonNull TextView tvElinkDatePickerSunday,
      @NonNull TextView tvElinkDatePickerThursday, @NonNull TextView tvElinkDatePickerTitle,
      @NonNull TextView tvElinkDatePickerTuesday, @NonNull TextView tvElinkDatePickerWednesday) {
    this.rootView = rootView;
    this.ivElinkDatePickerClose = ivElinkDatePickerClose;
    this.rvElinkDatePicker = rvElinkDatePicker;
    this.tvElinkDatePickerFriday = tvElinkDatePickerFriday;
    this.tvElinkDatePickerMonday = tvElinkDatePickerMonday;
    this.tvElinkDatePickerSaturday = tvElinkDatePickerSaturday;
    this.tvElinkDatePickerSunday = tvElinkDatePickerSunday;
    this.tvElinkDatePickerThursday = tvElinkDatePickerThursday;
    this.tvElinkDatePickerTitle = tvElinkDatePickerTitle;
    this.tvElinkDatePickerTuesday = tvElinkDatePickerTuesday;
    this.tvElinkDatePickerWednesday = tvElinkDatePickerWednesday;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFragmentLibDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the result's root is detached and has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFragmentLibDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs;
    // passing true would return the parent instead, and bind would then receive the parent.
    View root = inflater.inflate(R.layout.view_dialog_fragment_lib_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFragmentLibDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups assigns id before searching, so when a search returns null the error
    // path knows which ID was missing. A layout lacking tv_elink_date_picker_saturday stops after
    // the Friday and Monday lookups and reports that ID.
    missingId: {
      id = R.id.iv_elink_date_picker_close;
      ImageView ivElinkDatePickerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivElinkDatePickerClose == null) {
        break missingId;
      }

      id = R.id.rv_elink_date_picker;
      RecyclerView rvElinkDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (rvElinkDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_friday;
      TextView tvElinkDatePickerFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerFriday == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_monday;
      TextView tvElinkDatePickerMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerMonday == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_saturday;
      TextView tvElinkDatePickerSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerSaturday == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_sunday;
      TextView tvElinkDatePickerSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerSunday == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_thursday;
      TextView tvElinkDatePickerThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerThursday == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_title;
      TextView tvElinkDatePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerTitle == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_tuesday;
      TextView tvElinkDatePickerTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerTuesday == null) {
        break missingId;
      }

      id = R.id.tv_elink_date_picker_wednesday;
      TextView tvElinkDatePickerWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvElinkDatePickerWednesday == null) {
        break missingId;
      }

      // Reached only after every lookup returned a non-null view. The argument order must match
      // the constructor's parameter order exactly, since most parameters share the TextView type
      // and a swap would still compile.
      return new ViewDialogFragmentLibDatePickerBinding((LinearLayoutCompat) rootView,
          ivElinkDatePickerClose, rvElinkDatePicker, tvElinkDatePickerFriday,
          tvElinkDatePickerMonday, tvElinkDatePickerSaturday, tvElinkDatePickerSunday,
          tvElinkDatePickerThursday, tvElinkDatePickerTitle, tvElinkDatePickerTuesday,
          tvElinkDatePickerWednesday);
    }
    // The resource name is resolved only on failure, so successful binds do no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
