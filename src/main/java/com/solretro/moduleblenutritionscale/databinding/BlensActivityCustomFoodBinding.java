/*
 * Inflates the blens_activity_custom_food layout, or wraps a view already inflated from it, and
 * holds typed references to ten of its descendant views plus its ConstraintLayout root. Both
 * inflate overloads end in bind, which is the only caller of the private constructor, so every
 * instance has all ten references set. bind looks the views up one at a time and stops at the
 * first missing id, throwing instead of returning a partial binding.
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

public final class BlensActivityCustomFoodBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView rvBase;

  @NonNull
  public final RecyclerView rvOptional;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBaseInfoTip;

  @NonNull
  public final TextView tvOptionalInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPadding;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private BlensActivityCustomFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBack, @NonNull ImageView ivSave,
      @NonNull RecyclerView rvBase, @NonNull RecyclerView rvOptional, @NonNull TextView tvBaseInfo,
      @NonNull TextView tvBaseInfoTip, @NonNull TextView tvOptionalInfo, @NonNull TextView tvTitle,
      @NonNull View viewPadding) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.rvBase = rvBase;
    this.rvOptional = rvOptional;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBaseInfoTip = tvBaseInfoTip;
    this.tvOptionalInfo = tvOptionalInfo;
    this.tvTitle = tvTitle;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensActivityCustomFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensActivityCustomFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given: the parent only supplies
    // layout params here, and attaching is done by the addView below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.blens_activity_custom_food, parent, false);
    if (attachToParent) {
      // A true flag with a null parent calls addView on null and throws NullPointerException, so
      // callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensActivityCustomFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; for example, if cons_top is found but iv_back is not,
    // id is R.id.iv_back when the block exits and the later eight lookups never run.
    missingId: {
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

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rv_base;
      RecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.rv_optional;
      RecyclerView rvOptional = ViewBindings.findChildViewById(rootView, id);
      if (rvOptional == null) {
        break missingId;
      }

      id = R.id.tv_base_info;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_tip;
      TextView tvBaseInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_optional_info;
      TextView tvOptionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all ten children were found.
      return new BlensActivityCustomFoodBinding((ConstraintLayout) rootView, consTop, ivBack,
          ivSave, rvBase, rvOptional, tvBaseInfo, tvBaseInfoTip, tvOptionalInfo, tvTitle,
          viewPadding);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so in the example
    // above the message ends in id/iv_back instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
