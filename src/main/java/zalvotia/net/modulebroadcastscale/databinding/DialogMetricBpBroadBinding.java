/*
 * Gives typed access to the child views of the dialog_metric_bp_broad layout, with a
 * BloodBlockView among them. The inflate overloads create the view tree and hand it to bind, which
 * resolves nine required children in a fixed order. bind constructs the binding only once every
 * child is found. A single missing child ends binding with an exception that names its resource.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.BloodBlockView;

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

public final class DialogMetricBpBroadBinding implements ViewBinding {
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

  /**
   * Checked last in bind, so its absence is reported only when all eight earlier children are
   * present.
   */
  @NonNull
  public final BloodBlockView viewBp;

  /**
   * Reachable only from bind, which has already rejected nulls, so no field here is ever null.
   */
  private DialogMetricBpBroadBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMetricBpBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMetricBpBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root rather than the parent. When
    // attaching is requested, addView appends the root as the parent's last child, and a null
    // parent throws there.
    View root = inflater.inflate(R.layout.dialog_metric_bp_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMetricBpBroadBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its id.
    int id;
    // Lookups stop at the first null. If tv_unit is missing, id ends as R.id.tv_unit, tv_value and
    // view_bp are never searched, and only tv_unit is reported.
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

      return new DialogMetricBpBroadBinding((ConstraintLayout) rootView, nestedScrollView,
          tvBpStanderTips, tvMetricExplanation, tvOk, tvStatus, tvTitle, tvUnit, tvValue, viewBp);
    }
    // The name comes from the root's own Resources, so it matches the package that owns the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
