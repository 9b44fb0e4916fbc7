/*
 * Binds R.layout.blens_dialog_calendar to an immutable set of typed references, including a
 * CalendarView from this module. inflate creates the tree and calls bind, which fills seven fields
 * by ID lookup. The remaining field, consContent, is just the root cast to ConstraintLayout, so
 * consContent and getRoot always refer to the same object. When a required child is absent, bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.view.CalendarView;

public final class BlensDialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own CalendarView, so the lookup only succeeds if the layout declares
   * that exact class or a subclass under this ID.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * Points to the same instance as rootView. Changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout consContent;

  /**
   * A separate descendant container found by child lookup, distinct from consContent.
   */
  @NonNull
  public final ConstraintLayout consDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final TextView tvDate;

  /**
   * Takes rootView and consContent as two parameters, even though bind passes the same object for
   * both.
   */
  private BlensDialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout consContent,
      @NonNull ConstraintLayout consDialog, @NonNull ImageView ivClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout linearDate, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.consContent = consContent;
    this.consDialog = consDialog;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linearDate = linearDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the caller gets a detached root that still has to be placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. The explicit addView below is what
    // performs the attachment.
    View root = inflater.inflate(R.layout.blens_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogCalendarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. The first null breaks out, and the exception reports
    // whatever id was set last.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Not a lookup, so it can never trigger the missing-view path. It does throw
      // ClassCastException right here if the root is not a ConstraintLayout.
      ConstraintLayout consContent = (ConstraintLayout) rootView;

      // Because the cast above runs after the calendar_view check, a wrong root type is reported
      // as a missing view when calendar_view is also absent. Otherwise it is reported as a
      // ClassCastException.
      id = R.id.cons_dialog;
      ConstraintLayout consDialog = ViewBindings.findChildViewById(rootView, id);
      if (consDialog == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The two arrow images are checked left then right, so a layout missing both reports
      // iv_left.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linear_date;
      LinearLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView is cast a second time here; the result is the same object as consContent.
      return new BlensDialogCalendarBinding((ConstraintLayout) rootView, calendarView, consContent,
          consDialog, ivClose, ivLeft, ivRight, linearDate, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: all views present except tv_date; id holds R.id.tv_date, and the message names that
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
