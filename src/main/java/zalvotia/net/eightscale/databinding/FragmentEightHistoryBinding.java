/*
 * Provides typed references to the twelve child views of the fragment_eight_history layout through
 * final public fields. They include a RecyclerView, an OutsideLineChart, a plain View and several
 * text and image views. Both inflate methods finish in bind, and bind is the only caller of the
 * private constructor. Bind resolves each id in turn and stops at the first absent one, throwing
 * with that id's name, so a returned binding never carries a null field.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

import com.normevik.modulebase.LineChart.OutsideLineChart;

public final class FragmentEightHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView historyCalendarIv;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final TextView historyTipsTv;

  /**
   * Typed as plain View, so bind accepts any view with this id.
   */
  @NonNull
  public final View historyView;

  @NonNull
  public final ImageView ivGo;

  /**
   * A custom chart type: the view with this id must be an OutsideLineChart, or the assignment's
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final OutsideLineChart outsideLineChart;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvCurrentUnit;

  @NonNull
  public final TextView tvCurrentValue;

  private FragmentEightHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView historyCalendarIv, @NonNull RecyclerView historyRv,
      @NonNull TextView historyTipsTv, @NonNull View historyView, @NonNull ImageView ivGo,
      @NonNull OutsideLineChart outsideLineChart, @NonNull TextView textView2,
      @NonNull TextView tvClick, @NonNull TextView tvCurrentStatus, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvCurrentUnit, @NonNull TextView tvCurrentValue) {
    this.rootView = rootView;
    this.historyCalendarIv = historyCalendarIv;
    this.historyRv = historyRv;
    this.historyTipsTv = historyTipsTv;
    this.historyView = historyView;
    this.ivGo = ivGo;
    this.outsideLineChart = outsideLineChart;
    this.textView2 = textView2;
    this.tvClick = tvClick;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentUnit = tvCurrentUnit;
    this.tvCurrentValue = tvCurrentValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater skips attachment, and it is done below only when requested, so a null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_eight_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The calendar image is looked up first, so if it is missing the report names it even when
      // later ids are missing too.
      id = R.id.history_calendar_iv;
      ImageView historyCalendarIv = ViewBindings.findChildViewById(rootView, id);
      if (historyCalendarIv == null) {
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.history_tips_tv;
      TextView historyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTipsTv == null) {
        break missingId;
      }

      id = R.id.history_view;
      View historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.outsideLineChart;
      OutsideLineChart outsideLineChart = ViewBindings.findChildViewById(rootView, id);
      if (outsideLineChart == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_current_unit;
      TextView tvCurrentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUnit == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root itself is cast, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new FragmentEightHistoryBinding((ConstraintLayout) rootView, historyCalendarIv,
          historyRv, historyTipsTv, historyView, ivGo, outsideLineChart, textView2, tvClick,
          tvCurrentStatus, tvCurrentTime, tvCurrentUnit, tvCurrentValue);
    }
    // Example: with eleven children present and tv_current_value absent, the walk runs to the last
    // lookup, id holds R.id.tv_current_value, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
