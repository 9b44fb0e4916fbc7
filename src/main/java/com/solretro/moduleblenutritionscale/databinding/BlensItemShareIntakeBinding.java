/*
 * Binds the title and value text views of the blens_item_share_intake layout to final fields. The
 * inflate overloads create the layout and hand its root to bind. bind looks up tv_title and then
 * tv_value, builds the binding when both are found, and otherwise throws a NullPointerException
 * naming the first missing id. The ConstraintLayout root is available through getRoot.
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

public final class BlensItemShareIntakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private BlensItemShareIntakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemShareIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemShareIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is attached by
    // addView, so parent must not be null.
    View root = inflater.inflate(R.layout.blens_item_share_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemShareIntakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      // Lookups run in declaration order, tv_title before tv_value. If both are absent, the error
      // names tv_title.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new BlensItemShareIntakeBinding((ConstraintLayout) rootView, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the failing id, not from the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
