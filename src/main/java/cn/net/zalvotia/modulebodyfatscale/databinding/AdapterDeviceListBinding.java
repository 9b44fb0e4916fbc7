/*
 * Binds the adapter_device_list layout, whose root is a LinearLayout wrapping a ConstraintLayout
 * item with an avatar, delete icon, account and nickname. inflate creates the views and bind
 * locates the five children by id, returning a holder whose fields are all set. A missing child
 * stops binding with a NullPointerException that names the id.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.RoundBgTextView;

public final class AdapterDeviceListBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row; clItem is a separate ConstraintLayout found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Declared as RoundBgTextView, so the view with id iv_avatar must be that type or the lookup's
   * cast fails.
   */
  @NonNull
  public final RoundBgTextView ivAvatar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind builds instances, and only after all lookups succeed.
   */
  private AdapterDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull RoundBgTextView ivAvatar,
      @NonNull ImageView ivDel, @NonNull TextView tvAccount, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment happens just below when
    // requested.
    View root = inflater.inflate(R.layout.adapter_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching so that a break leaves the failing id in place; if iv_del
    // and tv_account are both missing, iv_del is reported.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundBgTextView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout, else ClassCastException.
      return new AdapterDeviceListBinding((LinearLayout) rootView, clItem, ivAvatar, ivDel,
          tvAccount, tvNickname);
    }
    // Converts the missing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
