/*
 * Gives typed access to the six child views of the dialog_user_mode layout through final public
 * fields. A caller can inflate the layout with one of the inflate methods or pass an existing view
 * tree to bind. Both paths end in bind, which looks up every child by id and calls the private
 * constructor once all of them are found. If any child is absent, bind throws instead of returning
 * a partly filled object, so every field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.TextScrollView;

public final class DialogUserModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextScrollView viewWheel;

  private DialogUserModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTips,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfirm, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextScrollView viewWheel) {
    this.rootView = rootView;
    this.imgTips = imgTips;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewWheel = viewWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but the parent still shapes the root's layout params.
    // Attaching happens below only on request, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_user_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_wheel;
      TextScrollView viewWheel = ViewBindings.findChildViewById(rootView, id);
      if (viewWheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new DialogUserModeBinding((ConstraintLayout) rootView, imgTips, ivClose, ivConfirm,
          tvTips, tvTitle, viewWheel);
    }
    // Example: when img_tips is found but iv_close is not, id still holds R.id.iv_close at the
    // break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
