/*
 * Binds the views of the fragment_eight_report_body_single_bia layout: a title, five TextViews
 * named tv20…Bia, and one plain View. inflate creates the tree from that layout and delegates to
 * bind. bind finds each child by ID under the root and builds the binding through the private
 * constructor, or throws if any child is absent. The references are final, so one binding serves
 * exactly one inflated tree.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All seven child views are required, so a returned binding has every field set.
 */
public final class FragmentEightReportBodySingleBiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv20BodyBia;

  @NonNull
  public final TextView tv20LeftBottomBia;

  @NonNull
  public final TextView tv20LeftTopBia;

  @NonNull
  public final TextView tv20RightBottomBia;

  @NonNull
  public final TextView tv20RightTopBia;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private FragmentEightReportBodySingleBiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv20BodyBia, @NonNull TextView tv20LeftBottomBia,
      @NonNull TextView tv20LeftTopBia, @NonNull TextView tv20RightBottomBia,
      @NonNull TextView tv20RightTopBia, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tv20BodyBia = tv20BodyBia;
    this.tv20LeftBottomBia = tv20LeftBottomBia;
    this.tv20LeftTopBia = tv20LeftTopBia;
    this.tv20RightBottomBia = tv20RightBottomBia;
    this.tv20RightTopBia = tv20RightTopBia;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightReportBodySingleBiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportBodySingleBiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent, when given, only shapes the layout parameters,
    // and addView below does the attaching. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eight_report_body_single_bia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportBodySingleBiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.tv_20_body_bia;
      TextView tv20BodyBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20BodyBia == null) {
        break missingId;
      }

      id = R.id.tv_20_left_bottom_bia;
      TextView tv20LeftBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20LeftBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_20_left_top_bia;
      TextView tv20LeftTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20LeftTopBia == null) {
        break missingId;
      }

      id = R.id.tv_20_right_bottom_bia;
      TextView tv20RightBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20RightBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_20_right_top_bia;
      TextView tv20RightTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20RightTopBia == null) {
        break missingId;
      }

      // tv_title and view reuse IDs from other layouts; searching under rootView picks the ones in
      // this tree.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentEightReportBodySingleBiaBinding((ConstraintLayout) rootView, tv20BodyBia,
          tv20LeftBottomBia, tv20LeftTopBia, tv20RightBottomBia, tv20RightTopBia, tvTitle, view);
    }
    // The error reports the resource name of the first missing ID rather than its number. For
    // example, if tv_20_left_top_bia is absent, the message names it even when later IDs are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
