/*
 * Connects the food-selection screen's layout to typed view references. Both inflate overloads
 * build the view tree from the layout resource and end in bind. bind looks up nineteen required
 * child views by id, in a fixed order, and hands them with the root to the private constructor,
 * which keeps them as final fields. Binding fails fast with an exception naming the first absent
 * id, so any returned instance has every field non-null. The layout root must be a
 * ConstraintLayout, because bind casts it.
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
import com.solretro.moduleblenutritionscale.view.MarqueeView;

public final class BlensActivityFoodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rvNutrition;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFatUnit;

  /**
   * Typed as the module's MarqueeView rather than TextView, so the view found at tv_food_name must
   * be that class or a subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final MarqueeView tvFoodName;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvNutrientElementContent;

  @NonNull
  public final TextView tvNutrientElementContentPer100g;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvProUnit;

  @NonNull
  public final View viewDetailLine1;

  @NonNull
  public final View viewDetailLine2;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private BlensActivityFoodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consDetail,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivEdit, @NonNull RecyclerView rvNutrition, @NonNull TextView tvConfirm,
      @NonNull TextView tvFat, @NonNull TextView tvFatUnit, @NonNull MarqueeView tvFoodName,
      @NonNull TextView tvKcal, @NonNull TextView tvKcalUnit,
      @NonNull TextView tvNutrientElementContent,
      @NonNull TextView tvNutrientElementContentPer100g, @NonNull TextView tvPro,
      @NonNull TextView tvProUnit, @NonNull View viewDetailLine1, @NonNull View viewDetailLine2) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consDetail = consDetail;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivEdit = ivEdit;
    this.rvNutrition = rvNutrition;
    this.tvConfirm = tvConfirm;
    this.tvFat = tvFat;
    this.tvFatUnit = tvFatUnit;
    this.tvFoodName = tvFoodName;
    this.tvKcal = tvKcal;
    this.tvKcalUnit = tvKcalUnit;
    this.tvNutrientElementContent = tvNutrientElementContent;
    this.tvNutrientElementContentPer100g = tvNutrientElementContentPer100g;
    this.tvPro = tvPro;
    this.tvProUnit = tvProUnit;
    this.viewDetailLine1 = viewDetailLine1;
    this.viewDetailLine2 = viewDetailLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensActivityFoodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is inflated without layout parameters
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensActivityFoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout root
    // itself, which is what bind needs; a non-null parent still lets the inflater build matching
    // layout parameters.
    View root = inflater.inflate(R.layout.blens_activity_food_select, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, matching what inflating with attach set to true
      // would have done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensActivityFoodSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first and breaks out of this labelled block on null. The break
    // skips the return, so id still holds the failing id when the message is built below.
    missingId: {
      id = R.id.cons_bottom;
      // Searches the root's descendants for the id and yields null when none matches. The result
      // type is an unchecked cast, so a view of another class at this id ends in a
      // ClassCastException rather than on the missing-id path.
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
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

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rv_nutrition;
      RecyclerView rvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrition == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tv_fat_unit;
      TextView tvFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFatUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      MarqueeView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      TextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_element_content;
      TextView tvNutrientElementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientElementContent == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_element_content_per_100g;
      TextView tvNutrientElementContentPer100g = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientElementContentPer100g == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_pro_unit;
      TextView tvProUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProUnit == null) {
        break missingId;
      }

      id = R.id.view_detail_line_1;
      View viewDetailLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailLine1 == null) {
        break missingId;
      }

      id = R.id.view_detail_line_2;
      View viewDetailLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailLine2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast throws if the layout root is
      // not a ConstraintLayout.
      return new BlensActivityFoodSelectBinding((ConstraintLayout) rootView, consBottom, consDetail,
          consTop, ivBack, ivCollect, ivEdit, rvNutrition, tvConfirm, tvFat, tvFatUnit, tvFoodName,
          tvKcal, tvKcalUnit, tvNutrientElementContent, tvNutrientElementContentPer100g, tvPro,
          tvProUnit, viewDetailLine1, viewDetailLine2);
    }
    // For example, if iv_edit is absent, the lookups for the three containers, back and collect
    // succeed and the sixth breaks with id equal to R.id.iv_edit. The later fields are never
    // searched, and the message names only that first missing view, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
