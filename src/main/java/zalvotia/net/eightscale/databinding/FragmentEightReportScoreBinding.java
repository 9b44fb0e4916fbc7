/*
 * Binds the score report layout to typed view references. inflate turns the layout resource into a
 * view tree and passes it to bind. bind looks up four required children by ID and throws as soon
 * as one is absent. Otherwise it wraps the root and the four views in an immutable holder. Callers
 * then reach the views through the public final fields and the root through getRoot.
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

public final class FragmentEightReportScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScoreTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance, and every field is checked non-null
   * before it gets here.
   */
  private FragmentEightReportScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScoreTips, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvScoreTips = tvScoreTips;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightReportScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the inflater takes layout params from parent but does not attach the
    // view; the addView below does the attaching. A true attachToParent therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_eight_report_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the failing view's ID
    // behind for the message below. When several views are missing, only the first in this order
    // is reported: tips, title, value, view.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentEightReportScoreBinding((ConstraintLayout) rootView, tvScoreTips, tvTitle,
          tvValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
