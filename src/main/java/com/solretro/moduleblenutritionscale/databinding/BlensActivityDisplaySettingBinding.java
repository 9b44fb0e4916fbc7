/*
 * Inflates the blens_activity_display_setting layout, or wraps a view already inflated from it,
 * and keeps typed references to seven of its descendant views along with the ConstraintLayout
 * root. The inflate overloads delegate to bind, and the private constructor is reached only from
 * bind, so a returned binding always has every reference set. Lookups run in a fixed order and the
 * first absent id aborts the bind with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensActivityDisplaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consAdd;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDisplay;

  @NonNull
  public final RecyclerView rvDisplayAdd;

  @NonNull
  public final TextView tvNotAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can build an instance, and only once all seven lookups have
   * succeeded.
   */
  private BlensActivityDisplaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAdd, @NonNull ConstraintLayout consTop,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvDisplay, @NonNull RecyclerView rvDisplayAdd,
      @NonNull TextView tvNotAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consAdd = consAdd;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.rvDisplay = rvDisplay;
    this.rvDisplayAdd = rvDisplayAdd;
    this.tvNotAdd = tvNotAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensActivityDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensActivityDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView so that bind gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.blens_activity_display_setting, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensActivityDisplaySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out here with id naming the failure, so only the first missing view
    // is reported; if cons_add is missing, the message names cons_add and the other six lookups
    // never run.
    missingId: {
      id = R.id.cons_add;
      ConstraintLayout consAdd = ViewBindings.findChildViewById(rootView, id);
      if (consAdd == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_display;
      RecyclerView rvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplay == null) {
        break missingId;
      }

      id = R.id.rv_display_add;
      RecyclerView rvDisplayAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplayAdd == null) {
        break missingId;
      }

      id = R.id.tv_not_add;
      TextView tvNotAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other class makes this cast throw
      // ClassCastException.
      return new BlensActivityDisplaySettingBinding((ConstraintLayout) rootView, consAdd, consTop,
          ivBack, rvDisplay, rvDisplayAdd, tvNotAdd, tvTitle);
    }
    // Converts the failing id to its package:type/entry name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
