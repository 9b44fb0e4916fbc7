/*
 * Binds layout adapter_item_scatter_plot_broad: a ConstraintLayout root with a TextView and the
 * project's ScatterPlotView. Both inflate overloads hand the inflated root to bind. bind looks up
 * the TextView, then the plot, and throws, naming the ID, at the first one absent.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.ScatterPlotView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemScatterPlotBroadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final ScatterPlotView viewScatterPlot;

    private AdapterItemScatterPlotBroadBinding(@NonNull ConstraintLayout rootView,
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
    public static AdapterItemScatterPlotBroadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemScatterPlotBroadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent supplies only layout params. addView then
        // attaches the root, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_item_scatter_plot_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemScatterPlotBroadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Uses the same R.id.tv_sub_title as the waveform item binding; each binding resolves
            // it only among the descendants of its own root.
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.view_scatter_plot;
            // A view with this ID that is not a ScatterPlotView fails with ClassCastException
            // rather than the missing-view exception.
            ScatterPlotView viewScatterPlot = ViewBindings.findChildViewById(rootView, id);
            if (viewScatterPlot == null) {
                break missingId;
            }

            return new AdapterItemScatterPlotBroadBinding((ConstraintLayout) rootView, tvSubTitle,
                    viewScatterPlot);
        }
        // Only reached after a break, with id naming the missing view, e.g. view_scatter_plot when
        // the subtitle exists but the plot does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
