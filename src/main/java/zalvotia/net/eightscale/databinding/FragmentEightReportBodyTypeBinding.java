/*
 * Binds the views of the fragment_eight_report_body_type layout: an ImageView, a RecyclerView,
 * four TextViews, two XYView instances and two plain Views. The inflate overloads create the tree
 * and pass its root to bind. bind looks up each required child by ID in a fixed order and builds
 * the binding with the root cast to ConstraintLayout. If an ID is not found, it throws a
 * NullPointerException naming the first one missing. The binding only keeps references; it sets no
 * text, image, adapter or data on them.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.XYView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEightReportBodyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShape;

  /**
   * Returned exactly as found; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYTitle;

  @NonNull
  public final View view;

  /**
   * viewBottom and viewLeft are typed as XYView, so the views with those IDs must be of that
   * class. Otherwise the assignment in bind fails with ClassCastException rather than a null
   * check.
   */
  @NonNull
  public final XYView viewBottom;

  @NonNull
  public final XYView viewLeft;

  @NonNull
  public final View viewRvBottom;

  /**
   * Only bind calls this, and only once all ten children are found.
   */
  private FragmentEightReportBodyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShape, @NonNull RecyclerView rvType, @NonNull TextView tvResultTips,
      @NonNull TextView tvShape, @NonNull TextView tvTitle, @NonNull TextView tvYTitle,
      @NonNull View view, @NonNull XYView viewBottom, @NonNull XYView viewLeft,
      @NonNull View viewRvBottom) {
    this.rootView = rootView;
    this.imgShape = imgShape;
    this.rvType = rvType;
    this.tvResultTips = tvResultTips;
    this.tvShape = tvShape;
    this.tvTitle = tvTitle;
    this.tvYTitle = tvYTitle;
    this.view = view;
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
  public static FragmentEightReportBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and addView
    // attaches the view when asked. That requires a non-null parent, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eight_report_body_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportBodyTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported. If img_shape is present but rv_type and view_left
      // are both missing, the message names rv_type.
      id = R.id.img_shape;
      ImageView imgShape = ViewBindings.findChildViewById(rootView, id);
      if (imgShape == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      TextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_y_title;
      TextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // Reached only when all ten lookups returned non-null.
      return new FragmentEightReportBodyTypeBinding((ConstraintLayout) rootView, imgShape, rvType,
          tvResultTips, tvShape, tvTitle, tvYTitle, view, viewBottom, viewLeft, viewRvBottom);
    }
    // id still holds the last ID tried, which is the one that failed, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
