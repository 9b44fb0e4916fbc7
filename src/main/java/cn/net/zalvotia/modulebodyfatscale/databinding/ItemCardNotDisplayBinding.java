/*
 * Binds the single text view of the item_card_not_display layout to a typed final field under a
 * ConstraintLayout root. The inflate overloads read the layout and pass its root to bind. bind
 * finds the label by id and throws NullPointerException with its resource name if it is absent.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ItemCardNotDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found beneath the root by id, so it is a different view from rootView.
   */
  @NonNull
  public final TextView tvItem;

  private ItemCardNotDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardNotDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes do not become LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardNotDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only, so bind gets the root itself even when
    // attaching.
    View root = inflater.inflate(R.layout.item_card_not_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardNotDisplayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With only one lookup, breaking out here always means tv_item was missing.
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast after the lookup succeeds.
      return new ItemCardNotDisplayBinding((ConstraintLayout) rootView, tvItem);
    }
    // Reports the missing view by its resource name rather than its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
