package com.solretro.ailink.modulefoodtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solretro.ailink.modulefoodtemp.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FoodItemRecordDateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDate;

  @Bindable
  protected com.solretro.ailink.modulefoodtemp.model.FoodRecordBean mFoodRecordDateItem;

  protected FoodItemRecordDateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  public abstract void setFoodRecordDateItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodRecordBean FoodRecordDateItem);

  @Nullable
  public com.solretro.ailink.modulefoodtemp.model.FoodRecordBean getFoodRecordDateItem() {
    return mFoodRecordDateItem;
  }

  @NonNull
  public static FoodItemRecordDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_record_date, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemRecordDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodItemRecordDateBinding>inflateInternal(inflater, R.layout.food_item_record_date, root, attachToRoot, component);
  }

  @NonNull
  public static FoodItemRecordDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_record_date, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemRecordDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodItemRecordDateBinding>inflateInternal(inflater, R.layout.food_item_record_date, null, false, component);
  }

  public static FoodItemRecordDateBinding bind(@NonNull View view) {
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
  public static FoodItemRecordDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodItemRecordDateBinding)bind(component, view, R.layout.food_item_record_date);
  }
}
