/*
 * Binds the swipe-select dialog layout to typed fields so callers can reach its title, scrolling
 * content and ok and cancel views without their own lookups. inflate builds the view tree and
 * hands the root to bind. bind finds the four required children by id and stores them with the
 * root in one binding whose fields are final. If any child is absent, binding stops with an
 * exception naming it, so a caller gets either every field non-null or no binding.
 */
package com.solretro.moduleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;
import com.solretro.moduleview.TextScrollView;

public final class ViewDialogSwipeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextScrollView tvScrollContent;

  @NonNull
  public final TextView tvTitle;

  private ViewDialogSwipeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextScrollView tvScrollContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvScrollContent = tvScrollContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogSwipeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSwipeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // false here and done below. With attachToParent true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_dialog_swipe_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSwipeSelectBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so leaving the block early keeps the id of the
    // first view not found. For example, if tv_cancel and tv_ok exist but tv_scroll_content does
    // not, the message names tv_scroll_content.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_scroll_content;
      TextScrollView tvScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all four children were found.
      return new ViewDialogSwipeSelectBinding((ConstraintLayout) rootView, tvCancel, tvOk,
          tvScrollContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
