/*
 * Wraps one inflated view tree and exposes its required children as typed final fields, so callers
 * do not repeat findViewById calls. Both inflate overloads build the tree from
 * R.layout.blens_activity_user_select and pass its root to bind. bind resolves every child by ID
 * once, then either returns a fully populated instance or throws. A caller may also call bind
 * directly on a tree inflated elsewhere. Fields never change after construction, and getRoot hands
 * back the top view for placing in a window or container.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensActivityUserSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance and every field has already passed its
   * null check.
   */
  private BlensActivityUserSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUser, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as giving no parent and no attachment, so layout attributes on the layout's own root
    // produce no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. A non-null parent still supplies layout
    // params for the root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.blens_activity_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensActivityUserSelectBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so only the first missing
    // ID in lookup order is reported.
    missingId: {
      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children were found.
      return new BlensActivityUserSelectBinding((ConstraintLayout) rootView, rvUser, tvNext,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: rv_user is found but tv_next is absent; id still holds R.id.tv_next, so the message
    // ends with that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
