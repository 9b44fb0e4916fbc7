/*
 * Holds typed references to the four views with ids in activity_auto_start_public_web, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and then call bind, which looks
 * up each view by id and stops at the first one it cannot find. An instance therefore always has
 * all four fields set.
 */
package com.solretro.alarmlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.alarmlib.R;

public final class ActivityAutoStartPublicWebBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbPublicTitle;

  @NonNull
  public final TextView tvPublicTitle;

  @NonNull
  public final TextView tvWebOk;

  @NonNull
  public final WebView webPublicWeb;

  private ActivityAutoStartPublicWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar tbPublicTitle, @NonNull TextView tvPublicTitle, @NonNull TextView tvWebOk,
      @NonNull WebView webPublicWeb) {
    this.rootView = rootView;
    this.tbPublicTitle = tbPublicTitle;
    this.tvPublicTitle = tvPublicTitle;
    this.tvWebOk = tvWebOk;
    this.webPublicWeb = webPublicWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoStartPublicWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoStartPublicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the view is
    // added separately below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_start_public_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoStartPublicWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching, so after a break, id names the view that was not
    // found. Views are checked in this fixed order, and only the first one missing is reported.
    missingId: {
      id = R.id.tb_public_title;
      Toolbar tbPublicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPublicTitle == null) {
        break missingId;
      }

      id = R.id.tv_public_title;
      TextView tvPublicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_ok;
      TextView tvWebOk = ViewBindings.findChildViewById(rootView, id);
      if (tvWebOk == null) {
        break missingId;
      }

      id = R.id.web_public_web;
      WebView webPublicWeb = ViewBindings.findChildViewById(rootView, id);
      if (webPublicWeb == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view.
      return new ActivityAutoStartPublicWebBinding((ConstraintLayout) rootView, tbPublicTitle,
          tvPublicTitle, tvWebOk, webPublicWeb);
    }
    // For example, if tv_web_ok is absent, the first two lookups succeed, id holds R.id.tv_web_ok,
    // and the exception message ends in id/tv_web_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
