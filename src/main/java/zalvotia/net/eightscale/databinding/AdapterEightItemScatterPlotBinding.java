/*
 * Binds the adapter_eight_item_scatter_plot layout: a subtitle text view and a ScatterPlotView,
 * under a ConstraintLayout root. It has the same shape as the waveform item binding and reuses the
 * tv_sub_title id; only the chart field and its type differ.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.ScatterPlotView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEightItemScatterPlotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvSubTitle;

  public final ScatterPlotView viewScatterPlot;

  private AdapterEightItemScatterPlotBinding(ConstraintLayout rootView, TextView tvSubTitle,
      ScatterPlotView viewScatterPlot) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.viewScatterPlot = viewScatterPlot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterEightItemScatterPlotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use the three-argument form when a parent is available, so the root gets that parent's layout
   * parameters.
   */
  public static AdapterEightItemScatterPlotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_item_scatter_plot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_sub_title is checked before view_scatter_plot, so when both are missing the exception names
   * tv_sub_title.
   */
  public static AdapterEightItemScatterPlotBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_scatter_plot;
      ScatterPlotView viewScatterPlot = ViewBindings.findChildViewById(rootView, id);
      if (viewScatterPlot == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Both children were already checked for null, so
      // the constructor never receives a null view.
      return new AdapterEightItemScatterPlotBinding((ConstraintLayout) rootView, tvSubTitle,
          viewScatterPlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
