/*
 * Wraps the item_main_tips layout, whose root is a FrameLayout holding a ScheduleGradeView_Body
 * and a value TextView. inflate builds the view tree and hands it to bind. bind resolves both
 * children by id and throws with the first missing id's name if either is absent.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;

public final class ItemMainTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ScheduleGradeView_Body. The view found under this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScheduleGradeView_Body sgvbItemEightMainTips;

  @NonNull
  public final TextView tvItemEightMainTipsValue;

  private ItemMainTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ScheduleGradeView_Body sgvbItemEightMainTips,
      @NonNull TextView tvItemEightMainTipsValue) {
    this.rootView = rootView;
    this.sgvbItemEightMainTips = sgvbItemEightMainTips;
    this.tvItemEightMainTipsValue = tvItemEightMainTipsValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps bind working on the layout's own
    // root rather than on parent.
    View root = inflater.inflate(R.layout.item_main_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing.
      // sgvb_item_eight_main_tips is checked first.
      id = R.id.sgvb_item_eight_main_tips;
      ScheduleGradeView_Body sgvbItemEightMainTips = ViewBindings.findChildViewById(rootView, id);
      if (sgvbItemEightMainTips == null) {
        break missingId;
      }

      id = R.id.tv_item_eight_main_tips_value;
      TextView tvItemEightMainTipsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainTipsValue == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ItemMainTipsBinding((FrameLayout) rootView, sgvbItemEightMainTips,
          tvItemEightMainTipsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
