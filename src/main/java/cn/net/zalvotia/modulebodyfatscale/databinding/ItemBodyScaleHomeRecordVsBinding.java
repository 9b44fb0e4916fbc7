/*
 * Binds the views of the item_body_scale_home_record_vs layout, an image, two text labels and an
 * AppCompatTextView, to typed final fields under a ConstraintLayout root. Either inflate overload
 * reads the layout and hands its root to bind. bind looks up the four children by id in a fixed
 * order and throws on the first one that is absent. bind also accepts a view inflated elsewhere,
 * as long as it has these ids.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ItemBodyScaleHomeRecordVsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be of that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvValue;

  private ItemBodyScaleHomeRecordVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgResult, @NonNull TextView tvType, @NonNull TextView tvUnit,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyScaleHomeRecordVsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyScaleHomeRecordVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets LayoutParams and bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.item_body_scale_home_record_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyScaleHomeRecordVsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any null check jumps past the return to the throw, carrying the id that failed.
    missingId: {
      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // The generic lookup result is cast on assignment; a plain TextView carrying tv_value would
      // fail here with ClassCastException.
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root's own type is checked only here, by the cast to ConstraintLayout.
      return new ItemBodyScaleHomeRecordVsBinding((ConstraintLayout) rootView, imgResult, tvType,
          tvUnit, tvValue);
    }
    // Reports the first id in lookup order that had no view, using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
