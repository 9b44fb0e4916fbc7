/*
 * Binds the fragment_bodyfat_broad_user layout, rooted at a ConstraintLayout, to three required
 * children: a RoundBgTextView, an ImageView and a plain View. The inflate overloads build the
 * hierarchy and defer to bind. bind checks each child in the declared order. It either returns a
 * fully populated instance or throws, naming the first child it could not find.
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

import com.normevik.modulebase.widget.RoundBgTextView;

public final class FragmentBodyfatBroadUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundBgTextView fragmentIconIv;

  @NonNull
  public final ImageView fragmentPhotoIv;

  /**
   * Typed only as View, so callers need a cast to reach any subclass methods.
   */
  @NonNull
  public final View view3;

  private FragmentBodyfatBroadUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundBgTextView fragmentIconIv, @NonNull ImageView fragmentPhotoIv,
      @NonNull View view3) {
    this.rootView = rootView;
    this.fragmentIconIv = fragmentIconIv;
    this.fragmentPhotoIv = fragmentPhotoIv;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyfatBroadUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyfatBroadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent gives layout params only; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bodyfat_broad_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyfatBroadUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the child that failed; for example, if
    // fragment_photo_iv is missing, view3 is never searched for and the message names
    // fragment_photo_iv.
    missingId: {
      id = R.id.fragment_icon_iv;
      RoundBgTextView fragmentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIconIv == null) {
        break missingId;
      }

      id = R.id.fragment_photo_iv;
      ImageView fragmentPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhotoIv == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBodyfatBroadUserBinding((ConstraintLayout) rootView, fragmentIconIv,
          fragmentPhotoIv, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
