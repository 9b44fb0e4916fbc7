/*
 * Wraps R.layout.adapter_eight_themes, a LinearLayout root with one ImageView field, adapterTheme.
 * The inflate overloads create the tree and return bind's result. bind finds adapter_theme below
 * the root and fails fast when it is absent; otherwise it casts the root and builds the binding.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEightThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adapterTheme;

  private AdapterEightThemesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adapterTheme) {
    this.rootView = rootView;
    this.adapterTheme = adapterTheme;
  }

  /**
   * Returns the root that was given to bind, so attaching or removing it moves the same tree the
   * fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEightThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEightThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_eight_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEightThemesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.adapter_theme;
      ImageView adapterTheme = ViewBindings.findChildViewById(rootView, id);
      if (adapterTheme == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type that still contains
      // adapter_theme throws a ClassCastException here.
      return new AdapterEightThemesBinding((LinearLayout) rootView, adapterTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
