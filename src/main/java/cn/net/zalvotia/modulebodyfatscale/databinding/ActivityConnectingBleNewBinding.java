/*
 * Binds the activity_connecting_ble_new layout to typed fields. One of those fields is itself a
 * binding, built over an included title view. Both inflate methods inflate the layout and pass its
 * root to bind, which can also be called directly on an existing root. bind looks up each child in
 * a fixed order and wraps the title view in MainTabTitleBodyfatBlackBinding. It then hands
 * everything to the private constructor, or throws naming the first ID it could not find.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.AnimationTextView;

@SuppressWarnings("ALL")
public final class ActivityConnectingBleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ImageView ivDeviceFail;

  @NonNull
  public final ImageView ivDeviceStart;

  /**
   * Holds a nested binding rather than a view, so the title's own widgets are reached through this
   * object.
   */
  @NonNull
  public final MainTabTitleBodyfatBlackBinding titleFl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final AnimationTextView tvStatusFail;

  @NonNull
  public final AnimationTextView tvStatusStart;

  @NonNull
  public final TextView tvTipsFail;

  @NonNull
  public final TextView tvTipsStart;

  private ActivityConnectingBleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFail, @NonNull ConstraintLayout clStart,
      @NonNull ImageView ivDeviceFail, @NonNull ImageView ivDeviceStart,
      @NonNull MainTabTitleBodyfatBlackBinding titleFl, @NonNull TextView tvCancel,
      @NonNull TextView tvRetry, @NonNull AnimationTextView tvStatusFail,
      @NonNull AnimationTextView tvStatusStart, @NonNull TextView tvTipsFail,
      @NonNull TextView tvTipsStart) {
    this.rootView = rootView;
    this.clFail = clFail;
    this.clStart = clStart;
    this.ivDeviceFail = ivDeviceFail;
    this.ivDeviceStart = ivDeviceStart;
    this.titleFl = titleFl;
    this.tvCancel = tvCancel;
    this.tvRetry = tvRetry;
    this.tvStatusFail = tvStatusFail;
    this.tvStatusStart = tvStatusStart;
    this.tvTipsFail = tvTipsFail;
    this.tvTipsStart = tvTipsStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectingBleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectingBleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is deferred so that inflate
    // returns the root itself.
    View root = inflater.inflate(R.layout.activity_connecting_ble_new, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so when a lookup fails it names exactly that view.
   */
  @NonNull
  public static ActivityConnectingBleNewBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the exception after this block.
    missingId: {
      id = R.id.clFail;
      ConstraintLayout clFail = ViewBindings.findChildViewById(rootView, id);
      if (clFail == null) {
        break missingId;
      }

      id = R.id.clStart;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.ivDeviceFail;
      ImageView ivDeviceFail = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFail == null) {
        break missingId;
      }

      id = R.id.ivDeviceStart;
      ImageView ivDeviceStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStart == null) {
        break missingId;
      }

      id = R.id.title_fl;
      // Looked up as a plain View because it is only handed on to the nested binding, not stored
      // directly.
      View titleFl = ViewBindings.findChildViewById(rootView, id);
      if (titleFl == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws is not
      // caught here.
      MainTabTitleBodyfatBlackBinding binding_titleFl = MainTabTitleBodyfatBlackBinding.bind(titleFl);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvStatusFail;
      AnimationTextView tvStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFail == null) {
        break missingId;
      }

      id = R.id.tvStatusStart;
      AnimationTextView tvStatusStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusStart == null) {
        break missingId;
      }

      id = R.id.tvTipsFail;
      TextView tvTipsFail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFail == null) {
        break missingId;
      }

      id = R.id.tvTipsStart;
      TextView tvTipsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStart == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new ActivityConnectingBleNewBinding((ConstraintLayout) rootView, clFail, clStart,
          ivDeviceFail, ivDeviceStart, binding_titleFl, tvCancel, tvRetry, tvStatusFail,
          tvStatusStart, tvTipsFail, tvTipsStart);
    }
    // Converts the last attempted ID into its package:id/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
