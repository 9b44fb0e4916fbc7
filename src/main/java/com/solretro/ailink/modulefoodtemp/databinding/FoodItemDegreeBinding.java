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

public abstract class FoodItemDegreeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDegree;

  @Bindable
  protected com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean mFoodDegreeItem;

  protected FoodItemDegreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDegree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDegree = tvDegree;
  }

  public abstract void setFoodDegreeItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean FoodDegreeItem);

  @Nullable
  public com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean getFoodDegreeItem() {
    return mFoodDegreeItem;
  }

  @NonNull
  public static FoodItemDegreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_degree, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemDegreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodItemDegreeBinding>inflateInternal(inflater, R.layout.food_item_degree, root, attachToRoot, component);
  }

  @NonNull
  public static FoodItemDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_degree, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemDegreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodItemDegreeBinding>inflateInternal(inflater, R.layout.food_item_degree, null, false, component);
  }

  public static FoodItemDegreeBinding bind(@NonNull View view) {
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
  public static FoodItemDegreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodItemDegreeBinding)bind(component, view, R.layout.food_item_degree);
  }
}
