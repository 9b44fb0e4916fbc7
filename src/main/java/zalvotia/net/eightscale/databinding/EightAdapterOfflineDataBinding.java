/*
 * Binds the eight_adapter_offline_data layout to an object whose final fields hold its five child
 * views: a nested ConstraintLayout, a RoundBgTextView, an image view and two text views. The
 * inflate methods build the tree and pass its root to bind. Bind finds each child by id in a fixed
 * order and builds the instance only when all five exist; otherwise it throws with the name of the
 * first missing id.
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

import com.normevik.modulebase.widget.RoundBgTextView;

public final class EightAdapterOfflineDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id under the root and held apart from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clOffline;

  @NonNull
  public final RoundBgTextView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  private EightAdapterOfflineDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOffline, @NonNull RoundBgTextView ivAvatar,
      @NonNull ImageView ivDelete, @NonNull TextView tvTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.clOffline = clOffline;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightAdapterOfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightAdapterOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the returned root is added to parent at most once,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.eight_adapter_offline_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightAdapterOfflineDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_offline;
      ConstraintLayout clOffline = ViewBindings.findChildViewById(rootView, id);
      if (clOffline == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result is cast to RoundBgTextView on assignment, so a view with this id of another
      // type throws ClassCastException rather than reaching the missing-id report.
      RoundBgTextView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new EightAdapterOfflineDataBinding((ConstraintLayout) rootView, clOffline, ivAvatar,
          ivDelete, tvTime, tvWeight);
    }
    // The id of the failing lookup is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
