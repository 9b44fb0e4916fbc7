/*
 * Binds the fragment_bodyfat_themes layout, whose root must be a LinearLayout, to an object that
 * exposes its one RecyclerView child. inflate creates the tree, optionally adds it to a parent,
 * then delegates to bind. bind fails with a NullPointerException naming fragment_rlv when that
 * child is absent.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentBodyfatThemesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView fragmentRlv;

  private FragmentBodyfatThemesBinding(LinearLayout rootView, RecyclerView fragmentRlv) {
    this.rootView = rootView;
    this.fragmentRlv = fragmentRlv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBodyfatThemesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBodyfatThemesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so the returned View is the layout root that bind expects;
    // attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_bodyfat_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBodyfatThemesBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_rlv;
      RecyclerView fragmentRlv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRlv == null) {
        break missingId;
      }

      // Throws ClassCastException here when the root is not a LinearLayout.
      return new FragmentBodyfatThemesBinding((LinearLayout) rootView, fragmentRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
