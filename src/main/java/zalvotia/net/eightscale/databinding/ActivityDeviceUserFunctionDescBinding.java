/*
 * Binds the function-description layout, whose only required child is the view with id cl_title,
 * wrapped in a nested EightLayoutTitleBinding. inflate builds the tree from
 * R.layout.activity_device_user_function_desc and passes it to bind. bind throws a
 * NullPointerException naming cl_title if that view is absent, and it casts the root to
 * ConstraintLayout.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceUserFunctionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EightLayoutTitleBinding clTitle;

  private ActivityDeviceUserFunctionDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull EightLayoutTitleBinding clTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUserFunctionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUserFunctionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens on the next lines, so the
    // returned root is the layout's own view.
    View root = inflater.inflate(R.layout.activity_device_user_function_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUserFunctionDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_title;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw cl_title view is not stored in any field.
      EightLayoutTitleBinding binding_clTitle = EightLayoutTitleBinding.bind(clTitle);

      return new ActivityDeviceUserFunctionDescBinding((ConstraintLayout) rootView,
          binding_clTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
