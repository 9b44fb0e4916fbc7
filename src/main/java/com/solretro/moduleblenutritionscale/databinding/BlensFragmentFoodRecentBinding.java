/*
 * Binds the blens_fragment_food_recent layout to rv_data and tv_no_data. inflate creates the tree
 * and passes its root to bind, which looks up both by id and either returns a new instance or
 * throws naming the first absent id.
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

public final class BlensFragmentFoodRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  private BlensFragmentFoodRecentBinding(@NonNull ConstraintLayout rootView,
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
  public static BlensFragmentFoodRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensFragmentFoodRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout's own top view; parent only supplies layout
    // parameters unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.blens_fragment_food_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensFragmentFoodRecentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only when both views exist; the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new BlensFragmentFoodRecentBinding((ConstraintLayout) rootView, rvData, tvNoData);
    }
    // With rv_data absent the break happens before id changes again, so the message names rv_data
    // even if tv_no_data is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
