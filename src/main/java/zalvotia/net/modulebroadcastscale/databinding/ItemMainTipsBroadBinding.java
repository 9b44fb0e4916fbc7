/*
 * Gives typed access to the item_main_tips_broad layout, whose root is a FrameLayout. inflate
 * builds the tree, and bind resolves a ScheduleGradeView_Body and a value text view by id before
 * constructing the binding.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;

/**
 * {@link ViewBinding} class for layout {@code item_main_tips_broad}.
 */
public final class ItemMainTipsBroadBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Typed as ScheduleGradeView_Body, so the view under sgvb_item_eight_main_tips must be that
     * class or the lookup's cast throws ClassCastException.
     */
    public final ScheduleGradeView_Body sgvbItemEightMainTips;
    public final TextView tvItemEightMainTipsValue;

    private ItemMainTipsBroadBinding(FrameLayout rootView,
                                     ScheduleGradeView_Body sgvbItemEightMainTips,
                                     TextView tvItemEightMainTipsValue) {
        this.rootView = rootView;
        this.sgvbItemEightMainTips = sgvbItemEightMainTips;
        this.tvItemEightMainTipsValue = tvItemEightMainTipsValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemMainTipsBroadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainTipsBroadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the root is returned; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_tips_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMainTipsBroadBinding bind(View rootView) {
        int id;
        // The view lookup runs first and the text lookup second. A miss in either breaks out with
        // id naming it.
        missingId: {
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

            // The root cast requires a FrameLayout.
            return new ItemMainTipsBroadBinding((FrameLayout) rootView, sgvbItemEightMainTips,
                    tvItemEightMainTipsValue);
        }
        // The missing id is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
