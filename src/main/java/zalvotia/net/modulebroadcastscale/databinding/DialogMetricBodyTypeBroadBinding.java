/*
 * Gives typed access to the child views of the dialog_metric_body_type_broad layout. Both inflate
 * overloads end in bind. bind finds nine required children under the root and throws if any of
 * them is absent. Otherwise it passes all of them to the private constructor, so every public
 * field of a finished instance is non-null and never reassigned.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.XYView;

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

public final class DialogMetricBodyTypeBroadBinding implements ViewBinding {
  @NonNull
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

  @NonNull
  public final XYView viewBottom;

  @NonNull
  public final XYView viewLeft;

  @NonNull
  public final View viewRvBottom;

  /**
   * Private, so bind is the only way to build an instance. It copies references and checks nothing
   * itself, relying on bind's null checks.
   */
  private DialogMetricBodyTypeBroadBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMetricBodyTypeBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a container and is attached
    // nowhere; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMetricBodyTypeBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the call returns the layout's own root rather than the
    // parent. The parent only supplies layout params here. Attaching is then done by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_metric_body_type_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMetricBodyTypeBroadBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its id.
    int id;
    // id is declared outside the block so that after a break it still holds the failing lookup.
    // For example, if rv_type is absent, id is R.id.rv_type, the seven later lookups never run,
    // and the message names rv_type.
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

      return new DialogMetricBodyTypeBroadBinding((ConstraintLayout) rootView, nestedScrollView,
          rvType, tvMetricExplanation, tvOk, tvStatus, tvTitle, viewBottom, viewLeft, viewRvBottom);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The failure surfaces as a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
