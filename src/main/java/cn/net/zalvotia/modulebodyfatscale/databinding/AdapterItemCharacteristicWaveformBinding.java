/*
 * Binds the adapter_item_characteristic_waveform layout: a subtitle text and a LineChartView
 * inside a ConstraintLayout root. inflate builds the views and passes the root to bind, which
 * finds both children and returns a holder, or throws if either is missing. getRoot returns the
 * ConstraintLayout.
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
import cn.net.zalvotia.modulebodyfatscale.View.LineChartView;

public final class AdapterItemCharacteristicWaveformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id tv_sub_title, which the scatter plot binding also uses for its subtitle.
   */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * Typed as LineChartView, so the view with id view_line_chart must be that class or the lookup's
   * cast fails.
   */
  @NonNull
  public final LineChartView viewLineChart;

  /**
   * Only bind calls this, once both lookups are non-null.
   */
  private AdapterItemCharacteristicWaveformBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull LineChartView viewLineChart) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.viewLineChart = viewLineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCharacteristicWaveformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCharacteristicWaveformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens afterwards, only on
    // request.
    View root = inflater.inflate(R.layout.adapter_item_characteristic_waveform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCharacteristicWaveformBinding bind(@NonNull View rootView) {
    int id;
    // tv_sub_title is checked first, so if both ids are absent the message names it.
    missingId: {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_line_chart;
      LineChartView viewLineChart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineChart == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, else ClassCastException.
      return new AdapterItemCharacteristicWaveformBinding((ConstraintLayout) rootView, tvSubTitle,
          viewLineChart);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
