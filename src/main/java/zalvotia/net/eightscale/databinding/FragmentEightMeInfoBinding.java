/*
 * Wraps the fragment_eight_me_info layout, exposing its ConstraintLayout root and three required
 * children. inflate builds the tree from R.layout.fragment_eight_me_info and passes it to bind.
 * bind resolves fragment_icon_iv, fragment_photo_iv and view3 in that order and constructs the
 * binding only after all three are found.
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

import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * A view binding class for the layout 'fragment_eight_me_info.xml'.
 */
public final class FragmentEightMeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundBgTextView fragmentIconIv;

  @NonNull
  public final ImageView fragmentPhotoIv;

  @NonNull
  public final View view3;

  private FragmentEightMeInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEightMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams during inflation; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_eight_me_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightMeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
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

      return new FragmentEightMeInfoBinding((ConstraintLayout) rootView, fragmentIconIv,
          fragmentPhotoIv, view3);
    }
    // Reached only through a break. For example, if fragment_photo_iv is missing, id still holds
    // R.id.fragment_photo_iv, view3 is never searched, and the exception names fragment_photo_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
