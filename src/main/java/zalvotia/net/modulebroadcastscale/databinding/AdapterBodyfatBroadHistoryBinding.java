/*
 * Inflates the adapter_bodyfat_broad_history layout and resolves eight views by id into public
 * final fields. bind checks them in a fixed order and constructs the binding only after every one
 * is found. The first missing id is reported through a NullPointerException. The inflate overloads
 * only differ in whether a parent supplies layout params and receives the root.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterBodyfatBroadHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterHistoryIv;

  @NonNull
  public final TextView historyBmiTv;

  @NonNull
  public final TextView historyBrfTv;

  @NonNull
  public final ImageView historyDelIv;

  @NonNull
  public final TextView historyTimeTv;

  @NonNull
  public final TextView historyWeightTv;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Typed as plain View, so whatever widget carries the id view in the layout is accepted without
   * a cast.
   */
  @NonNull
  public final View view;

  private AdapterBodyfatBroadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterHistoryIv, @NonNull TextView historyBmiTv,
      @NonNull TextView historyBrfTv, @NonNull ImageView historyDelIv, @NonNull TextView historyTimeTv,
      @NonNull TextView historyWeightTv, @NonNull LinearLayout linearLayout2, @NonNull View view) {
    this.rootView = rootView;
    this.adapterHistoryIv = adapterHistoryIv;
    this.historyBmiTv = historyBmiTv;
    this.historyBrfTv = historyBrfTv;
    this.historyDelIv = historyDelIv;
    this.historyTimeTv = historyTimeTv;
    this.historyWeightTv = historyWeightTv;
    this.linearLayout2 = linearLayout2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBodyfatBroadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBodyfatBroadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards makes bind see this layout's top view, not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_bodyfat_broad_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBodyfatBroadHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it pointing at the failed lookup,
      // for example history_del_iv if that view is absent.
      id = R.id.adapter_history_iv;
      ImageView adapterHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterHistoryIv == null) {
        break missingId;
      }

      id = R.id.history_bmi_tv;
      TextView historyBmiTv = ViewBindings.findChildViewById(rootView, id);
      if (historyBmiTv == null) {
        break missingId;
      }

      id = R.id.history_brf_tv;
      TextView historyBrfTv = ViewBindings.findChildViewById(rootView, id);
      if (historyBrfTv == null) {
        break missingId;
      }

      id = R.id.history_del_iv;
      ImageView historyDelIv = ViewBindings.findChildViewById(rootView, id);
      if (historyDelIv == null) {
        break missingId;
      }

      id = R.id.history_time_tv;
      TextView historyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeTv == null) {
        break missingId;
      }

      id = R.id.history_weight_tv;
      TextView historyWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (historyWeightTv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed because the field type is View, so this lookup fails only when the id is
      // absent, never on type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new AdapterBodyfatBroadHistoryBinding((ConstraintLayout) rootView, adapterHistoryIv,
          historyBmiTv, historyBrfTv, historyDelIv, historyTimeTv, historyWeightTv, linearLayout2,
          view);
    }
    // Turns the failing id into its resource name so the exception names the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
