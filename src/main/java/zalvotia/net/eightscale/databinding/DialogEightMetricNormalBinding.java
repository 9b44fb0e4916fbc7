/*
 * Binds the dialog_eight_metric_normal layout to typed fields: a LinearLayout suggestion
 * container, a scroll container, seven TextViews and a RangeIndicatorView, under a
 * ConstraintLayout root. The flow is inflate, then bind, then the private constructor. bind checks
 * ten ids in order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find. The layout is therefore expected to contain every listed
 * view; a partial layout can never produce an instance.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.RangeIndicatorView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEightMetricNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvMetricExplanation;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuggestContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Declared as RangeIndicatorView, so the element with id view_schedule must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RangeIndicatorView viewSchedule;

  private DialogEightMetricNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSuggest, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvMetricExplanation, @NonNull TextView tvOk, @NonNull TextView tvStatus,
      @NonNull TextView tvSuggestContent, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvValue, @NonNull RangeIndicatorView viewSchedule) {
    this.rootView = rootView;
    this.llSuggest = llSuggest;
    this.nestedScrollView = nestedScrollView;
    this.tvMetricExplanation = tvMetricExplanation;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvSuggestContent = tvSuggestContent;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewSchedule = viewSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is the view to hand to a dialog as its
    // content.
    return rootView;
  }

  @NonNull
  public static DialogEightMetricNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither gives the root a parent nor attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEightMetricNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root; attachment
    // happens only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_eight_metric_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEightMetricNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_suggest is checked first, so if it is missing the exception names it even when other
      // views are missing too.
      id = R.id.ll_suggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.tv_suggest_content;
      TextView tvSuggestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestContent == null) {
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

      id = R.id.view_schedule;
      RangeIndicatorView viewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding only fits a layout whose top element
      // is one.
      return new DialogEightMetricNormalBinding((ConstraintLayout) rootView, llSuggest,
          nestedScrollView, tvMetricExplanation, tvOk, tvStatus, tvSuggestContent, tvTitle, tvUnit,
          tvValue, viewSchedule);
    }
    // Reached only through a break, with id holding the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
