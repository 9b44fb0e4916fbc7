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

public abstract class FoodActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout consDevice;

  @NonNull
  public final android.widget.LinearLayout consTop;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivDeviceBattery;

  @NonNull
  public final android.widget.ImageView ivDeviceState;

  @NonNull
  public final android.widget.ImageView ivRecord;

  @NonNull
  public final android.widget.ImageView ivSetting;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevice;

  @NonNull
  public final android.widget.TextView tvAlertNum;

  @NonNull
  public final android.widget.TextView tvBtn;

  @NonNull
  public final android.widget.TextView tvDeviceBattery;

  @NonNull
  public final android.widget.TextView tvDeviceState;

  protected FoodActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout consDevice, android.widget.LinearLayout consTop, android.widget.ImageView ivBack, android.widget.ImageView ivDeviceBattery, android.widget.ImageView ivDeviceState, android.widget.ImageView ivRecord, android.widget.ImageView ivSetting, androidx.recyclerview.widget.RecyclerView rvDevice, android.widget.TextView tvAlertNum, android.widget.TextView tvBtn, android.widget.TextView tvDeviceBattery, android.widget.TextView tvDeviceState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consDevice = consDevice;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivDeviceBattery = ivDeviceBattery;
    this.ivDeviceState = ivDeviceState;
    this.ivRecord = ivRecord;
    this.ivSetting = ivSetting;
    this.rvDevice = rvDevice;
    this.tvAlertNum = tvAlertNum;
    this.tvBtn = tvBtn;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceState = tvDeviceState;
  }

  @NonNull
  public static FoodActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodActivityMainBinding>inflateInternal(inflater, R.layout.food_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static FoodActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodActivityMainBinding>inflateInternal(inflater, R.layout.food_activity_main, null, false, component);
  }

  public static FoodActivityMainBinding bind(@NonNull View view) {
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
  public static FoodActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodActivityMainBinding)bind(component, view, R.layout.food_activity_main);
  }
}
