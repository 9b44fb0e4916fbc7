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

public abstract class FoodActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout consHasData;

  @NonNull
  public final android.widget.LinearLayout consNoData;

  @NonNull
  public final android.widget.LinearLayout consTop;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  protected FoodActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout consHasData, android.widget.LinearLayout consNoData, android.widget.LinearLayout consTop, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consHasData = consHasData;
    this.consNoData = consNoData;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.rvRecord = rvRecord;
  }

  @NonNull
  public static FoodActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodActivityRecordBinding>inflateInternal(inflater, R.layout.food_activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static FoodActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodActivityRecordBinding>inflateInternal(inflater, R.layout.food_activity_record, null, false, component);
  }

  public static FoodActivityRecordBinding bind(@NonNull View view) {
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
  public static FoodActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodActivityRecordBinding)bind(component, view, R.layout.food_activity_record);
  }
}
