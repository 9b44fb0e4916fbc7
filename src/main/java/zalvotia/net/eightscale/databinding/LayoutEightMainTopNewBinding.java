/*
 * Binds the views of the layout_eight_main_top_new layout, whose root is a RelativeLayout, to
 * typed final fields. inflate builds the tree from that layout and passes its root to bind. bind
 * finds each required child by id in constructor order and throws on the first one missing. An
 * instance therefore only exists when every listed view was found.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.AnimationTextView;
import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * Holds one reference per required view plus the root. All are set once in the private
 * constructor.
 */
public final class LayoutEightMainTopNewBinding implements ViewBinding {
    /**
     * The root of the bound tree, which bind casts to RelativeLayout. getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgCenterBody;

    @NonNull
    public final TextView testGoal;

    @NonNull
    public final ImageView testGoalIv;

    @NonNull
    public final AnimationTextView testStatus;

    @NonNull
    public final TextView testTwohistoryBfr;

    @NonNull
    public final LinearLayout testTwohistoryBfrLl;

    /**
     * Held as plain View, so any view class at this id satisfies the lookup and no cast can fail
     * for it.
     */
    @NonNull
    public final View testTwohistoryBfrView;

    @NonNull
    public final TextView testTwohistoryBmi;

    @NonNull
    public final RelativeLayout testTwohistoryRl;

    @NonNull
    public final TextView testTwohistoryTime;

    @NonNull
    public final TextView testTwohistoryWeight;

    @NonNull
    public final RoundBgTextView testUserIv;

    @NonNull
    public final LinearLayout testUserLl;

    @NonNull
    public final TextView testUserTv;

    /**
     * The same object as rootView, because bind assigns both from the root.
     */
    @NonNull
    public final RelativeLayout testV;

    @NonNull
    public final TextView testWeight;

    @NonNull
    public final TextView testWeightUnit;

    /**
     * Reachable only from bind, after every lookup has succeeded. The argument order matters,
     * since several parameters share the TextView type and a swap would still compile.
     */
    private LayoutEightMainTopNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgCenterBody, @NonNull TextView testGoal,
            @NonNull ImageView testGoalIv, @NonNull AnimationTextView testStatus,
            @NonNull TextView testTwohistoryBfr, @NonNull LinearLayout testTwohistoryBfrLl,
            @NonNull View testTwohistoryBfrView, @NonNull TextView testTwohistoryBmi,
            @NonNull RelativeLayout testTwohistoryRl, @NonNull TextView testTwohistoryTime,
            @NonNull TextView testTwohistoryWeight, @NonNull RoundBgTextView testUserIv,
            @NonNull LinearLayout testUserLl, @NonNull TextView testUserTv,
            @NonNull RelativeLayout testV, @NonNull TextView testWeight,
            @NonNull TextView testWeightUnit) {
        this.rootView = rootView;
        this.imgCenterBody = imgCenterBody;
        this.testGoal = testGoal;
        this.testGoalIv = testGoalIv;
        this.testStatus = testStatus;
        this.testTwohistoryBfr = testTwohistoryBfr;
        this.testTwohistoryBfrLl = testTwohistoryBfrLl;
        this.testTwohistoryBfrView = testTwohistoryBfrView;
        this.testTwohistoryBmi = testTwohistoryBmi;
        this.testTwohistoryRl = testTwohistoryRl;
        this.testTwohistoryTime = testTwohistoryTime;
        this.testTwohistoryWeight = testTwohistoryWeight;
        this.testUserIv = testUserIv;
        this.testUserLl = testUserLl;
        this.testUserTv = testUserTv;
        this.testV = testV;
        this.testWeight = testWeight;
        this.testWeightUnit = testWeightUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root typed as RelativeLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static LayoutEightMainTopNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes cannot form LayoutParams until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEightMainTopNewBinding inflate(@NonNull LayoutInflater inflater,

            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's root rather than the
        // parent. The parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.layout_eight_main_top_new, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the view added above remains in the parent.
        return bind(root);
    }

    @NonNull
    public static LayoutEightMainTopNewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        // The first failed lookup leaves id at that view's id. For example, if test_goal and
        // test_weight were both absent, only test_goal is reported, because it is checked first.
        missingId: {
            id = R.id.img_center_body;
            ImageView imgCenterBody = ViewBindings.findChildViewById(rootView, id);
            if (imgCenterBody == null) {
                break missingId;
            }

            id = R.id.test_goal;
            TextView testGoal = ViewBindings.findChildViewById(rootView, id);
            if (testGoal == null) {
                break missingId;
            }

            id = R.id.test_goal_iv;
            ImageView testGoalIv = ViewBindings.findChildViewById(rootView, id);
            if (testGoalIv == null) {
                break missingId;
            }

            id = R.id.test_status;
            AnimationTextView testStatus = ViewBindings.findChildViewById(rootView, id);
            if (testStatus == null) {
                break missingId;
            }

            id = R.id.test_twohistory_bfr;
            TextView testTwohistoryBfr = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryBfr == null) {
                break missingId;
            }

            id = R.id.test_twohistory_bfr_ll;
            LinearLayout testTwohistoryBfrLl = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryBfrLl == null) {
                break missingId;
            }

            id = R.id.test_twohistory_bfr_view;
            View testTwohistoryBfrView = ViewBindings.findChildViewById(rootView, id);
            // Any view class passes at this id, so only a missing id can fail this step.
            if (testTwohistoryBfrView == null) {
                break missingId;
            }

            id = R.id.test_twohistory_bmi;
            TextView testTwohistoryBmi = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryBmi == null) {
                break missingId;
            }

            id = R.id.test_twohistory_rl;
            RelativeLayout testTwohistoryRl = ViewBindings.findChildViewById(rootView, id);
            if (testTwohistoryRl == null) {
                break missingId;
            }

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

            id = R.id.test_user_iv;
            RoundBgTextView testUserIv = ViewBindings.findChildViewById(rootView, id);
            if (testUserIv == null) {
                break missingId;
            }

            id = R.id.test_user_ll;
            LinearLayout testUserLl = ViewBindings.findChildViewById(rootView, id);
            if (testUserLl == null) {
                break missingId;
            }

            id = R.id.test_user_tv;
            TextView testUserTv = ViewBindings.findChildViewById(rootView, id);
            if (testUserTv == null) {
                break missingId;
            }

            // testV is the root itself, which the child search does not examine, so it is taken by
            // cast with no lookup. A non-RelativeLayout root throws ClassCastException here.
            RelativeLayout testV = (RelativeLayout) rootView;

            id = R.id.test_weight;
            TextView testWeight = ViewBindings.findChildViewById(rootView, id);
            if (testWeight == null) {
                break missingId;
            }

            id = R.id.test_weightUnit;
            TextView testWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (testWeightUnit == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootView and as testV, to match the
            // constructor's order.
            return new LayoutEightMainTopNewBinding((RelativeLayout) rootView, imgCenterBody,
                    testGoal, testGoalIv, testStatus, testTwohistoryBfr, testTwohistoryBfrLl,
                    testTwohistoryBfrView, testTwohistoryBmi, testTwohistoryRl, testTwohistoryTime,
                    testTwohistoryWeight, testUserIv, testUserLl, testUserTv, testV, testWeight,
                    testWeightUnit);
        }
        // Gives a readable name such as "zalvotia.net.eightscale:id/test_goal" in place of the raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here ends bind without creating a binding, so no instance ever has a null view
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
