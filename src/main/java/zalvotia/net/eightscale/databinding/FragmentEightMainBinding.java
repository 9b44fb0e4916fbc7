/*
 * Wraps the view tree of the fragment_eight_main layout so callers reach its CoordinatorLayout
 * root and five required children through final fields instead of repeated lookups. Either inflate
 * overload builds the tree from R.layout.fragment_eight_main and hands it to bind. bind can also
 * wrap a tree that was inflated elsewhere; it looks up each child by id, casts the root and only
 * then constructs the instance. The private constructor is reached only after every child was
 * found, so no field ever holds null.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout 'fragment_eight_main.xml'.
 */
public final class FragmentEightMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mainNodataLl;

  @NonNull
  public final RecyclerView mainRl;

  @NonNull
  public final TextView mainTv;

  @NonNull
  public final LinearLayout packUpLl;

  @NonNull
  public final TextView tvToTop;

  private FragmentEightMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mainNodataLl, @NonNull RecyclerView mainRl, @NonNull TextView mainTv,
      @NonNull LinearLayout packUpLl, @NonNull TextView tvToTop) {
    this.rootView = rootView;
    this.mainNodataLl = mainNodataLl;
    this.mainRl = mainRl;
    this.mainTv = mainTv;
    this.packUpLl = packUpLl;
    this.tvToTop = tvToTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container; use the three-argument
    // form when the tree will be added to a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams, while attaching is left to addView
    // below; attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_eight_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.main_nodata_ll;
      LinearLayout mainNodataLl = ViewBindings.findChildViewById(rootView, id);
      if (mainNodataLl == null) {
        break missingId;
      }

      id = R.id.main_rl;
      RecyclerView mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.main_tv;
      TextView mainTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTv == null) {
        break missingId;
      }

      id = R.id.pack_up_ll;
      LinearLayout packUpLl = ViewBindings.findChildViewById(rootView, id);
      if (packUpLl == null) {
        break missingId;
      }

      id = R.id.tv_to_top;
      TextView tvToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvToTop == null) {
        break missingId;
      }

      // Requires the layout's root to be a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new FragmentEightMainBinding((CoordinatorLayout) rootView, mainNodataLl, mainRl,
          mainTv, packUpLl, tvToTop);
    }
    // Example: if main_rl is absent, id still holds R.id.main_rl from the last assignment, main_tv
    // and later ids are never searched, and the message carries the full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
