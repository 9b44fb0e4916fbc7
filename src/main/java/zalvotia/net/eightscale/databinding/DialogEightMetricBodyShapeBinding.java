/*
 * Wraps R.layout.dialog_eight_metric_body_shape: a ConstraintLayout root with an ImageView
 * (imgShape), a NestedScrollView, and four TextViews (tvMetricExplanation, tvOk, tvStatus and
 * tvTitle). The inflate overloads create the tree and pass its root to bind. bind finds the six
 * children by ID in field order and calls the private constructor only once every lookup has
 * returned a view. A missing view stops the lookups at once, so later IDs are never checked, and
 * its resource name is reported in a NullPointerException.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEightMetricBodyShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShape;

  /**
   * Its resource ID, R.id.nestedScrollView, is camel case, unlike the other IDs. Renaming it in
   * the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvMetricExplanation;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private DialogEightMetricBodyShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShape, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvMetricExplanation, @NonNull TextView tvOk, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgShape = imgShape;
    this.nestedScrollView = nestedScrollView;
    this.tvMetricExplanation = tvMetricExplanation;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEightMetricBodyShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEightMetricBodyShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the ConstraintLayout root itself,
    // which bind later casts.
    View root = inflater.inflate(R.layout.dialog_eight_metric_body_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEightMetricBodyShapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // findChildViewById searches every descendant of rootView, not only direct children. Views
      // nested inside the NestedScrollView are therefore found too, but rootView itself is not
      // matched.
      id = R.id.img_shape;
      ImageView imgShape = ViewBindings.findChildViewById(rootView, id);
      if (imgShape == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEightMetricBodyShapeBinding((ConstraintLayout) rootView, imgShape,
          nestedScrollView, tvMetricExplanation, tvOk, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
