/*
 * Binds the view tree of layout bodyfat_broad_dialog_diffdata to a LinearLayout root plus five
 * TextViews and one plain View, each held in a final field. Both inflate methods end in bind, and
 * bind is the only caller of the private constructor. As a result, every instance holds all six
 * children, and a layout that lacks one fails with an exception instead of producing a partly
 * filled object.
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

public final class BodyfatBroadDialogDiffdataBinding implements ViewBinding {
  @NonNull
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

  private BodyfatBroadDialogDiffdataBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the same object that bind received, typed as LinearLayout instead of the plain View
   * that the interface promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyfatBroadDialogDiffdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyfatBroadDialogDiffdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters while the call still
    // returns the layout's own root; passing true would return the parent instead, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.bodyfat_broad_dialog_diffdata, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyfatBroadDialogDiffdataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_hint_data_cancel;
      // If a child with this ID exists but is not a TextView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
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

      id = R.id.view_cancel_line;
      // Declared as a plain View, so a child of any class with this ID passes.
      View viewCancelLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new BodyfatBroadDialogDiffdataBinding((LinearLayout) rootView, tvHintDataCancel,
          tvHintDataContext, tvHintDataOk, tvHintDataTip, tvHintDataTitle, viewCancelLine);
    }
    // id still holds the ID that failed; for example, if both tv_hint_data_ok and tv_hint_data_tip
    // are absent, only tv_hint_data_ok appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
