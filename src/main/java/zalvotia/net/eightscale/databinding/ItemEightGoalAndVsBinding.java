/*
 * Binds item_eight_goal_and_vs, a layout that combines a goal view, three comparison items, a time
 * label, three dividers and two containers. inflate creates the layout and delegates to bind. bind
 * resolves ten ids one after another and either returns a binding holding all of them or throws on
 * the first absent id. Lookups search the whole tree below the root, so a view placed inside
 * another container such as clCompare is still found from the root.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.HomeCompareItemView;
import zalvotia.net.eightscale.View.HomeGoalItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 八电极 - 目标Goal 与 VS体重对比
 */
public final class ItemEightGoalAndVsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clCompare and llCompareMetrics are bound as containers. Changing the visibility of either
     * one also affects every view placed inside it.
     */
    @NonNull
    public final ConstraintLayout clCompare;

    @NonNull
    public final LinearLayout llCompareMetrics;

    @NonNull
    public final TextView tvCompareTime;

    /**
     * viewBfr, viewBmi and viewWeight are typed as the app's HomeCompareItemView. The views under
     * view_bfr, view_bmi and view_weight must be that class, or bind throws a ClassCastException.
     */
    @NonNull
    public final HomeCompareItemView viewBfr;

    @NonNull
    public final HomeCompareItemView viewBmi;

    /**
     * The dividers are bound as plain View, so any view class under these ids satisfies the
     * lookup.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDividerOne;

    @NonNull
    public final View viewDividerTwo;

    /**
     * Typed as the app's HomeGoalItemView; the view under view_goal must be that class or a
     * subclass.
     */
    @NonNull
    public final HomeGoalItemView viewGoal;

    @NonNull
    public final HomeCompareItemView viewWeight;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null.
     */
    private ItemEightGoalAndVsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCompare, @NonNull LinearLayout llCompareMetrics,
            @NonNull TextView tvCompareTime, @NonNull HomeCompareItemView viewBfr,
            @NonNull HomeCompareItemView viewBmi, @NonNull View viewDivider,
            @NonNull View viewDividerOne, @NonNull View viewDividerTwo,
            @NonNull HomeGoalItemView viewGoal, @NonNull HomeCompareItemView viewWeight) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEightGoalAndVsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEightGoalAndVsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching is done separately below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_eight_goal_and_vs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEightGoalAndVsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here, carrying the failing id in id. The return inside the
        // block is the only successful path.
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

            // If view_bfr is missing, the three earlier lookups succeed, id becomes R.id.view_bfr,
            // this lookup returns null, and the break reaches the error path with that id. The
            // message then names view_bfr even if view_bmi is missing too.
            id = R.id.view_bfr;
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

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemEightGoalAndVsBinding((ConstraintLayout) rootView, clCompare,
                    llCompareMetrics, tvCompareTime, viewBfr, viewBmi, viewDivider, viewDividerOne, viewDividerTwo, viewGoal, viewWeight);
        }
        // Turns the id into its package:id/name string so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
