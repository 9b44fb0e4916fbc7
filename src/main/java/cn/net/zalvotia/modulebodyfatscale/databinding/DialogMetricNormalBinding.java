/*
 * Inflates the dialog_metric_normal layout, or wraps a view already inflated from it, and keeps
 * typed references to its ConstraintLayout root and ten child views. Both inflate overloads end in
 * bind, which looks each child up by id in a fixed order. It constructs the holder only when all
 * ten are found, and otherwise throws a NullPointerException naming the first absent id. The
 * private constructor is called from bind alone, so every public field of an instance is non-null
 * and fixed.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.RangeIndicatorView;

public final class DialogMetricNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llSuggest;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView tvMetricExplanation;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSuggestContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvValue;

    /**
     * Typed as the module's RangeIndicatorView, so a view under view_schedule of any other class
     * fails the implicit cast in bind with a ClassCastException.
     */
    @NonNull
    public final RangeIndicatorView viewSchedule;

    /**
     * Only stores references; all lookups and checks happen in bind before this runs.
     */
    private DialogMetricNormalBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout llSuggest,
                                      @NonNull NestedScrollView nestedScrollView,
                                      @NonNull TextView tvMetricExplanation, @NonNull TextView tvOk,
                                      @NonNull TextView tvStatus, @NonNull TextView tvSuggestContent,
                                      @NonNull TextView tvTitle, @NonNull TextView tvUnit,
                                      @NonNull TextView tvValue, @NonNull RangeIndicatorView viewSchedule) {
        this.rootView = rootView;
        this.llSuggest = llSuggest;
        this.nestedScrollView = nestedScrollView;
        this.tvMetricExplanation = tvMetricExplanation;
        this.tvOk = tvOk;
        this.tvStatus = tvStatus;
        this.tvSuggestContent = tvSuggestContent;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
        this.viewSchedule = viewSchedule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMetricNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMetricNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for the root. Attach stays
        // false because inflating with attach true would return the parent instead of the root
        // that bind needs.
        View root = inflater.inflate(R.layout.dialog_metric_normal, parent, false);
        // A true flag requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMetricNormalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Every break jumps past the return to the throw, with id still holding the lookup that
        // failed. For example, if only tv_status is absent, ll_suggest through tv_ok resolve, id
        // is R.id.tv_status when the block is left, and the message names that entry.
        missingId:
        {
            id = R.id.ll_suggest;
            LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
            if (llSuggest == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_metric_explanation;
            TextView tvMetricExplanation = ViewBindings.findChildViewById(rootView, id);
            if (tvMetricExplanation == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_suggest_content;
            TextView tvSuggestContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.view_schedule;
            RangeIndicatorView viewSchedule = ViewBindings.findChildViewById(rootView, id);
            if (viewSchedule == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogMetricNormalBinding((ConstraintLayout) rootView, llSuggest,
                    nestedScrollView, tvMetricExplanation, tvOk, tvStatus, tvSuggestContent, tvTitle,
                    tvUnit, tvValue, viewSchedule);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
