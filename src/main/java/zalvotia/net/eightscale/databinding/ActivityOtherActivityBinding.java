/*
 * Binds the activity_other_activity layout, whose root is a LinearLayout, to an object exposing
 * its single FrameLayout child, other_fl. inflate creates the tree, and bind checks for other_fl,
 * throwing with its resource name when it is absent.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns LinearLayout here rather than ConstraintLayout, matching the type bind casts the
 * root to.
 */
public final class ActivityOtherActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout otherFl;

  private ActivityOtherActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout otherFl) {
    this.rootView = rootView;
    this.otherFl = otherFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.other_fl;
      FrameLayout otherFl = ViewBindings.findChildViewById(rootView, id);
      if (otherFl == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new ActivityOtherActivityBinding((LinearLayout) rootView, otherFl);
    }
    // With only one lookup, id can only be other_fl when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
