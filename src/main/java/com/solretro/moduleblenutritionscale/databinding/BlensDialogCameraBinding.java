/*
 * Provides typed, non-null references to the five required children of
 * R.layout.blens_dialog_camera, plus its ConstraintLayout root. inflate builds the tree and hands
 * it to bind. bind looks up the two containers first and the three text views after them, then
 * constructs the holder. A missing child ends binding with a NullPointerException naming the first
 * absent ID. A non-ConstraintLayout root ends it with a ClassCastException.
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

public final class BlensDialogCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both ConstraintLayout fields are descendants found by ID, so neither is the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout consCamera;

  @NonNull
  public final ConstraintLayout consCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTakePhone;

  /**
   * Private constructor. bind only reaches it once all five lookups have returned non-null, so no
   * field is ever null.
   */
  private BlensDialogCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCamera, @NonNull ConstraintLayout consCancel,
      @NonNull TextView tvCancel, @NonNull TextView tvGallery, @NonNull TextView tvTakePhone) {
    this.rootView = rootView;
    this.consCamera = consCamera;
    this.consCancel = consCancel;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvTakePhone = tvTakePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. Use the three-argument overload when the root needs layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null or addView throws. The returned
    // binding still roots at the inflated view, not the parent.
    View root = inflater.inflate(R.layout.blens_dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogCameraBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Every null check leaves through this label, past the return, to the single throw at the end.
    missingId: {
      id = R.id.cons_camera;
      // The typed assignment casts the found view. A view with this ID that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout consCamera = ViewBindings.findChildViewById(rootView, id);
      if (consCamera == null) {
        break missingId;
      }

      id = R.id.cons_cancel;
      ConstraintLayout consCancel = ViewBindings.findChildViewById(rootView, id);
      if (consCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      // Last lookup. If it alone is absent, id holds R.id.tv_take_phone when the block exits.
      id = R.id.tv_take_phone;
      TextView tvTakePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhone == null) {
        break missingId;
      }

      // rootView is cast only at this point, after all lookups succeed.
      return new BlensDialogCameraBinding((ConstraintLayout) rootView, consCamera, consCancel,
          tvCancel, tvGallery, tvTakePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, so the failing ID can be found
    // in the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
