/*
 * Binds R.layout.blens_dialog_loading, whose root is a ConstraintLayout. It exposes an inner
 * container, the module's RotateProgressView, and consOut, which is the root itself. inflate
 * creates the tree and calls bind. bind looks up the two descendants by ID, takes consOut from a
 * direct cast of the root, and returns an immutable holder. getRoot and consOut always return the
 * same object.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.view.RotateProgressView;

public final class BlensDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by child lookup, so it is a descendant and never the same object as consOut.
   */
  @NonNull
  public final ConstraintLayout consIn;

  /**
   * Same instance as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout consOut;

  @NonNull
  public final RotateProgressView rotateProgressView;

  private BlensDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consIn, @NonNull ConstraintLayout consOut,
      @NonNull RotateProgressView rotateProgressView) {
    this.rootView = rootView;
    this.consIn = consIn;
    this.consOut = consOut;
    this.rotateProgressView = rotateProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView afterwards, not through the inflater, keeps the returned root
    // equal to the inflated view. A null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.blens_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogLoadingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks from this block. consOut needs no check because it is never looked
    // up.
    missingId: {
      id = R.id.cons_in;
      ConstraintLayout consIn = ViewBindings.findChildViewById(rootView, id);
      if (consIn == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, ClassCastException is thrown here, after cons_in is
      // found but before rotate_progress_view is checked.
      ConstraintLayout consOut = (ConstraintLayout) rootView;

      id = R.id.rotate_progress_view;
      // The lookup result is cast to RotateProgressView on assignment, so a different view class
      // under this ID throws ClassCastException.
      RotateProgressView rotateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (rotateProgressView == null) {
        break missingId;
      }

      // rootView and consOut are passed as separate arguments but are one object.
      return new BlensDialogLoadingBinding((ConstraintLayout) rootView, consIn, consOut,
          rotateProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: cons_in is present and rotate_progress_view is absent; id holds
    // R.id.rotate_progress_view, and its resource name is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
