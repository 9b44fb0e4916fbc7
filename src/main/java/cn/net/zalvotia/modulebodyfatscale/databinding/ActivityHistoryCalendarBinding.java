/*
 * Wraps the history-calendar layout in one object that holds typed, final references to its views,
 * so callers skip repeated lookups. Either inflate method builds
 * R.layout.activity_history_calendar and passes the new root to bind. bind looks up twenty-three
 * children by ID and wraps the title include in its own LayoutFourNormalTitleBinding. Only then
 * does it call the private constructor. No instance can exist with a view missing, because the
 * first absent ID ends bind with a NullPointerException that names it.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.CalendarView;

public final class ActivityHistoryCalendarBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, so it is the exact root that inflate
   * created; it is kept private and exposed only through getRoot.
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
   * Holds a nested binding rather than a view, so the title layout's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutFourNormalTitleBinding clTitle;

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
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null; each field is assigned once here and never changes.
   */
  private ActivityHistoryCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomActionBarrier, @NonNull TextView btnCancelDelete,
      @NonNull TextView btnCancelVs, @NonNull TextView btnDelete, @NonNull TextView btnEnterVsMode,
      @NonNull TextView btnVs, @NonNull CoordinatorLayout cl,
      @NonNull LayoutFourNormalTitleBinding clTitle, @NonNull CalendarView historyCalendar,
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

  /**
   * Returns the layout root to put on screen; after the one-argument inflate it is still detached
   * and the caller must place it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. LayoutInflater then has no container to build layout
   * params from, so the root's layout_ attributes are dropped until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is what bind needs. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_history_calendar, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so a parent is
    // required whenever attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCalendarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last ID assigned survives a break and can name the
    // view that was not found.
    int id;
    // Any break jumps past the return straight to the throw below. Running off the end of the
    // checks is impossible, because the block ends in a return.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.bottom_action_barrier;
      // findChildViewById searches below rootView and returns null when the ID is absent. Its
      // result type comes from the assignment target, so a view of another class carrying this ID
      // fails here with a ClassCastException instead.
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
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // come from the nested bind on the next step.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Hands the found view to LayoutFourNormalTitleBinding.bind, which resolves the title
      // layout's own children; the field stores that nested binding, not the raw view.
      LayoutFourNormalTitleBinding binding_clTitle = LayoutFourNormalTitleBinding.bind(clTitle);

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

      // The root is cast to ConstraintLayout only at this point, so a root of any other type
      // throws ClassCastException even after every child was found.
      return new ActivityHistoryCalendarBinding((ConstraintLayout) rootView, bottomActionBarrier,
          btnCancelDelete, btnCancelVs, btnDelete, btnEnterVsMode, btnVs, cl, binding_clTitle,
          historyCalendar, historyCalendarRl, ivVsDotEnd, ivVsDotStart, llDeleteView, llEnterVsView,
          llVsCenter, llVsData, llVsView, tvVsDays, tvVsDaysLabel, tvVsFirstTime, tvVsFirstWeight,
          tvVsSecondTime, tvVsSecondWeight);
    }
    // Reached only through a break. id still holds the failed lookup, for example
    // R.id.btn_cancel_vs if that view were absent, and getResourceName turns it into a
    // package:type/entry string ending in id/btn_cancel_vs.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name, so the log shows which ID in
    // the layout has no matching view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
