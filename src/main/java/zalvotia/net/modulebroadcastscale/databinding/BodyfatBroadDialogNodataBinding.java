/*
 * Binds layout bodyfat_broad_dialog_nodata, a LinearLayout holding six TextViews, to one object
 * with a final field for each TextView. Callers either inflate the layout, which then delegates to
 * bind, or pass an already inflated root to bind. Because bind alone calls the private
 * constructor, and only after all six lookups succeed, a finished instance never has a null field.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BodyfatBroadDialogNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintDataCancel;

  @NonNull
  public final TextView tvHintDataContext;

  @NonNull
  public final TextView tvHintDataContextSub;

  @NonNull
  public final TextView tvHintDataOk;

  @NonNull
  public final TextView tvHintDataTip;

  @NonNull
  public final TextView tvHintDataTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private BodyfatBroadDialogNodataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintDataCancel, @NonNull TextView tvHintDataContext,
      @NonNull TextView tvHintDataContextSub, @NonNull TextView tvHintDataOk,
      @NonNull TextView tvHintDataTip, @NonNull TextView tvHintDataTitle) {
    this.rootView = rootView;
    this.tvHintDataCancel = tvHintDataCancel;
    this.tvHintDataContext = tvHintDataContext;
    this.tvHintDataContextSub = tvHintDataContextSub;
    this.tvHintDataOk = tvHintDataOk;
    this.tvHintDataTip = tvHintDataTip;
    this.tvHintDataTitle = tvHintDataTitle;
  }

  /**
   * Returns the root exactly as bind received it, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyfatBroadDialogNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root have no parent to turn them into
    // layout parameters, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyfatBroadDialogNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout's own root as the return
    // value, which bind needs; the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.bodyfat_broad_dialog_nodata, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyfatBroadDialogNodataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_hint_data_cancel;
      // A child with a matching ID but a non-TextView class fails with ClassCastException on this
      // assignment.
      TextView tvHintDataCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_context;
      TextView tvHintDataContext = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataContext == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_context_sub;
      // This lookup is third in the sequence; if both this child and tv_hint_data_title are
      // missing, the error names tv_hint_data_context_sub.
      TextView tvHintDataContextSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataContextSub == null) {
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

      // The cast requires the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new BodyfatBroadDialogNodataBinding((LinearLayout) rootView, tvHintDataCancel,
          tvHintDataContext, tvHintDataContextSub, tvHintDataOk, tvHintDataTip, tvHintDataTitle);
    }
    // id is left at the lookup that broke out, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
