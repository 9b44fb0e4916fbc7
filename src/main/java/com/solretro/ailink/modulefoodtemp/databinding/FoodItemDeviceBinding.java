/*
 * Base binding for the food device item layout, exposing 21 view fields plus a nullable
 * FoodDeviceBean variable. A subclass builds it by passing every view to the protected constructor
 * and supplies setFoodDeviceItem. The static inflate overloads inflate R.layout.food_item_device
 * and the bind overloads attach to an already inflated view; the two-argument forms delegate to
 * the deprecated ones with DataBindingUtil's default component.
 */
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

/**
 * Abstract because setting the variable, marking it dirty and rebinding are left to the subclass.
 */
public abstract class FoodItemDeviceBinding extends ViewDataBinding {
  /**
   * In FoodItemDeviceBindingImpl this is filled from slot 18, the R.id.cons_ambient view.
   */
  @NonNull
  public final android.widget.LinearLayout consAmbient;

  /**
   * Filled from slot 7 (R.id.cons_content) in FoodItemDeviceBindingImpl.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout consContent;

  /**
   * Filled from slot 9 (R.id.cons_time) in FoodItemDeviceBindingImpl.
   */
  @NonNull
  public final android.widget.LinearLayout consTime;

  /**
   * Filled from slot 1 (R.id.cons_type) in FoodItemDeviceBindingImpl.
   */
  @NonNull
  public final android.widget.LinearLayout consType;

  /**
   * A view class of this module's widget package, filled from slot 8 (R.id.food_device_view).
   */
  @NonNull
  public final com.solretro.ailink.modulefoodtemp.widget.FoodDeviceView foodDeviceView;

  @NonNull
  public final android.widget.ImageView ivBottomArrow;

  @NonNull
  public final android.widget.ImageView ivTime;

  @NonNull
  public final android.widget.ImageView ivType;

  /**
   * A Switch filled from slot 6 (R.id.sw); no listener is attached to it here.
   */
  @NonNull
  public final android.widget.Switch sw;

  @NonNull
  public final android.widget.TextView tvAmbientUnit;

  @NonNull
  public final android.widget.TextView tvAmbientValue;

  @NonNull
  public final android.widget.TextView tvCookingIsComplete;

  @NonNull
  public final android.widget.TextView tvId;

  @NonNull
  public final android.widget.TextView tvInternalUnit;

  @NonNull
  public final android.widget.TextView tvInternalValue;

  @NonNull
  public final android.widget.TextView tvTargetUnit;

  @NonNull
  public final android.widget.TextView tvTargetValue;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTypeDegree;

  @NonNull
  public final android.widget.TextView tvTypeName;

  /**
   * A plain View filled from slot 17 (R.id.view_line2).
   */
  @NonNull
  public final android.view.View viewLine2;

  @Bindable
  protected com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean mFoodDeviceItem;

  /**
   * The views must arrive in this parameter order. FoodItemDeviceBindingImpl casts each slot to
   * the type declared here, so a layout change to a view's class fails with ClassCastException at
   * construction.
   */
  protected FoodItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout consAmbient, androidx.constraintlayout.widget.ConstraintLayout consContent, android.widget.LinearLayout consTime, android.widget.LinearLayout consType, com.solretro.ailink.modulefoodtemp.widget.FoodDeviceView foodDeviceView, android.widget.ImageView ivBottomArrow, android.widget.ImageView ivTime, android.widget.ImageView ivType, android.widget.Switch sw, android.widget.TextView tvAmbientUnit, android.widget.TextView tvAmbientValue, android.widget.TextView tvCookingIsComplete, android.widget.TextView tvId, android.widget.TextView tvInternalUnit, android.widget.TextView tvInternalValue, android.widget.TextView tvTargetUnit, android.widget.TextView tvTargetValue, android.widget.TextView tvTime, android.widget.TextView tvTypeDegree, android.widget.TextView tvTypeName, android.view.View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consAmbient = consAmbient;
    this.consContent = consContent;
    this.consTime = consTime;
    this.consType = consType;
    this.foodDeviceView = foodDeviceView;
    this.ivBottomArrow = ivBottomArrow;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.sw = sw;
    this.tvAmbientUnit = tvAmbientUnit;
    this.tvAmbientValue = tvAmbientValue;
    this.tvCookingIsComplete = tvCookingIsComplete;
    this.tvId = tvId;
    this.tvInternalUnit = tvInternalUnit;
    this.tvInternalValue = tvInternalValue;
    this.tvTargetUnit = tvTargetUnit;
    this.tvTargetValue = tvTargetValue;
    this.tvTime = tvTime;
    this.tvTypeDegree = tvTypeDegree;
    this.tvTypeName = tvTypeName;
    this.viewLine2 = viewLine2;
  }

  /**
   * The implementation stores the bean, sets dirty bit 0x1, notifies BR.FoodDeviceItem and
   * requests a rebind.
   */
  public abstract void setFoodDeviceItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean FoodDeviceItem);

  @Nullable
  public com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean getFoodDeviceItem() {
    // Returns whatever was last set, which may be null.
    return mFoodDeviceItem;
  }

  @NonNull
  public static FoodItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so no custom binding component is involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<FoodItemDeviceBinding>inflateInternal(inflater, R.layout.food_item_device, root, attachToRoot, component);
  }

  @NonNull
  public static FoodItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_item_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the root's layout_ attributes are not resolved against any container.
    return ViewDataBinding.<FoodItemDeviceBinding>inflateInternal(inflater, R.layout.food_item_device, null, false, component);
  }

  public static FoodItemDeviceBinding bind(@NonNull View view) {
    // The view must be the root of an inflated food_item_device layout.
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
  public static FoodItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the ViewDataBinding bind call is cast to this type, so it depends on the
    // layout id matching this binding.
    return (FoodItemDeviceBinding)bind(component, view, R.layout.food_item_device);
  }
}
