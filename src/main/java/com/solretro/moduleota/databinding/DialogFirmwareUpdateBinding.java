/*
 * Inflates or wraps the dialog_firmware_update layout, whose root is a CardView, and exposes five
 * child views. inflate leads to bind. bind checks each child id in turn and builds the binding
 * through the private constructor only when all five are present. Otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once.
 */
package com.solretro.moduleota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleota.R;

public final class DialogFirmwareUpdateBinding implements ViewBinding {
  /**
   * A CardView rather than a ConstraintLayout; getRoot returns this type, so callers get CardView
   * methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivDialogFirmwareUpdate;

  @NonNull
  public final TextView tvDialogFirmwareUpdateContent;

  @NonNull
  public final TextView tvDialogFirmwareUpdateTitle;

  /**
   * Private; instances come only from bind, after all five views were found non-null.
   */
  private DialogFirmwareUpdateBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageView ivDialogFirmwareUpdate,
      @NonNull TextView tvDialogFirmwareUpdateContent,
      @NonNull TextView tvDialogFirmwareUpdateTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivDialogFirmwareUpdate = ivDialogFirmwareUpdate;
    this.tvDialogFirmwareUpdateContent = tvDialogFirmwareUpdateContent;
    this.tvDialogFirmwareUpdateTitle = tvDialogFirmwareUpdateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the CardView root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root; if attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Example: if btn_cancel and btn_ok are found but iv_dialog_firmware_update is missing, the
    // block exits with id set to that id, and the two text views after it are not checked.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_dialog_firmware_update;
      ImageView ivDialogFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_firmware_update_content;
      TextView tvDialogFirmwareUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFirmwareUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_firmware_update_title;
      TextView tvDialogFirmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFirmwareUpdateTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; another root type throws
      // ClassCastException here.
      return new DialogFirmwareUpdateBinding((CardView) rootView, btnCancel, btnOk,
          ivDialogFirmwareUpdate, tvDialogFirmwareUpdateContent, tvDialogFirmwareUpdateTitle);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
