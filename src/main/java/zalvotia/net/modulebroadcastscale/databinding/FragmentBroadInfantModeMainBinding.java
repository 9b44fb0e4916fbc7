/*
 * Binds the fragment_broad_infant_mode_main layout, a ConstraintLayout root that holds a
 * FragmentContainerView. bind looks up only the container by id. layoutInfant is the root itself,
 * so it and getRoot return the same object. A missing container stops binding with an exception
 * that names its id.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBroadInfantModeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewTag;

  /**
   * Same instance as rootView; it is taken from the root directly, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout layoutInfant;

  private FragmentBroadInfantModeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerViewTag,
      @NonNull ConstraintLayout layoutInfant) {
    this.rootView = rootView;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.layoutInfant = layoutInfant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadInfantModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadInfantModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_broad_infant_mode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadInfantModeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_view_tag;
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      // The child lookup searches below the root, so the root's own view is obtained by casting
      // instead of by id. This cast and the one below throw ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout layoutInfant = (ConstraintLayout) rootView;

      return new FragmentBroadInfantModeMainBinding((ConstraintLayout) rootView,
          fragmentContainerViewTag, layoutInfant);
    }
    // Reached only when fragment_container_view_tag is absent, because it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
