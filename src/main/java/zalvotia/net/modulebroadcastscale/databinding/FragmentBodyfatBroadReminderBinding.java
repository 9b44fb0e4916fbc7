/*
 * Wraps the fragment_bodyfat_broad_reminder layout and exposes its three clock TextViews and three
 * Switch views as final public fields, alongside the root ConstraintLayout. Both inflate overloads
 * end in bind. bind finds each child by ID in a fixed order and throws with the first missing ID,
 * so a binding is never built with a null field. The class only holds references and sets no text
 * or switch state.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// 数据绑定工具类，用于将布局文件中的视图绑定到对应的控件
// 使用ViewBinding技术，便于在代码中安全地访问视图
public final class FragmentBodyfatBroadReminderBinding implements ViewBinding {
  // 根视图，即约束布局
  @NonNull
  private final ConstraintLayout rootView;

  // 布局中包含的各个子视图
  @NonNull
  public final TextView fragmentClock1;          // 闹钟1文本
  @NonNull
  public final TextView fragmentClock2;          // 闹钟2文本
  @NonNull
  public final TextView fragmentClock3;          // 闹钟3文本
  /**
   * Switches are bound by ID alone. bind does not link switch1 to fragmentClock1 or any other
   * view, so any pairing is up to the caller.
   */
  @NonNull
  public final Switch switch1;                   // 开关1
  @NonNull
  public final Switch switch2;                   // 开关2
  @NonNull
  public final Switch switch3;                   // 开关3

  // 构造函数，初始化所有视图
  private FragmentBodyfatBroadReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentClock1, @NonNull TextView fragmentClock2,
      @NonNull TextView fragmentClock3, @NonNull Switch switch1, @NonNull Switch switch2,
      @NonNull Switch switch3) {
    // The fields are final and assigned only here, so the references stay the same for the
    // binding's lifetime.
    this.rootView = rootView;
    this.fragmentClock1 = fragmentClock1;
    this.fragmentClock2 = fragmentClock2;
    this.fragmentClock3 = fragmentClock3;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
  }

  // 返回根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root's layout_ attributes get no params, and the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  // 加载布局文件的静态方法
  @NonNull
  public static FragmentBodyfatBroadReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false returns the layout root itself, which bind needs. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bodyfat_broad_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 将视图绑定到对象的静态方法
  @NonNull
  public static FragmentBodyfatBroadReminderBinding bind(@NonNull View rootView) {
    // 定义变量存储缺失的ID，用于错误提示
    int id;
    // The first null lookup sets id and breaks to the throw, and the remaining IDs are not
    // searched. Reaching the return means all six views exist.
    missingId: {
      // 绑定各个视图组件
      TextView fragmentClock1 = ViewBindings.findChildViewById(rootView, R.id.fragment_clock_1);
      if (fragmentClock1 == null) {
        id = R.id.fragment_clock_1;
        break missingId;
      }

      TextView fragmentClock2 = ViewBindings.findChildViewById(rootView, R.id.fragment_clock_2);
      if (fragmentClock2 == null) {
        id = R.id.fragment_clock_2;
        break missingId;
      }

      TextView fragmentClock3 = ViewBindings.findChildViewById(rootView, R.id.fragment_clock_3);
      if (fragmentClock3 == null) {
        id = R.id.fragment_clock_3;
        break missingId;
      }

      // Each Switch lookup fails the cast on assignment if the element with this ID is not a
      // Switch.
      Switch switch1 = ViewBindings.findChildViewById(rootView, R.id.switch1);
      if (switch1 == null) {
        id = R.id.switch1;
        break missingId;
      }

      Switch switch2 = ViewBindings.findChildViewById(rootView, R.id.switch2);
      if (switch2 == null) {
        id = R.id.switch2;
        break missingId;
      }

      Switch switch3 = ViewBindings.findChildViewById(rootView, R.id.switch3);
      if (switch3 == null) {
        id = R.id.switch3;
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new FragmentBodyfatBroadReminderBinding((ConstraintLayout) rootView, fragmentClock1,
          fragmentClock2, fragmentClock3, switch1, switch2, switch3);
    }
    // 如果有视图未找到，则抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // The int ID becomes its package:type/entry name for the message. The exception reports a
    // layout lacking a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
