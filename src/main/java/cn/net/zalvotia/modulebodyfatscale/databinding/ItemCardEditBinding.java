/*
 * Binds the views of the item_card_edit layout, an image, a text label and a plain background
 * view, to typed final fields under a ConstraintLayout root. Either inflate overload reads the
 * layout and hands its root to bind. bind looks up the three children by id in a fixed order and
 * throws on the first one missing.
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

public final class ItemCardEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indexImg;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemCardEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView indexImg,
      @NonNull TextView tvItem, @NonNull View viewBg) {
    this.rootView = rootView;
    this.indexImg = indexImg;
    this.tvItem = tvItem;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; addView below attaches by hand so the return value
    // stays the root.
    View root = inflater.inflate(R.layout.item_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks to the throw below, with id holding the missing view's id.
    missingId: {
      id = R.id.index_img;
      // If index_img and view_bg were both absent, index_img would be reported, because lookups
      // stop at the first null.
      ImageView indexImg = ViewBindings.findChildViewById(rootView, id);
      if (indexImg == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root's type is checked only here, by the cast to ConstraintLayout.
      return new ItemCardEditBinding((ConstraintLayout) rootView, indexImg, tvItem, viewBg);
    }
    // Converts the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
