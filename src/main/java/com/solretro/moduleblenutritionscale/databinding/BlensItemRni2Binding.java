/*
 * Holds typed references to the et_value input and the tv_title and tv_value text views of the
 * blens_item_rni_2 layout. The view ids are the same as those bound by the rni_1 binding, but the
 * views come from the blens_item_rni_2 layout. inflate produces the view tree and calls bind. bind
 * resolves the ids in order and calls the private constructor only when all three are present;
 * otherwise it throws. getRoot exposes the ConstraintLayout root.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;

public final class BlensItemRni2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private BlensItemRni2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensItemRni2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with parent null and attachToParent false, so nothing is attached
    // and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensItemRni2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView attaches instead, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.blens_item_rni_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensItemRni2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_value;
      // et_value is checked first; if it is absent, the exception names et_value even when the
      // other two ids are missing as well.
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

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

      // Reaching this line means all three lookups returned non-null views. The cast requires the
      // root to be a ConstraintLayout.
      return new BlensItemRni2Binding((ConstraintLayout) rootView, etValue, tvTitle, tvValue);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
