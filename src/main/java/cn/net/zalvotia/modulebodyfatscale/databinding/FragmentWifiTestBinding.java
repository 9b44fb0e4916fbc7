/*
 * Binds the views of the fragment_wifi_test layout to typed final fields, so callers can reach
 * them without looking each one up again. Either inflate overload reads the layout and passes its
 * root to bind. bind can also be called on a view that was inflated elsewhere. It fetches each
 * required child by id in a fixed order and throws on the first one it cannot find. The root
 * itself becomes both the returned root and the coordinator field.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

/**
 * Holds references only; every field is final and is set once in the private constructor that bind
 * calls.
 */
public final class FragmentWifiTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it in for both
   * parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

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

  private FragmentWifiTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout mainNodataLl,
      @NonNull RecyclerView mainRl, @NonNull TextView mainTv, @NonNull LinearLayout resultTimeLl,
      @NonNull TextView resultTimeTv, @NonNull TextView tvOfflineRecord) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.mainNodataLl = mainNodataLl;
    this.mainRl = mainRl;
    this.mainTv = mainTv;
    this.resultTimeLl = resultTimeLl;
    this.resultTimeTv = resultTimeTv;
    this.tvOfflineRecord = tvOfflineRecord;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not turned into LayoutParams for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes produce matching LayoutParams.
    // Attaching is done by hand below, so bind always gets the inflated root rather than the
    // parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_wifi_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below while id still names the view
    // being sought; reaching the return means every view was found.
    missingId: {
      // Casting before any lookup means a root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.main_nodata_ll;
      // Null means no view with this id sits under the root. Lookups run in field order, so if
      // both main_rl and tv_offline_record were absent, only main_rl would be named in the
      // exception.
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

      return new FragmentWifiTestBinding((CoordinatorLayout) rootView, coordinator, mainNodataLl,
          mainRl, mainTv, resultTimeLl, resultTimeTv, tvOfflineRecord);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
