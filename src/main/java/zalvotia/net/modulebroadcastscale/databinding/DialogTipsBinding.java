/*
 * Gives typed access to the dialog_tips layout: two buttons, a check image and four text views
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind searches for each child
 * by id in a fixed order and constructs the binding only after all seven are present. A missing
 * child stops binding with an exception carrying that child's resource name.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so bind's lookup result must be a Button. Assigning a view of another type
   * to it fails with ClassCastException.
   */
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
   * Private, with parameters in bind's lookup order, which keeps instance creation behind bind's
   * null checks.
   */
  private DialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button tipCancel,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is always the dialog's root. addView then attaches
    // it only on request, and requesting it with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its id.
    int id;
    // tip_cancel is checked first and tip_title last. If tip_connect_1 is missing, id holds
    // R.id.tip_connect_1, tip_connect_2, tip_ok and tip_title are never searched, and the message
    // names tip_connect_1.
    missingId: {
      id = R.id.tip_cancel;
      Button tipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tipCancel == null) {
        break missingId;
      }

      id = R.id.tip_check;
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

      // The cast to ConstraintLayout happens only after every child lookup has succeeded.
      return new DialogTipsBinding((ConstraintLayout) rootView, tipCancel, tipCheck, tipConnect,
          tipConnect1, tipConnect2, tipOk, tipTitle);
    }
    // Looks up the readable resource name of the id left by the break and reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
