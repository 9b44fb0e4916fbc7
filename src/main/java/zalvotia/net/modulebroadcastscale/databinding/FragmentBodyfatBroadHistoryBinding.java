/*
 * Wraps the fragment_bodyfat_broad_history layout and exposes its twelve child views and its root
 * ConstraintLayout as final public fields. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order inside a labeled block. The first lookup that returns null records
 * its ID and breaks out, so the method throws rather than return a partly filled object. Only bind
 * calls the private constructor, so every instance holds non-null references to views found under
 * one root. The class keeps no other state and never reads or changes what the views show.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

// 数据绑定工具类，用于将布局文件中的视图绑定到对应的控件
// 使用ViewBinding技术，便于在代码中安全地访问视图
public final class FragmentBodyfatBroadHistoryBinding implements ViewBinding {
  // 根视图，即约束布局
  @NonNull
  private final ConstraintLayout rootView;

  // 布局中包含的各个子视图
  @NonNull
  public final ConstraintLayout clCur;           // 当前测量信息布局
  @NonNull
  public final ImageView historyCalendarIv;      // 历史日历图标
  @NonNull
  public final RecyclerView historyRv;           // 历史数据列表
  @NonNull
  public final TextView historyTipsTv;           // 历史记录提示文本
  /**
   * This plain View is bound from R.id.history_view. Like every other field, bind requires it, so
   * removing that ID from the layout makes bind throw.
   */
  @NonNull
  public final View historyView;
  @NonNull
  public final OutsideLineChart outsideLineChart; // 折线图
  /**
   * Bound from R.id.textView2, with the field name taken from that ID as written. It is as
   * required as the rest.
   */
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView tvClick;                 // 点击提示文本
  @NonNull
  public final TextView tvCurrentStatus;         // 当前状态文本
  @NonNull
  public final TextView tvCurrentTime;           // 当前时间文本
  @NonNull
  public final TextView tvCurrentUnit;           // 当前单位文本
  @NonNull
  public final TextView tvCurrentValue;          // 当前数值

  // 私有构造函数，用于初始化所有视图
  private FragmentBodyfatBroadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCur, @NonNull ImageView historyCalendarIv,
      @NonNull RecyclerView historyRv, @NonNull TextView historyTipsTv, @NonNull View historyView,
      @NonNull OutsideLineChart outsideLineChart, @NonNull TextView textView2,
      @NonNull TextView tvClick, @NonNull TextView tvCurrentStatus,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvCurrentUnit,
      @NonNull TextView tvCurrentValue) {
    // Each field is final and set only here, so a caller can keep the references for as long as it
    // keeps the binding.
    this.rootView = rootView;
    this.clCur = clCur;
    this.historyCalendarIv = historyCalendarIv;
    this.historyRv = historyRv;
    this.historyTipsTv = historyTipsTv;
    this.historyView = historyView;
    this.outsideLineChart = outsideLineChart;
    this.textView2 = textView2;
    this.tvClick = tvClick;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentUnit = tvCurrentUnit;
    this.tvCurrentValue = tvCurrentValue;
  }

  // 返回根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, not a fresh lookup.
    return rootView;
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout_ attributes into
    // params. Attaching is forced off here and done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bodyfat_broad_history, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  // 将视图绑定到对象的静态方法
  @NonNull
  public static FragmentBodyfatBroadHistoryBinding bind(@NonNull View rootView) {
    // 定义变量存储缺失的ID，用于错误提示
    int id;
    // Every break jumps past the return to the throw below, with id holding the first missing
    // view. Views after it are never looked up. Reaching the return means all twelve lookups
    // succeeded.
    missingId: {
      // 绑定各个视图组件
      ConstraintLayout clCur = ViewBindings.findChildViewById(rootView, R.id.cl_cur);
      // findChildViewById returns null when no view under rootView has this ID. A view with the ID
      // but the wrong class instead fails the cast on assignment with a ClassCastException.
      if (clCur == null) {
        id = R.id.cl_cur;
        break missingId;
      }

      ImageView historyCalendarIv = ViewBindings.findChildViewById(rootView, R.id.history_calendar_iv);
      if (historyCalendarIv == null) {
        id = R.id.history_calendar_iv;
        break missingId;
      }

      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, R.id.history_rv);
      if (historyRv == null) {
        id = R.id.history_rv;
        break missingId;
      }

      TextView historyTipsTv = ViewBindings.findChildViewById(rootView, R.id.history_tips_tv);
      if (historyTipsTv == null) {
        id = R.id.history_tips_tv;
        break missingId;
      }

      View historyView = ViewBindings.findChildViewById(rootView, R.id.history_view);
      if (historyView == null) {
        id = R.id.history_view;
        break missingId;
      }

      OutsideLineChart outsideLineChart = ViewBindings.findChildViewById(rootView, R.id.outsideLineChart);
      if (outsideLineChart == null) {
        id = R.id.outsideLineChart;
        break missingId;
      }

      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }

      TextView tvClick = ViewBindings.findChildViewById(rootView, R.id.tv_click);
      if (tvClick == null) {
        id = R.id.tv_click;
        break missingId;
      }

      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, R.id.tv_current_status);
      if (tvCurrentStatus == null) {
        id = R.id.tv_current_status;
        break missingId;
      }

      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, R.id.tv_current_time);
      if (tvCurrentTime == null) {
        id = R.id.tv_current_time;
        break missingId;
      }

      TextView tvCurrentUnit = ViewBindings.findChildViewById(rootView, R.id.tv_current_unit);
      if (tvCurrentUnit == null) {
        id = R.id.tv_current_unit;
        break missingId;
      }

      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, R.id.tv_current_value);
      if (tvCurrentValue == null) {
        id = R.id.tv_current_value;
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. It runs only after
      // every child lookup has passed.
      return new FragmentBodyfatBroadHistoryBinding((ConstraintLayout) rootView, clCur,
          historyCalendarIv, historyRv, historyTipsTv, historyView, outsideLineChart, textView2,
          tvClick, tvCurrentStatus, tvCurrentTime, tvCurrentUnit, tvCurrentValue);
    }
    // 如果有视图未找到，则抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into its package:type/entry name, so the message shows the
    // layout ID instead of a bare number. The NullPointerException signals a layout that lacks a
    // view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
