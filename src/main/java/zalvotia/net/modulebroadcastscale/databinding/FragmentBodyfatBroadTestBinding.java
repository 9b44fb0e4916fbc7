/*
 * Holds typed references to the views of the fragment_bodyfat_broad_test layout, so callers can
 * use them without repeated id lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind resolves five required children by id and builds the instance through the
 * private constructor. bind can also be called directly on a view that was inflated elsewhere.
 * Every reference is final, so a binding keeps pointing at the views found when bind ran.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

public final class FragmentBodyfatBroadTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout mainNodataLl;

  @NonNull
  public final RecyclerView mainRl;

  @NonNull
  public final TextView mainTv;

  @NonNull
  public final LinearLayout resultTimeLl;

  @NonNull
  public final TextView resultTimeTv;

  private FragmentBodyfatBroadTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout mainNodataLl,
      @NonNull RecyclerView mainRl, @NonNull TextView mainTv, @NonNull LinearLayout resultTimeLl,
      @NonNull TextView resultTimeTv) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.mainNodataLl = mainNodataLl;
    this.mainRl = mainRl;
    this.mainTv = mainTv;
    this.resultTimeLl = resultTimeLl;
    this.resultTimeTv = resultTimeTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyfatBroadTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyfatBroadTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent supplies only layout params and attaching is
    // done separately below; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_bodyfat_broad_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyfatBroadTestBinding bind(@NonNull View rootView) {
    // The root itself is the coordinator; if the layout root is any other type, this cast throws
    // ClassCastException.
    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

    int id;
    // Each step stores its id before the lookup, so the first missing child breaks out with id
    // still naming it; for example, if main_rl is absent, main_tv and the later ids are never
    // searched and the exception names main_rl.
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

      id = R.id.result_time_ll;
      LinearLayout resultTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (resultTimeLl == null) {
        break missingId;
      }

      id = R.id.result_time_tv;
      TextView resultTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTimeTv == null) {
        break missingId;
      }

      return new FragmentBodyfatBroadTestBinding((CoordinatorLayout) rootView, coordinator,
          mainNodataLl, mainRl, mainTv, resultTimeLl, resultTimeTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
