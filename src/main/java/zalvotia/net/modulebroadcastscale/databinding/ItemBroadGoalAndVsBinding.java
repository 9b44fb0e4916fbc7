/*
 * Binds the item_broad_goal_and_vs layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up ten required child views by
 * id and hands them, with the root, to the private constructor. Callers can also call bind
 * directly on a tree they already hold. A binding only stores references, and every field is
 * final, so a rebuilt tree needs a new bind call.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.HomeCompareItemView;
import zalvotia.net.modulebroadcastscale.View.HomeGoalItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} class for layout {@code item_broad_goal_and_vs}.
 */
public final class ItemBroadGoalAndVsBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, so the ViewBinding interface yields the typed root; it
     * is the same object that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is the object found under the root for the matching R.id entry in
     * bind, so it is never null in a binding that was built successfully.
     */
    public final ConstraintLayout clCompare;
    public final LinearLayout llCompareMetrics;
    public final TextView tvCompareTime;
    public final HomeCompareItemView viewBfr;
    public final HomeCompareItemView viewBmi;
    public final View viewDivider;
    public final View viewDividerOne;
    public final View viewDividerTwo;
    public final HomeGoalItemView viewGoal;
    public final HomeCompareItemView viewWeight;

    private ItemBroadGoalAndVsBinding(ConstraintLayout rootView,
                                      ConstraintLayout clCompare,
                                      LinearLayout llCompareMetrics,
                                      TextView tvCompareTime,
                                      HomeCompareItemView viewBfr,
                                      HomeCompareItemView viewBmi,
                                      View viewDivider,
                                      View viewDividerOne,
                                      View viewDividerTwo,
                                      HomeGoalItemView viewGoal,
                                      HomeCompareItemView viewWeight) {
        this.rootView = rootView;
        this.clCompare = clCompare;
        this.llCompareMetrics = llCompareMetrics;
        this.tvCompareTime = tvCompareTime;
        this.viewBfr = viewBfr;
        this.viewBmi = viewBmi;
        this.viewDivider = viewDivider;
        this.viewDividerOne = viewDividerOne;
        this.viewDividerTwo = viewDividerTwo;
        this.viewGoal = viewGoal;
        this.viewWeight = viewWeight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params built for a parent; the caller
     * must supply them when it adds the root to a container.
     */
    public static ItemBroadGoalAndVsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBroadGoalAndVsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. Attaching is
        // always false here and is done by addView below, so the inflated root is returned rather
        // than the parent. When attachToParent is true, parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.item_broad_goal_and_vs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBroadGoalAndVsBinding bind(View rootView) {
        int id;
        // Any failed lookup jumps straight to the error path after the block. id is set before
        // each lookup, so after a break it still holds the id that was not found. Lookups run in a
        // fixed order and stop at the first miss, so only one absent view is reported even when
        // several are missing.
        missingId: {
            id = R.id.cl_compare;
            ConstraintLayout clCompare = ViewBindings.findChildViewById(rootView, id);
            if (clCompare == null) {
                break missingId;
            }

            id = R.id.ll_compare_metrics;
            LinearLayout llCompareMetrics = ViewBindings.findChildViewById(rootView, id);
            if (llCompareMetrics == null) {
                break missingId;
            }

            id = R.id.tv_compare_time;
            TextView tvCompareTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCompareTime == null) {
                break missingId;
            }

            id = R.id.view_bfr;
            // The generic lookup casts its result when it is assigned, so a view under view_bfr
            // that is not a HomeCompareItemView throws ClassCastException rather than taking the
            // missing-id path.
            HomeCompareItemView viewBfr = ViewBindings.findChildViewById(rootView, id);
            if (viewBfr == null) {
                break missingId;
            }

            id = R.id.view_bmi;
            HomeCompareItemView viewBmi = ViewBindings.findChildViewById(rootView, id);
            if (viewBmi == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_divider_one;
            View viewDividerOne = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerOne == null) {
                break missingId;
            }

            id = R.id.view_divider_two;
            View viewDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerTwo == null) {
                break missingId;
            }

            id = R.id.view_goal;
            HomeGoalItemView viewGoal = ViewBindings.findChildViewById(rootView, id);
            if (viewGoal == null) {
                break missingId;
            }

            id = R.id.view_weight;
            HomeCompareItemView viewWeight = ViewBindings.findChildViewById(rootView, id);
            if (viewWeight == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root of the given tree is not a
            // ConstraintLayout.
            return new ItemBroadGoalAndVsBinding((ConstraintLayout) rootView, clCompare,
                    llCompareMetrics, tvCompareTime, viewBfr, viewBmi, viewDivider, viewDividerOne,
                    viewDividerTwo, viewGoal, viewWeight);
        }
        // getResourceName turns the numeric id into its full package:type/name string. For
        // example, in a tree without view_bmi, the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
