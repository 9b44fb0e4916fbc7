/*
 * Binds the four views of the fragment_eight_report_qr_code layout, two ImageViews and two
 * TextViews, under a ConstraintLayout root. inflate builds the layout and calls bind. bind looks
 * up iv_code, iv_icon, tv_app_name and tv_device_name in that order, then either constructs the
 * binding or throws a NullPointerException naming the first ID missing.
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

public final class FragmentEightReportQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivCode and ivIcon are only held; the binding puts no image into either.
   */
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentEightReportQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCode, @NonNull ImageView ivIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightReportQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly; attachToRoot stays false so the view is not added twice.
    View root = inflater.inflate(R.layout.fragment_eight_report_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a miss, break skips the return and leaves id at the failing ID. If iv_icon is absent, the
    // message names iv_icon even when tv_app_name is absent too.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentEightReportQrCodeBinding((ConstraintLayout) rootView, ivCode, ivIcon,
          tvAppName, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
