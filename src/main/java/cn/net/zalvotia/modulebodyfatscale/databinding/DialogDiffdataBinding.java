/*
 * Binds the views of R.layout.dialog_diffdata to six typed final fields, five TextViews and one
 * plain View, alongside the LinearLayout root. Both inflate overloads funnel into bind. bind looks
 * the six ids up in a fixed order and either returns a fully populated instance or throws, naming
 * the first id it could not resolve. Fields are set once in the private constructor, so a binding
 * never changes which views it refers to.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogDiffdataBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintDataCancel;

  @NonNull
  public final TextView tvHintDataContext;

  @NonNull
  public final TextView tvHintDataOk;

  @NonNull
  public final TextView tvHintDataTip;

  @NonNull
  public final TextView tvHintDataTitle;

  @NonNull
  public final View viewCancelLine;

  private DialogDiffdataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintDataCancel, @NonNull TextView tvHintDataContext,
      @NonNull TextView tvHintDataOk, @NonNull TextView tvHintDataTip,
      @NonNull TextView tvHintDataTitle, @NonNull View viewCancelLine) {
    this.rootView = rootView;
    this.tvHintDataCancel = tvHintDataCancel;
    this.tvHintDataContext = tvHintDataContext;
    this.tvHintDataOk = tvHintDataOk;
    this.tvHintDataTip = tvHintDataTip;
    this.tvHintDataTitle = tvHintDataTitle;
    this.viewCancelLine = viewCancelLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiffdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiffdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diffdata, parent, false);
    // With a parent and attachToParent true, the root is appended to the parent by addView before
    // bind runs; bind itself does not depend on attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiffdataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup, so the error path is written
    // once after the block instead of after each search.
    missingId: {
      id = R.id.tv_hint_data_cancel;
      TextView tvHintDataCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_context;
      TextView tvHintDataContext = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataContext == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_ok;
      TextView tvHintDataOk = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataOk == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_tip;
      TextView tvHintDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataTip == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_title;
      TextView tvHintDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataTitle == null) {
        break missingId;
      }

      // viewCancelLine is typed as View, so any widget carrying this id satisfies the lookup; no
      // subclass is required.
      id = R.id.view_cancel_line;
      View viewCancelLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelLine == null) {
        break missingId;
      }

      // The root cast happens only after all six children were found, so a layout whose root is
      // not a LinearLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new DialogDiffdataBinding((LinearLayout) rootView, tvHintDataCancel, tvHintDataContext,
          tvHintDataOk, tvHintDataTip, tvHintDataTitle, viewCancelLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
