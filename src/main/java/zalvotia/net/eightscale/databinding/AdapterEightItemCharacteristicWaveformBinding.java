/*
 * Binds the adapter_eight_item_characteristic_waveform layout: a subtitle text view and a
 * LineChartView from the app's own View package, under a ConstraintLayout root. inflate builds the
 * tree and bind resolves both children by id. A caller therefore gets either both references or an
 * exception naming the absent one.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.LineChartView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEightItemCharacteristicWaveformBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvSubTitle;

  public final LineChartView viewLineChart;

  private AdapterEightItemCharacteristicWaveformBinding(ConstraintLayout rootView,
      TextView tvSubTitle, LineChartView viewLineChart) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.viewLineChart = viewLineChart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterEightItemCharacteristicWaveformBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEightItemCharacteristicWaveformBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // At this step the parent is used only for layout parameters; attaching, if requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.adapter_eight_item_characteristic_waveform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEightItemCharacteristicWaveformBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_line_chart;
      // The lookup's result type is inferred from this assignment. A view with this id that is not
      // a LineChartView fails with ClassCastException instead of returning null.
      LineChartView viewLineChart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineChart == null) {
        break missingId;
      }

      return new AdapterEightItemCharacteristicWaveformBinding((ConstraintLayout) rootView, tvSubTitle,
          viewLineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
