/*
 * Wraps a view tree inflated from R.layout.dialog_claim_data and exposes five of its descendants
 * as typed, non-null final fields. Callers either use one of the two inflate overloads, which both
 * end in bind, or hand an already inflated root straight to bind. bind resolves every required id
 * before the constructor runs. A binding object therefore exists only when all five views were
 * found and the root is a LinearLayout; otherwise bind throws and returns nothing.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.HeightRecyclerView;

public final class DialogClaimDataBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAdduser;

  @NonNull
  public final Button dialogAffirm;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final HeightRecyclerView dialogUserlist;

  @NonNull
  public final TextView tvHintDataTitle;

  private DialogClaimDataBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAdduser,
      @NonNull Button dialogAffirm, @NonNull TextView dialogCancel,
      @NonNull HeightRecyclerView dialogUserlist, @NonNull TextView tvHintDataTitle) {
    this.rootView = rootView;
    this.dialogAdduser = dialogAdduser;
    this.dialogAffirm = dialogAffirm;
    this.dialogCancel = dialogCancel;
    this.dialogUserlist = dialogUserlist;
    this.tvHintDataTitle = tvHintDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false for attach, so the parent, when given, only lets the inflater build
    // fitting layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_claim_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in the shared variable before searching, so leaving this block
    // keeps id naming the first view not found; views after it are never searched.
    missingId: {
      id = R.id.dialog_adduser;
      TextView dialogAdduser = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdduser == null) {
        break missingId;
      }

      id = R.id.dialog_affirm;
      Button dialogAffirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirm == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_userlist;
      HeightRecyclerView dialogUserlist = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserlist == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_title;
      TextView tvHintDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataTitle == null) {
        break missingId;
      }

      return new DialogClaimDataBinding((LinearLayout) rootView, dialogAdduser, dialogAffirm,
          dialogCancel, dialogUserlist, tvHintDataTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
