/*
 * Holds references to the views of the adapter_body_fat_share_vs layout: an arrow image, a name,
 * and paired value and standard text views marked One and Two. Callers get an instance from either
 * inflate overload or directly from bind on an existing view. bind checks all six ids in order and
 * stops at the first one that is absent, throwing instead of returning a partly filled holder.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class AdapterBodyFatShareVsBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStandardOne;

  @NonNull
  public final TextView tvStandardTwo;

  @NonNull
  public final TextView tvValueOne;

  @NonNull
  public final TextView tvValueTwo;

  /**
   * Called only from bind with lookups already checked, so each field is non-null.
   */
  private AdapterBodyFatShareVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvName, @NonNull TextView tvStandardOne,
      @NonNull TextView tvStandardTwo, @NonNull TextView tvValueOne, @NonNull TextView tvValueTwo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
    this.tvStandardOne = tvStandardOne;
    this.tvStandardTwo = tvStandardTwo;
    this.tvValueOne = tvValueOne;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given parent-specific layout params.
   */
  @NonNull
  public static AdapterBodyFatShareVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBodyFatShareVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root separately means bind always gets the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_body_fat_share_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBodyFatShareVsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arrow, tv_name, tv_standard_one, tv_standard_two, tv_value_one, tv_value_two;
    // with tv_standard_two and tv_value_one both missing, the message names tv_standard_two.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_standard_one;
      TextView tvStandardOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardOne == null) {
        break missingId;
      }

      id = R.id.tv_standard_two;
      TextView tvStandardTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardTwo == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      TextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      TextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new AdapterBodyFatShareVsBinding((ConstraintLayout) rootView, ivArrow, tvName,
          tvStandardOne, tvStandardTwo, tvValueOne, tvValueTwo);
    }
    // id holds the last id tried, which is the missing one, and getResourceName renders it as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
