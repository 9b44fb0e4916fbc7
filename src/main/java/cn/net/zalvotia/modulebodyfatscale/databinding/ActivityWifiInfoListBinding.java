/*
 * Wraps the Wi-Fi list layout in one object with eleven typed, final view references. Either
 * inflate method builds R.layout.activity_wifi_info_list and passes the root to bind. bind checks
 * the eleven IDs one after another and stops at the first that is absent, throwing a
 * NullPointerException with that ID's resource name. The constructor is private, so every instance
 * comes from bind with all views present.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityWifiInfoListBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentConfig;

  /**
   * Typed ProgressBar, not ImageView; code that assigns it to an ImageView will not compile.
   */
  @NonNull
  public final ProgressBar fragmentWifiscanEnablelistIv;

  /**
   * Typed ImageView, unlike the similarly named field above, which is a ProgressBar.
   */
  @NonNull
  public final ImageView fragmentWifiscanEnablelistIvRefre;

  @NonNull
  public final RecyclerView fragmentWifiscanEnablelistRv;

  @NonNull
  public final TextView fragmentWifiscanEnablelistTv;

  @NonNull
  public final ImageView ivNoWifiIcon;

  /**
   * Found by R.id.ll, so renaming that ID in the layout makes bind throw at this lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNoWifi;

  @NonNull
  public final ProgressBar pbNoWifi;

  @NonNull
  public final TextView tvCurrentWifi;

  @NonNull
  public final TextView tvNoWifiTip;

  /**
   * Called only from bind after every argument was checked non-null; each field is set once and
   * stays fixed.
   */
  private ActivityWifiInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentConfig, @NonNull ProgressBar fragmentWifiscanEnablelistIv,
      @NonNull ImageView fragmentWifiscanEnablelistIvRefre,
      @NonNull RecyclerView fragmentWifiscanEnablelistRv,
      @NonNull TextView fragmentWifiscanEnablelistTv, @NonNull ImageView ivNoWifiIcon,
      @NonNull LinearLayout ll, @NonNull LinearLayout llNoWifi, @NonNull ProgressBar pbNoWifi,
      @NonNull TextView tvCurrentWifi, @NonNull TextView tvNoWifiTip) {
    this.rootView = rootView;
    this.currentConfig = currentConfig;
    this.fragmentWifiscanEnablelistIv = fragmentWifiscanEnablelistIv;
    this.fragmentWifiscanEnablelistIvRefre = fragmentWifiscanEnablelistIvRefre;
    this.fragmentWifiscanEnablelistRv = fragmentWifiscanEnablelistRv;
    this.fragmentWifiscanEnablelistTv = fragmentWifiscanEnablelistTv;
    this.ivNoWifiIcon = ivNoWifiIcon;
    this.ll = ll;
    this.llNoWifi = llNoWifi;
    this.pbNoWifi = pbNoWifi;
    this.tvCurrentWifi = tvCurrentWifi;
    this.tvNoWifiTip = tvNoWifiTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent. A
    // parent given here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_wifi_info_list, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiInfoListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup is still available after the
    // break.
    int id;
    // A break from any check lands on the throw below. The return inside the block is reached only
    // after all eleven checks pass.
    missingId: {
      id = R.id.current_config;
      TextView currentConfig = ViewBindings.findChildViewById(rootView, id);
      if (currentConfig == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if several IDs are absent the exception names only the
      // earliest in this list.
      id = R.id.fragment_wifiscan_enablelist_iv;
      // The lookup result is typed by the variable, so a view of a different class under this ID
      // fails with ClassCastException rather than null.
      ProgressBar fragmentWifiscanEnablelistIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWifiscanEnablelistIv == null) {
        break missingId;
      }

      id = R.id.fragment_wifiscan_enablelist_iv_refre;
      ImageView fragmentWifiscanEnablelistIvRefre = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWifiscanEnablelistIvRefre == null) {
        break missingId;
      }

      id = R.id.fragment_wifiscan_enablelist_rv;
      RecyclerView fragmentWifiscanEnablelistRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWifiscanEnablelistRv == null) {
        break missingId;
      }

      id = R.id.fragment_wifiscan_enablelist_tv;
      TextView fragmentWifiscanEnablelistTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWifiscanEnablelistTv == null) {
        break missingId;
      }

      id = R.id.iv_no_wifi_icon;
      ImageView ivNoWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoWifiIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_no_wifi;
      LinearLayout llNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (llNoWifi == null) {
        break missingId;
      }

      id = R.id.pb_no_wifi;
      ProgressBar pbNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (pbNoWifi == null) {
        break missingId;
      }

      id = R.id.tv_current_wifi;
      TextView tvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.tv_no_wifi_tip;
      TextView tvNoWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWifiTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now; a root of any other type throws
      // ClassCastException even after every child was found.
      return new ActivityWifiInfoListBinding((ConstraintLayout) rootView, currentConfig,
          fragmentWifiscanEnablelistIv, fragmentWifiscanEnablelistIvRefre,
          fragmentWifiscanEnablelistRv, fragmentWifiscanEnablelistTv, ivNoWifiIcon, ll, llNoWifi,
          pbNoWifi, tvCurrentWifi, tvNoWifiTip);
    }
    // Reached only by a break. For example, if ll_no_wifi were absent, id still equals
    // R.id.ll_no_wifi, and getResourceName yields a package:type/entry string ending in
    // id/ll_no_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix joined with that name forms the message, so the failure names the layout ID
    // with no matching view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
