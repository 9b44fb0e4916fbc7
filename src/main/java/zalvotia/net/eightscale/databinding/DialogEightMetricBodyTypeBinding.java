/*
 * Wraps R.layout.dialog_eight_metric_body_type. Its ConstraintLayout root holds a
 * NestedScrollView, a RecyclerView (rvType), four TextViews, two XYView instances (viewBottom and
 * viewLeft) and a plain View (viewRvBottom). inflate builds the tree and hands its root to bind,
 * which resolves the nine children in field order and passes them all to the private constructor.
 * If any lookup returns null, bind stops there and throws with that view's resource name, so no
 * binding with missing fields can exist.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.XYView;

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

public final class DialogEightMetricBodyTypeBinding implements ViewBinding {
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

  /**
   * bind's generic lookup returns this view already typed as XYView. A view of another class under
   * view_bottom would fail with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final XYView viewBottom;

  @NonNull
  public final XYView viewLeft;

  /**
   * Typed only as View, so any view class under view_rv_bottom is accepted without a cast failure.
   */
  @NonNull
  public final View viewRvBottom;

  private DialogEightMetricBodyTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogEightMetricBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEightMetricBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_eight_metric_body_type, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEightMetricBodyTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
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

      // The two XYView lookups run after the four TextViews. For example, with view_left and
      // view_rv_bottom both missing, id is view_left when the block exits, and only view_left is
      // named.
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

      // The cast runs only after all nine lookups succeed. A root of another ViewGroup type that
      // still holds all nine IDs therefore fails here with a ClassCastException instead of the
      // missing-view message.
      return new DialogEightMetricBodyTypeBinding((ConstraintLayout) rootView, nestedScrollView,
          rvType, tvMetricExplanation, tvOk, tvStatus, tvTitle, viewBottom, viewLeft, viewRvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
