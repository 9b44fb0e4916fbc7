/*
 * Binds the fragment_network_test layout, whose root must be a CoordinatorLayout, by inflating it
 * and then finding each required child once by id. Lookups run in a fixed order inside a labeled
 * block, and the first id with no matching view ends binding with a NullPointerException that
 * names it. The finished object holds only final references, so callers read views from its fields
 * rather than searching the tree.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentNetworkTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clSimStop;

  /**
   * Not a child lookup: bind fills it with the root itself, so this field and getRoot always refer
   * to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivSimStopClose;

  @NonNull
  public final LinearLayout mainNodataLl;

  @NonNull
  public final RecyclerView mainRl;

  @NonNull
  public final TextView mainTv;

  @NonNull
  public final LinearLayout resultTimeLl;

  @NonNull
  public final TextView resultTimeTv;

  @NonNull
  public final TextView tvOfflineRecord;

  @NonNull
  public final TextView tvSimStopTitle;

  /**
   * Arguments are passed by position, and several share the TextView or LinearLayout type, so a
   * swapped pair in the call from bind would still compile.
   */
  private FragmentNetworkTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSimStop, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivSimStopClose, @NonNull LinearLayout mainNodataLl,
      @NonNull RecyclerView mainRl, @NonNull TextView mainTv, @NonNull LinearLayout resultTimeLl,
      @NonNull TextView resultTimeTv, @NonNull TextView tvOfflineRecord,
      @NonNull TextView tvSimStopTitle) {
    this.rootView = rootView;
    this.clSimStop = clSimStop;
    this.coordinator = coordinator;
    this.ivSimStopClose = ivSimStopClose;
    this.mainNodataLl = mainNodataLl;
    this.mainRl = mainRl;
    this.mainTv = mainTv;
    this.resultTimeLl = resultTimeLl;
    this.resultTimeTv = resultTimeTv;
    this.tvOfflineRecord = tvOfflineRecord;
    this.tvSimStopTitle = tvSimStopTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is also used to build the root's
   * layout parameters when the view is not attached.
   */
  @NonNull
  public static FragmentNetworkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation, so the returned view is the inflated root, which
    // bind casts to CoordinatorLayout. Adding it to the parent, when asked, happens separately.
    View root = inflater.inflate(R.layout.fragment_network_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clSimStop;
      // Searches beneath rootView. A null result breaks out to the throw with id still set to this
      // view's id.
      ConstraintLayout clSimStop = ViewBindings.findChildViewById(rootView, id);
      if (clSimStop == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up. If the root is another layout type, this
      // throws ClassCastException before the remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ivSimStopClose;
      ImageView ivSimStopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSimStopClose == null) {
        break missingId;
      }

      id = R.id.main_nodata_ll;
      LinearLayout mainNodataLl = ViewBindings.findChildViewById(rootView, id);
      if (mainNodataLl == null) {
        break missingId;
      }

      id = R.id.main_rl;
      RecyclerView mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.main_tv;
      TextView mainTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTv == null) {
        break missingId;
      }

      id = R.id.result_time_ll;
      LinearLayout resultTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (resultTimeLl == null) {
        break missingId;
      }

      id = R.id.result_time_tv;
      TextView resultTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_offline_record;
      TextView tvOfflineRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineRecord == null) {
        break missingId;
      }

      id = R.id.tvSimStopTitle;
      TextView tvSimStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimStopTitle == null) {
        break missingId;
      }

      return new FragmentNetworkTestBinding((CoordinatorLayout) rootView, clSimStop, coordinator,
          ivSimStopClose, mainNodataLl, mainRl, mainTv, resultTimeLl, resultTimeTv, tvOfflineRecord,
          tvSimStopTitle);
    }
    // The id left from the last lookup is the one that failed. For example, a missing main_rl is
    // reported even though main_tv and the later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
