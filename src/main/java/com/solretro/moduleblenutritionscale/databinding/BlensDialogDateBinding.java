/*
 * Gives typed access to the children of R.layout.blens_dialog_date, a ConstraintLayout tree
 * holding this module's DateSelectView and three text views. inflate creates the tree and passes
 * it to bind. bind looks up the date view first and then the text views, and returns an immutable
 * holder whose fields are all non-null. If any child is absent, it throws a NullPointerException
 * naming the first missing ID.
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
import com.solretro.moduleblenutritionscale.view.DateSelectView;

public final class BlensDialogDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as this module's DateSelectView, so a view under this ID must be that class or a
   * subclass for the lookup cast to succeed.
   */
  @NonNull
  public final DateSelectView dateSelectView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers obtain instances only through bind or inflate, which guarantees every
   * field passed its check.
   */
  private BlensDialogDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateSelectView dateSelectView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dateSelectView = dateSelectView;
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
  public static BlensDialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The caller decides where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout params here. Attachment happens solely through the
    // addView call when the flag is true.
    View root = inflater.inflate(R.layout.blens_dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogDateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each null check jumps out of this block. The throw below then uses whichever id was assigned
    // last.
    missingId: {
      id = R.id.date_select_view;
      // The date view is checked before any text view, so a layout missing it reports
      // date_select_view even if the text views are missing too.
      DateSelectView dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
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

      // The root is cast at construction. A non-ConstraintLayout root throws ClassCastException
      // only after all four lookups succeed.
      return new BlensDialogDateBinding((ConstraintLayout) rootView, dateSelectView, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
