/*
 * Binds R.layout.blens_dialog_confirm to a holder of four required TextView references plus the
 * ConstraintLayout root. inflate creates the tree and calls bind. bind resolves the four text
 * views in a fixed order and returns an immutable instance. If any one is absent, it throws a
 * NullPointerException that names the first missing ID.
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

public final class BlensDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four text fields come in through this constructor, which only bind calls, after every
   * lookup has succeeded.
   */
  private BlensDialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, giving a standalone root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. That is done by hand below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.blens_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogConfirmBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is cancel, confirm, text, title. With several views missing, the earliest in
    // that order is the one reported.
    missingId: {
      id = R.id.tv_cancel;
      // A view with this ID but not a TextView throws ClassCastException on this assignment.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root is only noticed after all children
      // are found.
      return new BlensDialogConfirmBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: only tv_title is absent; the three earlier checks pass, id ends as R.id.tv_title,
    // and its resource name is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
