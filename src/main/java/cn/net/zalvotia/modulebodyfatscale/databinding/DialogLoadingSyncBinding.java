/*
 * Binds R.layout.dialog_loading_sync to an ImageView, a ProgressBar and a TextView found beneath
 * its ConstraintLayout root. It also exposes that root a second time as the field ll. inflate
 * creates the tree and calls bind. bind checks the three child ids in order and throws, naming the
 * first absent id, if any is missing.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogLoadingSyncBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * Refers to the same ConstraintLayout as rootView, so binding.ll and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSync;

  private DialogLoadingSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSuccess, @NonNull ConstraintLayout ll,
      @NonNull ProgressBar progressBar, @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.imgSuccess = imgSuccess;
    this.ll = ll;
    this.progressBar = progressBar;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent so layout params can be derived from it, but false for attach, leaving
    // attachment to the flag check below.
    View root = inflater.inflate(R.layout.dialog_loading_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingSyncBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only the root's descendants, so the root's own id
    // could never be found that way, and ll is taken from rootView instead of being searched for.
    missingId: {
      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      // The layout's root view is itself the "ll" view
      ConstraintLayout ll = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // rootView was already cast once for ll, so a root that is not a ConstraintLayout fails at
      // that earlier cast: after img_success was found, but before progress_bar is searched.
      return new DialogLoadingSyncBinding((ConstraintLayout) rootView, imgSuccess, ll, progressBar,
          tvSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
