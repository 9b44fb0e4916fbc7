/*
 * Binds the four views of the fragment_report_code layout, two ImageViews and two TextViews, to
 * typed fields. inflate inflates the layout and calls bind, which looks each view up by id, throws
 * NullPointerException naming the first one missing, and otherwise builds the binding on the root
 * cast to ConstraintLayout.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentReportCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvScanApp;

  private FragmentReportCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivScanCode, @NonNull TextView tvDeviceName, @NonNull TextView tvScanApp) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivScanCode = ivScanCode;
    this.tvDeviceName = tvDeviceName;
    this.tvScanApp = tvScanApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; when attachToParent is
    // true it is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // tv_device_name is absent, both image views are found and the exception names tv_device_name.
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_scan_app;
      TextView tvScanApp = ViewBindings.findChildViewById(rootView, id);
      if (tvScanApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentReportCodeBinding((ConstraintLayout) rootView, ivDevice, ivScanCode,
          tvDeviceName, tvScanApp);
    }
    // Only reached through a break; getResourceName turns the missing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
