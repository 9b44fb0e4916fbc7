/*
 * Binds the adapter_history layout, giving direct access to its history row views: an image, bmi,
 * brf, time and weight texts, a delete icon, a LinearLayout and a plain view. Callers use inflate
 * for new rows or bind for an existing view; both go through bind, which finds the eight children
 * in a fixed order. Either every field is set or a NullPointerException naming the first missing
 * id is thrown, so there is no partly bound state.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

public final class AdapterHistoryBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the given view to ConstraintLayout.
   */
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

  /**
   * Looked up by the id linearLayout2 and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Looked up by the id view and held only as a plain View.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind after all eight lookups returned non-null.
   */
  private AdapterHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterHistoryIv, @NonNull TextView historyBmiTv,
      @NonNull TextView historyBrfTv, @NonNull ImageView historyDelIv,
      @NonNull TextView historyTimeTv, @NonNull TextView historyWeightTv,
      @NonNull LinearLayout linearLayout2, @NonNull View view) {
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

  /**
   * Leaves the root detached with no parent-derived layout params.
   */
  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the root itself; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so with history_bmi_tv and history_weight_tv both absent,
    // only history_bmi_tv is reported.
    missingId: {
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
      // The generic lookup is cast to LinearLayout; a view of another type with this id throws
      // ClassCastException.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterHistoryBinding((ConstraintLayout) rootView, adapterHistoryIv, historyBmiTv,
          historyBrfTv, historyDelIv, historyTimeTv, historyWeightTv, linearLayout2, view);
    }
    // id still holds the failed lookup, rendered by getResourceName as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
