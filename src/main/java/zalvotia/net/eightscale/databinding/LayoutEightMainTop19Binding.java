/*
 * Holds typed references to the views of layout_eight_main_top_1_9, whose root is a
 * ConstraintLayout, so callers can reach them without their own findViewById calls. The two
 * inflate methods build the view tree and pass its root to bind. bind looks up each required child
 * by resource id and stops at the first one that is absent. When all are present, it hands every
 * view to the private constructor. Because only bind calls that constructor, each public field is
 * set once and is final and non-null for the life of the binding.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.AnimationTextView;
import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * A binding is tied to one inflated tree. Inflating the layout again gives new view objects, so it
 * needs a new binding from bind; an old binding keeps pointing at the old views.
 */
public final class LayoutEightMainTop19Binding implements ViewBinding {
  /**
   * The layout root, cast from the view passed to bind. testV refers to the same object, so either
   * field reaches the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers whose position follows the outermost edge of the views
   * they reference. They draw nothing themselves; changing their referenced views from code moves
   * every constraint that is attached to them.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier bottomLine;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. Setting
   * visibility on groupBm41 therefore overrides visibility set on those member views one by one.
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

  /**
   * A nested ConstraintLayout found by id like any other child; it is a different object from
   * rootView and testV.
   */
  @NonNull
  public final ConstraintLayout layoutTestUser;

  @NonNull
  public final ImageView mycenterAnimation;

  @NonNull
  public final ImageView mycenterTestFinish;

  @NonNull
  public final TextView resultTimeTv;

  @NonNull
  public final TextView testGoal;

  /**
   * testStatus and testUserIv use custom view classes from the base widget package. The view with
   * each id in the layout must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AnimationTextView testStatus;

  @NonNull
  public final RoundBgTextView testUserIv;

  @NonNull
  public final TextView testUserModeTv;

  @NonNull
  public final TextView testUserTv;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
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
  public final TextView tvClaim;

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
   * The background and line views are typed only as View, so just the generic View API is
   * reachable through these fields.
   */
  @NonNull
  public final View viewBgCenter;

  @NonNull
  public final View viewBgLeftBottom;

  @NonNull
  public final View viewBgLeftCenter;

  @NonNull
  public final View viewBgLeftTop;

  @NonNull
  public final View viewBgRightBottom;

  @NonNull
  public final View viewBgRightTop;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewStartLine;

