/*
 * Wraps the layout_connectwifi layout: a ConstraintLayout root with images, a DrawHookView, a
 * Button and several TextViews. inflate creates the tree and calls bind. bind resolves thirteen
 * children by id in a fixed order and stops at the first one not found. wifiConnect is not looked
 * up but taken from the root itself, so it is the same object that getRoot returns. An instance
 * exists only when every lookup succeeded.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.DrawHookView;

public final class LayoutConnectwifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectwifiIcon;

  @NonNull
  public final ImageView connectwifiIconFail;

  /**
   * Typed as DrawHookView. The view under connectwifi_success must be of that class.
   */
  @NonNull
  public final DrawHookView connectwifiSuccess;

  @NonNull
  public final TextView connectwifiTip1;

  @NonNull
  public final TextView failTitle;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as Button despite its prefix. A view of another class under tv_again makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button tvAgain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout wifiConnect;

  private LayoutConnectwifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectwifiIcon, @NonNull ImageView connectwifiIconFail,
      @NonNull DrawHookView connectwifiSuccess, @NonNull TextView connectwifiTip1,
      @NonNull TextView failTitle, @NonNull ImageView ivIcon, @NonNull Button tvAgain,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvTip4,
      @NonNull ConstraintLayout wifiConnect) {
    this.rootView = rootView;
    this.connectwifiIcon = connectwifiIcon;
    this.connectwifiIconFail = connectwifiIconFail;
    this.connectwifiSuccess = connectwifiSuccess;
    this.connectwifiTip1 = connectwifiTip1;
    this.failTitle = failTitle;
    this.ivIcon = ivIcon;
    this.tvAgain = tvAgain;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.wifiConnect = wifiConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectwifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectwifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // When attachToParent is true it is attached below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_connectwifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectwifiBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on a break it names the view that failed. For
    // example, if the first six lookups succeed and tv_again is absent, id holds R.id.tv_again and
    // the later tv_cancel to tv_tip_4 searches never run.
    missingId: {
      id = R.id.connectwifi_icon;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at the assignment instead of being reported as missing.
      ImageView connectwifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectwifiIcon == null) {
        break missingId;
      }

      id = R.id.connectwifi_icon_fail;
      ImageView connectwifiIconFail = ViewBindings.findChildViewById(rootView, id);
      if (connectwifiIconFail == null) {
        break missingId;
      }

      id = R.id.connectwifi_success;
      DrawHookView connectwifiSuccess = ViewBindings.findChildViewById(rootView, id);
      if (connectwifiSuccess == null) {
        break missingId;
      }

      id = R.id.connectwifi_tip_1;
      TextView connectwifiTip1 = ViewBindings.findChildViewById(rootView, id);
      if (connectwifiTip1 == null) {
        break missingId;
      }

      id = R.id.fail_title;
      TextView failTitle = ViewBindings.findChildViewById(rootView, id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_again;
      Button tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because findChildViewById searches only below
      // rootView and would not match the root.
      ConstraintLayout wifiConnect = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as wifiConnect.
      return new LayoutConnectwifiBinding((ConstraintLayout) rootView, connectwifiIcon,
          connectwifiIconFail, connectwifiSuccess, connectwifiTip1, failTitle, ivIcon, tvAgain,
          tvCancel, tvName, tvStatus, tvTip2, tvTip3, tvTip4, wifiConnect);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
