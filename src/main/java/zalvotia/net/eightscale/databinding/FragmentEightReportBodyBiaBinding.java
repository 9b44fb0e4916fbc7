/*
 * Wraps the fragment_eight_report_body_bia layout: a ConstraintLayout root, ten TextViews in two
 * groups of five under the 100 and 20 id prefixes, a title TextView and a plain View. Callers get
 * the tree from an inflate overload, which inflates R.layout.fragment_eight_report_body_bia and
 * delegates to bind, or they pass an existing tree to bind directly. bind resolves the twelve
 * children one by one in a fixed order and constructs the binding only when all are present. The
 * private constructor just stores them, so each public field is non-null and final for the
 * binding's lifetime.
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
 * A view binding class for the layout 'fragment_eight_report_body_bia.xml'.
 */
public final class FragmentEightReportBodyBiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv100BodyBia;

  @NonNull
  public final TextView tv100LeftBottomBia;

  @NonNull
  public final TextView tv100LeftTopBia;

  @NonNull
  public final TextView tv100RightBottomBia;

  @NonNull
  public final TextView tv100RightTopBia;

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
   * Private, so the only way to obtain an instance is through bind, which passes it nothing but
   * found views.
   */
  private FragmentEightReportBodyBiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv100BodyBia, @NonNull TextView tv100LeftBottomBia,
      @NonNull TextView tv100LeftTopBia, @NonNull TextView tv100RightBottomBia,
      @NonNull TextView tv100RightTopBia, @NonNull TextView tv20BodyBia,
      @NonNull TextView tv20LeftBottomBia, @NonNull TextView tv20LeftTopBia,
      @NonNull TextView tv20RightBottomBia, @NonNull TextView tv20RightTopBia,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tv100BodyBia = tv100BodyBia;
    this.tv100LeftBottomBia = tv100LeftBottomBia;
    this.tv100LeftTopBia = tv100LeftTopBia;
    this.tv100RightBottomBia = tv100RightBottomBia;
    this.tv100RightTopBia = tv100RightTopBia;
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
  public static FragmentEightReportBodyBiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportBodyBiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachToParent true with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.fragment_eight_report_body_bia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportBodyBiaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_100_body_bia;
      // findChildViewById takes its return type from this assignment, so a view of another class
      // under this id throws ClassCastException here rather than reaching the break.
      TextView tv100BodyBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100BodyBia == null) {
        break missingId;
      }

      id = R.id.tv_100_left_bottom_bia;
      TextView tv100LeftBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100LeftBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_100_left_top_bia;
      TextView tv100LeftTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100LeftTopBia == null) {
        break missingId;
      }

      id = R.id.tv_100_right_bottom_bia;
      TextView tv100RightBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100RightBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_100_right_top_bia;
      TextView tv100RightTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100RightTopBia == null) {
        break missingId;
      }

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

      // Requires the layout's root to be a ConstraintLayout; another root class throws
      // ClassCastException.
      return new FragmentEightReportBodyBiaBinding((ConstraintLayout) rootView, tv100BodyBia,
          tv100LeftBottomBia, tv100LeftTopBia, tv100RightBottomBia, tv100RightTopBia, tv20BodyBia,
          tv20LeftBottomBia, tv20LeftTopBia, tv20RightBottomBia, tv20RightTopBia, tvTitle, view);
    }
    // Example: if tv_20_body_bia is missing but all five tv_100 views exist, id holds
    // R.id.tv_20_body_bia, the remaining six ids are not searched, and the exception names
    // tv_20_body_bia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
