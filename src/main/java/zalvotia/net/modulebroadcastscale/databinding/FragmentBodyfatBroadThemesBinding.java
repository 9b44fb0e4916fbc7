/*
 * Binds the fragment_bodyfat_broad_themes layout, whose root is a LinearLayout, to its single
 * required RecyclerView. The inflate overloads create the hierarchy and pass its root to bind,
 * which looks up the child and throws if it is absent.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBodyfatBroadThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentRlv;

  private FragmentBodyfatBroadThemesBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBodyfatBroadThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyfatBroadThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_bodyfat_broad_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyfatBroadThemesBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed and a missing view throws right
    // here.
    int id = R.id.fragment_rlv;
    RecyclerView fragmentRlv = ViewBindings.findChildViewById(rootView, id);
    if (fragmentRlv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException.
    return new FragmentBodyfatBroadThemesBinding((LinearLayout) rootView, fragmentRlv);
  }
}
