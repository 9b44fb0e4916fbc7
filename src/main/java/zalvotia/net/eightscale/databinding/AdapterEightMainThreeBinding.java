/*
 * Binds the adapter_eight_main_three layout: a LinearLayout root with one required tv_title text
 * view. It has the same shape as the adapter_eight_main binding, tv_title id included; only the
 * inflated layout differs.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEightMainThreeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  private AdapterEightMainThreeBinding(LinearLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterEightMainThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEightMainThreeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. In both cases the returned
    // tree is the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.adapter_eight_main_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEightMainThreeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means tv_title was found; a root that is not a LinearLayout throws
      // here.
      return new AdapterEightMainThreeBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
