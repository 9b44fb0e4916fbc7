/*
 * Binds the history-detail layout, a LinearLayout root holding a RecyclerView and a time TextView,
 * to typed public fields. Both inflate overloads build the view tree from
 * activity_eight_body_fat_history_detail_new and pass it to bind, which can also wrap a tree
 * inflated elsewhere. bind resolves each child by ID and returns one holder, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEightBodyFatHistoryDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyDetailRv;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after both children have been found; no instance
   * holds a null field.
   */
  private ActivityEightBodyFatHistoryDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyDetailRv, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.historyDetailRv = historyDetailRv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEightBodyFatHistoryDetailNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightBodyFatHistoryDetailNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params; attaching
    // happens in addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eight_body_fat_history_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEightBodyFatHistoryDetailNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.history_detail_rv;
      RecyclerView historyDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailRv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityEightBodyFatHistoryDetailNewBinding((LinearLayout) rootView,
          historyDetailRv, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
