/*
 * Binds the adapter_eight_main_four layout: a LinearLayout root holding the tv_hear_tip,
 * tv_hear_value and tv_title text views. inflate produces the tree and passes its root to bind.
 * bind resolves the three children in that order and throws naming the first one absent.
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

public final class AdapterEightMainFourBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvHearTip;

  public final TextView tvHearValue;

  public final TextView tvTitle;

  private AdapterEightMainFourBinding(LinearLayout rootView, TextView tvHearTip,
      TextView tvHearValue, TextView tvTitle) {
    this.rootView = rootView;
    this.tvHearTip = tvHearTip;
    this.tvHearValue = tvHearValue;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterEightMainFourBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEightMainFourBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_main_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_hear_value and tv_title are both absent, the first lookup succeeds and id
   * becomes R.id.tv_hear_value. That lookup returns null and the block is left, so the message
   * names tv_hear_value and tv_title is never checked.
   */
  public static AdapterEightMainFourBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hear_tip;
      TextView tvHearTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHearTip == null) {
        break missingId;
      }

      id = R.id.tv_hear_value;
      TextView tvHearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHearValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three fields are known to be non-null here. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new AdapterEightMainFourBinding((LinearLayout) rootView, tvHearTip, tvHearValue,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
