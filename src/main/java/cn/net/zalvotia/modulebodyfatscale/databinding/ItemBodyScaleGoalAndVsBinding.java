/*
 * Binds the views of the item_body_scale_goal_and_vs layout to typed final fields: a goal item, a
 * compare section with three compare items, a time label and three plain divider views. The
 * inflate overloads read the layout and pass its root to bind. bind looks up all ten children by
 * id in a fixed order and throws NullPointerException on the first one it cannot find. The root's
 * own id is never checked; the root is only cast.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.HomeCompareItemView;
import cn.net.zalvotia.modulebodyfatscale.View.HomeGoalItemView;

/**
 * Every field is final and is assigned once by the private constructor, which only bind calls.
 */
public final class ItemBodyScaleGoalAndVsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by a child lookup beneath the root, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clCompare;

  @NonNull
  public final LinearLayout llCompareMetrics;

  @NonNull
  public final TextView tvCompareTime;

  @NonNull
  public final HomeCompareItemView viewBfr;

  @NonNull
  public final HomeCompareItemView viewBmi;

  /**
   * Typed as plain View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerOne;

  @NonNull
  public final View viewDividerTwo;

  @NonNull
  public final HomeGoalItemView viewGoal;

  @NonNull
  public final HomeCompareItemView viewWeight;

  private ItemBodyScaleGoalAndVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompare, @NonNull LinearLayout llCompareMetrics,
      @NonNull TextView tvCompareTime, @NonNull HomeCompareItemView viewBfr,
      @NonNull HomeCompareItemView viewBmi, @NonNull View viewDivider,
      @NonNull View viewDividerOne, @NonNull View viewDividerTwo, @NonNull HomeGoalItemView viewGoal,
      @NonNull HomeCompareItemView viewWeight) {
    this.rootView = rootView;
    this.clCompare = clCompare;
    this.llCompareMetrics = llCompareMetrics;
    this.tvCompareTime = tvCompareTime;
    this.viewBfr = viewBfr;
    this.viewBmi = viewBmi;
    this.viewDivider = viewDivider;
    this.viewDividerOne = viewDividerOne;
    this.viewDividerTwo = viewDividerTwo;
    this.viewGoal = viewGoal;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyScaleGoalAndVsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the XML root's layout attributes unresolved until a container
    // later assigns LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyScaleGoalAndVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper LayoutParams, while
    // still returning the root itself for bind to search.
    View root = inflater.inflate(R.layout.item_body_scale_goal_and_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyScaleGoalAndVsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any check below skips the return and lands on the throw, with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.cl_compare;
      ConstraintLayout clCompare = ViewBindings.findChildViewById(rootView, id);
      if (clCompare == null) {
        break missingId;
      }

      id = R.id.ll_compare_metrics;
      LinearLayout llCompareMetrics = ViewBindings.findChildViewById(rootView, id);
      if (llCompareMetrics == null) {
        break missingId;
      }

      id = R.id.tv_compare_time;
      TextView tvCompareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareTime == null) {
        break missingId;
      }

      id = R.id.view_bfr;
      // The lookup's generic result is assigned to HomeCompareItemView, so a view of another class
      // under this id throws ClassCastException rather than returning null.
      HomeCompareItemView viewBfr = ViewBindings.findChildViewById(rootView, id);
      if (viewBfr == null) {
        break missingId;
      }

      id = R.id.view_bmi;
      HomeCompareItemView viewBmi = ViewBindings.findChildViewById(rootView, id);
      if (viewBmi == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_one;
      View viewDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = R.id.view_divider_two;
      View viewDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTwo == null) {
        break missingId;
      }

      id = R.id.view_goal;
      HomeGoalItemView viewGoal = ViewBindings.findChildViewById(rootView, id);
      if (viewGoal == null) {
        break missingId;
      }

      id = R.id.view_weight;
      HomeCompareItemView viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of the wrong type fails only
      // after all ten lookups succeed.
      return new ItemBodyScaleGoalAndVsBinding((ConstraintLayout) rootView, clCompare,
          llCompareMetrics, tvCompareTime, viewBfr, viewBmi, viewDivider, viewDividerOne,
          viewDividerTwo, viewGoal, viewWeight);
    }
    // Builds a readable package:type/entry name from the numeric id, naming the first view in
    // lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
