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

/**
 * Inflates, binds and provides access to the {@code blens_dialog_time_type.xml} layout file.
 */
public final class BlensDialogTimeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBreakfast;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvLunch;

  @NonNull
  public final TextView tvOther;

  private BlensDialogTimeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDialog, @NonNull ImageView ivClose,
      @NonNull TextView tvBreakfast, @NonNull TextView tvDinner,
      @NonNull TextView tvLunch, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.consDialog = consDialog;
    this.ivClose = ivClose;
    this.tvBreakfast = tvBreakfast;
    this.tvDinner = tvDinner;
    this.tvLunch = tvLunch;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view and binds all the views to a {@link BlensDialogTimeTypeBinding binder}.
   *
   * @param inflater an inflater to use for inflation of the new view.
   * @param parent an optional parent to be used for the new view's layout parameters.
   * @param attachToParent whether the inflated view should be attached to the parent.
   * @return a new {@link BlensDialogTimeTypeBinding binder} that holds the inflated view.
   */
  @NonNull
  public static BlensDialogTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, it would return the parent
    // instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.blens_dialog_time_type, parent, false);
    // If parent is null while attachToParent is true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@link BlensDialogTimeTypeBinding binder} to an existing view.
   *
   * @param rootView the root view to be bound.
   * @return a new {@link BlensDialogTimeTypeBinding binder} that holds the bound views.
   * @throws NullPointerException when a required view is missing from the root view.
   */
  @NonNull
  public static BlensDialogTimeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order. When several are missing, only the first one in this
    // order is named.
    missingId: {
      id = R.id.cons_dialog;
      ConstraintLayout consDialog = ViewBindings.findChildViewById(rootView, id);
      if (consDialog == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_breakfast;
      TextView tvBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfast == null) {
        break missingId;
      }

      id = R.id.tv_dinner;
      TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDinner == null) {
        break missingId;
      }

      id = R.id.tv_lunch;
      TextView tvLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvLunch == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is itself a ConstraintLayout. consDialog
      // is a separate child layout, not the root.
      return new BlensDialogTimeTypeBinding((ConstraintLayout) rootView, consDialog, ivClose,
          tvBreakfast, tvDinner, tvLunch, tvOther);
    }
    // id still holds the last id tried, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
