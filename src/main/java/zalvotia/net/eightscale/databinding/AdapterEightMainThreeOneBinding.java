/*
 * Binds the adapter_eight_main_three_one layout, which exposes only its LinearLayout root and no
 * child fields. inflate still goes through bind, which has no ids to check and so cannot throw a
 * missing-view error.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AdapterEightMainThreeOneBinding implements ViewBinding {
  private final LinearLayout rootView;

  private AdapterEightMainThreeOneBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterEightMainThreeOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEightMainThreeOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_main_three_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEightMainThreeOneBinding bind(View rootView) {
    // With no child lookups that can fail, the only guard is against a null root, which is
    // rejected by name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterEightMainThreeOneBinding((LinearLayout) rootView);
  }
}
