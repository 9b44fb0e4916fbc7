/*
 * Binds the view_ble_status layout, a FrameLayout root holding an ImageView and a ProgressBar, to
 * typed fields. Either inflate overload loads the layout and hands its root to bind. bind looks up
 * each required child by ID and builds the holder only when every child is found; otherwise it
 * throws, naming the first missing ID.
 */
package com.solretro.moduleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;

public final class ViewBleStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBle;

  @NonNull
  public final ProgressBar pgBle;

  private ViewBleStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBle,
      @NonNull ProgressBar pgBle) {
    this.rootView = rootView;
    this.imgBle = imgBle;
    this.pgBle = pgBle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching, so it returns the layout's own
    // root rather than the parent. The parent, when given, still supplies layout parameters, and
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ble_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBleStatusBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a failed lookup leaves it naming the missing view; a layout
    // lacking pg_ble yields a message ending in id/pg_ble.
    missingId: {
      id = R.id.img_ble;
      ImageView imgBle = ViewBindings.findChildViewById(rootView, id);
      if (imgBle == null) {
        break missingId;
      }

      id = R.id.pg_ble;
      ProgressBar pgBle = ViewBindings.findChildViewById(rootView, id);
      if (pgBle == null) {
        break missingId;
      }

      return new ViewBleStatusBinding((FrameLayout) rootView, imgBle, pgBle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
