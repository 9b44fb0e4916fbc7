/*
 * Binds the ten child views of the main child-mode top layout to typed fields. inflate builds the
 * tree from R.layout.layout_eight_main_child_mode_top and passes its root to bind, which finds
 * each child by id and hands them to the private constructor. bind fails with an exception naming
 * the first missing id instead of returning a partial binding, so every field of a returned
 * binding is set and final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.AnimationTextView;
import com.normevik.modulebase.widget.RoundBgTextView;

public final class LayoutEightMainChildModeTopBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the given root to that type when building the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTestUser;

  @NonNull
  public final ImageView mycenter;

  @NonNull
  public final TextView resultTimeTv;

  @NonNull
  public final TextView testGoal;

  @NonNull
  public final AnimationTextView testStatus;

  @NonNull
  public final RoundBgTextView testUserIv;

  @NonNull
  public final TextView testUserModeTv;

  @NonNull
  public final TextView testUserTv;

  @NonNull
  public final TextView testWeight;

  @NonNull
  public final TextView testWeightUnit;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private LayoutEightMainChildModeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTestUser, @NonNull ImageView mycenter,
      @NonNull TextView resultTimeTv, @NonNull TextView testGoal,
      @NonNull AnimationTextView testStatus, @NonNull RoundBgTextView testUserIv,
      @NonNull TextView testUserModeTv, @NonNull TextView testUserTv, @NonNull TextView testWeight,
      @NonNull TextView testWeightUnit) {
    this.rootView = rootView;
    this.layoutTestUser = layoutTestUser;
    this.mycenter = mycenter;
    this.resultTimeTv = resultTimeTv;
    this.testGoal = testGoal;
    this.testStatus = testStatus;
    this.testUserIv = testUserIv;
    this.testUserModeTv = testUserModeTv;
    this.testUserTv = testUserTv;
    this.testWeight = testWeight;
    this.testWeightUnit = testWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEightMainChildModeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEightMainChildModeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent says, then adds the root itself. That
    // way bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_eight_main_child_mode_top, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEightMainChildModeTopBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still holds the id that was not found.
    int id;
    // Any null lookup leaves this block. The ten lookups run in order, and the first missing one
    // is the one reported.
    missingId: {
      id = R.id.layout_test_user;
      ConstraintLayout layoutTestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestUser == null) {
        break missingId;
      }

      id = R.id.mycenter;
      ImageView mycenter = ViewBindings.findChildViewById(rootView, id);
      if (mycenter == null) {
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

      // The root cast happens only after all ten lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutEightMainChildModeTopBinding((ConstraintLayout) rootView, layoutTestUser,
          mycenter, resultTimeTv, testGoal, testStatus, testUserIv, testUserModeTv, testUserTv,
          testWeight, testWeightUnit);
    }
    // Converts the failing numeric id to its resource name. For example, a missing test_weightUnit
    // yields a message ending in id/test_weightUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
