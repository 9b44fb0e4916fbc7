/*
 * Binds the single unit text view of the blens_item_unit_switch layout. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds tv_unit and either wraps it with the
 * ConstraintLayout root or throws a NullPointerException naming tv_unit.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensItemUnitSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnit;

  private BlensItemUnitSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemUnitSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemUnitSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.blens_item_unit_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemUnitSwitchBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be tv_unit when control reaches the exception below.
    int id;
    missingId: {
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BlensItemUnitSwitchBinding((ConstraintLayout) rootView, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
