/*
 * Wraps the view_dialog_choose_calendar layout, whose root must be a BLLinearLayout, in an object
 * exposing its top bar, close icon, date list and seven weekday labels. The inflate overloads load
 * the layout and pass the root to bind. bind resolves ten children in a fixed order, stops at the
 * first absent one and reports its resource name, and builds the holder only when all ten are
 * present. Callers then read views through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;
import com.noober.background.view.BLLinearLayout;

public final class ViewDialogChooseCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and declared as BLLinearLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  private ViewDialogChooseCalendarBinding(@NonNull BLLinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose, @NonNull RecyclerView rvDate,
      @NonNull TextView tvFriday, @NonNull TextView tvMonday, @NonNull TextView tvSaturday,
      @NonNull TextView tvSunday, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.rvDate = rvDate;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogChooseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogChooseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_choose_calendar, parent, false);
    // Adding is done here rather than by the inflater so that bind receives the layout root; with
    // attachToParent true, a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogChooseCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the error path after the return; id
    // always holds the ID most recently tried.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a BLLinearLayout.
      return new ViewDialogChooseCalendarBinding((BLLinearLayout) rootView, clTop, ivClose, rvDate,
          tvFriday, tvMonday, tvSaturday, tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_sunday yields a message
    // ending in id/tv_sunday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
