/*
 * Binds the text views of the blens_item_record_nutrition layout, whose root is a CardView.
 * inflate builds the view tree and calls bind. bind takes the root itself as the cardView field
 * and finds the title and unit text views below it by id. Only the two text views can be missing;
 * the card comes from the root and is not looked up.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensItemRecordNutritionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private BlensItemRecordNutritionBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemRecordNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemRecordNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The inflater is told not to attach so
    // that addView does it, and the root is what gets bound either way.
    View root = inflater.inflate(R.layout.blens_item_record_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemRecordNutritionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Runs before any id is set, so a root that is not a CardView throws ClassCastException
      // before the missing-view check. The cast cannot lead to the missing-id path.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as cardView.
      return new BlensItemRecordNutritionBinding((CardView) rootView, cardView, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // At this point id holds either tv_title or tv_unit, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
