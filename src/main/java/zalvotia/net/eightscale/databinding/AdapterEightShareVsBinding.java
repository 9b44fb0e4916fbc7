/*
 * Binds R.layout.adapter_eight_share_vs, whose ConstraintLayout root holds one ImageView, ivArrow,
 * and five TextViews: a name plus paired "one" and "two" standard and value fields. inflate
 * creates the tree and passes it to bind. bind resolves each of the six children by ID and stops
 * at the first one missing. It builds the instance through the private constructor only when all
 * six are found, and the fields never change after that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEightShareVsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's generic lookup returns this view already typed as ImageView. If the layout put a view
   * of another class under iv_arrow, the assignment in bind would fail with a ClassCastException.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStandardOne;

  @NonNull
  public final TextView tvStandardTwo;

  @NonNull
  public final TextView tvValueOne;

  @NonNull
  public final TextView tvValueTwo;

  private AdapterEightShareVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvName, @NonNull TextView tvStandardOne,
      @NonNull TextView tvStandardTwo, @NonNull TextView tvValueOne,
      @NonNull TextView tvValueTwo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
    this.tvStandardOne = tvStandardOne;
    this.tvStandardTwo = tvStandardTwo;
    this.tvValueOne = tvValueOne;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEightShareVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEightShareVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_share_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEightShareVsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups follow field order: iv_arrow, tv_name, tv_standard_one, tv_standard_two,
    // tv_value_one, tv_value_two. For example, if tv_standard_two and tv_value_one are both
    // missing, id still holds tv_standard_two when the block is left, so only that one is
    // reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_standard_one;
      TextView tvStandardOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardOne == null) {
        break missingId;
      }

      id = R.id.tv_standard_two;
      TextView tvStandardTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardTwo == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      TextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      TextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      return new AdapterEightShareVsBinding((ConstraintLayout) rootView, ivArrow, tvName,
          tvStandardOne, tvStandardTwo, tvValueOne, tvValueTwo);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // zalvotia.net.eightscale:id/tv_standard_two, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
