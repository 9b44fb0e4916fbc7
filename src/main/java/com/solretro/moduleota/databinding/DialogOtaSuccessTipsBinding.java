/*
 * Inflates or wraps the dialog_ota_success_tips layout and exposes its ConstraintLayout root plus
 * img_result and tv_result as final fields. Both inflate overloads end in bind, which looks up the
 * two views in order. It builds the object only if both exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.solretro.moduleota.databinding;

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

import com.solretro.moduleota.R;

public final class DialogOtaSuccessTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvResult;

  private DialogOtaSuccessTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgResult, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaSuccessTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaSuccessTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ota_success_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaSuccessTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // If img_result is missing, tv_result is never looked up, so a layout lacking both reports
    // only img_result.
    missingId: {
      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogOtaSuccessTipsBinding((ConstraintLayout) rootView, imgResult, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
