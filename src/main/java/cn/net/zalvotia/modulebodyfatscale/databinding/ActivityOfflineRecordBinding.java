/*
 * Binds the layout R.layout.activity_offline_record, a ConstraintLayout root with one required
 * RecyclerView, activity_offline_rv, which bind looks up before building the object and otherwise
 * reports by name in a NullPointerException.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityOfflineRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityOfflineRv;

  private ActivityOfflineRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityOfflineRv) {
    this.rootView = rootView;
    this.activityOfflineRv = activityOfflineRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself; the parent only lends
    // layout params here.
    View root = inflater.inflate(R.layout.activity_offline_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_offline_rv;
      // Null means no view with this ID exists below the root; a view of a different class with
      // this ID throws ClassCastException instead.
      RecyclerView activityOfflineRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOfflineRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityOfflineRecordBinding((ConstraintLayout) rootView, activityOfflineRv);
    }
    // Names the missing ID through its resource name, so the message points at
    // activity_offline_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
