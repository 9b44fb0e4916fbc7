/*
 * Binds the item_eight_physical_score layout: a ConstraintLayout root holding tips, title and
 * value TextViews plus a divider kept as a plain View. inflate creates the tree and passes it to
 * bind. bind looks up the four children in a fixed order and stops at the first one missing.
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

public final class ItemEightPhysicalScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScoreTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  private ItemEightPhysicalScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScoreTips, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvScoreTips = tvScoreTips;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEightPhysicalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEightPhysicalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root; attaching, if asked for, is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_eight_physical_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEightPhysicalScoreBinding bind(@NonNull View rootView) {
    // Lookups run in field order and id is overwritten each time. So when both tv_title and
    // view_divider are absent, only tv_title is reported.
    int id;
    missingId: {
      id = R.id.tv_score_tips;
      TextView tvScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ItemEightPhysicalScoreBinding((ConstraintLayout) rootView, tvScoreTips, tvTitle,
          tvValue, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
