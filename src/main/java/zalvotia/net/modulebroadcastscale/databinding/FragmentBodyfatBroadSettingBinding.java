/*
 * Wraps the fragment_bodyfat_broad_setting layout and exposes its eleven child views and its root
 * ConstraintLayout as final public fields. The inflate overloads inflate without attaching,
 * optionally attach to the parent, and then pass the root to bind. bind looks up each child in
 * declaration order inside a labeled block, and the first null ends the search and turns into an
 * exception naming that ID. Only bind reaches the private constructor, so every instance has all
 * eleven references non-null. No listeners, checked states or text are set here.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.MyTextHintImage;

// 数据绑定工具类，用于将布局文件中的视图绑定到对应的控件
// 使用ViewBinding技术，便于在代码中安全地访问视图
public final class FragmentBodyfatBroadSettingBinding implements ViewBinding {
  // 根视图，即约束布局
  @NonNull
  private final ConstraintLayout rootView;

  // 布局中包含的各个子视图
  @NonNull
  public final RadioGroup setingUnitSg;          // 单位设置单选组
  /**
   * Each RadioButton below is bound by its own ID. bind does not check that they are children of
   * setingUnitSg, and it does not read or set which one is checked.
   */
  @NonNull
  public final Button settingDel;                // 删除按钮
  @NonNull
  public final ImageView settingDeviceLogo;      // 设备Logo图像
  @NonNull
  public final RadioButton settingJing;          // 斤单位单选按钮
  @NonNull
  public final RadioButton settingKg;            // 千克单位单选按钮
  @NonNull
  public final RadioButton settingLb;            // 磅单位单选按钮
  @NonNull
  public final TextView settingName;             // 名称文本
  @NonNull
  public final TextView settingSetUnit;          // 设置单位文本
  @NonNull
  public final RadioButton settingSt;            // 英石单位单选按钮
  /**
   * MyTextHintImage is a widget from the base module. bind requires an element of that class under
   * R.id.setting_version.
   */
  @NonNull
  public final MyTextHintImage settingVersion;   // 版本信息
  /**
   * Bound from R.id.view7 with no stated role. Like every field it is required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final View view7;

  // 构造函数，初始化所有视图
  private FragmentBodyfatBroadSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup setingUnitSg, @NonNull Button settingDel,
      @NonNull ImageView settingDeviceLogo, @NonNull RadioButton settingJing,
      @NonNull RadioButton settingKg, @NonNull RadioButton settingLb,
      @NonNull TextView settingName, @NonNull TextView settingSetUnit,
      @NonNull RadioButton settingSt, @NonNull MyTextHintImage settingVersion,
      @NonNull View view7) {
    // All fields are final and set only here, so callers can keep the references as long as they
    // keep the binding.
    this.rootView = rootView;
    this.setingUnitSg = setingUnitSg;
    this.settingDel = settingDel;
    this.settingDeviceLogo = settingDeviceLogo;
    this.settingJing = settingJing;
    this.settingKg = settingKg;
    this.settingLb = settingLb;
    this.settingName = settingName;
    this.settingSetUnit = settingSetUnit;
    this.settingSt = settingSt;
    this.settingVersion = settingVersion;
    this.view7 = view7;
  }

  // 返回根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root's layout_ attributes are dropped, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself, which bind needs.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bodyfat_broad_setting, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on failure the root is already in parent when the exception
    // is thrown.
    return bind(root);
  }

  // 将视图绑定到对象的静态方法
  @NonNull
  public static FragmentBodyfatBroadSettingBinding bind(@NonNull View rootView) {
    // 定义变量存储缺失的ID，用于错误提示
    int id;
    // Each break skips the return and lands at the throw, with id set to the first view not found.
    // For example, a missing setting_kg stops the search after three successful lookups, and
    // setting_lb through view7 are never checked.
    missingId: {
      // 绑定各个视图组件
      RadioGroup setingUnitSg = ViewBindings.findChildViewById(rootView, R.id.seting_unit_sg);
      if (setingUnitSg == null) {
        id = R.id.seting_unit_sg;
        break missingId;
      }

      Button settingDel = ViewBindings.findChildViewById(rootView, R.id.setting_del);
      if (settingDel == null) {
        id = R.id.setting_del;
        break missingId;
      }

      ImageView settingDeviceLogo = ViewBindings.findChildViewById(rootView, R.id.setting_device_logo);
      if (settingDeviceLogo == null) {
        id = R.id.setting_device_logo;
        break missingId;
      }

      RadioButton settingJing = ViewBindings.findChildViewById(rootView, R.id.setting_jing);
      if (settingJing == null) {
        id = R.id.setting_jing;
        break missingId;
      }

      RadioButton settingKg = ViewBindings.findChildViewById(rootView, R.id.setting_kg);
      if (settingKg == null) {
        id = R.id.setting_kg;
        break missingId;
      }

      RadioButton settingLb = ViewBindings.findChildViewById(rootView, R.id.setting_lb);
      if (settingLb == null) {
        id = R.id.setting_lb;
        break missingId;
      }

      TextView settingName = ViewBindings.findChildViewById(rootView, R.id.setting_name);
      if (settingName == null) {
        id = R.id.setting_name;
        break missingId;
      }

      // The ID setting_setUnit mixes underscore and camel case. The lookup uses it exactly as the
      // layout declares it.
      TextView settingSetUnit = ViewBindings.findChildViewById(rootView, R.id.setting_setUnit);
      if (settingSetUnit == null) {
        id = R.id.setting_setUnit;
        break missingId;
      }

      RadioButton settingSt = ViewBindings.findChildViewById(rootView, R.id.setting_st);
      if (settingSt == null) {
        id = R.id.setting_st;
        break missingId;
      }

      MyTextHintImage settingVersion = ViewBindings.findChildViewById(rootView, R.id.setting_version);
      if (settingVersion == null) {
        id = R.id.setting_version;
        break missingId;
      }

      View view7 = ViewBindings.findChildViewById(rootView, R.id.view7);
      if (view7 == null) {
        id = R.id.view7;
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. It runs only once
      // every child lookup has succeeded.
      return new FragmentBodyfatBroadSettingBinding((ConstraintLayout) rootView, setingUnitSg,
          settingDel, settingDeviceLogo, settingJing, settingKg, settingLb, settingName,
          settingSetUnit, settingSt, settingVersion, view7);
    }
    // 如果有视图未找到，则抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the missing ID's package:type/entry name for the message. The
    // NullPointerException signals a layout that does not match this class, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
