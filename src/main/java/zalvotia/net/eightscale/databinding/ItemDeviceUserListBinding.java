/*
 * Binds one row of the device user list: avatar, select marker, nickname, primary badge and
 * serial. inflate expands the row layout and calls bind, which finds each required child by ID and
 * throws on the first one absent. The returned holder keeps the views in public final fields, so
 * code that fills a row can write to them without further lookups.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

public final class ItemDeviceUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrimaryBadge;

  @NonNull
  public final TextView tvSerial;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views.
   */
  private ItemDeviceUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView tvNickname,
      @NonNull TextView tvPrimaryBadge, @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvNickname = tvNickname;
    this.tvPrimaryBadge = tvPrimaryBadge;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the layout params of its container without
    // adding it. In a list, callers normally pass the parent with attachToParent false and leave
    // adding to the list; true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_device_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceUserListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so a break leaves the ID that failed. Order of checks is
    // avatar, select, nickname, badge, serial; the first one missing is the one reported.
    missingId: {
      id = R.id.iv_avatar;
      // The result is cast to the variable's type, so a view of a different class under this ID
      // throws ClassCastException here rather than being reported as missing.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_primary_badge;
      TextView tvPrimaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryBadge == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      // All five checks passed. The root cast requires the row layout's top element to be a
      // ConstraintLayout.
      return new ItemDeviceUserListBinding((ConstraintLayout) rootView, ivAvatar, ivSelect,
          tvNickname, tvPrimaryBadge, tvSerial);
    }
    // Builds the message from the resource name of id, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
