/*
 * Gives typed access to the views of the fragment_history layout, including an OutsideLineChart, a
 * RecyclerView and several TextViews. Callers get an instance from inflate, which inflates without
 * attaching, optionally adds the root to a parent and then calls bind, or from bind on an existing
 * tree. bind resolves twelve child views in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The cl field is not looked up: it is the root itself, so cl and
 * getRoot return the same ConstraintLayout.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.LineChart.OutsideLineChart;

public final class FragmentHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned in bind from the root rather than found by id.
   */
  public final ConstraintLayout cl;

  public final ImageView historyCalendarIv;

  public final RecyclerView historyRv;

  public final TextView historyTipsTv;

  public final View historyView;

  public final ImageView ivGo;

  public final OutsideLineChart outsideLineChart;

  public final TextView textView2;

  public final TextView tvClick;

  public final TextView tvCurrentStatus;

  public final TextView tvCurrentTime;

  public final TextView tvCurrentUnit;

  public final TextView tvCurrentValue;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded.
   */
  private FragmentHistoryBinding(ConstraintLayout rootView, ConstraintLayout cl,
      ImageView historyCalendarIv, RecyclerView historyRv, TextView historyTipsTv, View historyView,
      ImageView ivGo, OutsideLineChart outsideLineChart, TextView textView2, TextView tvClick,
      TextView tvCurrentStatus, TextView tvCurrentTime, TextView tvCurrentUnit,
      TextView tvCurrentValue) {
    this.rootView = rootView;
    this.cl = cl;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root's layout_ attributes are not applied and nothing is attached.
   */
  public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding whose fields are all non-null, or throws.
   */
  public static FragmentHistoryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Example: if history_rv is absent, history_calendar_iv is found, id is set to
    // R.id.history_rv, the break skips the rest, and the message ends with the history_rv resource
    // name.
    missingId: {
      // cl is the root itself, not a searched child. Because this cast runs before any lookup, a
      // root that is not a ConstraintLayout fails with ClassCastException even when children are
      // also missing.
      ConstraintLayout cl = (ConstraintLayout) rootView;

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

      // rootView is cast again here; it is the same object already held in cl.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, cl, historyCalendarIv,
          historyRv, historyTipsTv, historyView, ivGo, outsideLineChart, textView2, tvClick,
          tvCurrentStatus, tvCurrentTime, tvCurrentUnit, tvCurrentValue);
    }
    // Only reached through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
