/*
 * Holds typed references to the views of the goal-set layout, so callers can reach them without
 * repeating id lookups. inflate builds the view tree from R.layout.activit_eight_goal_set and
 * hands it to bind. bind resolves fifteen child references in a fixed order, wraps the cl_title
 * view in a nested EightLayoutTitleBinding and passes everything to the private constructor. If
 * any id is not found, bind stops at that point and throws a NullPointerException naming that
 * resource, so a binding object exists only when every view was found. The layout root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

public final class ActivitEightGoalSetBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it through getRoot, which returns
   * it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clChangeGoal;

  @NonNull
  public final ConstraintLayout clChangeInit;

  /**
   * Holds the EightLayoutTitleBinding made from the view with id cl_title, not that view itself,
   * so title content is reached through the nested binding.
   */
  @NonNull
  public final EightLayoutTitleBinding clTitle;

  /**
   * Both ruler fields are typed as RulerSelectView, so the views at rsv_goal and rsv_init must be
   * of that class for the assignments in bind to succeed.
   */
  @NonNull
  public final RulerSelectView rsvGoal;

  @NonNull
  public final RulerSelectView rsvInit;

  /**
   * Typed as plain View, so whatever view class sits at top_bg is accepted.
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
   * Only bind calls this, and only after every lookup has returned non-null. The final fields keep
   * these exact references for the binding's lifetime.
   */
  private ActivitEightGoalSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout clChangeGoal, @NonNull ConstraintLayout clChangeInit,
      @NonNull EightLayoutTitleBinding clTitle, @NonNull RulerSelectView rsvGoal,
      @NonNull RulerSelectView rsvInit, @NonNull View topBg, @NonNull TextView tvChangeGoalUnit,
      @NonNull TextView tvChangeGoalValue, @NonNull TextView tvChangeInitUnit,
      @NonNull TextView tvChangeInitValue, @NonNull TextView tvGoalWeight,
      @NonNull TextView tvGoalWeightValue, @NonNull TextView tvInitWeight,
      @NonNull TextView tvInitWeightValue) {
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

  /**
   * Satisfies ViewBinding by returning the root that was passed to bind, now typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivitEightGoalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitEightGoalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to the parent's type. It still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activit_eight_goal_set, parent, false);
    // Attaching by hand here keeps the binding's root equal to the inflated layout even when the
    // layout is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigns id before every lookup, so after a break id holds the resource that was not found. A
   * view of the wrong class is not reported as missing; it fails with a ClassCastException at the
   * typed assignment instead.
   */
  @NonNull
  public static ActivitEightGoalSetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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
      // Looked up as plain View because only its subtree is needed. It is wrapped by
      // EightLayoutTitleBinding.bind before the remaining lookups, so that call runs even if a
      // later view turns out to be missing.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      EightLayoutTitleBinding binding_clTitle = EightLayoutTitleBinding.bind(clTitle);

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

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitEightGoalSetBinding((ConstraintLayout) rootView, btnSave, clChangeGoal,
          clChangeInit, binding_clTitle, rsvGoal, rsvInit, topBg, tvChangeGoalUnit,
          tvChangeGoalValue, tvChangeInitUnit, tvChangeInitValue, tvGoalWeight, tvGoalWeightValue,
          tvInitWeight, tvInitWeightValue);
    }
    // Converts the numeric id left by the break into its full package:type/entry resource name.
    // For example, a missing btn_save is reported by that entry name rather than by an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
