/*
 * Binds the adapter_wifi_list layout, exposing its root as a LinearLayoutCompat along with one
 * required TextView, adapterWifiInfo. Both inflate overloads end in bind, which either builds the
 * binding or throws a NullPointerException naming the missing ID.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class AdapterWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView adapterWifiInfo;

  private AdapterWifiListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView adapterWifiInfo) {
    this.rootView = rootView;
    this.adapterWifiInfo = adapterWifiInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done separately below, and only when
    // attachToParent is true. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.adapter_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.adapter_wifiInfo;
      // If a view under this ID is not a TextView, the assignment fails with ClassCastException
      // rather than the missing-view error.
      TextView adapterWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (adapterWifiInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root class fails this cast with
      // ClassCastException.
      return new AdapterWifiListBinding((LinearLayoutCompat) rootView, adapterWifiInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
