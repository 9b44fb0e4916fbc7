/*
 * Binds the blens_fragment_food_custom layout: inflate builds it from the layout resource and
 * passes the root to bind, which needs cons_bottom, rv_data, tv_add and tv_no_data. When all four
 * are found they go into a new immutable instance whose getRoot is the root cast to
 * ConstraintLayout. Otherwise a NullPointerException names the first id that failed.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensFragmentFoodCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNoData;

  private BlensFragmentFoodCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull RecyclerView rvData,
      @NonNull TextView tvAdd, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.rvData = rvData;
    this.tvAdd = tvAdd;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensFragmentFoodCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensFragmentFoodCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's top view rather than parent; attaching is done separately
    // below and fails if parent is null.
    View root = inflater.inflate(R.layout.blens_fragment_food_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensFragmentFoodCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the error: with cons_bottom present and both tv_add and tv_no_data missing,
      // the break after tv_add leaves id at tv_add.
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root of another view type throws ClassCastException here, after every lookup passed.
      return new BlensFragmentFoodCustomBinding((ConstraintLayout) rootView, consBottom, rvData,
          tvAdd, tvNoData);
    }
    // getResourceName maps the int id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
