/*
 * Binds the adapter_eight_main layout: a LinearLayout root with one required title text view.
 * inflate creates the tree and hands it to bind. bind returns the binding when tv_title is found
 * and otherwise throws with that id's resource name.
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

public final class AdapterEightMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  private AdapterEightMainBinding(LinearLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterEightMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false. Passing true with a null
   * parent would fail at addView.
   */
  public static AdapterEightMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEightMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AdapterEightMainBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
