/*
 * Binds the views of the item_body_scale_home_goal layout, a progress bar and two weight labels,
 * to typed final fields under a ConstraintLayout root. The inflate overloads read the layout and
 * pass its root to bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first one missing.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ItemBodyScaleHomeGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found beneath the root by id; a view of another class under that id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGoalWeight;

  @NonNull
  public final TextView tvInitWeight;

  private ItemBodyScaleHomeGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvGoalWeight,
      @NonNull TextView tvInitWeight) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvGoalWeight = tvGoalWeight;
    this.tvInitWeight = tvInitWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyScaleHomeGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes do not become LayoutParams for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyScaleHomeGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the manual addView below keeps the returned view as
    // the inflated root.
    View root = inflater.inflate(R.layout.item_body_scale_home_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyScaleHomeGoalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks here to the throw, with id holding the view that was not found.
    missingId: {
      id = R.id.progress_bar;
      // The first lookup to fail decides the message; if progress_bar and tv_init_weight were both
      // absent, progress_bar would be reported.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_goal_weight;
      TextView tvGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWeight == null) {
        break missingId;
      }

      id = R.id.tv_init_weight;
      TextView tvInitWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvInitWeight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all three children are found.
      return new ItemBodyScaleHomeGoalBinding((ConstraintLayout) rootView, progressBar,
          tvGoalWeight, tvInitWeight);
    }
    // Converts the int id into its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
