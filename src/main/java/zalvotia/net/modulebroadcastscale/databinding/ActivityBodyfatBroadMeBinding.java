/*
 * Binds the activity__bodyfat_broad_me layout to a holder for its root and its me_fl frame. Both
 * inflate overloads end in bind, so any instance has passed the same presence check.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBodyfatBroadMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout meFl;

  private ActivityBodyfatBroadMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout meFl) {
    this.rootView = rootView;
    this.meFl = meFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyfatBroadMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatBroadMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view itself, and parent only supplies layout
    // params. Attaching happens in the next step, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity__bodyfat_broad_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatBroadMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup. If the lookup fails, the break skips the return and the
    // exception below names that id.
    missingId: {
      id = R.id.me_fl;
      FrameLayout meFl = ViewBindings.findChildViewById(rootView, id);
      if (meFl == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBodyfatBroadMeBinding((ConstraintLayout) rootView, meFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
