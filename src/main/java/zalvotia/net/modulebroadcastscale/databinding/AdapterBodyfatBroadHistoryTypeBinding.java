/*
 * Inflates the adapter_bodyfat_broad_history_type layout and resolves its views into public final
 * fields. The root LinearLayout is stored twice, as rootView and as ll. Only tvTitle and tvValue
 * are looked up by id, and a missing one ends in a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterBodyfatBroadHistoryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, as the cast in bind shows.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private AdapterBodyfatBroadHistoryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBodyfatBroadHistoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBodyfatBroadHistoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bodyfat_broad_history_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBodyfatBroadHistoryTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly by cast rather than searched for by id, so this step cannot
      // break out. A root of another type throws ClassCastException here.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and ll.
      return new AdapterBodyfatBroadHistoryTypeBinding((LinearLayout) rootView, ll, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
