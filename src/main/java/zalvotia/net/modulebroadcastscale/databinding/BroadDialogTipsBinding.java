/*
 * Binds layout broad_dialog_tips, a ConstraintLayout holding two Buttons, one ImageView and four
 * TextViews, to an object with a final field for each child. inflate builds the tree and passes
 * its root to bind. bind looks up the seven IDs in a fixed order and calls the private constructor
 * only when all are found. An instance therefore never has a null field, while a missing child
 * ends binding with a NullPointerException.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadDialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tipCancel;

  @NonNull
  public final ImageView tipCheck;

  @NonNull
  public final TextView tipConnect;

  @NonNull
  public final TextView tipConnect1;

  @NonNull
  public final TextView tipConnect2;

  @NonNull
  public final Button tipOk;

  @NonNull
  public final TextView tipTitle;

  /**
   * Private, so every instance comes from bind with all seven children already resolved.
   */
  private BroadDialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button tipCancel,
      @NonNull ImageView tipCheck, @NonNull TextView tipConnect, @NonNull TextView tipConnect1,
      @NonNull TextView tipConnect2, @NonNull Button tipOk, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.tipCancel = tipCancel;
    this.tipCheck = tipCheck;
    this.tipConnect = tipConnect;
    this.tipConnect1 = tipConnect1;
    this.tipConnect2 = tipConnect2;
    this.tipOk = tipOk;
    this.tipTitle = tipTitle;
  }

  /**
   * Returns the root that bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.broad_dialog_tips, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadDialogTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tip_cancel;
      // Button extends TextView, but a child with this ID that is a plain TextView or another view
      // class throws ClassCastException here.
      Button tipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tipCancel == null) {
        break missingId;
      }

      id = R.id.tip_check;
      // Must be an ImageView or a subclass; any other class throws ClassCastException.
      ImageView tipCheck = ViewBindings.findChildViewById(rootView, id);
      if (tipCheck == null) {
        break missingId;
      }

      id = R.id.tip_connect;
      TextView tipConnect = ViewBindings.findChildViewById(rootView, id);
      if (tipConnect == null) {
        break missingId;
      }

      id = R.id.tip_connect_1;
      // tip_connect, tip_connect_1 and tip_connect_2 are separate IDs, each checked on its own.
      TextView tipConnect1 = ViewBindings.findChildViewById(rootView, id);
      if (tipConnect1 == null) {
        break missingId;
      }

      id = R.id.tip_connect_2;
      TextView tipConnect2 = ViewBindings.findChildViewById(rootView, id);
      if (tipConnect2 == null) {
        break missingId;
      }

      id = R.id.tip_ok;
      Button tipOk = ViewBindings.findChildViewById(rootView, id);
      if (tipOk == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BroadDialogTipsBinding((ConstraintLayout) rootView, tipCancel, tipCheck,
          tipConnect, tipConnect1, tipConnect2, tipOk, tipTitle);
    }
    // For example, if tip_ok and tip_title are both missing, id stops at tip_ok and only that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
