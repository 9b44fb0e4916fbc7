/*
 * Binds the views of the layout_eight_main_top layout to typed, final fields, so callers can reach
 * each view without doing their own id lookups. Either inflate method builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by id and passes the
 * results to the private constructor in one fixed order. Construction fails fast: if any looked-up
 * child is absent, bind throws before an instance exists, so every field of a returned binding
 * refers to a found view. The instance holds only view references and is read through getRoot and
 * the public fields.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.AnimationTextView;
import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * Holds one reference per required view plus the root. Each reference is assigned once, in the
 * constructor, and never changes afterwards.
 */
public final class LayoutEightMainTopBinding implements ViewBinding {
    /**
     * The root of the bound tree, which bind casts to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, whose visibility is applied to all the views it references.
     */
    @NonNull
    public final Group groupBm41;

    @NonNull
    public final ImageView imgCenterBody;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivLeftBottom;

    @NonNull
    public final ImageView ivLeftCenter;

    @NonNull
    public final ImageView ivLeftCenterIcon;

    @NonNull
    public final ImageView ivLeftTop;

    @NonNull
    public final ImageView ivNoAdcTip;

    @NonNull
    public final ImageView ivRightBottom;

    @NonNull
    public final ImageView ivRightTop;

    @NonNull
    public final ImageView mycenterAnimation;

    @NonNull
    public final ImageView mycenterTestFinish;

    @NonNull
    public final TextView resultTimeTv;

    @NonNull
    public final TextView testGoal;

    @NonNull
    public final ImageView testGoalIv;

    @NonNull
    public final AnimationTextView testStatus;

    /**
     * Declared as RoundBgTextView rather than ImageView, so only that widget's methods and
     * TextView's methods are available through this field.
     */
    @NonNull
    public final RoundBgTextView testUserIv;

    @NonNull
    public final LinearLayout testUserLl;

    @NonNull
    public final TextView testUserTv;

    /**
     * The same object as rootView, because bind assigns both from the root. A change made through
     * either field acts on one view.
     */
    @NonNull
    public final ConstraintLayout testV;

    @NonNull
    public final TextView testWeight;

    @NonNull
    public final TextView testWeightUnit;

    @NonNull
    public final TextView tvCenterFat;

    @NonNull
    public final TextView tvCenterMuscle;

    @NonNull
    public final TextView tvHideTop;

    @NonNull
    public final TextView tvLeftBottomFat;

    @NonNull
    public final TextView tvLeftBottomMuscle;

    @NonNull
    public final TextView tvLeftCenterBo;

    @NonNull
    public final TextView tvLeftCenterHr;

    @NonNull
    public final TextView tvLeftTopFat;

    @NonNull
    public final TextView tvLeftTopMuscle;

    @NonNull
    public final TextView tvRightBottomFat;

    @NonNull
    public final TextView tvRightBottomMuscle;

    @NonNull
    public final TextView tvRightTopFat;

