/*
 * Binds the offline-record screen layout to fields for its confirm button, included title layout
 * and a DeleteRecyclerView list. inflate creates the tree from activity_eight_offline_record and
 * calls bind. bind looks up btn_confirm, cl_title and rv_claim in that order, wraps cl_title in
 * EightLayoutTitleBinding, and throws if any of them is absent.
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

import com.normevik.modulebase.widget.DeleteRecyclerView;

public final class ActivityEightOfflineRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Nested binding for the included title; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final EightLayoutTitleBinding clTitle;

  @NonNull
  public final DeleteRecyclerView rvClaim;

  private ActivityEightOfflineRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EightLayoutTitleBinding clTitle,
      @NonNull DeleteRecyclerView rvClaim) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clTitle = clTitle;
    this.rvClaim = rvClaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEightOfflineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightOfflineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eight_offline_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEightOfflineRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_title;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Wrapped right after the null check, so a missing cl_title is reported before bind is
      // called on the title layout.
      EightLayoutTitleBinding binding_clTitle = EightLayoutTitleBinding.bind(clTitle);

      id = R.id.rv_claim;
      DeleteRecyclerView rvClaim = ViewBindings.findChildViewById(rootView, id);
      if (rvClaim == null) {
        break missingId;
      }

      return new ActivityEightOfflineRecordBinding((ConstraintLayout) rootView, btnConfirm,
          binding_clTitle, rvClaim);
    }
    // If rv_claim is the missing one, the message ends in id/rv_claim, since that was the last id
    // stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
