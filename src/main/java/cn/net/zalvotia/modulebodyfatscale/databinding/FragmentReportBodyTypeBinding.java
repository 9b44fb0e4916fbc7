/*
 * Binds the views of the fragment_report_body_type layout, a RecyclerView, two TextViews, two
 * XYViews and two plain Views, to typed fields. inflate inflates the layout and calls bind. bind
 * looks up all seven by id in a fixed order, throws NullPointerException naming the first missing
 * one, and otherwise casts the root to ConstraintLayout and hands everything to the private
 * constructor.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.XYView;

public final class FragmentReportBodyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvBodyTypeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final XYView viewBottom;

  @NonNull
  public final XYView viewLeft;

  @NonNull
  public final View viewRvBottom;

  /**
   * Private so a binding only comes from bind, after every view has been found.
   */
  private FragmentReportBodyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvType, @NonNull TextView tvBodyTypeTitle, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull XYView viewBottom, @NonNull XYView viewLeft,
      @NonNull View viewRvBottom) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.tvBodyTypeTitle = tvBodyTypeTitle;
    this.tvTitle = tvTitle;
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
  public static FragmentReportBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root; parent only
    // supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_report_body_type, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBodyTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // view_bottom is absent, rv_type, tv_body_type_title, tv_title and view are found first and
    // the exception names view_bottom.
    missingId: {
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_body_type_title;
      TextView tvBodyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTypeTitle == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentReportBodyTypeBinding((ConstraintLayout) rootView, rvType, tvBodyTypeTitle,
          tvTitle, view, viewBottom, viewLeft, viewRvBottom);
    }
    // Only reached through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