  /**
   * Private, so only bind creates instances, and it passes nothing until every lookup has
   * succeeded.
   */
  private LayoutEightMainTop19Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart, @NonNull Barrier bottomLine,
      @NonNull Group groupBm41, @NonNull ImageView imgCenterBody, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLeftBottom, @NonNull ImageView ivLeftCenter,
      @NonNull ImageView ivLeftCenterIcon, @NonNull ImageView ivLeftTop,
      @NonNull ImageView ivNoAdcTip, @NonNull ImageView ivRightBottom,
      @NonNull ImageView ivRightTop, @NonNull ConstraintLayout layoutTestUser,
      @NonNull ImageView mycenterAnimation, @NonNull ImageView mycenterTestFinish,
      @NonNull TextView resultTimeTv, @NonNull TextView testGoal,
      @NonNull AnimationTextView testStatus, @NonNull RoundBgTextView testUserIv,
      @NonNull TextView testUserModeTv, @NonNull TextView testUserTv,
      @NonNull ConstraintLayout testV, @NonNull TextView testWeight,
      @NonNull TextView testWeightUnit, @NonNull TextView tvCenterFat,
      @NonNull TextView tvCenterMuscle, @NonNull TextView tvClaim, @NonNull TextView tvHideTop,
      @NonNull TextView tvLeftBottomFat, @NonNull TextView tvLeftBottomMuscle,
      @NonNull TextView tvLeftCenterBo, @NonNull TextView tvLeftCenterHr,
      @NonNull TextView tvLeftTopFat, @NonNull TextView tvLeftTopMuscle,
      @NonNull TextView tvRightBottomFat, @NonNull TextView tvRightBottomMuscle,
      @NonNull TextView tvRightTopFat, @NonNull TextView tvRightTopMuscle,
      @NonNull View viewBgCenter, @NonNull View viewBgLeftBottom, @NonNull View viewBgLeftCenter,
      @NonNull View viewBgLeftTop, @NonNull View viewBgRightBottom, @NonNull View viewBgRightTop,
      @NonNull View viewEndLine, @NonNull View viewStartLine) {
    // Arguments are positional and many share a type. Swapping two TextView arguments at the call
    // in bind would still compile but would bind the wrong views, so the order here and at that
    // call must stay in step.
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.bottomLine = bottomLine;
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
    this.layoutTestUser = layoutTestUser;
    this.mycenterAnimation = mycenterAnimation;
    this.mycenterTestFinish = mycenterTestFinish;
    this.resultTimeTv = resultTimeTv;
    this.testGoal = testGoal;
    this.testStatus = testStatus;
    this.testUserIv = testUserIv;
    this.testUserModeTv = testUserModeTv;
    this.testUserTv = testUserTv;
    this.testV = testV;
    this.testWeight = testWeight;
    this.testWeightUnit = testWeightUnit;
    this.tvCenterFat = tvCenterFat;
    this.tvCenterMuscle = tvCenterMuscle;
    this.tvClaim = tvClaim;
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
    this.viewBgCenter = viewBgCenter;
    this.viewBgLeftBottom = viewBgLeftBottom;
    this.viewBgLeftCenter = viewBgLeftCenter;
    this.viewBgLeftTop = viewBgLeftTop;
    this.viewBgRightBottom = viewBgRightBottom;
    this.viewBgRightTop = viewBgRightTop;
    this.viewEndLine = viewEndLine;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind. Through the ViewBinding interface, generic
    // code can fetch the root without knowing this class.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no layout parameters from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutEightMainTop19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout parameters for that parent's type
   * even when the view is not attached.
   */
  @NonNull
  public static LayoutEightMainTop19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done separately below, so bind always receives the ConstraintLayout
    // root.
    View root = inflater.inflate(R.layout.layout_eight_main_top_1_9, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree already holds this layout's children, not just one made by
   * inflate. rootView must be a ConstraintLayout, or the casts further down throw
   * ClassCastException.
   */
  @NonNull
  public static LayoutEightMainTop19Binding bind(@NonNull View rootView) {
    // Every child lookup jumps out to the error below on the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed, and
    // that is the one the message reports.
    missingId: {
      id = R.id.barrier_end;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result is cast to the declared type on assignment, so a view of another type with
      // this id throws ClassCastException here instead of breaking out.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Barrier bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.group_bm41;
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

      // A nested container is found like any leaf. The search goes through the whole subtree below
      // rootView, so ids inside it are also reachable from the root.
      id = R.id.layout_test_user;
      ConstraintLayout layoutTestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestUser == null) {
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

      id = R.id.test_status;
      // Same lookup, but the result is cast to a custom class. A plain TextView with this id in
      // the layout would pass the null check and fail on the cast.
      AnimationTextView testStatus = ViewBindings.findChildViewById(rootView, id);
      if (testStatus == null) {
        break missingId;
      }

      id = R.id.test_user_iv;
      RoundBgTextView testUserIv = ViewBindings.findChildViewById(rootView, id);
      if (testUserIv == null) {
        break missingId;
      }

      id = R.id.test_user_mode_tv;
      TextView testUserModeTv = ViewBindings.findChildViewById(rootView, id);
      if (testUserModeTv == null) {
        break missingId;
      }

      id = R.id.test_user_tv;
      TextView testUserTv = ViewBindings.findChildViewById(rootView, id);
      if (testUserTv == null) {
        break missingId;
      }

      // testV is the root itself, not a child, so it needs no lookup and cannot be missing. The
      // cast fails with ClassCastException only once every earlier lookup has passed. A root of
      // the wrong type with a missing earlier view reports the missing view first.
      ConstraintLayout testV = (ConstraintLayout) rootView;

      // Lookups run in a fixed order. If both test_weight and tv_claim were absent, only
      // test_weight would be reported, since it is checked first. A second run would then stop at
      // tv_claim.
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

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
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

      // The remaining lookups fetch plain Views. Any view class with the id passes the cast, so
      // only its absence can stop binding here.
      id = R.id.view_bg_center;
      View viewBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCenter == null) {
        break missingId;
      }

      id = R.id.view_bg_left_bottom;
      View viewBgLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLeftBottom == null) {
        break missingId;
      }

      id = R.id.view_bg_left_center;
      View viewBgLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLeftCenter == null) {
        break missingId;
      }

      id = R.id.view_bg_left_top;
      View viewBgLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLeftTop == null) {
        break missingId;
      }

      id = R.id.view_bg_right_bottom;
      View viewBgRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgRightBottom == null) {
        break missingId;
      }

      id = R.id.view_bg_right_top;
      View viewBgRightTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgRightTop == null) {
        break missingId;
      }

      id = R.id.view_end_line;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
        break missingId;
      }

      id = R.id.view_start_line;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no null reaches the constructor. The
      // root is cast again for rootView, giving the same object as testV.
      return new LayoutEightMainTop19Binding((ConstraintLayout) rootView, barrierEnd, barrierStart,
          bottomLine, groupBm41, imgCenterBody, ivCenter, ivLeftBottom, ivLeftCenter,
          ivLeftCenterIcon, ivLeftTop, ivNoAdcTip, ivRightBottom, ivRightTop, layoutTestUser,
          mycenterAnimation, mycenterTestFinish, resultTimeTv, testGoal, testStatus, testUserIv,
          testUserModeTv, testUserTv, testV, testWeight, testWeightUnit, tvCenterFat, tvCenterMuscle,
          tvClaim, tvHideTop, tvLeftBottomFat, tvLeftBottomMuscle, tvLeftCenterBo, tvLeftCenterHr,
          tvLeftTopFat, tvLeftTopMuscle, tvRightBottomFat, tvRightBottomMuscle, tvRightTopFat,
          tvRightTopMuscle, viewBgCenter, viewBgLeftBottom, viewBgLeftCenter, viewBgLeftTop,
          viewBgRightBottom, viewBgRightTop, viewEndLine, viewStartLine);
    }
    // getResourceName returns the package-qualified name, for example
    // zalvotia.net.eightscale:id/test_weight. That name is readable in a crash log where the raw
    // int id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // The method fails rather than returning null, so callers never hold a partly bound object.
    // Any layout variant that lacks one of these ids makes bind throw here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
