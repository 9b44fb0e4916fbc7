/*
 * Gives typed access to the item_main_normal_two_broad layout. inflate creates the tree, and bind
 * finds the status and title text views by id under a ConstraintLayout root. It uses the same two
 * ids as the first two fields of ItemMainNormalOneBroadBinding, but no unit or value view.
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
 * {@link ViewBinding} class for layout {@code item_main_normal_two_broad}.
 */
public final class ItemMainNormalTwoBroadBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Both fields refer to views found in this binding's own tree, even though their ids match
     * those in ItemMainNormalOneBroadBinding.
     */
    public final TextView tvItemEightMainNormalStatus;
    public final TextView tvItemEightMainNormalTitle;

    private ItemMainNormalTwoBroadBinding(ConstraintLayout rootView,
                                          TextView tvItemEightMainNormalStatus,
                                          TextView tvItemEightMainNormalTitle) {
        this.rootView = rootView;
        this.tvItemEightMainNormalStatus = tvItemEightMainNormalStatus;
        this.tvItemEightMainNormalTitle = tvItemEightMainNormalTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMainNormalTwoBroadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainNormalTwoBroadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false at inflation. A true attachToParent then adds the root to parent,
        // which must not be null.
        View root = inflater.inflate(R.layout.item_main_normal_two_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMainNormalTwoBroadBinding bind(View rootView) {
        int id;
        // Status is looked up before title. If status is missing, title is never searched, and the
        // error names the status id.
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

            // The root cast throws ClassCastException if the tree's root is not a
            // ConstraintLayout.
            return new ItemMainNormalTwoBroadBinding((ConstraintLayout) rootView,
                    tvItemEightMainNormalStatus, tvItemEightMainNormalTitle);
        }
        // The message names the id that was last assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
