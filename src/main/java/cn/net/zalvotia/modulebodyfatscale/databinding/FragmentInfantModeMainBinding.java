/*
 * Wraps the fragment_infant_mode_main layout, exposing its FragmentContainerView and also the root
 * ConstraintLayout a second time as layoutInfant. inflate creates the tree and optionally attaches
 * it before calling bind. bind needs only the container child; if it is absent, a
 * NullPointerException names fragment_container_view_tag.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentInfantModeMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainerViewTag;

  /**
   * Same object as rootView, taken from the root in bind rather than looked up.
   */
  public final ConstraintLayout layoutInfant;

  private FragmentInfantModeMainBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainerViewTag, ConstraintLayout layoutInfant) {
    this.rootView = rootView;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.layoutInfant = layoutInfant;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInfantModeMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInfantModeMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so bind always receives the layout root; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_infant_mode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInfantModeMainBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container_view_tag;
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      // Taken from the root, not searched. This cast runs after the container lookup, so a missing
      // container is reported before a wrong root type.
      ConstraintLayout layoutInfant = (ConstraintLayout) rootView;

      return new FragmentInfantModeMainBinding((ConstraintLayout) rootView,
          fragmentContainerViewTag, layoutInfant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
