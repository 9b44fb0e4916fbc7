/*
 * Binds the blens_fragment_food_collect layout to two required views, rv_data and tv_no_data.
 * inflate builds the tree and calls bind, which looks both up by id and returns a new instance
 * holding them, or throws naming the absent one.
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

public final class BlensFragmentFoodCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  private BlensFragmentFoodCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensFragmentFoodCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensFragmentFoodCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's top view; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.blens_fragment_food_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensFragmentFoodCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only ids and the root's type are checked, so any ConstraintLayout root with rv_data and
      // tv_no_data children binds here, e.g. one inflated through BlensFragmentFoodRecentBinding.
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new BlensFragmentFoodCollectBinding((ConstraintLayout) rootView, rvData, tvNoData);
    }
    // If rv_data is found but tv_no_data is not, id still holds tv_no_data, whose name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
