/*
 * Binds the item_eight_single_bia layout: a ConstraintLayout root with an AppCompatImageView, a
 * title TextView, and the TextViews tv20BodyBia, tv20LeftTopBia, tv20LeftBottomBia,
 * tv20RightTopBia and tv20RightBottomBia. inflate builds the tree and hands it to bind. bind
 * resolves all seven children by ID, in a fixed order, before the constructor runs, so every
 * public field is non-null on any instance.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEightSingleBiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view under iv_faq must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivFaq;

  @NonNull
  public final TextView tv20BodyBia;

  @NonNull
  public final TextView tv20LeftBottomBia;

  @NonNull
  public final TextView tv20LeftTopBia;

  @NonNull
  public final TextView tv20RightBottomBia;

  @NonNull
  public final TextView tv20RightTopBia;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is its only caller, and it passes the seven views in field order.
   */
  private ItemEightSingleBiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFaq, @NonNull TextView tv20BodyBia,
      @NonNull TextView tv20LeftBottomBia, @NonNull TextView tv20LeftTopBia,
      @NonNull TextView tv20RightBottomBia, @NonNull TextView tv20RightTopBia,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFaq = ivFaq;
    this.tv20BodyBia = tv20BodyBia;
    this.tv20LeftBottomBia = tv20LeftBottomBia;
    this.tv20LeftTopBia = tv20LeftTopBia;
    this.tv20RightBottomBia = tv20RightBottomBia;
    this.tv20RightTopBia = tv20RightTopBia;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEightSingleBiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEightSingleBiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the item root rather than the parent; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_eight_single_bia, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEightSingleBiaBinding bind(@NonNull View rootView) {
    // Reassigned before each of the seven lookups, so after a break it holds the first ID not
    // found. For example, it holds R.id.tv_20_left_top_bia when iv_faq, tv_20_body_bia and
    // tv_20_left_bottom_bia exist but that view does not.
    int id;
    missingId: {
      id = R.id.iv_faq;
      AppCompatImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.tv_20_body_bia;
      TextView tv20BodyBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20BodyBia == null) {
        break missingId;
      }

      id = R.id.tv_20_left_bottom_bia;
      TextView tv20LeftBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20LeftBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_20_left_top_bia;
      TextView tv20LeftTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20LeftTopBia == null) {
        break missingId;
      }

      id = R.id.tv_20_right_bottom_bia;
      TextView tv20RightBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20RightBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_20_right_top_bia;
      TextView tv20RightTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20RightTopBia == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found; the root must be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemEightSingleBiaBinding((ConstraintLayout) rootView, ivFaq, tv20BodyBia,
          tv20LeftBottomBia, tv20LeftTopBia, tv20RightBottomBia, tv20RightTopBia, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
