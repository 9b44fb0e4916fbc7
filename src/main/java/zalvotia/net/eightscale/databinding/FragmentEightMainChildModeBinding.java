/*
 * Wraps the fragment_eight_main_child_mode layout: a ConstraintLayout root, six required child
 * views and one included section held as its own binding. Both inflate overloads inflate
 * R.layout.fragment_eight_main_child_mode and pass the result to bind. bind searches the tree by
 * id in a fixed order, wraps the test_v view with LayoutEightMainChildModeTopBinding.bind, and
 * only then builds the instance. A missing child aborts construction with an exception naming its
 * resource, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout 'fragment_eight_main_child_mode.xml'.
 */
public final class FragmentEightMainChildModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainNodataLl;

  @NonNull
  public final RecyclerView mainRl;

  @NonNull
  public final TextView mainTv;

  @NonNull
  public final LinearLayout packUpLl;

  @NonNull
  public final LayoutEightMainChildModeTopBinding testV;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvInfantModeTips;

  private FragmentEightMainChildModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainNodataLl, @NonNull RecyclerView mainRl, @NonNull TextView mainTv,
      @NonNull LinearLayout packUpLl, @NonNull LayoutEightMainChildModeTopBinding testV,
      @NonNull TextView tvClaim, @NonNull TextView tvInfantModeTips) {
    this.rootView = rootView;
    this.mainNodataLl = mainNodataLl;
    this.mainRl = mainRl;
    this.mainTv = mainTv;
    this.packUpLl = packUpLl;
    this.testV = testV;
    this.tvClaim = tvClaim;
    this.tvInfantModeTips = tvInfantModeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightMainChildModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // container itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightMainChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_eight_main_child_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightMainChildModeBinding bind(@NonNull View rootView) {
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

      id = R.id.test_v;
      // Typed as plain View because only its presence is checked at this level; its own children
      // are resolved by the nested bind call.
      View testV = ViewBindings.findChildViewById(rootView, id);
      if (testV == null) {
        break missingId;
      }
      // Runs before tv_claim and tv_infant_mode_tips are looked up, so anything the nested bind
      // throws propagates out of this method ahead of a missing-view report for those two ids.
      LayoutEightMainChildModeTopBinding binding_testV =
          LayoutEightMainChildModeTopBinding.bind(testV);

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_infant_mode_tips;
      TextView tvInfantModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInfantModeTips == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; a different root class throws
      // ClassCastException.
      return new FragmentEightMainChildModeBinding((ConstraintLayout) rootView, mainNodataLl,
          mainRl, mainTv, packUpLl, binding_testV, tvClaim, tvInfantModeTips);
    }
    // Example: with test_v present but tv_claim missing, id equals R.id.tv_claim at the break,
    // tv_infant_mode_tips is never searched, and the message gives tv_claim's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
