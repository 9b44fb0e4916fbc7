/*
 * Wraps the fragment_bodyfat_broad_me layout and exposes its nineteen child views and its root
 * ConstraintLayout as final public fields. The single-argument inflate calls the three-argument
 * one, which inflates without attaching, attaches by hand if asked, and then hands the root to
 * bind. bind looks up every child in declaration order inside a labeled block and stops at the
 * first null, turning that ID into the exception message. Only bind calls the private constructor,
 * so an instance exists only when all nineteen views were found. The binding holds references
 * alone and sets no view content or listeners.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.RoundBgTextView;

// 数据绑定工具类，用于将布局文件中的视图绑定到对应的控件
// 使用ViewBinding技术，便于在代码中安全地访问视图
public final class FragmentBodyfatBroadMeBinding implements ViewBinding {
  // 根视图，即约束布局
  @NonNull
  private final ConstraintLayout rootView;

  // 布局中包含的各个子视图
  @NonNull
  public final ImageView imageView;              // 图片视图
  /**
   * Bound from R.id.iv_mr_faq. Like every field here it is required, so bind throws if the layout
   * lacks it.
   */
  @NonNull
  public final ImageView ivMrFaq;
  @NonNull
  public final TextView meAddTv;                 // 添加文本
  @NonNull
  public final TextView meGoalTv;                // 目标文本
  /**
   * Bound from R.id.me_hsh_tv and required like the other TextView fields.
   */
  @NonNull
  public final TextView meHshTv;
  @NonNull
  public final TextView meInfoTv;                // 信息文本
  /**
   * Bound from R.id.me_lp_tv and required like the other TextView fields.
   */
  @NonNull
  public final TextView meLpTv;
  /**
   * Bound from R.id.me_mr_iv. Its container is the meMrLl field that follows, judging only by the
   * shared me_mr prefix of the two IDs.
   */
  @NonNull
  public final ImageView meMrIv;
  /**
   * Bound from R.id.me_mr_ll as a LinearLayoutCompat. The layout element must be of that class, or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final LinearLayoutCompat meMrLl;
  @NonNull
  public final TextView meNameTv;                // 名称文本
  @NonNull
  public final ImageView meSettingIv;            // 设置图标
  @NonNull
  public final LinearLayoutCompat meSettingLl;   // 设置布局
  @NonNull
  public final ImageView meThemesIv;             // 主题设置图标
  @NonNull
  public final LinearLayoutCompat meThemesLl;    // 主题设置布局
  @NonNull
  public final ImageView meWifiIv;               // WiFi图标
  /**
   * Unlike meMrLl, meSettingLl and meThemesLl, which are LinearLayoutCompat, this container is
   * typed ConstraintLayout. Changing its element in the layout means changing this type too, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout meWifiLl;        // WiFi布局
  @NonNull
  public final TextView meWifiName;              // WiFi名称文本
  @NonNull
  public final TextView meWifiTv;                // WiFi文本
  /**
   * RoundBgTextView is a widget from the base module. bind requires it to be found under
   * R.id.roundBgTextView.
   */
  @NonNull
  public final RoundBgTextView roundBgTextView;  // 圆形背景文本视图

  // 构造函数，初始化所有视图
  private FragmentBodyfatBroadMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivMrFaq, @NonNull TextView meAddTv,
      @NonNull TextView meGoalTv, @NonNull TextView meHshTv, @NonNull TextView meInfoTv,
      @NonNull TextView meLpTv, @NonNull ImageView meMrIv, @NonNull LinearLayoutCompat meMrLl,
      @NonNull TextView meNameTv, @NonNull ImageView meSettingIv,
      @NonNull LinearLayoutCompat meSettingLl, @NonNull ImageView meThemesIv,
      @NonNull LinearLayoutCompat meThemesLl, @NonNull ImageView meWifiIv,
      @NonNull ConstraintLayout meWifiLl, @NonNull TextView meWifiName, @NonNull TextView meWifiTv,
      @NonNull RoundBgTextView roundBgTextView) {
    // All twenty fields are final and set only here, so the references cannot change after bind
    // returns.
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivMrFaq = ivMrFaq;
    this.meAddTv = meAddTv;
    this.meGoalTv = meGoalTv;
    this.meHshTv = meHshTv;
    this.meInfoTv = meInfoTv;
    this.meLpTv = meLpTv;
    this.meMrIv = meMrIv;
    this.meMrLl = meMrLl;
    this.meNameTv = meNameTv;
    this.meSettingIv = meSettingIv;
    this.meSettingLl = meSettingLl;
    this.meThemesIv = meThemesIv;
    this.meThemesLl = meThemesLl;
    this.meWifiIv = meWifiIv;
    this.meWifiLl = meWifiLl;
    this.meWifiName = meWifiName;
    this.meWifiTv = meWifiTv;
    this.roundBgTextView = roundBgTextView;
  }

  // 返回根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the root that bind was given, which is where all the children were found.
    return rootView;
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into params, and nothing is
    // attached. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is always false here, so the inflater
    // returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_bodyfat_broad_me, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing view the exception leaves the root already in
    // parent.
    return bind(root);
  }

  // 将视图绑定到对象的静态方法
  @NonNull
  public static FragmentBodyfatBroadMeBinding bind(@NonNull View rootView) {
    // 定义变量存储缺失的ID，用于错误提示
    int id;
    // Lookups run in declaration order, and each break jumps straight to the throw with id set.
    // For example, if me_goal_tv is absent, imageView, ivMrFaq and meAddTv are found, the loop
    // stops there, and the last fifteen views are never searched.
    missingId: {
      // 绑定各个视图组件
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      // findChildViewById returns null when no view under rootView has this ID. A view with the ID
      // but another class fails the cast on assignment.
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      ImageView ivMrFaq = ViewBindings.findChildViewById(rootView, R.id.iv_mr_faq);
      if (ivMrFaq == null) {
        id = R.id.iv_mr_faq;
        break missingId;
      }

      TextView meAddTv = ViewBindings.findChildViewById(rootView, R.id.me_add_tv);
      if (meAddTv == null) {
        id = R.id.me_add_tv;
        break missingId;
      }

      TextView meGoalTv = ViewBindings.findChildViewById(rootView, R.id.me_goal_tv);
      if (meGoalTv == null) {
        id = R.id.me_goal_tv;
        break missingId;
      }

      TextView meHshTv = ViewBindings.findChildViewById(rootView, R.id.me_hsh_tv);
      if (meHshTv == null) {
        id = R.id.me_hsh_tv;
        break missingId;
      }

      TextView meInfoTv = ViewBindings.findChildViewById(rootView, R.id.me_info_tv);
      if (meInfoTv == null) {
        id = R.id.me_info_tv;
        break missingId;
      }

      TextView meLpTv = ViewBindings.findChildViewById(rootView, R.id.me_lp_tv);
      if (meLpTv == null) {
        id = R.id.me_lp_tv;
        break missingId;
      }

      ImageView meMrIv = ViewBindings.findChildViewById(rootView, R.id.me_mr_iv);
      if (meMrIv == null) {
        id = R.id.me_mr_iv;
        break missingId;
      }

      LinearLayoutCompat meMrLl = ViewBindings.findChildViewById(rootView, R.id.me_mr_ll);
      if (meMrLl == null) {
        id = R.id.me_mr_ll;
        break missingId;
      }

      TextView meNameTv = ViewBindings.findChildViewById(rootView, R.id.me_name_tv);
      if (meNameTv == null) {
        id = R.id.me_name_tv;
        break missingId;
      }

      ImageView meSettingIv = ViewBindings.findChildViewById(rootView, R.id.me_setting_iv);
      if (meSettingIv == null) {
        id = R.id.me_setting_iv;
        break missingId;
      }

      LinearLayoutCompat meSettingLl = ViewBindings.findChildViewById(rootView, R.id.me_setting_ll);
      if (meSettingLl == null) {
        id = R.id.me_setting_ll;
        break missingId;
      }

      ImageView meThemesIv = ViewBindings.findChildViewById(rootView, R.id.me_themes_iv);
      if (meThemesIv == null) {
        id = R.id.me_themes_iv;
        break missingId;
      }

      LinearLayoutCompat meThemesLl = ViewBindings.findChildViewById(rootView, R.id.me_themes_ll);
      if (meThemesLl == null) {
        id = R.id.me_themes_ll;
        break missingId;
      }

      ImageView meWifiIv = ViewBindings.findChildViewById(rootView, R.id.me_wifi_iv);
      if (meWifiIv == null) {
        id = R.id.me_wifi_iv;
        break missingId;
      }

      // This lookup is assigned to a ConstraintLayout, so the me_wifi_ll element must be a
      // ConstraintLayout or a subclass of it.
      ConstraintLayout meWifiLl = ViewBindings.findChildViewById(rootView, R.id.me_wifi_ll);
      if (meWifiLl == null) {
        id = R.id.me_wifi_ll;
        break missingId;
      }

      TextView meWifiName = ViewBindings.findChildViewById(rootView, R.id.me_wifi_name);
      if (meWifiName == null) {
        id = R.id.me_wifi_name;
        break missingId;
      }

      TextView meWifiTv = ViewBindings.findChildViewById(rootView, R.id.me_wifi_tv);
      if (meWifiTv == null) {
        id = R.id.me_wifi_tv;
        break missingId;
      }

      // This is the last lookup. Passing it means all nineteen children exist.
      RoundBgTextView roundBgTextView = ViewBindings.findChildViewById(rootView, R.id.roundBgTextView);
      if (roundBgTextView == null) {
        id = R.id.roundBgTextView;
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A different root
      // type throws here, after every child lookup has passed.
      return new FragmentBodyfatBroadMeBinding((ConstraintLayout) rootView, imageView, ivMrFaq,
          meAddTv, meGoalTv, meHshTv, meInfoTv, meLpTv, meMrIv, meMrLl, meNameTv, meSettingIv,
          meSettingLl, meThemesIv, meThemesLl, meWifiIv, meWifiLl, meWifiName, meWifiTv,
          roundBgTextView);
    }
    // 如果有视图未找到，则抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name of the first missing ID. The
    // NullPointerException therefore points to a layout that does not match this class, not to a
    // null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