    @NonNull
    public final TextView tvRightTopMuscle;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * view. Arguments must arrive in exactly this order: many share a type, and swapping two of
     * them would still compile while binding the wrong views.
     */
    private LayoutEightMainTopBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBm41,
            @NonNull ImageView imgCenterBody, @NonNull ImageView ivCenter,
            @NonNull ImageView ivLeftBottom, @NonNull ImageView ivLeftCenter,
            @NonNull ImageView ivLeftCenterIcon, @NonNull ImageView ivLeftTop,
            @NonNull ImageView ivNoAdcTip, @NonNull ImageView ivRightBottom,
            @NonNull ImageView ivRightTop, @NonNull ImageView mycenterAnimation,
            @NonNull ImageView mycenterTestFinish, @NonNull TextView resultTimeTv,
            @NonNull TextView testGoal, @NonNull ImageView testGoalIv,
            @NonNull AnimationTextView testStatus, @NonNull RoundBgTextView testUserIv,
            @NonNull LinearLayout testUserLl, @NonNull TextView testUserTv,
            @NonNull ConstraintLayout testV, @NonNull TextView testWeight,
            @NonNull TextView testWeightUnit, @NonNull TextView tvCenterFat,
            @NonNull TextView tvCenterMuscle, @NonNull TextView tvHideTop,
            @NonNull TextView tvLeftBottomFat, @NonNull TextView tvLeftBottomMuscle,
            @NonNull TextView tvLeftCenterBo, @NonNull TextView tvLeftCenterHr,
            @NonNull TextView tvLeftTopFat, @NonNull TextView tvLeftTopMuscle,
            @NonNull TextView tvRightBottomFat, @NonNull TextView tvRightBottomMuscle,
            @NonNull TextView tvRightTopFat, @NonNull TextView tvRightTopMuscle) {
        this.rootView = rootView;
        this.groupBm41 = groupBm41;
        this.imgCenterBody = imgCenterBody;
        this.ivCenter = ivCenter;
        this.ivLeftBottom = ivLeftBottom;
        this.ivLeftCenter = ivLeftCenter;
        this.ivLeftCenterIcon = ivLeftCenterIcon;
        this.ivLeftTop = ivLeftTop;
        this.ivNoAdcTip = ivNoAdcTip;
        this.ivRightBottom = ivRightBottom;
        this.ivRightTop = ivRightTop;
        this.mycenterAnimation = mycenterAnimation;
        this.mycenterTestFinish = mycenterTestFinish;
        this.resultTimeTv = resultTimeTv;
        this.testGoal = testGoal;
        this.testGoalIv = testGoalIv;
        this.testStatus = testStatus;
        this.testUserIv = testUserIv;
        this.testUserLl = testUserLl;
        this.testUserTv = testUserTv;
        this.testV = testV;
        this.testWeight = testWeight;
        this.testWeightUnit = testWeightUnit;
        this.tvCenterFat = tvCenterFat;
        this.tvCenterMuscle = tvCenterMuscle;
        this.tvHideTop = tvHideTop;
        this.tvLeftBottomFat = tvLeftBottomFat;
        this.tvLeftBottomMuscle = tvLeftBottomMuscle;
        this.tvLeftCenterBo = tvLeftCenterBo;
        this.tvLeftCenterHr = tvLeftCenterHr;
        this.tvLeftTopFat = tvLeftTopFat;
        this.tvLeftTopMuscle = tvLeftTopMuscle;
        this.tvRightBottomFat = tvRightBottomFat;
        this.tvRightBottomMuscle = tvRightBottomMuscle;
        this.tvRightTopFat = tvRightTopFat;
        this.tvRightTopMuscle = tvRightTopMuscle;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent there is nothing to build
     * LayoutParams from, so the root's own layout attributes have no effect until the view is
     * added to some parent.
     */
    @NonNull
    public static LayoutEightMainTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEightMainTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attachToParent is true. With attachToRoot true,
        // the inflater would return the parent instead, and bind would then search the wrong tree.
        // The parent is used here only to build LayoutParams, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.layout_eight_main_top, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a required id is missing, the exception is thrown while the
        // inflated view stays added to the parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout and which contains every id below,
     * whether it came from inflate or was inflated elsewhere. On success it returns a new binding.
     * It throws NullPointerException for the first missing id, and ClassCastException if the root,
     * or a found view, is not the declared class.
     */
    @NonNull
    public static LayoutEightMainTopBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in constructor order and stop at the first failure. For example, if both
        // iv_center and tv_hide_top were absent, id would be left at R.id.iv_center, and only that
        // view would be reported.
        missingId: {
            id = R.id.group_bm41;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches. A match must be a Group here, or assigning it throws
            // ClassCastException.
            Group groupBm41 = ViewBindings.findChildViewById(rootView, id);
            if (groupBm41 == null) {
                break missingId;
            }

            id = R.id.img_center_body;
            ImageView imgCenterBody = ViewBindings.findChildViewById(rootView, id);
            if (imgCenterBody == null) {
                break missingId;
            }

            id = R.id.iv_center;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_left_bottom;
            ImageView ivLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBottom == null) {
                break missingId;
            }

            id = R.id.iv_left_center;
            ImageView ivLeftCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftCenter == null) {
                break missingId;
            }

            id = R.id.iv_left_center_icon;
            ImageView ivLeftCenterIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftCenterIcon == null) {
                break missingId;
            }

            id = R.id.iv_left_top;
            ImageView ivLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftTop == null) {
                break missingId;
            }

            id = R.id.iv_no_adc_tip;
            ImageView ivNoAdcTip = ViewBindings.findChildViewById(rootView, id);
            if (ivNoAdcTip == null) {
                break missingId;
            }

            id = R.id.iv_right_bottom;
            ImageView ivRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBottom == null) {
                break missingId;
            }

            id = R.id.iv_right_top;
            ImageView ivRightTop = ViewBindings.findChildViewById(rootView, id);
            if (ivRightTop == null) {
                break missingId;
            }

            id = R.id.mycenter_animation;
            ImageView mycenterAnimation = ViewBindings.findChildViewById(rootView, id);
            if (mycenterAnimation == null) {
                break missingId;
            }

            id = R.id.mycenter_test_finish;
            ImageView mycenterTestFinish = ViewBindings.findChildViewById(rootView, id);
            if (mycenterTestFinish == null) {
                break missingId;
            }

            id = R.id.result_time_tv;
            TextView resultTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (resultTimeTv == null) {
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
            // Requires the view at this id to be the AnimationTextView class. A plain TextView in
            // the layout would pass the lookup but fail this assignment with ClassCastException.
            AnimationTextView testStatus = ViewBindings.findChildViewById(rootView, id);
            if (testStatus == null) {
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

            // No lookup is done here, because testV is the root itself, which the child search
            // does not examine. The cast therefore needs no null check. A root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout testV = (ConstraintLayout) rootView;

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

            id = R.id.tv_center_fat;
            TextView tvCenterFat = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterFat == null) {
                break missingId;
            }

            id = R.id.tv_center_muscle;
            TextView tvCenterMuscle = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterMuscle == null) {
                break missingId;
            }

            id = R.id.tv_hide_top;
            TextView tvHideTop = ViewBindings.findChildViewById(rootView, id);
            if (tvHideTop == null) {
                break missingId;
            }

            id = R.id.tv_left_bottom_fat;
            TextView tvLeftBottomFat = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBottomFat == null) {
                break missingId;
            }

            id = R.id.tv_left_bottom_muscle;
            TextView tvLeftBottomMuscle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBottomMuscle == null) {
                break missingId;
            }

            id = R.id.tv_left_center_bo;
            TextView tvLeftCenterBo = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftCenterBo == null) {
                break missingId;
            }

            id = R.id.tv_left_center_hr;
            TextView tvLeftCenterHr = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftCenterHr == null) {
                break missingId;
            }

            id = R.id.tv_left_top_fat;
            TextView tvLeftTopFat = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTopFat == null) {
                break missingId;
            }

            id = R.id.tv_left_top_muscle;
            TextView tvLeftTopMuscle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTopMuscle == null) {
                break missingId;
            }

            id = R.id.tv_right_bottom_fat;
            TextView tvRightBottomFat = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBottomFat == null) {
                break missingId;
            }

            id = R.id.tv_right_bottom_muscle;
            TextView tvRightBottomMuscle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBottomMuscle == null) {
                break missingId;
            }

            id = R.id.tv_right_top_fat;
            TextView tvRightTopFat = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTopFat == null) {
                break missingId;
            }

            id = R.id.tv_right_top_muscle;
            TextView tvRightTopMuscle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTopMuscle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is passed twice, once as rootView
            // and once as testV, to match the constructor's parameter order.
            return new LayoutEightMainTopBinding((ConstraintLayout) rootView, groupBm41,
                    imgCenterBody, ivCenter, ivLeftBottom, ivLeftCenter, ivLeftCenterIcon,
                    ivLeftTop, ivNoAdcTip, ivRightBottom, ivRightTop, mycenterAnimation,
                    mycenterTestFinish, resultTimeTv, testGoal, testGoalIv, testStatus, testUserIv,
                    testUserLl, testUserTv, testV, testWeight, testWeightUnit, tvCenterFat,
                    tvCenterMuscle, tvHideTop, tvLeftBottomFat, tvLeftBottomMuscle, tvLeftCenterBo,
                    tvLeftCenterHr, tvLeftTopFat, tvLeftTopMuscle, tvRightBottomFat,
                    tvRightBottomMuscle, tvRightTopFat, tvRightTopMuscle);
        }
        // Converts the numeric id into its full resource name, such as
        // "zalvotia.net.eightscale:id/group_bm41", so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, instead of returning null, surfaces a layout mismatch at bind time rather
        // than at a later use of the field. Catching code must match NullPointerException, because
        // that is the type thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
