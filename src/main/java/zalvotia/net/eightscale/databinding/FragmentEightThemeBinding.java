/*
 * Binds the theme layout, whose root is a LinearLayout holding one required RecyclerView. inflate
 * expands the layout and passes it to bind. bind finds the list by ID and throws with its resource
 * name if it is absent; otherwise it returns a holder exposing the list and the root.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEightThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentRlv;

  private FragmentEightThemeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentRlv) {
    this.rootView = rootView;
    this.fragmentRlv = fragmentRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eight_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightThemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With a single lookup, any failure always reports fragment_rlv. Adding views means setting id
    // before each new lookup, so the message stays accurate.
    missingId: {
      id = R.id.fragment_rlv;
      RecyclerView fragmentRlv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRlv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches the type getRoot returns. A layout with
      // another top element throws ClassCastException here.
      return new FragmentEightThemeBinding((LinearLayout) rootView, fragmentRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
