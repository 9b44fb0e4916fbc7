/*
 * Binds the item_body_scale_sort_set layout, whose ConstraintLayout root holds three ImageViews
 * with ids imgSortDefault, imgSortErr and imgSortHelp. inflate creates the view and delegates to
 * bind. bind looks up the three images and throws a NullPointerException naming the first missing
 * id.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBodyScaleSortSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // Inflates with no parent, so the root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyScaleSortSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the item root while parent supplies its layout
    // params.
    View root = inflater.inflate(R.layout.item_body_scale_sort_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all three ImageViews under a ConstraintLayout root. The root cast is checked only
   * after the images are found.
   */
  @NonNull
  public static ItemBodyScaleSortSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // These ids use camelCase as they stand, so R.id names here differ in style from the
      // snake_case ids in the other bindings.
      id = R.id.imgSortDefault;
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

      return new ItemBodyScaleSortSetBinding((ConstraintLayout) rootView, imgSortDefault,
          imgSortErr, imgSortHelp);
    }
    // id still holds the image that was not found, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
