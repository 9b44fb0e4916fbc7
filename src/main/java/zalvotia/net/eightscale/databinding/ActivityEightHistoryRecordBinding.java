/*
 * Wraps the history-record screen's layout in an object whose public final fields hold each
 * required child view, so callers reach views without repeated lookups. The inflate overloads
 * build the view tree from activity_eight_history_record and pass it to bind. bind looks up every
 * child by id, wraps the included title layout in its own EightLayoutTitleBinding, and builds the
 * instance through the private constructor. The root is kept privately and exposed through
 * getRoot. If any required id is absent, bind throws instead of returning a partly filled binding.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.CalendarView;

/**
 * Every view field is non-null once construction succeeds, because bind is the only caller of the
 * private constructor and it rejects any null lookup.
 */
public final class ActivityEightHistoryRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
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

  /**
   * Holds the binding of the included title layout rather than a raw view, so the title's children
   * are reached through clTitle's own fields.
   */
  @NonNull
  public final EightLayoutTitleBinding clTitle;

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
   * Only assigns and does no checks, so the non-null guarantee depends on bind checking every
   * lookup before it calls this.
   */
  private ActivityEightHistoryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomActionBarrier, @NonNull TextView btnCancelDelete,
      @NonNull TextView btnCancelVs, @NonNull TextView btnDelete, @NonNull TextView btnEnterVsMode,
      @NonNull TextView btnVs, @NonNull EightLayoutTitleBinding clTitle,
      @NonNull CalendarView historyCalendar, @NonNull RecyclerView historyCalendarRl,
      @NonNull ImageView ivVsDotEnd, @NonNull ImageView ivVsDotStart,
      @NonNull LinearLayout llDeleteView, @NonNull LinearLayout llEnterVsView,
      @NonNull LinearLayout llVsCenter, @NonNull LinearLayout llVsData,
      @NonNull LinearLayout llVsView, @NonNull TextView tvVsDays, @NonNull TextView tvVsDaysLabel,
      @NonNull TextView tvVsFirstTime, @NonNull TextView tvVsFirstWeight,
      @NonNull TextView tvVsSecondTime, @NonNull TextView tvVsSecondWeight) {
    this.rootView = rootView;
    this.bottomActionBarrier = bottomActionBarrier;
    this.btnCancelDelete = btnCancelDelete;
    this.btnCancelVs = btnCancelVs;
    this.btnDelete = btnDelete;
    this.btnEnterVsMode = btnEnterVsMode;
    this.btnVs = btnVs;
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

  /**
   * Builds a detached tree: with a null parent, no container supplies layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityEightHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a non-null parent only supplies layout params for the
    // root. Attaching is done separately below so that bind receives this layout's own root;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_eight_history_record, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; rootView
   * itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ActivityEightHistoryRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. On success the block returns, so code after it runs only after a
    // break.
    missingId: {
      // Ids are looked up in a fixed order, and the first missing one ends the search, so only
      // that one is reported even if several are missing. For example, if btn_cancel_vs and
      // btn_delete are both absent, the search stops at btn_cancel_vs and the message names only
      // it.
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

      id = R.id.cl_title;
      // Found as a plain View because the field stores the wrapper built from it on the next line,
      // not the view itself.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      EightLayoutTitleBinding binding_clTitle = EightLayoutTitleBinding.bind(clTitle);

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

      // Reached only when all twenty-two lookups succeed; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityEightHistoryRecordBinding((ConstraintLayout) rootView,
          bottomActionBarrier, btnCancelDelete, btnCancelVs, btnDelete, btnEnterVsMode, btnVs,
          binding_clTitle, historyCalendar, historyCalendarRl, ivVsDotEnd, ivVsDotStart,
          llDeleteView, llEnterVsView, llVsCenter, llVsData, llVsView, tvVsDays, tvVsDaysLabel,
          tvVsFirstTime, tvVsFirstWeight, tvVsSecondTime, tvVsSecondWeight);
    }
    // Turns the numeric id left by the failed lookup into its resource name, which has the form
    // package:type/entry, so a missing btn_delete is reported with an entry of id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any of these ids fail at bind time rather than
    // later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
