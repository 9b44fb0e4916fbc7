/*
 * Gives typed access to the dialog_sort_set_tip layout, whose root is a LinearLayoutCompat holding
 * an OK text view and two image and text pairs. The inflate overloads inflate and then bind. bind
 * resolves all five children before constructing the binding and throws, naming the first missing
 * id, if any lookup fails.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSortSetTipBinding implements ViewBinding {
  /**
   * The root type is LinearLayoutCompat, so bind's cast fails with ClassCastException on any other
   * root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView imgSortDefault;

  @NonNull
  public final ImageView imgSortErr;

  @NonNull
  public final TextView tvSortDefault;

  @NonNull
  public final TextView tvSortErr;

  /**
   * Private and only called by bind once all five children are non-null.
   */
  private DialogSortSetTipBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnOk,
      @NonNull ImageView imgSortDefault, @NonNull ImageView imgSortErr,
      @NonNull TextView tvSortDefault, @NonNull TextView tvSortErr) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgSortDefault = imgSortDefault;
    this.imgSortErr = imgSortErr;
    this.tvSortDefault = tvSortDefault;
    this.tvSortErr = tvSortErr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortSetTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortSetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself. The parent, if given, only
    // shapes the layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_sort_set_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortSetTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its id.
    int id;
    // The order is btn_ok, then the two images, then the two texts. For example, a layout lacking
    // both img_sort_err and tv_sort_err reports img_sort_err.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_sort_default;
      ImageView imgSortDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgSortDefault == null) {
        break missingId;
      }

      id = R.id.img_sort_err;
      ImageView imgSortErr = ViewBindings.findChildViewById(rootView, id);
      if (imgSortErr == null) {
        break missingId;
      }

      id = R.id.tv_sort_default;
      TextView tvSortDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDefault == null) {
        break missingId;
      }

      id = R.id.tv_sort_err;
      TextView tvSortErr = ViewBindings.findChildViewById(rootView, id);
      if (tvSortErr == null) {
        break missingId;
      }

      // All five lookups have returned non-null by this point, so the binding's fields are
      // complete.
      return new DialogSortSetTipBinding((LinearLayoutCompat) rootView, btnOk, imgSortDefault,
          imgSortErr, tvSortDefault, tvSortErr);
    }
    // Resolves the failing id to its resource name before throwing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
