/*
 * Binds the avatar, choose icon and nickname views of the blens_item_user_select layout to typed
 * final fields. The avatar is held as a RoundBgTextView. inflate builds the view tree and
 * delegates to bind. bind finds iv_avatar, iv_choose and tv_nick in that order and builds the
 * binding through the private constructor only if all three exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id. getRoot returns the
 * ConstraintLayout root.
 */
package com.solretro.moduleblenutritionscale.databinding;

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

import com.solretro.moduleblenutritionscale.R;
import com.normevik.modulebase.widget.RoundBgTextView;

public final class BlensItemUserSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the iv prefix, the field is typed RoundBgTextView, and bind requires the iv_avatar
   * view to be of that class.
   */
  @NonNull
  public final RoundBgTextView ivAvatar;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvNick;

  private BlensItemUserSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundBgTextView ivAvatar, @NonNull ImageView ivChoose, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChoose = ivChoose;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root through addView when asked. The root stays
    // the inflated layout, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.blens_item_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemUserSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // A view with id iv_avatar that is not a RoundBgTextView throws ClassCastException at this
      // assignment, not the missing-view exception.
      RoundBgTextView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // All three views are non-null here. A root other than ConstraintLayout fails this cast.
      return new BlensItemUserSelectBinding((ConstraintLayout) rootView, ivAvatar, ivChoose,
          tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_choose and tv_nick are both absent, only iv_choose is named, because its
    // lookup breaks out before tv_nick is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
