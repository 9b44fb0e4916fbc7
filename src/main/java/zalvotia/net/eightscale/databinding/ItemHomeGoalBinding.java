/*
 * Binds the item_home_goal layout: a ConstraintLayout root holding a ProgressBar and the
 * tvGoalWeight and tvInitWeight TextViews. inflate builds the tree and passes it to bind. bind
 * finds the three children by ID and throws NullPointerException naming the first absent one, so
 * the fields are non-null on every instance.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

public final class ItemHomeGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.progress_bar; a view of another type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGoalWeight;

  @NonNull
  public final TextView tvInitWeight;

  private ItemHomeGoalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: with no parent, the caller attaches it and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_goal, parent, false);
    // Requires a non-null parent; with null and attachToParent true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoalBinding bind(@NonNull View rootView) {
    // Left at the failing ID on break. With progress_bar and tv_goal_weight present but
    // tv_init_weight missing, the message names tv_init_weight.
    int id;
    missingId: {
      id = R.id.progress_bar;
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

      return new ItemHomeGoalBinding((ConstraintLayout) rootView, progressBar, tvGoalWeight,
          tvInitWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
