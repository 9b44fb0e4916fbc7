/*
 * Binds the widgets of the activity_configur_wifii layout to typed fields, so callers reach each
 * view without looking it up themselves. Both inflate methods inflate the layout and then hand the
 * root to bind, and callers with an already inflated root can call bind directly. bind looks up
 * every required child by ID and passes them to the private constructor. A child that cannot be
 * found makes bind throw rather than return a partly filled binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.AnimationTextView;

@SuppressWarnings("ALL")
public final class ActivityConfigurWifiiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the same object as the public wifiConnect field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final TextView failTitle;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivDeviceStart;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Button tvAgain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AnimationTextView tvStatusFail;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  /**
   * Filled from the root view itself rather than from a child lookup, so it and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout wifiConnect;

  private ActivityConfigurWifiiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull TextView failTitle, @NonNull ImageView ivAnim,
      @NonNull ImageView ivDeviceStart, @NonNull ImageView ivIcon, @NonNull Button tvAgain,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull AnimationTextView tvStatusFail,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvTip4, @NonNull ConstraintLayout wifiConnect) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.failTitle = failTitle;
    this.ivAnim = ivAnim;
    this.ivDeviceStart = ivDeviceStart;
    this.ivIcon = ivIcon;
    this.tvAgain = tvAgain;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvStatusFail = tvStatusFail;
    this.tvTip1 = tvTip1;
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

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * parent.
   */
  @NonNull
  public static ActivityConfigurWifiiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurWifiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is deferred so the inflater can build layout params for
    // the root from it; false makes inflate return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_configur_wifii, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent ID, and id always holds the ID being
   * looked up so the error after the block can name it.
   */
  @NonNull
  public static ActivityConfigurWifiiBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.barrier_bottom;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when none has the ID.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.fail_title;
      TextView failTitle = ViewBindings.findChildViewById(rootView, id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.ivDeviceStart;
      ImageView ivDeviceStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStart == null) {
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

      id = R.id.tvStatusFail;
      AnimationTextView tvStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFail == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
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

      // This is a cast, not a lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout wifiConnect = (ConstraintLayout) rootView;

      return new ActivityConfigurWifiiBinding((ConstraintLayout) rootView, barrierBottom,
          failTitle, ivAnim, ivDeviceStart, ivIcon, tvAgain, tvCancel, tvName, tvStatusFail, tvTip1,
          tvTip2, tvTip3, tvTip4, wifiConnect);
    }
    // getResourceName turns the numeric ID into its package:id/name form; if tv_cancel were
    // absent, the message would end with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
