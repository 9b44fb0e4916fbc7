/*
 * Inflates the activity_history_broad_calendar layout and resolves 23 of its views by id into
 * public final fields, so callers reach each view without searching the tree again. Both inflate
 * overloads end in bind. bind looks the ids up in a fixed order inside a labeled block and calls
 * the private constructor only once every lookup has succeeded. The first lookup that returns null
 * stops the sequence and becomes a NullPointerException naming that id. The title area is wrapped
 * in its own nested binding instead of being kept as a plain view.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.CalendarView;

/**
 * Only bind creates instances, because the constructor is private. Every field is final, so a
 * binding keeps the exact views it was built from, and a fresh inflate needs a fresh binding.
 */
public final class ActivityHistoryBroadCalendarBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomActionBarrier;

  @NonNull
  public final TextView btnCancelDelete;

  @NonNull
  public final TextView btnCancelVs;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEnterVsMode;

  @NonNull
  public final TextView btnVs;

  @NonNull
  public final CoordinatorLayout cl;

  /**
   * Holds a binding object rather than a View; the title's own child views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutBroadNormalTitleBinding clTitle;

  @NonNull
  public final CalendarView historyCalendar;

  @NonNull
  public final RecyclerView historyCalendarRl;

  @NonNull
  public final ImageView ivVsDotEnd;

  @NonNull
  public final ImageView ivVsDotStart;

  @NonNull
  public final LinearLayout llDeleteView;

  @NonNull
  public final LinearLayout llEnterVsView;

  @NonNull
  public final LinearLayout llVsCenter;

  @NonNull
  public final LinearLayout llVsData;

  @NonNull
  public final LinearLayout llVsView;

  @NonNull
  public final TextView tvVsDays;

  @NonNull
  public final TextView tvVsDaysLabel;

  @NonNull
  public final TextView tvVsFirstTime;

  @NonNull
  public final TextView tvVsFirstWeight;

  @NonNull
  public final TextView tvVsSecondTime;

  @NonNull
  public final TextView tvVsSecondWeight;

  /**
   * Stores each argument as given and checks nothing, because bind has already rejected any null
   * view before calling it.
   */
  private ActivityHistoryBroadCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomActionBarrier, @NonNull TextView btnCancelDelete,
      @NonNull TextView btnCancelVs, @NonNull TextView btnDelete, @NonNull TextView btnEnterVsMode,
      @NonNull TextView btnVs, @NonNull CoordinatorLayout cl,
      @NonNull LayoutBroadNormalTitleBinding clTitle, @NonNull CalendarView historyCalendar,
      @NonNull RecyclerView historyCalendarRl, @NonNull ImageView ivVsDotEnd,
      @NonNull ImageView ivVsDotStart, @NonNull LinearLayout llDeleteView,
      @NonNull LinearLayout llEnterVsView, @NonNull LinearLayout llVsCenter,
      @NonNull LinearLayout llVsData, @NonNull LinearLayout llVsView, @NonNull TextView tvVsDays,
      @NonNull TextView tvVsDaysLabel, @NonNull TextView tvVsFirstTime,
      @NonNull TextView tvVsFirstWeight, @NonNull TextView tvVsSecondTime,
      @NonNull TextView tvVsSecondWeight) {
    this.rootView = rootView;
    this.bottomActionBarrier = bottomActionBarrier;
    this.btnCancelDelete = btnCancelDelete;
    this.btnCancelVs = btnCancelVs;
    this.btnDelete = btnDelete;
    this.btnEnterVsMode = btnEnterVsMode;
    this.btnVs = btnVs;
    this.cl = cl;
    this.clTitle = clTitle;
    this.historyCalendar = historyCalendar;
    this.historyCalendarRl = historyCalendarRl;
    this.ivVsDotEnd = ivVsDotEnd;
    this.ivVsDotStart = ivVsDotStart;
    this.llDeleteView = llDeleteView;
    this.llEnterVsView = llEnterVsView;
    this.llVsCenter = llVsCenter;
    this.llVsData = llVsData;
    this.llVsView = llVsView;
    this.tvVsDays = tvVsDays;
    this.tvVsDaysLabel = tvVsDaysLabel;
    this.tvVsFirstTime = tvVsFirstTime;
    this.tvVsFirstWeight = tvVsFirstWeight;
    this.tvVsSecondTime = tvVsSecondTime;
    this.tvVsSecondWeight = tvVsSecondWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBroadCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBroadCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params. Attaching is
    // done below, which keeps root as the layout's own top view even when attaching, since
    // attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_history_broad_calendar, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise parent.addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBroadCalendarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // A break from anywhere inside skips the return and lands on the throw after the block.
    missingId: {
      // The lookup order decides which id gets reported. If btn_delete and tv_vs_days are both
      // missing, only btn_delete is named, because its check breaks first.
      id = R.id.bottom_action_barrier;
      Barrier bottomActionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBarrier == null) {
        break missingId;
      }

      id = R.id.btn_cancel_delete;
      TextView btnCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDelete == null) {
        break missingId;
      }

      id = R.id.btn_cancel_vs;
      TextView btnCancelVs = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVs == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_enter_vs_mode;
      TextView btnEnterVsMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterVsMode == null) {
        break missingId;
      }

      id = R.id.btn_vs;
      TextView btnVs = ViewBindings.findChildViewById(rootView, id);
      if (btnVs == null) {
        break missingId;
      }

      id = R.id.cl;
      CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Found as a plain View and not cast, because the field stores the nested binding built from
      // it on the next line.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      LayoutBroadNormalTitleBinding binding_clTitle = LayoutBroadNormalTitleBinding.bind(clTitle);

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

      id = R.id.iv_vs_dot_end;
      ImageView ivVsDotEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivVsDotEnd == null) {
        break missingId;
      }

      id = R.id.iv_vs_dot_start;
      ImageView ivVsDotStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVsDotStart == null) {
        break missingId;
      }

      id = R.id.ll_delete_view;
      LinearLayout llDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteView == null) {
        break missingId;
      }

      id = R.id.ll_enter_vs_view;
      LinearLayout llEnterVsView = ViewBindings.findChildViewById(rootView, id);
      if (llEnterVsView == null) {
        break missingId;
      }

      id = R.id.ll_vs_center;
      LinearLayout llVsCenter = ViewBindings.findChildViewById(rootView, id);
      if (llVsCenter == null) {
        break missingId;
      }

      id = R.id.ll_vs_data;
      LinearLayout llVsData = ViewBindings.findChildViewById(rootView, id);
      if (llVsData == null) {
        break missingId;
      }

      id = R.id.ll_vs_view;
      LinearLayout llVsView = ViewBindings.findChildViewById(rootView, id);
      if (llVsView == null) {
        break missingId;
      }

      id = R.id.tv_vs_days;
      TextView tvVsDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVsDays == null) {
        break missingId;
      }

      id = R.id.tv_vs_days_label;
      TextView tvVsDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVsDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_vs_first_time;
      TextView tvVsFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVsFirstTime == null) {
        break missingId;
      }

      id = R.id.tv_vs_first_weight;
      TextView tvVsFirstWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVsFirstWeight == null) {
        break missingId;
      }

      id = R.id.tv_vs_second_time;
      TextView tvVsSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVsSecondTime == null) {
        break missingId;
      }

      id = R.id.tv_vs_second_weight;
      TextView tvVsSecondWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVsSecondWeight == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityHistoryBroadCalendarBinding((ConstraintLayout) rootView,
          bottomActionBarrier, btnCancelDelete, btnCancelVs, btnDelete, btnEnterVsMode, btnVs, cl,
          binding_clTitle, historyCalendar, historyCalendarRl, ivVsDotEnd, ivVsDotStart,
          llDeleteView, llEnterVsView, llVsCenter, llVsData, llVsView, tvVsDays, tvVsDaysLabel,
          tvVsFirstTime, tvVsFirstWeight, tvVsSecondTime, tvVsSecondWeight);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // <package>:id/btn_delete, for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partly built escapes: a missing view always ends in this exception instead of a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
