/*
 * Binds the adapter_eight_main_five layout: a LinearLayout root and a required tv_bottom text
 * view. Callers inflate it, optionally attaching it to a parent, and read tvBottom. bind checks
 * that the text view exists before any binding is built.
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

public final class AdapterEightMainFiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBottom;

  private AdapterEightMainFiveBinding(LinearLayout rootView, TextView tvBottom) {
    this.rootView = rootView;
    this.tvBottom = tvBottom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterEightMainFiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEightMainFiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_main_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the labeled block either returns a binding or falls through with id
   * equal to R.id.tv_bottom. That is the only id the exception can name.
   */
  public static AdapterEightMainFiveBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      return new AdapterEightMainFiveBinding((LinearLayout) rootView, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
