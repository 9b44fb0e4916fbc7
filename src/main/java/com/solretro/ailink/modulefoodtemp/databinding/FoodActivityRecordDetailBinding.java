/*
 * Holds typed, non-null references to the views of the food_activity_record_detail layout, along
 * with the static entry points that produce them. Each inflate overload either supplies
 * DataBindingUtil's default component or forwards the caller's one to
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload does the same through
 * ViewDataBinding.bind, for a view that already exists. The final fields are set once by the
 * protected constructor, which a concrete subclass calls after locating every view in the inflated
 * tree.
 */
package com.solretro.ailink.modulefoodtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solretro.ailink.modulefoodtemp.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FoodActivityRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout consTop;

  @NonNull
  public final com.solretro.ailink.modulefoodtemp.widget.FoodRecordView foodRecordView;

  @NonNull
  public final android.widget.ImageView ivAmbient;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivType;

  @NonNull
  public final android.widget.TextView tvAmbient;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvId;

  @NonNull
  public final android.widget.TextView tvInternal;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvTargetTitle;

  @NonNull
  public final android.widget.TextView tvTargetUnit;

  @NonNull
  public final android.widget.TextView tvTargetValue;

  @NonNull
  public final android.widget.TextView tvTimeValue;

  @NonNull
  public final android.widget.TextView tvTypeDegree;

  @NonNull
  public final android.widget.TextView tvTypeName;

  /**
   * Parameters follow the alphabetical order of the field names, not the order the views appear in
   * the layout, so each view must be passed in exactly this position. Swapping two TextViews still
   * compiles but binds the wrong widget. _localFieldCount tells the base class how many observable
   * fields to track; the record detail subclass passes 0.
   */
  protected FoodActivityRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout consTop, com.solretro.ailink.modulefoodtemp.widget.FoodRecordView foodRecordView, android.widget.ImageView ivAmbient, android.widget.ImageView ivBack, android.widget.ImageView ivType, android.widget.TextView tvAmbient, android.widget.TextView tvEndTime, android.widget.TextView tvId, android.widget.TextView tvInternal, android.widget.TextView tvStartTime, android.widget.TextView tvTargetTitle, android.widget.TextView tvTargetUnit, android.widget.TextView tvTargetValue, android.widget.TextView tvTimeValue, android.widget.TextView tvTypeDegree, android.widget.TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consTop = consTop;
    this.foodRecordView = foodRecordView;
    this.ivAmbient = ivAmbient;
    this.ivBack = ivBack;
    this.ivType = ivType;
    this.tvAmbient = tvAmbient;
    this.tvEndTime = tvEndTime;
    this.tvId = tvId;
    this.tvInternal = tvInternal;
    this.tvStartTime = tvStartTime;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTargetUnit = tvTargetUnit;
    this.tvTargetValue = tvTargetValue;
    this.tvTimeValue = tvTimeValue;
    this.tvTypeDegree = tvTypeDegree;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static FoodActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, which is
    // null unless one was registered through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_record_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.food_activity_record_detail under root. Following LayoutInflater rules,
    // attachToRoot true adds the new view to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FoodActivityRecordDetailBinding>inflateInternal(inflater, R.layout.food_activity_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FoodActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_record_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FoodActivityRecordDetailBinding>inflateInternal(inflater, R.layout.food_activity_record_detail, null, false, component);
  }

  public static FoodActivityRecordDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FoodActivityRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the layout id and returns it as ViewDataBinding. The
    // cast holds because the implementation for this layout extends this class.
    return (FoodActivityRecordDetailBinding)bind(component, view, R.layout.food_activity_record_detail);
  }
}
