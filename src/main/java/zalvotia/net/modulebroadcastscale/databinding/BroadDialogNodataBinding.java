/*
 * Binds layout broad_dialog_nodata to an object whose six final TextView fields and LinearLayout
 * root come from a single pass over the inflated tree. inflate produces the tree and hands it to
 * bind. bind checks the children one by one in a fixed order and creates the instance only when
 * none is missing. Any instance therefore carries all six references, and a shortfall ends with a
 * NullPointerException instead.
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

public final class BroadDialogNodataBinding implements ViewBinding {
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
   * Private; bind calls it only after confirming that all six children exist.
   */
  private BroadDialogNodataBinding(@NonNull LinearLayout rootView,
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
   * Returns the root given to bind, with LinearLayout as the return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadDialogNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root ends up detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadDialogNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result even when a parent is supplied; the
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.broad_dialog_nodata, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadDialogNodataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_hint_data_cancel;
      // A view with this ID that is not a TextView causes ClassCastException instead of the
      // missing-view error.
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
      // Checked after context and before ok; if this child and tv_hint_data_ok are both absent,
      // the message names tv_hint_data_context_sub.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BroadDialogNodataBinding((LinearLayout) rootView, tvHintDataCancel,
          tvHintDataContext, tvHintDataContextSub, tvHintDataOk, tvHintDataTip, tvHintDataTitle);
    }
    // Only the first failure in the lookup order is reported, because the labelled block is exited
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
