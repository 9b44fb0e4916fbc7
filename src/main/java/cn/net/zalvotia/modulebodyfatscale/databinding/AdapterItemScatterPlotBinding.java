/*
 * Binds the adapter_item_scatter_plot layout: a subtitle text and a ScatterPlotView inside a
 * ConstraintLayout root. Both inflate overloads route through bind, which finds the two children
 * and builds the holder, or throws a NullPointerException naming the first missing id. getRoot
 * returns the ConstraintLayout.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.ScatterPlotView;

public final class AdapterItemScatterPlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, tv_sub_title, as the waveform item binding.
   */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * Declared as ScatterPlotView, so the view with id view_scatter_plot must be that class or the
   * lookup's cast fails.
   */
  @NonNull
  public final ScatterPlotView viewScatterPlot;

  /**
   * Reached only from bind after both views were found, so neither field is null.
   */
  private AdapterItemScatterPlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull ScatterPlotView viewScatterPlot) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.viewScatterPlot = viewScatterPlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemScatterPlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemScatterPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root itself to bind; addView attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_scatter_plot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemScatterPlotBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_sub_title then view_scatter_plot; only the first missing one is reported.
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

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new AdapterItemScatterPlotBinding((ConstraintLayout) rootView, tvSubTitle,
          viewScatterPlot);
    }
    // getResourceName renders the missing id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
