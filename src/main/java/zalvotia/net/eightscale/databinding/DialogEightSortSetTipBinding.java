/*
 * Binds the dialog_eight_sort_set_tip layout: a LinearLayoutCompat root with two image and text
 * pairs and a TextView used under the name btnOk. inflate always funnels into bind, which resolves
 * the five ids in a fixed order and builds the binding only when every one is found. When one is
 * missing, it raises a NullPointerException naming it.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

public final class DialogEightSortSetTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a TextView, so the btn_ok element must be a TextView or a subclass of it.
   */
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
   * Private, so instances exist only after bind has found all five views.
   */
  private DialogEightSortSetTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnOk, @NonNull ImageView imgSortDefault, @NonNull ImageView imgSortErr,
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
  public static DialogEightSortSetTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEightSortSetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added separately so that the layout root, not the
    // parent, is returned; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_eight_sort_set_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEightSortSetTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup so that the catch-all code after the block knows which
    // one failed; img_sort_default is reported ahead of img_sort_err when both are absent.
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

      // The cast expects the layout root to be a LinearLayoutCompat.
      return new DialogEightSortSetTipBinding((LinearLayoutCompat) rootView, btnOk, imgSortDefault,
          imgSortErr, tvSortDefault, tvSortErr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
