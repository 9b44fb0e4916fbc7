/*
 * Inflates the dialog_eight_metric_bp layout, or accepts one already inflated, and holds typed
 * references to its scroll container, seven TextViews and a BloodBlockView, with the
 * ConstraintLayout root available through getRoot. Both inflate overloads end in bind. bind looks
 * up every required view by id in a fixed order and calls the private constructor only when all
 * nine are found, so no field of a finished instance is null.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.BloodBlockView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEightMetricBpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvBpStanderTips;

  @NonNull
  public final TextView tvMetricExplanation;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final BloodBlockView viewBp;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private DialogEightMetricBpBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvBpStanderTips,
      @NonNull TextView tvMetricExplanation, @NonNull TextView tvOk, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvValue,
      @NonNull BloodBlockView viewBp) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.tvBpStanderTips = tvBpStanderTips;
    this.tvMetricExplanation = tvMetricExplanation;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewBp = viewBp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEightMetricBpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is attached nowhere, so the
    // caller must place getRoot into a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEightMetricBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attachToRoot
    // stays false so inflate returns the layout root itself and not the parent. When
    // attachToParent is true the caller must pass a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_eight_metric_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEightMetricBpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if both tv_ok and tv_status were absent, the message would name tv_ok, because it
    // is checked first.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_bp_stander_tips;
      TextView tvBpStanderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBpStanderTips == null) {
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

      id = R.id.view_bp;
      BloodBlockView viewBp = ViewBindings.findChildViewById(rootView, id);
      if (viewBp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new DialogEightMetricBpBinding((ConstraintLayout) rootView, nestedScrollView,
          tvBpStanderTips, tvMetricExplanation, tvOk, tvStatus, tvTitle, tvUnit, tvValue, viewBp);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
