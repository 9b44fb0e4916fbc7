/*
 * Binds the item_eight_main_normal_two layout: a ConstraintLayout root with status and title
 * TextViews. These are looked up by the same IDs that ItemEightMainNormalOneBinding uses, but
 * there are no unit or value views. inflate builds the tree and hands it to bind, which checks
 * both children before the object exists.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEightMainNormalTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemEightMainNormalStatus;

  @NonNull
  public final TextView tvItemEightMainNormalTitle;

  private ItemEightMainNormalTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemEightMainNormalStatus, @NonNull TextView tvItemEightMainNormalTitle) {
    this.rootView = rootView;
    this.tvItemEightMainNormalStatus = tvItemEightMainNormalStatus;
    this.tvItemEightMainNormalTitle = tvItemEightMainNormalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEightMainNormalTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout_ attributes get no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEightMainNormalTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent. The parent only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_eight_main_normal_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEightMainNormalTwoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a failure reports its own ID. With status missing, the break
    // leaves R.id.tv_item_eight_main_normal_status.
    int id;
    missingId: {
      id = R.id.tv_item_eight_main_normal_status;
      TextView tvItemEightMainNormalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainNormalStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_eight_main_normal_title;
      TextView tvItemEightMainNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainNormalTitle == null) {
        break missingId;
      }

      return new ItemEightMainNormalTwoBinding((ConstraintLayout) rootView,
          tvItemEightMainNormalStatus, tvItemEightMainNormalTitle);
    }
    // Only reached through a break, so id always names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
