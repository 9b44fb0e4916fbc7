/*
 * Binds layout adapter_item_characteristic_waveform_broad: a ConstraintLayout root holding a
 * TextView and the project's LineChartView. inflate always ends in bind, which resolves the
 * TextView first and the chart second. bind returns a binding with both set, or throws with the
 * name of the first ID not found.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.LineChartView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemCharacteristicWaveformBroadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final LineChartView viewLineChart;

    private AdapterItemCharacteristicWaveformBroadBinding(@NonNull ConstraintLayout rootView,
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
    public static AdapterItemCharacteristicWaveformBroadBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemCharacteristicWaveformBroadBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_item_characteristic_waveform_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemCharacteristicWaveformBroadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked before the chart, so if both views are missing the error names tv_sub_title.
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.view_line_chart;
            // The view under view_line_chart must be a LineChartView or a subclass; another type
            // throws ClassCastException here instead of the missing-view error.
            LineChartView viewLineChart = ViewBindings.findChildViewById(rootView, id);
            if (viewLineChart == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws ClassCastException after both
            // lookups succeed.
            return new AdapterItemCharacteristicWaveformBroadBinding((ConstraintLayout) rootView,
                    tvSubTitle, viewLineChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
