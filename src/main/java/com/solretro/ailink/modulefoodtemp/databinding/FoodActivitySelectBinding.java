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

public abstract class FoodActivitySelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout consTop;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivTempNext;

  @NonNull
  public final android.widget.ImageView ivTempPrev;

  @NonNull
  public final com.solretro.ailink.modulefoodtemp.widget.RulerSelectView rulerSelectView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDegree;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvIll;

  @NonNull
  public final android.widget.TextView tvTemp;

  @NonNull
  public final android.widget.TextView tvTempUnit;

  protected FoodActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout consTop, android.widget.ImageView ivBack, android.widget.ImageView ivTempNext, android.widget.ImageView ivTempPrev, com.solretro.ailink.modulefoodtemp.widget.RulerSelectView rulerSelectView, androidx.recyclerview.widget.RecyclerView rvDegree, androidx.recyclerview.widget.RecyclerView rvType, android.widget.TextView tvConfirm, android.widget.TextView tvIll, android.widget.TextView tvTemp, android.widget.TextView tvTempUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivTempNext = ivTempNext;
    this.ivTempPrev = ivTempPrev;
    this.rulerSelectView = rulerSelectView;
    this.rvDegree = rvDegree;
    this.rvType = rvType;
    this.tvConfirm = tvConfirm;
    this.tvIll = tvIll;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @NonNull
  public static FoodActivitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodActivitySelectBinding>inflateInternal(inflater, R.layout.food_activity_select, root, attachToRoot, component);
  }

  @NonNull
  public static FoodActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.food_activity_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FoodActivitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodActivitySelectBinding>inflateInternal(inflater, R.layout.food_activity_select, null, false, component);
  }

  public static FoodActivitySelectBinding bind(@NonNull View view) {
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
  public static FoodActivitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodActivitySelectBinding)bind(component, view, R.layout.food_activity_select);
  }
}
