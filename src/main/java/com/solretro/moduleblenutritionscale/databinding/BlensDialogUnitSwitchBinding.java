/*
 * Binds the blens_dialog_unit_switch layout, whose required children are cons_dialog, iv_close and
 * rv_unit. inflate creates the tree and delegates to bind, which finds each child by id and
 * returns a new instance, or throws with the first missing id's name. getRoot returns the cast top
 * view.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensDialogUnitSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDialog;

  @NonNull
  public final ImageView ivClose;

  /**
   * Returned as found; nothing here sets an adapter or layout manager, so the caller must do so
   * before items appear.
   */
  @NonNull
  public final RecyclerView rvUnit;

  private BlensDialogUnitSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDialog, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvUnit) {
    this.rootView = rootView;
    this.consDialog = consDialog;
    this.ivClose = ivClose;
    this.rvUnit = rvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogUnitSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogUnitSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view; parent is only used for layout parameters
    // unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.blens_dialog_unit_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogUnitSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException here,
      // after all three lookups passed.
      return new BlensDialogUnitSwitchBinding((ConstraintLayout) rootView, consDialog, ivClose,
          rvUnit);
    }
    // id is the last value set before the break, e.g. rv_unit when cons_dialog and iv_close were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
