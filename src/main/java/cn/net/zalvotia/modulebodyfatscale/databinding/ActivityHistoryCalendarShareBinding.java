/*
 * Binds the shared-calendar layout's calendar, list and one text view into final fields. inflate
 * builds R.layout.activity_history_calendar_share and passes the root to bind, which checks all
 * three IDs in order. bind builds the object only when all three are present and otherwise throws
 * a NullPointerException naming the first missing one.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.CalendarView;

public final class ActivityHistoryCalendarShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView historyCalendar;

  @NonNull
  public final RecyclerView historyCalendarRl;

  @NonNull
  public final TextView tvContrast;

  private ActivityHistoryCalendarShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView historyCalendar, @NonNull RecyclerView historyCalendarRl,
      @NonNull TextView tvContrast) {
    this.rootView = rootView;
    this.historyCalendar = historyCalendar;
    this.historyCalendarRl = historyCalendarRl;
    this.tvContrast = tvContrast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCalendarShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCalendarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, and a true flag
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_history_calendar_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCalendarShareBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and leaves id set to the ID that was not
    // found.
    missingId: {
      id = R.id.history_calendar;
      CalendarView historyCalendar = ViewBindings.findChildViewById(rootView, id);
      if (historyCalendar == null) {
        break missingId;
      }

      id = R.id.history_calendar_rl;
      RecyclerView historyCalendarRl = ViewBindings.findChildViewById(rootView, id);
      if (historyCalendarRl == null) {
        break missingId;
      }

      id = R.id.tv_contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ActivityHistoryCalendarShareBinding((ConstraintLayout) rootView, historyCalendar,
          historyCalendarRl, tvContrast);
    }
    // Turns the failed int ID into its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
