/*
 * Wraps the adapter_themes layout, whose LinearLayout root holds a single required ImageView.
 * Every path ends in bind. bind throws a NullPointerException naming adapter_theme when that child
 * is absent; otherwise it stores the root and the image in final fields.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class AdapterThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adapterTheme;

  private AdapterThemesBinding(@NonNull LinearLayout rootView, @NonNull ImageView adapterTheme) {
    this.rootView = rootView;
    this.adapterTheme = adapterTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so it happens exactly
    // when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.adapter_theme;
      ImageView adapterTheme = ViewBindings.findChildViewById(rootView, id);
      if (adapterTheme == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterThemesBinding((LinearLayout) rootView, adapterTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
