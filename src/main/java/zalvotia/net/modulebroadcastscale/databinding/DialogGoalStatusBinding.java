/*
 * Binds layout dialog_goal_status, a ConstraintLayout holding three TextViews and one ImageView,
 * to an object with a final field for each child. inflate creates the tree and passes its root to
 * bind. bind finds each child by ID and builds the instance only if none is missing, so no stored
 * reference is null. Any gap in the layout ends in a NullPointerException that names the absent
 * ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGoalStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final TextView btnTop;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvContent;

  /**
   * Called only from bind, after all four children have been found.
   */
  private DialogGoalStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBottom,
      @NonNull TextView btnTop, @NonNull ImageView imgStatus, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.imgStatus = imgStatus;
    this.tvContent = tvContent;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_goal_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      // btnBottom and btnTop are declared as TextView, so a Button, which extends TextView, would
      // also pass, while a child of any other class throws ClassCastException.
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_top;
      TextView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogGoalStatusBinding((ConstraintLayout) rootView, btnBottom, btnTop, imgStatus,
          tvContent);
    }
    // For example, with only tv_content missing, the first three lookups succeed and the message
    // names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
