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

public abstract class FoodItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivType;

  @NonNull
  public final android.widget.TextView tvMaxTemp;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTypeName;

  @Bindable
  protected com.solretro.ailink.modulefoodtemp.model.FoodRecordBean mFoodRecordItem;

  protected FoodItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivType, android.widget.TextView tvMaxTemp, android.widget.TextView tvTime, android.widget.TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvMaxTemp = tvMaxTemp;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  public abstract void setFoodRecordItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodRecordBean FoodRecordItem);

  @Nullable
  public com.solretro.ailink.modulefoodtemp.model.FoodRecordBean getFoodRecordItem() {
    return mFoodRecordItem;
  }

  @NonNull
  public static FoodItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodItemRecordBinding>inflateInternal(inflater, R.layout.food_item_record, root, attachToRoot, component);
  }

  @NonNull
  public static FoodItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodItemRecordBinding>inflateInternal(inflater, R.layout.food_item_record, null, false, component);
  }

  public static FoodItemRecordBinding bind(@NonNull View view) {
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
  public static FoodItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodItemRecordBinding)bind(component, view, R.layout.food_item_record);
  }
}
