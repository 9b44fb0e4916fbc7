/*
 * Inflates the fragment_report_weight_control layout, or wraps a view tree already built from it,
 * and exposes its root ConstraintLayout plus fifteen required children as final typed fields. Both
 * inflate overloads end in bind, which looks up every child by ID in a fixed order and builds the
 * object only once all of them are found. A single absent child aborts the whole binding with an
 * exception naming that ID, so a caller never gets a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentReportWeightControlBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; bind enforces the ConstraintLayout
     * type with a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind looks up the seven LinearLayout fields in the order five, four, one, six, three, two,
     * zero, and that order decides which ID a failure reports when several are absent.
     */
    @NonNull
    public final LinearLayout llFive;

    @NonNull
    public final LinearLayout llFour;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llSix;

    @NonNull
    public final LinearLayout llThree;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final LinearLayout llZero;

    @NonNull
    public final TextView tvCurrentWeight;

    @NonNull
    public final TextView tvMuscleMass;

    @NonNull
    public final TextView tvObesityIndex;

    @NonNull
    public final TextView tvStandardWeight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWeightControl;

    @NonNull
    public final TextView tvWeightWithout;

    @NonNull
    public final View view;

    private FragmentReportWeightControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llFive, @NonNull LinearLayout llFour,
            @NonNull LinearLayout llOne, @NonNull LinearLayout llSix,
            @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
            @NonNull LinearLayout llZero, @NonNull TextView tvCurrentWeight,
            @NonNull TextView tvMuscleMass, @NonNull TextView tvObesityIndex,
            @NonNull TextView tvStandardWeight, @NonNull TextView tvTitle,
            @NonNull TextView tvWeightControl, @NonNull TextView tvWeightWithout,
            @NonNull View view) {
        this.rootView = rootView;
        this.llFive = llFive;
        this.llFour = llFour;
        this.llOne = llOne;
        this.llSix = llSix;
        this.llThree = llThree;
        this.llTwo = llTwo;
        this.llZero = llZero;
        this.tvCurrentWeight = tvCurrentWeight;
        this.tvMuscleMass = tvMuscleMass;
        this.tvObesityIndex = tvObesityIndex;
        this.tvStandardWeight = tvStandardWeight;
        this.tvTitle = tvTitle;
        this.tvWeightControl = tvWeightControl;
        this.tvWeightWithout = tvWeightWithout;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentReportWeightControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater, which is always told not to
     * attach, so the view returned is the layout's own root rather than the parent. Attaching is
     * then done by hand, and parent must be non-null when attachToParent is true or addView throws
     * a NullPointerException.
     */
    @NonNull
    public static FragmentReportWeightControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report_weight_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportWeightControlBinding bind(@NonNull View rootView) {
        // Each step sets id before its search, so after a break it still names the first child
        // that was not found.
        int id;
        // Labeled block used as a jump target: any break leaves it with id set and falls through
        // to the exception below, while full success returns from inside.
        missingId: {
            id = R.id.ll_five;
            // findChildViewById searches below rootView, and its result is cast to the declared
            // type at this assignment, so a child with this ID but of another class fails with a
            // ClassCastException, not a null.
            LinearLayout llFive = ViewBindings.findChildViewById(rootView, id);
            if (llFive == null) {
                break missingId;
            }

            id = R.id.ll_four;
            LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
            if (llFour == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_six;
            LinearLayout llSix = ViewBindings.findChildViewById(rootView, id);
            if (llSix == null) {
                break missingId;
            }

            id = R.id.ll_three;
            LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
            if (llThree == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.ll_zero;
            LinearLayout llZero = ViewBindings.findChildViewById(rootView, id);
            if (llZero == null) {
                break missingId;
            }

            id = R.id.tv_current_weight;
            TextView tvCurrentWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentWeight == null) {
                break missingId;
            }

            id = R.id.tv_muscle_mass;
            TextView tvMuscleMass = ViewBindings.findChildViewById(rootView, id);
            if (tvMuscleMass == null) {
                break missingId;
            }

            id = R.id.tv_obesity_index;
            TextView tvObesityIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvObesityIndex == null) {
                break missingId;
            }

            id = R.id.tv_standard_weight;
            TextView tvStandardWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardWeight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_control;
            TextView tvWeightControl = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightControl == null) {
                break missingId;
            }

            id = R.id.tv_weight_without;
            TextView tvWeightWithout = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightWithout == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root itself is never looked up; this cast throws a ClassCastException if the
            // view given to bind is not a ConstraintLayout.
            return new FragmentReportWeightControlBinding((ConstraintLayout) rootView, llFive,
                    llFour, llOne, llSix, llThree, llTwo, llZero, tvCurrentWeight, tvMuscleMass,
                    tvObesityIndex, tvStandardWeight, tvTitle, tvWeightControl, tvWeightWithout,
                    view);
        }
        // Example: if ll_five, ll_four and ll_one are found but ll_six is not, id still equals
        // R.id.ll_six and the message ends with its resource name, package:id/ll_six.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
