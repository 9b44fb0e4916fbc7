/*
 * Binds the delete icon and the food text view of the blens_item_search_history layout. The food
 * view is typed as MarqueeView rather than a plain TextView. inflate produces the root and passes
 * it to bind. bind finds iv_delete and then tv_food and builds the binding only if both exist,
 * otherwise it throws a NullPointerException with the first missing id. getRoot returns the
 * ConstraintLayout root.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.view.MarqueeView;

public final class BlensItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as MarqueeView, so the layout's tv_food view must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MarqueeView tvFood;

  private BlensItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull MarqueeView tvFood) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvFood = tvFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so attachToParent alone decides attachment through
    // addView below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.blens_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_food;
      // A tv_food view of a class that is not a MarqueeView gives ClassCastException here, not the
      // missing-view exception.
      MarqueeView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout.
      return new BlensItemSearchHistoryBinding((ConstraintLayout) rootView, ivDelete, tvFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
