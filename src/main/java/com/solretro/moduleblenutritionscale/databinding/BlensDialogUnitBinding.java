/*
 * Binds the blens_dialog_unit layout: inflate builds it from R.layout.blens_dialog_unit and hands
 * the root to bind. bind requires six views, three scroll views then tv_cancel, tv_confirm and
 * tv_title, and returns them in one immutable instance. A single missing id aborts the whole
 * binding with a NullPointerException, so callers never get a partly filled object.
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

public final class BlensDialogUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired by suffix with text_scroll_view_1; _2 and _3 fill the next two fields the same way, in
   * that lookup order.
   */
  @NonNull
  public final TextScrollView textScrollView1;

  @NonNull
  public final TextScrollView textScrollView2;

  @NonNull
  public final TextScrollView textScrollView3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private BlensDialogUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextScrollView textScrollView1, @NonNull TextScrollView textScrollView2,
      @NonNull TextScrollView textScrollView3, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.textScrollView1 = textScrollView1;
    this.textScrollView2 = textScrollView2;
    this.textScrollView3 = textScrollView3;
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
  public static BlensDialogUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached, parentless inflation; the caller must place getRoot in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, so root is the layout's top view even when a parent is given;
    // attaching happens only below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.blens_dialog_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order and stop at the first failure: with text_scroll_view_2 and
      // tv_title both absent, id still holds text_scroll_view_2 when the message is built.
      id = R.id.text_scroll_view_1;
      TextScrollView textScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView1 == null) {
        break missingId;
      }

      id = R.id.text_scroll_view_2;
      TextScrollView textScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView2 == null) {
        break missingId;
      }

      id = R.id.text_scroll_view_3;
      TextScrollView textScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView3 == null) {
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

      // Throws ClassCastException instead if rootView is not a ConstraintLayout.
      return new BlensDialogUnitBinding((ConstraintLayout) rootView, textScrollView1, textScrollView2,
          textScrollView3, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName converts the stored int into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
