/*
 * Wraps the dialog_eight_nodata layout, whose LinearLayout root holds six TextViews covering a
 * title, tip, two content lines and two actions. Inflating routes through bind, which finds each
 * TextView by id in declaration order and builds the binding only if none is missing. Otherwise it
 * throws a NullPointerException with the resource name of the first absent id.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEightNodataBinding implements ViewBinding {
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
   * Reachable only from bind, so each TextView given here has already been found and checked.
   */
  private DialogEightNodataBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is a LinearLayout, unlike the ConstraintLayout roots of the other dialog bindings.
    return rootView;
  }

  @NonNull
  public static DialogEightNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEightNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is left to addView so the return value is the
    // layout root, and attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.dialog_eight_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEightNodataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups run in order; the first null one sets the id that the exception reports. For
    // example, with tv_hint_data_tip and tv_hint_data_title both absent, the message names
    // tv_hint_data_tip.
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

      id = R.id.tv_hint_data_context_sub;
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

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; any
      // other root raises ClassCastException.
      return new DialogEightNodataBinding((LinearLayout) rootView, tvHintDataCancel,
          tvHintDataContext, tvHintDataContextSub, tvHintDataOk, tvHintDataTip, tvHintDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
