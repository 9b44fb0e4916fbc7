/*
 * Binds a history row layout whose RelativeLayout root holds four required TextViews. bind looks
 * them up in the order bfr, bmi, time, weight and stops at the first one missing, throwing with
 * its resource name. The root is exposed twice, through getRoot and through testTwohistoryRl, and
 * both refer to the same object. The inflate overloads create the view and hand it to bind.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout belonging to the ViewGroup class of the RelativeLayout type.
 */
public final class LayoutTestLasthistoryBodyfatBroadBinding implements ViewBinding {

    /**
     * Also stored in testTwohistoryRl, so the two fields refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * TextView binding ID R.id.test_twohistory_bfr
     */
    @NonNull
    public final TextView testTwohistoryBfr;

    @NonNull
    public final TextView testTwohistoryBmi;

    /**
     * Not looked up by id. bind assigns the root itself here, so changing this view changes the
     * layout root.
     */
    @NonNull
    public final RelativeLayout testTwohistoryRl;

    @NonNull
    public final TextView testTwohistoryTime;

    @NonNull
    public final TextView testTwohistoryWeight;

    /**
     * Private; only bind calls it, after all four text views were found.
     */
    private LayoutTestLasthistoryBodyfatBroadBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull TextView testTwohistoryBfr, @NonNull TextView testTwohistoryBmi,
                                                     @NonNull RelativeLayout testTwohistoryRl,
                                                     @NonNull TextView testTwohistoryTime, @NonNull TextView testTwohistoryWeight) {
        this.rootView = rootView;
        this.testTwohistoryBfr = testTwohistoryBfr;
        this.testTwohistoryBmi = testTwohistoryBmi;
        this.testTwohistoryRl = testTwohistoryRl;
        this.testTwohistoryTime = testTwohistoryTime;
        this.testTwohistoryWeight = testTwohistoryWeight;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTestLasthistoryBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTestLasthistoryBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the root, not the parent, comes back. It is added to parent by hand
        // below when requested.
        View root = inflater.inflate(R.layout.layout_test_lasthistory_bodyfat_broad, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTestLasthistoryBodyfatBroadBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            id = R.id.test_twohistory_bfr;
            TextView testTwohistoryBfr = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryBfr == null) {
                break missingId;
            }

            id = R.id.test_twohistory_bmi;
            TextView testTwohistoryBmi = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryBmi == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so the root's own id is
            // taken by a cast instead. The cast throws ClassCastException if the root is not a
            // RelativeLayout, before the time and weight lookups run.
            RelativeLayout testTwohistoryRl = (RelativeLayout) rootView;

            // id is reassigned before each lookup so that a break reports this one. For example,
            // with bfr and bmi present but time missing, the exception names test_twohistory_time
            // and weight is never searched.
            id = R.id.test_twohistory_time;
            TextView testTwohistoryTime = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryTime == null) {
                break missingId;
            }

            id = R.id.test_twohistory_weight;
            TextView testTwohistoryWeight = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryWeight == null) {
                break missingId;
            }

            return new LayoutTestLasthistoryBodyfatBroadBinding((RelativeLayout) rootView,
                    testTwohistoryBfr, testTwohistoryBmi, testTwohistoryRl, testTwohistoryTime,
                    testTwohistoryWeight);
        }
        // Reached only through a break, with id naming the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
