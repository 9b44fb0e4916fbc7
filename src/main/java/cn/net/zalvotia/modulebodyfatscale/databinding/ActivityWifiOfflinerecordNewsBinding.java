/*
 * Holds typed references to the views of the activity_wifi_offlinerecord_news layout so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, the single place that
 * finds each required child by id and either builds the holder or throws. The private constructor
 * only stores what bind found. getRoot returns the top ConstraintLayout, which is the view to show
 * or attach.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityWifiOfflinerecordNewsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given view to ConstraintLayout, so binding a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoAffirm;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vAffirm;

  @NonNull
  public final View vNoAffirm;

  @NonNull
  public final View view;

  /**
   * Reached only from bind after every lookup came back non-null, so every public field is
   * non-null for the life of the object.
   */
  private ActivityWifiOfflinerecordNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rv, @NonNull TextView tvAffirm,
      @NonNull TextView tvCancel, @NonNull TextView tvNoAffirm, @NonNull TextView tvOk,
      @NonNull View vAffirm, @NonNull View vNoAffirm, @NonNull View view) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rv = rv;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvNoAffirm = tvNoAffirm;
    this.tvOk = tvOk;
    this.vAffirm = vAffirm;
    this.vNoAffirm = vNoAffirm;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityWifiOfflinerecordNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiOfflinerecordNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params suited to that
    // parent without being added; the addView below attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_offlinerecord_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiOfflinerecordNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id just searched. Lookups run in a fixed order, so if both tv_cancel and tv_ok
    // are absent, only tv_cancel is reported.
    missingId: {
      // findChildViewById searches the views below the root, not the root itself.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_affirm;
      TextView tvNoAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAffirm == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_affirm;
      View vAffirm = ViewBindings.findChildViewById(rootView, id);
      if (vAffirm == null) {
        break missingId;
      }

      id = R.id.v_no_affirm;
      View vNoAffirm = ViewBindings.findChildViewById(rootView, id);
      if (vNoAffirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityWifiOfflinerecordNewsBinding((ConstraintLayout) rootView, llBottom, rv,
          tvAffirm, tvCancel, tvNoAffirm, tvOk, vAffirm, vNoAffirm, view);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
