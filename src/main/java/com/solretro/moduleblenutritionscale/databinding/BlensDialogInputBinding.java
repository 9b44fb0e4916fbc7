/*
 * Binds R.layout.blens_dialog_input to typed, non-null references: an EditText, three TextViews, a
 * plain View, and the ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * checks the five children in declaration order, then builds an immutable holder. A missing child
 * produces a NullPointerException naming its ID. A root of another class produces a
 * ClassCastException.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensDialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view found under this ID must be an EditText or subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup. Only its
   * presence is enforced.
   */
  @NonNull
  public final View viewLine;

  private BlensDialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etText,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A non-null parent is needed whenever attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.blens_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogInputBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // On any null, control leaves this block past the return, and the shared id tells the throw
    // which view was missing.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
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

      // Last check. Because viewLine is typed View, this lookup can fail only by absence, never by
      // a wrong class.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast of rootView here is the only place the root's type is checked.
      return new BlensDialogInputBinding((ConstraintLayout) rootView, etText, tvCancel, tvConfirm,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: et_text and tv_cancel are found but tv_confirm is absent; id holds R.id.tv_confirm,
    // and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
