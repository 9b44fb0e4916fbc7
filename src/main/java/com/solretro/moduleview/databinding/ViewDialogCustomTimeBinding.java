/*
 * Holds typed references to the view_dialog_custom_time layout: a ConstraintLayout root with
 * cancel and OK labels, a title, five TextScrollTimeView fields for year, month, day, hour and
 * minute, and separator views. Construction goes through inflate, which loads the layout, or
 * directly through bind. bind resolves eleven children in declaration order and either builds the
 * holder or throws for the first one it cannot find. The fields are final and set once, so a
 * holder stays tied to the views it was built from.
 */
package com.solretro.moduleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;
import com.solretro.moduleview.TextScrollTimeView;

public final class ViewDialogCustomTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextScrollTimeView tvScrollDay;

  @NonNull
  public final TextScrollTimeView tvScrollHour;

  @NonNull
  public final TextScrollTimeView tvScrollMinute;

  @NonNull
  public final TextScrollTimeView tvScrollMonth;

  @NonNull
  public final TextScrollTimeView tvScrollYear;

  @NonNull
  public final TextView tvTitle;

  /**
   * The element with this ID must be a TextView or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView viewColon;

  /**
   * Typed only as View, so any widget carrying the view_hyphen_one ID satisfies the lookup.
   */
  @NonNull
  public final View viewHyphenOne;

  @NonNull
  public final View viewHyphenTwo;

  private ViewDialogCustomTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextScrollTimeView tvScrollDay,
      @NonNull TextScrollTimeView tvScrollHour, @NonNull TextScrollTimeView tvScrollMinute,
      @NonNull TextScrollTimeView tvScrollMonth, @NonNull TextScrollTimeView tvScrollYear,
      @NonNull TextView tvTitle, @NonNull TextView viewColon, @NonNull View viewHyphenOne,
      @NonNull View viewHyphenTwo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvScrollDay = tvScrollDay;
    this.tvScrollHour = tvScrollHour;
    this.tvScrollMinute = tvScrollMinute;
    this.tvScrollMonth = tvScrollMonth;
    this.tvScrollYear = tvScrollYear;
    this.tvTitle = tvTitle;
    this.viewColon = viewColon;
    this.viewHyphenOne = viewHyphenOne;
    this.viewHyphenTwo = viewHyphenTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must then place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind expects; the parent,
    // when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_dialog_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest missing ID is
    // reported even if several are absent; if both tv_ok and tv_title are missing, the message
    // names tv_ok.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_scroll_day;
      // findChildViewById returns the match cast to the declared type, so an element with this ID
      // that is not a TextScrollTimeView throws ClassCastException here rather than reaching the
      // missing-view path.
      TextScrollTimeView tvScrollDay = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollDay == null) {
        break missingId;
      }

      id = R.id.tv_scroll_hour;
      TextScrollTimeView tvScrollHour = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollHour == null) {
        break missingId;
      }

      id = R.id.tv_scroll_minute;
      TextScrollTimeView tvScrollMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollMinute == null) {
        break missingId;
      }

      id = R.id.tv_scroll_month;
      TextScrollTimeView tvScrollMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollMonth == null) {
        break missingId;
      }

      id = R.id.tv_scroll_year;
      TextScrollTimeView tvScrollYear = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_colon;
      TextView viewColon = ViewBindings.findChildViewById(rootView, id);
      if (viewColon == null) {
        break missingId;
      }

      id = R.id.view_hyphen_one;
      View viewHyphenOne = ViewBindings.findChildViewById(rootView, id);
      if (viewHyphenOne == null) {
        break missingId;
      }

      id = R.id.view_hyphen_two;
      View viewHyphenTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewHyphenTwo == null) {
        break missingId;
      }

      return new ViewDialogCustomTimeBinding((ConstraintLayout) rootView, tvCancel, tvOk,
          tvScrollDay, tvScrollHour, tvScrollMinute, tvScrollMonth, tvScrollYear, tvTitle,
          viewColon, viewHyphenOne, viewHyphenTwo);
    }
    // Converts the last ID tried into its resource name so the exception identifies which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
