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

public abstract class FoodItemTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivType;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.solretro.ailink.modulefoodtemp.model.FoodTypeBean mFoodTypeItem;

  protected FoodItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivType, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvName = tvName;
  }

  public abstract void setFoodTypeItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodTypeBean FoodTypeItem);

  @Nullable
  public com.solretro.ailink.modulefoodtemp.model.FoodTypeBean getFoodTypeItem() {
    return mFoodTypeItem;
  }

  @NonNull
  public static FoodItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_type, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodItemTypeBinding>inflateInternal(inflater, R.layout.food_item_type, root, attachToRoot, component);
  }

  @NonNull
  public static FoodItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_type, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodItemTypeBinding>inflateInternal(inflater, R.layout.food_item_type, null, false, component);
  }

  public static FoodItemTypeBinding bind(@NonNull View view) {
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
  public static FoodItemTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodItemTypeBinding)bind(component, view, R.layout.food_item_type);
  }
}
