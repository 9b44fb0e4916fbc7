/*
 * Gives typed access to the dialog_metric_normal_broad layout: a suggestion LinearLayout, a scroll
 * view, six text views and a RangeIndicatorView. The inflate overloads inflate the layout and then
 * call bind. bind looks up each child in a fixed order and builds the binding only when all ten
 * resolve. The first id that fails to resolve is reported through an exception instead of
 * producing a partial binding.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.RangeIndicatorView;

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

public final class DialogMetricNormalBroadBinding implements ViewBinding {
  /**
   * The binding's root. bind assumes the passed view is a ConstraintLayout and casts without
   * checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind, unlike the scroll view in the other metric dialogs, so a
   * layout missing both reports ll_suggest.
   */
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

  @NonNull
  public final RangeIndicatorView viewSchedule;

  /**
   * Takes the eleven views in bind's lookup order, with the root first. Only bind calls it, after
   * every null check has passed.
   */
  private DialogMetricNormalBroadBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static DialogMetricNormalBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view; the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMetricNormalBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets bind receive the layout root
    // in both cases. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_metric_normal_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMetricNormalBroadBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its id.
    int id;
    // Because each failure breaks out with id already set, one shared exit can report whichever
    // child was missing. For example, a missing tv_suggest_content leaves id at that resource, and
    // the four later lookups are skipped.
    missingId: {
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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogMetricNormalBroadBinding((ConstraintLayout) rootView, llSuggest,
          nestedScrollView, tvMetricExplanation, tvOk, tvStatus, tvSuggestContent, tvTitle, tvUnit,
          tvValue, viewSchedule);
    }
    // Builds the error text from the resource name of the failing id, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
