/*
 * Binds the item_eight_main_tips layout, whose root is a FrameLayout holding a
 * ScheduleGradeView_Body and a value TextView. The inflate overloads build the tree from the
 * resource and defer to bind. bind resolves both children by ID and throws if either is missing,
 * so both public fields are non-null once constructed.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;

public final class ItemEightMainTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScheduleGradeView_Body sgvbItemEightMainTips;

  @NonNull
  public final TextView tvItemEightMainTipsValue;

  private ItemEightMainTipsBinding(@NonNull FrameLayout rootView,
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
  public static ItemEightMainTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEightMainTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eight_main_tips, parent, false);
    // Using attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEightMainTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sgvb_item_eight_main_tips;
      // The found view is cast to ScheduleGradeView_Body on assignment, so another view type under
      // this ID throws ClassCastException.
      ScheduleGradeView_Body sgvbItemEightMainTips = ViewBindings.findChildViewById(rootView, id);
      if (sgvbItemEightMainTips == null) {
        break missingId;
      }

      id = R.id.tv_item_eight_main_tips_value;
      TextView tvItemEightMainTipsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightMainTipsValue == null) {
        break missingId;
      }

      // The cast happens after both lookups; a root other than a FrameLayout throws
      // ClassCastException.
      return new ItemEightMainTipsBinding((FrameLayout) rootView, sgvbItemEightMainTips,
          tvItemEightMainTipsValue);
    }
    // id holds the last ID tried, so the message names the missing view. For example, it names
    // tv_item_eight_main_tips_value when only the view under sgvb_item_eight_main_tips was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
