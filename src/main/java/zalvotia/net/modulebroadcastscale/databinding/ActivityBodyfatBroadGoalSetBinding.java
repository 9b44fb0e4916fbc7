/*
 * Binds the goal-setting layout to typed fields: a ConstraintLayout root, two inner
 * ConstraintLayouts, two rulers, a plain View, nine TextViews and the binding of an included title
 * layout. inflate reads the resource and hands the tree to bind, which can also be called on a
 * tree built elsewhere. bind resolves fifteen children by id in field order and wraps cl_title
 * with LayoutBroadNormalTitleBinding.bind as soon as it is found. It builds the object only after
 * every lookup succeeds. The first missing id ends binding with a NullPointerException that names
 * it.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.ruler.RulerSelectView;

/**
 * Binding for R.layout.activity_bodyfat_broad_goal_set. It uses
 * com.solretro.moduleview.ruler.RulerSelectView, a different class from the same-named one in
 * the add-record binding. Views of one type cannot be assigned to the other.
 */
public final class ActivityBodyfatBroadGoalSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSave is typed TextView, so the layout may use a TextView or any subclass, a Button
   * included, for btn_save.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * clChangeGoal and clChangeInit need not be direct children of the root, because the lookup
   * searches each child's whole subtree.
   */
  @NonNull
  public final ConstraintLayout clChangeGoal;

  @NonNull
  public final ConstraintLayout clChangeInit;

  /**
   * Holds the binding built from the view with id cl_title, not that view itself.
   */
  @NonNull
  public final LayoutBroadNormalTitleBinding clTitle;

  @NonNull
  public final RulerSelectView rsvGoal;

  @NonNull
  public final RulerSelectView rsvInit;

  /**
   * Typed as plain View, so any view class under top_bg matches and no cast can fail.
   */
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
   * Private; only bind creates instances, and only after every child has been resolved.
   */
  private ActivityBodyfatBroadGoalSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull ConstraintLayout clChangeGoal,
      @NonNull ConstraintLayout clChangeInit, @NonNull LayoutBroadNormalTitleBinding clTitle,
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
  public static ActivityBodyfatBroadGoalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the layout root's layout_* attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatBroadGoalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView attaches the root
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bodyfat_broad_goal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatBroadGoalSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_change_goal;
      // For example, suppose btn_save and cl_change_goal exist but cl_change_init is missing. The
      // break leaves id at R.id.cl_change_init, cl_title is never wrapped, and the message names
      // cl_change_init.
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
      // Looked up as a plain View, because the included layout decides its class, and then passed
      // to the nested bind.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining eleven lookups, so anything it throws propagates
      // unchanged, ahead of a later missing-id error.
      LayoutBroadNormalTitleBinding binding_clTitle = LayoutBroadNormalTitleBinding.bind(clTitle);

      id = R.id.rsv_goal;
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

      // Reached only after all fifteen lookups succeed; the root passed to bind must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBodyfatBroadGoalSetBinding((ConstraintLayout) rootView, btnSave,
          clChangeGoal, clChangeInit, binding_clTitle, rsvGoal, rsvInit, topBg, tvChangeGoalUnit,
          tvChangeGoalValue, tvChangeInitUnit, tvChangeInitValue, tvGoalWeight, tvGoalWeightValue,
          tvInitWeight, tvInitWeightValue);
    }
    // Failure path only: getResourceName turns the id left in id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
