/*
 * Binds the adapter_eight_history_record layout to typed fields: two image views, four text views
 * and an inner LinearLayoutCompat, all under a ConstraintLayout root. A caller inflates it,
 * optionally attaching it to a parent, then reads or writes the fields. bind walks seven id
 * lookups in a fixed order and leaves the labeled block at the first one that returns null. That
 * id is then turned into a readable resource name for the thrown exception.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEightHistoryRecordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView adapterHistoryIv;

  public final TextView historyBmiTv;

  public final TextView historyBrfTv;

  public final ImageView historyDelIv;

  public final TextView historyTimeTv;

  public final TextView historyWeightTv;

  public final LinearLayoutCompat linearLayout2;

  private AdapterEightHistoryRecordBinding(ConstraintLayout rootView, ImageView adapterHistoryIv,
      TextView historyBmiTv, TextView historyBrfTv, ImageView historyDelIv, TextView historyTimeTv,
      TextView historyWeightTv, LinearLayoutCompat linearLayout2) {
    this.rootView = rootView;
    this.adapterHistoryIv = adapterHistoryIv;
    this.historyBmiTv = historyBmiTv;
    this.historyBrfTv = historyBrfTv;
    this.historyDelIv = historyDelIv;
    this.historyTimeTv = historyTimeTv;
    this.historyWeightTv = historyWeightTv;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterEightHistoryRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must not
   * be null in that case. With false, the caller is responsible for adding the returned root.
   */
  public static AdapterEightHistoryRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when the block is left the variable names the view
   * that failed. For example, if only history_del_iv is absent, the first three lookups succeed,
   * id becomes R.id.history_del_iv, the fourth lookup returns null and the exception names that
   * id.
   */
  public static AdapterEightHistoryRecordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adapter_history_iv;
      ImageView adapterHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterHistoryIv == null) {
        break missingId;
      }

      id = R.id.history_bmi_tv;
      TextView historyBmiTv = ViewBindings.findChildViewById(rootView, id);
      if (historyBmiTv == null) {
        break missingId;
      }

      id = R.id.history_brf_tv;
      TextView historyBrfTv = ViewBindings.findChildViewById(rootView, id);
      if (historyBrfTv == null) {
        break missingId;
      }

      id = R.id.history_del_iv;
      ImageView historyDelIv = ViewBindings.findChildViewById(rootView, id);
      if (historyDelIv == null) {
        break missingId;
      }

      id = R.id.history_time_tv;
      TextView historyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeTv == null) {
        break missingId;
      }

      id = R.id.history_weight_tv;
      TextView historyWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (historyWeightTv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayoutCompat linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      return new AdapterEightHistoryRecordBinding((ConstraintLayout) rootView, adapterHistoryIv,
          historyBmiTv, historyBrfTv, historyDelIv, historyTimeTv, historyWeightTv, linearLayout2);
    }
    // getResourceName gives the package-qualified form, package:id/name, which is clearer in a
    // crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
