/*
 * Holds typed references to the children of R.layout.blens_dialog_activity_level, an eight-view
 * tree whose root is a ConstraintLayout. The inflate overloads create the tree and delegate to
 * bind. bind checks each required child in a fixed sequence: the nested container, the image, the
 * five numbered text views in ascending order, then the tip text. The result is an immutable
 * holder whose fields are all non-null, or an exception naming the first absent ID. getRoot
 * returns the same root object that bind received.
 */
package com.solretro.moduleblenutritionscale.databinding;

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

import com.solretro.moduleblenutritionscale.R;

public final class BlensDialogActivityLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by child lookup, so it is a descendant of rootView and never the root itself.
   */
  @NonNull
  public final ConstraintLayout consDialog;

  @NonNull
  public final ImageView ivClose;

  /**
   * The five numbered level views are separate fields, with no array or list, so code that walks
   * all levels must name each one.
   */
  @NonNull
  public final TextView tvActivityLevel1;

  @NonNull
  public final TextView tvActivityLevel2;

  @NonNull
  public final TextView tvActivityLevel3;

  @NonNull
  public final TextView tvActivityLevel4;

  @NonNull
  public final TextView tvActivityLevel5;

  @NonNull
  public final TextView tvActivityLevelTip;

  private BlensDialogActivityLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDialog, @NonNull ImageView ivClose,
      @NonNull TextView tvActivityLevel1, @NonNull TextView tvActivityLevel2,
      @NonNull TextView tvActivityLevel3, @NonNull TextView tvActivityLevel4,
      @NonNull TextView tvActivityLevel5, @NonNull TextView tvActivityLevelTip) {
    this.rootView = rootView;
    this.consDialog = consDialog;
    this.ivClose = ivClose;
    this.tvActivityLevel1 = tvActivityLevel1;
    this.tvActivityLevel2 = tvActivityLevel2;
    this.tvActivityLevel3 = tvActivityLevel3;
    this.tvActivityLevel4 = tvActivityLevel4;
    this.tvActivityLevel5 = tvActivityLevel5;
    this.tvActivityLevelTip = tvActivityLevelTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensDialogActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent-derived layout params, for example when the view
    // is set as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensDialogActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually instead of through the inflater's flag, so the returned root is
    // always the inflated view, never the parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.blens_dialog_activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensDialogActivityLevelBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: each null check breaks here, and the shared
    // id variable records which lookup failed.
    missingId: {
      id = R.id.cons_dialog;
      // The generic lookup result is cast on assignment, so a view with this ID but of another
      // class throws ClassCastException instead of the missing-view error.
      ConstraintLayout consDialog = ViewBindings.findChildViewById(rootView, id);
      if (consDialog == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Levels are checked 1 to 5 in order. If both level 2 and level 4 were absent, only
      // tv_activity_level_2 would appear in the message.
      id = R.id.tv_activity_level_1;
      TextView tvActivityLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_level_2;
      TextView tvActivityLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_level_3;
      TextView tvActivityLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_level_4;
      TextView tvActivityLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_activity_level_5;
      TextView tvActivityLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_activity_level_tip;
      TextView tvActivityLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLevelTip == null) {
        break missingId;
      }

      // Casting the root here means a non-ConstraintLayout root fails with ClassCastException only
      // after every child lookup has passed.
      return new BlensDialogActivityLevelBinding((ConstraintLayout) rootView, consDialog, ivClose,
          tvActivityLevel1, tvActivityLevel2, tvActivityLevel3, tvActivityLevel4, tvActivityLevel5,
          tvActivityLevelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package-qualified name, such as the full name of
    // R.id.tv_activity_level_tip, not the bare integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
