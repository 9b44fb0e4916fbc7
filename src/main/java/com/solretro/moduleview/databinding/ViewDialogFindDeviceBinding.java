/*
 * Binds view_dialog_find_device, a ConstraintLayout root holding an icon, a sound icon, a content
 * label, a stop label and a WaterWaveView, into one object. The inflate path loads the layout,
 * optionally adds it to a parent, and calls bind. bind looks up the five children in order and
 * fails fast with the name of the first absent ID.
 */
package com.solretro.moduleview.databinding;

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

import com.solretro.moduleview.R;
import com.solretro.moduleview.WaterWaveView;

public final class ViewDialogFindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStop;

  /**
   * A view class from this module; the lookup in bind requires the element with the
   * water_wave_view ID to be a WaterWaveView or subclass.
   */
  @NonNull
  public final WaterWaveView waterWaveView;

  private ViewDialogFindDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSound, @NonNull TextView tvContent,
      @NonNull TextView tvStop, @NonNull WaterWaveView waterWaveView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSound = ivSound;
    this.tvContent = tvContent;
    this.tvStop = tvStop;
    this.waterWaveView = waterWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_find_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFindDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed icon, sound, content, stop, wave view; the first null result breaks out with
    // id set to that view's ID, so the message names exactly one view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.water_wave_view;
      WaterWaveView waterWaveView = ViewBindings.findChildViewById(rootView, id);
      if (waterWaveView == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout root is a ConstraintLayout; a differing root
      // type throws ClassCastException instead of the missing-view exception.
      return new ViewDialogFindDeviceBinding((ConstraintLayout) rootView, ivIcon, ivSound,
          tvContent, tvStop, waterWaveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
