/*
 * Ties the blens_dialog_scroll layout to typed view fields. Both inflate overloads build the tree
 * from R.layout.blens_dialog_scroll and pass its root to bind. bind finds text_scroll_view,
 * tv_cancel, tv_confirm and tv_title and wraps them in a new instance, or throws naming the first
 * absent id. Fields are final and set once, so an instance describes one tree.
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
import com.solretro.moduleblenutritionscale.view.TextScrollView;

public final class BlensDialogScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextScrollView textScrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private BlensDialogScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextScrollView textScrollView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.textScrollView = textScrollView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs; parent only shapes layout
    // parameters. True with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.blens_dialog_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_scroll_view;
      TextScrollView textScrollView = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast throws ClassCastException if rootView is some view
      // other than a ConstraintLayout.
      return new BlensDialogScrollBinding((ConstraintLayout) rootView, textScrollView, tvCancel,
          tvConfirm, tvTitle);
    }
    // Reached only by a break: if text_scroll_view and tv_cancel exist but tv_confirm does not,
    // getResourceName turns that int id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
