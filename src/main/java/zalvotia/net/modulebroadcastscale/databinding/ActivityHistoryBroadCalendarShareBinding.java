/*
 * Inflates the activity_history_broad_calendar_share layout and resolves three views by id into
 * public final fields. Both inflate overloads funnel into bind, which checks the ids in order and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

import com.normevik.modulebase.widget.CalendarView;

public final class ActivityHistoryBroadCalendarShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView historyCalendar;

  @NonNull
  public final RecyclerView historyCalendarRl;

  @NonNull
  public final TextView tvContrast;

  private ActivityHistoryBroadCalendarShareBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityHistoryBroadCalendarShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBroadCalendarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps root as the layout's own top view. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_broad_calendar_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBroadCalendarShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so a break reports exactly this lookup. history_calendar is
      // checked before history_calendar_rl and tv_contrast.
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

      // The root is cast to ConstraintLayout, so a different top view type in the layout throws
      // ClassCastException here.
      return new ActivityHistoryBroadCalendarShareBinding((ConstraintLayout) rootView,
          historyCalendar, historyCalendarRl, tvContrast);
    }
    // Converts the failed int id to its resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
