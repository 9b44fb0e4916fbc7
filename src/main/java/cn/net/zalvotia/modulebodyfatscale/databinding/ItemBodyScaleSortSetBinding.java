/*
 * Binds the three image views of the item_body_scale_sort_set layout to typed final fields under a
 * ConstraintLayout root. The inflate overloads read the layout and pass its root to bind. bind
 * fetches each image by id in a fixed order and throws NullPointerException naming the first one
 * absent. A view inflated elsewhere can be passed to bind directly if it has the same ids.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ItemBodyScaleSortSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three image fields is found beneath the root, never the root itself.
   */
  @NonNull
  public final ImageView imgSortDefault;

  @NonNull
  public final ImageView imgSortErr;

  @NonNull
  public final ImageView imgSortHelp;

  private ItemBodyScaleSortSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSortDefault, @NonNull ImageView imgSortErr,
      @NonNull ImageView imgSortHelp) {
    this.rootView = rootView;
    this.imgSortDefault = imgSortDefault;
    this.imgSortErr = imgSortErr;
    this.imgSortHelp = imgSortHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyScaleSortSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyScaleSortSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by hand so bind searches the
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_body_scale_sort_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyScaleSortSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Falling out of this block via break means the view for the current id was missing.
    missingId: {
      id = R.id.imgSortDefault;
      // Order matters only for the error: if imgSortDefault and imgSortHelp were both absent,
      // imgSortDefault would be named.
      ImageView imgSortDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgSortDefault == null) {
        break missingId;
      }

      id = R.id.imgSortErr;
      ImageView imgSortErr = ViewBindings.findChildViewById(rootView, id);
      if (imgSortErr == null) {
        break missingId;
      }

      id = R.id.imgSortHelp;
      ImageView imgSortHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgSortHelp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails only at this cast, after all lookups pass.
      return new ItemBodyScaleSortSetBinding((ConstraintLayout) rootView, imgSortDefault,
          imgSortErr, imgSortHelp);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
