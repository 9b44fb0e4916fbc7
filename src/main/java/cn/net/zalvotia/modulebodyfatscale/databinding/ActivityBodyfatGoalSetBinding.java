/*
 * Binds the goal setting layout. It covers two RulerSelectView instances, text views under the
 * init and goal weight, value and unit ids, a save TextView, two ConstraintLayout groups, a
 * background View and an included title. The title is not stored as a raw view. bind finds the
 * included view and wraps it in a LayoutFourNormalTitleBinding, so callers reach the title's
 * children through clTitle. Both inflate overloads end in bind, which checks fifteen ids in order
 * and throws on the first one that is absent.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.solretro.moduleview.ruler.RulerSelectView;

public final class ActivityBodyfatGoalSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clChangeGoal;

  @NonNull
  public final ConstraintLayout clChangeInit;

  /**
   * Holds the nested binding built from the view found under cl_title, not that view itself.
   */
  @NonNull
  public final LayoutFourNormalTitleBinding clTitle;

  @NonNull
  public final RulerSelectView rsvGoal;

  @NonNull
  public final RulerSelectView rsvInit;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvChangeGoalUnit;

  @NonNull
  public final TextView tvChangeGoalValue;

  @NonNull
  public final TextView tvChangeInitUnit;

  @NonNull
  public final TextView tvChangeInitValue;

  @NonNull
  public final TextView tvGoalWeight;

  @NonNull
  public final TextView tvGoalWeightValue;

  @NonNull
  public final TextView tvInitWeight;

  @NonNull
  public final TextView tvInitWeightValue;

  /**
   * Only bind calls this, after every lookup has passed. Several arguments are TextViews in a row,
   * so their order must match bind's lookups exactly.
   */
  private ActivityBodyfatGoalSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull ConstraintLayout clChangeGoal,
      @NonNull ConstraintLayout clChangeInit, @NonNull LayoutFourNormalTitleBinding clTitle,
      @NonNull RulerSelectView rsvGoal, @NonNull RulerSelectView rsvInit, @NonNull View topBg,
      @NonNull TextView tvChangeGoalUnit, @NonNull TextView tvChangeGoalValue,
      @NonNull TextView tvChangeInitUnit, @NonNull TextView tvChangeInitValue,
      @NonNull TextView tvGoalWeight, @NonNull TextView tvGoalWeightValue,
      @NonNull TextView tvInitWeight, @NonNull TextView tvInitWeightValue) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clChangeGoal = clChangeGoal;
    this.clChangeInit = clChangeInit;
    this.clTitle = clTitle;
    this.rsvGoal = rsvGoal;
    this.rsvInit = rsvInit;
    this.topBg = topBg;
    this.tvChangeGoalUnit = tvChangeGoalUnit;
    this.tvChangeGoalValue = tvChangeGoalValue;
    this.tvChangeInitUnit = tvChangeInitUnit;
    this.tvChangeInitValue = tvChangeInitValue;
    this.tvGoalWeight = tvGoalWeight;
    this.tvGoalWeightValue = tvGoalWeightValue;
    this.tvInitWeight = tvInitWeight;
    this.tvInitWeightValue = tvInitWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyfatGoalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatGoalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_bodyfat_goal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatGoalSetBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id naming the missing view. The return inside
    // is reached only when all fifteen checks pass.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_change_goal;
      ConstraintLayout clChangeGoal = ViewBindings.findChildViewById(rootView, id);
      if (clChangeGoal == null) {
        break missingId;
      }

      id = R.id.cl_change_init;
      ConstraintLayout clChangeInit = ViewBindings.findChildViewById(rootView, id);
      if (clChangeInit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Looked up as a plain View because it is handed straight to the nested binding's bind
      // rather than stored.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Built right after its null check, before the remaining lookups. If a later id turns out to
      // be missing, this nested binding is dropped along with the exception.
      LayoutFourNormalTitleBinding binding_clTitle = LayoutFourNormalTitleBinding.bind(clTitle);

      id = R.id.rsv_goal;
      // The assignment casts to RulerSelectView, so a view of another class under rsv_goal would
      // throw ClassCastException here rather than reach the null check.
      RulerSelectView rsvGoal = ViewBindings.findChildViewById(rootView, id);
      if (rsvGoal == null) {
        break missingId;
      }

      id = R.id.rsv_init;
      RulerSelectView rsvInit = ViewBindings.findChildViewById(rootView, id);
      if (rsvInit == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_change_goal_unit;
      TextView tvChangeGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGoalUnit == null) {
        break missingId;
      }

      id = R.id.tv_change_goal_value;
      TextView tvChangeGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_change_init_unit;
      TextView tvChangeInitUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInitUnit == null) {
        break missingId;
      }

      id = R.id.tv_change_init_value;
      TextView tvChangeInitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInitValue == null) {
        break missingId;
      }

      id = R.id.tv_goal_weight;
      TextView tvGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWeight == null) {
        break missingId;
      }

      id = R.id.tv_goal_weight_value;
      TextView tvGoalWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_init_weight;
      TextView tvInitWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvInitWeight == null) {
        break missingId;
      }

      id = R.id.tv_init_weight_value;
      TextView tvInitWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInitWeightValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. clTitle receives the nested
      // binding, not the raw view.
      return new ActivityBodyfatGoalSetBinding((ConstraintLayout) rootView, btnSave, clChangeGoal,
          clChangeInit, binding_clTitle, rsvGoal, rsvInit, topBg, tvChangeGoalUnit,
          tvChangeGoalValue, tvChangeInitUnit, tvChangeInitValue, tvGoalWeight, tvGoalWeightValue,
          tvInitWeight, tvInitWeightValue);
    }
    // Example: if tv_change_goal_value is missing, the eight earlier lookups pass, id is left at
    // R.id.tv_change_goal_value, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
