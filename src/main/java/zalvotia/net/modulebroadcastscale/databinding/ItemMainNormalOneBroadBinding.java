/*
 * Gives typed access to the item_main_normal_one_broad layout. inflate creates the tree, and bind
 * resolves four text views by id under a ConstraintLayout root. The status and title ids are also
 * looked up by ItemMainNormalTwoBroadBinding; each binding resolves them against its own tree.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} class for layout {@code item_main_normal_one_broad}.
 */
public final class ItemMainNormalOneBroadBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Each of the four text views is resolved by the matching tv_item_eight_main_normal_* id and
     * is non-null once the binding exists.
     */
    public final TextView tvItemEightMainNormalStatus;
    public final TextView tvItemEightMainNormalTitle;
    public final TextView tvItemEightMainNormalUnit;
    public final TextView tvItemEightMainNormalValue;

    private ItemMainNormalOneBroadBinding(ConstraintLayout rootView,
                                          TextView tvItemEightMainNormalStatus,
                                          TextView tvItemEightMainNormalTitle,
                                          TextView tvItemEightMainNormalUnit,
                                          TextView tvItemEightMainNormalValue) {
        this.rootView = rootView;
        this.tvItemEightMainNormalStatus = tvItemEightMainNormalStatus;
        this.tvItemEightMainNormalTitle = tvItemEightMainNormalTitle;
        this.tvItemEightMainNormalUnit = tvItemEightMainNormalUnit;
        this.tvItemEightMainNormalValue = tvItemEightMainNormalValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMainNormalOneBroadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainNormalOneBroadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated with attach false and added by addView only when asked, so the
        // inflated root is what is bound and returned.
        View root = inflater.inflate(R.layout.item_main_normal_one_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMainNormalOneBroadBinding bind(View rootView) {
        int id;
        // The lookups run status, title, unit, value. A null result breaks out with id left at the
        // failed lookup; for example, a tree without a unit view reports
        // tv_item_eight_main_normal_unit and never checks value.
        missingId: {
            id = R.id.tv_item_eight_main_normal_status;
            TextView tvItemEightMainNormalStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEightMainNormalStatus == null) {
                break missingId;
            }

            id = R.id.tv_item_eight_main_normal_title;
            TextView tvItemEightMainNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEightMainNormalTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_eight_main_normal_unit;
            TextView tvItemEightMainNormalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEightMainNormalUnit == null) {
                break missingId;
            }

            id = R.id.tv_item_eight_main_normal_value;
            TextView tvItemEightMainNormalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEightMainNormalValue == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ItemMainNormalOneBroadBinding((ConstraintLayout) rootView,
                    tvItemEightMainNormalStatus, tvItemEightMainNormalTitle,
                    tvItemEightMainNormalUnit, tvItemEightMainNormalValue);
        }
        // The resource name replaces the integer id, so the message shows which layout view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
