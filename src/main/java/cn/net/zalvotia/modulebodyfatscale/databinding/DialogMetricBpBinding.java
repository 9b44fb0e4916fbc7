/*
 * Binds R.layout.dialog_metric_bp to nine typed descendants of its ConstraintLayout root: a
 * NestedScrollView, seven TextViews and one BloodBlockView. Both inflate overloads create the
 * tree, optionally add it to the parent, and pass it to bind. bind resolves the nine ids in
 * sequence and either builds the binding with every field set or throws, naming the first id not
 * found. The instance cannot change after construction, so each call to inflate or bind yields a
 * new object tied to one view tree.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.BloodBlockView;

public final class DialogMetricBpBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so the cast in bind decides the root type; a layout with a
   * different root fails there with ClassCastException.
   */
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

  /**
   * Typed as BloodBlockView; bind casts the found view to this class at assignment, so the view
   * with id view_bp must be that type.
   */
  @NonNull
  public final BloodBlockView viewBp;

  private DialogMetricBpBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMetricBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMetricBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true the parent must
    // be non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_metric_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMetricBpBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this one block, so a failed lookup skips straight to building the error
    // from the id last assigned; for example, if tv_unit is missing, tv_value and view_bp are
    // never searched.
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

      // The root is cast only here, after every lookup has succeeded, and is passed along with all
      // nine children.
      return new DialogMetricBpBinding((ConstraintLayout) rootView, nestedScrollView, tvBpStanderTips,
          tvMetricExplanation, tvOk, tvStatus, tvTitle, tvUnit, tvValue, viewBp);
    }
    // The resource name lookup runs only on failure, so a successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
