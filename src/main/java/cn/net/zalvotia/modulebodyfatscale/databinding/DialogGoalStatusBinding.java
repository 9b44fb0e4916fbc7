/*
 * Binds R.layout.dialog_goal_status, whose root is a ConstraintLayout, to four typed descendants:
 * three TextViews and an ImageView. The inflate overloads create the tree and delegate to bind.
 * bind searches the four ids in declaration order and builds the binding only when all exist;
 * otherwise it throws, naming the missing id.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogGoalStatusBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast at call sites; the cast is
   * done once in bind.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final TextView btnTop;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvContent;

  private DialogGoalStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBottom,
      @NonNull TextView btnTop, @NonNull ImageView imgStatus, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.imgStatus = imgStatus;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goal_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search; for example, if btn_top is absent, id still holds
    // R.id.btn_top when the block is left, and img_status and tv_content are never looked up.
    missingId: {
      id = R.id.btn_bottom;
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

      // Reached only after every lookup returned non-null, which is what backs the @NonNull
      // contract on the public fields.
      return new DialogGoalStatusBinding((ConstraintLayout) rootView, btnBottom, btnTop, imgStatus,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
