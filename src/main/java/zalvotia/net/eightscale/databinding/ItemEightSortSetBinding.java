/*
 * Binds the item_eight_sort_set layout: a ConstraintLayout root with three ImageViews whose fields
 * carry the same names as their camelCase IDs. inflate creates the tree from the resource and
 * defers to bind. bind resolves imgSortDefault, imgSortErr and imgSortHelp in that order and
 * throws on the first one missing.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEightSortSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSortDefault;

  @NonNull
  public final ImageView imgSortErr;

  @NonNull
  public final ImageView imgSortHelp;

  private ItemEightSortSetBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEightSortSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEightSortSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root of this layout, not the parent.
    View root = inflater.inflate(R.layout.item_eight_sort_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEightSortSetBinding bind(@NonNull View rootView) {
    // Records the ID being searched. If imgSortErr is absent, the message names R.id.imgSortErr
    // even though imgSortDefault was found.
    int id;
    missingId: {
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

      // Only reached after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemEightSortSetBinding((ConstraintLayout) rootView, imgSortDefault, imgSortErr,
          imgSortHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
