/*
 * Binds the adapter_eight_history_type layout: its LinearLayout root, which also serves as the ll
 * field, plus a title text view and a value text view. inflate passes the new root to bind. bind
 * requires tv_title and then tv_value, and throws naming whichever is missing first.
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

public final class AdapterEightHistoryTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout ll;

  public final TextView tvTitle;

  public final TextView tvValue;

  private AdapterEightHistoryTypeBinding(LinearLayout rootView, LinearLayout ll, TextView tvTitle,
      TextView tvValue) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterEightHistoryTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEightHistoryTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_history_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEightHistoryTypeBinding bind(View rootView) {
    int id;
    missingId: {
      // ll is not looked up by id; the root view itself is cast and used. As a result ll and
      // getRoot return the same object, and a root that is not a LinearLayout fails here with
      // ClassCastException before any id check.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdapterEightHistoryTypeBinding((LinearLayout) rootView, ll, tvTitle, tvValue);
    }
    // Only the two text views can lead here, because ll cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
