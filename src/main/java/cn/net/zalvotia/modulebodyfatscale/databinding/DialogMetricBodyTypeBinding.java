/*
 * Binds R.layout.dialog_metric_body_type to nine typed descendants of its ConstraintLayout root: a
 * NestedScrollView, a RecyclerView, four TextViews, two XYView instances and one plain View.
 * Callers inflate the layout or pass an existing tree to bind. bind performs nine lookups in a
 * fixed order and returns a binding only if all succeed. The class holds references only; it sets
 * no adapter or data, so any RecyclerView setup is left to the code that uses rvType.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.XYView;

public final class DialogMetricBodyTypeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvMetricExplanation;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as XYView; the assignment in bind casts the found view to this class, so a view with id
   * view_bottom of another class fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final XYView viewBottom;

  @NonNull
  public final XYView viewLeft;

  @NonNull
  public final View viewRvBottom;

  private DialogMetricBodyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvType,
      @NonNull TextView tvMetricExplanation, @NonNull TextView tvOk, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull XYView viewBottom, @NonNull XYView viewLeft,
      @NonNull View viewRvBottom) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvType = rvType;
    this.tvMetricExplanation = tvMetricExplanation;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewLeft = viewLeft;
    this.viewRvBottom = viewRvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMetricBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMetricBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; a true attachToParent then needs a non-null
    // parent, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_metric_body_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMetricBodyTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom in the order of the constructor's parameters; the first null
    // decides the id in the error message, so a missing rv_type reports rv_type even if later
    // views are also absent.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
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

      id = R.id.view_bottom;
      XYView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_left;
      XYView viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_rv_bottom;
      View viewRvBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewRvBottom == null) {
        break missingId;
      }

      // The root cast comes last, after all nine searches, so only a layout with every id present
      // can reach a ClassCastException here.
      return new DialogMetricBodyTypeBinding((ConstraintLayout) rootView, nestedScrollView, rvType,
          tvMetricExplanation, tvOk, tvStatus, tvTitle, viewBottom, viewLeft, viewRvBottom);
    }
    // getResourceName expands the int id into a full resource name, so the NullPointerException
    // message identifies the missing view by its XML id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
