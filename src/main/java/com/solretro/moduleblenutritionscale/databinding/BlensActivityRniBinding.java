/*
 * Binds the RNI screen's layout to typed fields. inflate builds the tree from the layout resource
 * and defers to bind. bind finds thirteen required child views by id, in a fixed order, and passes
 * them with the root to a private constructor. A returned binding has every field non-null;
 * otherwise bind throws with the resource name of the first absent id. The fields include an
 * EditText for a kcal value, a RecyclerView and two image views, all reached through the instance
 * once binding succeeds.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensActivityRniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consKcal;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * Declared as EditText, so the view at et_kcal must be an EditText or a subclass; its text is
   * not read or checked here.
   */
  @NonNull
  public final EditText etKcal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RecyclerView rvRni;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalTitle;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvRecommendIntake;

  @NonNull
  public final TextView tvSave;

  /**
   * Plain View, so any view class placed at view_padding satisfies the lookup.
   */
  @NonNull
  public final View viewPadding;

  /**
   * Private, so only bind constructs instances, and only after null-checking each argument.
   */
  private BlensActivityRniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consKcal,
      @NonNull ConstraintLayout consTop, @NonNull EditText etKcal, @NonNull ImageView ivBack,
      @NonNull ImageView ivReset, @NonNull RecyclerView rvRni, @NonNull TextView tvKcal,
      @NonNull TextView tvKcalTitle, @NonNull TextView tvKcalUnit,
      @NonNull TextView tvRecommendIntake, @NonNull TextView tvSave, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consKcal = consKcal;
    this.consTop = consTop;
    this.etKcal = etKcal;
    this.ivBack = ivBack;
    this.ivReset = ivReset;
    this.rvRni = rvRni;
    this.tvKcal = tvKcal;
    this.tvKcalTitle = tvKcalTitle;
    this.tvKcalUnit = tvKcalUnit;
    this.tvRecommendIntake = tvRecommendIntake;
    this.tvSave = tvSave;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensActivityRniBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root is built without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensActivityRniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the returned view is the layout root. When attachToParent
    // is true, the root is added just below as the parent's last child.
    View root = inflater.inflate(R.layout.blens_activity_rni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensActivityRniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order. The first null breaks out with id still set to that
    // lookup's id, skipping the return and all remaining lookups.
    missingId: {
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_kcal;
      ConstraintLayout consKcal = ViewBindings.findChildViewById(rootView, id);
      if (consKcal == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.et_kcal;
      // The lookup result is an unchecked cast, so a non-EditText view at this id ends in a
      // ClassCastException rather than on the missing-id path.
      EditText etKcal = ViewBindings.findChildViewById(rootView, id);
      if (etKcal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.rv_rni;
      RecyclerView rvRni = ViewBindings.findChildViewById(rootView, id);
      if (rvRni == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_kcal_title;
      TextView tvKcalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalTitle == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      TextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_recommend_intake;
      TextView tvRecommendIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendIntake == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a ConstraintLayout.
      return new BlensActivityRniBinding((ConstraintLayout) rootView, consBottom, consKcal, consTop,
          etKcal, ivBack, ivReset, rvRni, tvKcal, tvKcalTitle, tvKcalUnit, tvRecommendIntake,
          tvSave, viewPadding);
    }
    // For example, a layout lacking et_kcal passes the three container lookups and breaks at the
    // fourth with id equal to R.id.et_kcal. The thrown message then ends with that id's resource
    // name, and later views such as rv_rni are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
