/*
 * Binds the layout R.layout.activity_me, whose ConstraintLayout root holds one required
 * FrameLayout, me_fl, looked up by bind, which throws a NullPointerException naming the ID if it
 * is absent.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout meFl;

  private ActivityMeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout meFl) {
    this.rootView = rootView;
    this.meFl = meFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.me_fl;
      FrameLayout meFl = ViewBindings.findChildViewById(rootView, id);
      if (meFl == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMeBinding((ConstraintLayout) rootView, meFl);
    }
    // Reached only when me_fl was not found below the root; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
