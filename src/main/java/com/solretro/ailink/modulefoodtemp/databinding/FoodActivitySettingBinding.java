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

public abstract class FoodActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout consAlert;

  @NonNull
  public final android.widget.LinearLayout consDevice;

  @NonNull
  public final android.widget.LinearLayout consMode;

  @NonNull
  public final android.widget.LinearLayout consTop;

  @NonNull
  public final android.widget.LinearLayout consVersion;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvAlert;

  @NonNull
  public final android.widget.TextView tvDeviceMac;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvMode;

  @NonNull
  public final android.widget.TextView tvRemoveDevice;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final com.solretro.ailink.modulefoodtemp.widget.UnitSwitchView unitTemp;

  protected FoodActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout consAlert, android.widget.LinearLayout consDevice, android.widget.LinearLayout consMode, android.widget.LinearLayout consTop, android.widget.LinearLayout consVersion, android.widget.ImageView ivBack, android.widget.TextView tvAlert, android.widget.TextView tvDeviceMac, android.widget.TextView tvDeviceName, android.widget.TextView tvMode, android.widget.TextView tvRemoveDevice, android.widget.TextView tvVersion, com.solretro.ailink.modulefoodtemp.widget.UnitSwitchView unitTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consAlert = consAlert;
    this.consDevice = consDevice;
    this.consMode = consMode;
    this.consTop = consTop;
    this.consVersion = consVersion;
    this.ivBack = ivBack;
    this.tvAlert = tvAlert;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvMode = tvMode;
    this.tvRemoveDevice = tvRemoveDevice;
    this.tvVersion = tvVersion;
    this.unitTemp = unitTemp;
  }

  @NonNull
  public static FoodActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodActivitySettingBinding>inflateInternal(inflater, R.layout.food_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FoodActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodActivitySettingBinding>inflateInternal(inflater, R.layout.food_activity_setting, null, false, component);
  }

  public static FoodActivitySettingBinding bind(@NonNull View view) {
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
  public static FoodActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodActivitySettingBinding)bind(component, view, R.layout.food_activity_setting);
  }
}
