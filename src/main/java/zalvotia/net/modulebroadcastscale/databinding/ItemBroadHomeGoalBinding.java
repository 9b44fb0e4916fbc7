/*
 * Gives typed access to the item_broad_home_goal layout. inflate creates the tree, and bind
 * resolves its progress bar and two text views by id, then wraps them together with the root.
 * Either entry point leads to the same bind checks.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} class for layout {@code item_broad_home_goal}.
 */
public final class ItemBroadHomeGoalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;
    public final TextView tvGoalWeight;
    public final TextView tvInitWeight;

    private ItemBroadHomeGoalBinding(ConstraintLayout rootView,
                                     ProgressBar progressBar,
                                     TextView tvGoalWeight,
                                     TextView tvInitWeight) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvGoalWeight = tvGoalWeight;
        this.tvInitWeight = tvInitWeight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBroadHomeGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBroadHomeGoalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the root and not the parent is returned. Attaching is
        // done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_broad_home_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBroadHomeGoalBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the first of the three views that
        // is absent; the later lookups are skipped.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_goal_weight;
            TextView tvGoalWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalWeight == null) {
                break missingId;
            }

            id = R.id.tv_init_weight;
            TextView tvInitWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvInitWeight == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new ItemBroadHomeGoalBinding((ConstraintLayout) rootView, progressBar,
                    tvGoalWeight, tvInitWeight);
        }
        // A missing view is reported as a NullPointerException that carries the resource name
        // instead of the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
