/*
 * Binds item_eight_main_normal, a ConstraintLayout holding two divider views, an image and title,
 * unit and value text views. inflate creates the layout and hands its root to bind, which resolves
 * the six ids in declaration order. A binding is returned only when each view is present;
 * otherwise a NullPointerException names the first missing id. The object only carries these
 * references, and the caller sets text, images or visibility on them.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

/**
 * 八电极主界面的数据展示
 */
public final class ItemEightMainNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both dividers are plain View fields, so any view class under their ids satisfies the lookup.
     */
    @NonNull
    public final View dividerItemEightMainNormalHorizontal;

    @NonNull
    public final View dividerItemEightMainNormalVertical;

    /**
     * Declared as ImageView, so the view under iv_item_eight_main_selected must be an ImageView or
     * subclass, or bind throws a ClassCastException.
     */
    @NonNull
    public final ImageView ivItemEightMainSelected;

    @NonNull
    public final TextView tvItemEightMainNormalTitle;

    @NonNull
    public final TextView tvItemEightMainNormalUnit;

    @NonNull
    public final TextView tvItemEightMainNormalValue;

    /**
     * Private, so instances are made only by bind after each lookup has returned a view.
     */
    private ItemEightMainNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerItemEightMainNormalHorizontal,
            @NonNull View dividerItemEightMainNormalVertical,
            @NonNull ImageView ivItemEightMainSelected,
            @NonNull TextView tvItemEightMainNormalTitle,
            @NonNull TextView tvItemEightMainNormalUnit,
            @NonNull TextView tvItemEightMainNormalValue) {
        this.rootView = rootView;
        this.dividerItemEightMainNormalHorizontal = dividerItemEightMainNormalHorizontal;
        this.dividerItemEightMainNormalVertical = dividerItemEightMainNormalVertical;
        this.ivItemEightMainSelected = ivItemEightMainSelected;
        this.tvItemEightMainNormalTitle = tvItemEightMainNormalTitle;
        this.tvItemEightMainNormalUnit = tvItemEightMainNormalUnit;
        this.tvItemEightMainNormalValue = tvItemEightMainNormalValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEightMainNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and must be attached
        // by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEightMainNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent only supplies layout params, and attachment
        // happens in the addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_eight_main_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEightMainNormalBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still set to the failing id, and the
        // return at the block's end is the only normal exit.
        missingId: {
            id = R.id.divider_item_eight_main_normal_horizontal;
            // Searches the views below rootView and returns null when none carries the id.
            // Assigning to a typed variable casts the result, so a view of a different class
            // throws here.
            View dividerItemEightMainNormalHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemEightMainNormalHorizontal == null) {
                break missingId;
            }

            id = R.id.divider_item_eight_main_normal_vertical;
            View dividerItemEightMainNormalVertical = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemEightMainNormalVertical == null) {
                break missingId;
            }

            id = R.id.iv_item_eight_main_selected;
            ImageView ivItemEightMainSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivItemEightMainSelected == null) {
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

            // All six lookups have succeeded. The cast requires the layout root to be a
            // ConstraintLayout.
            return new ItemEightMainNormalBinding((ConstraintLayout) rootView,
                    dividerItemEightMainNormalHorizontal, dividerItemEightMainNormalVertical,
                    ivItemEightMainSelected, tvItemEightMainNormalTitle, tvItemEightMainNormalUnit,
                    tvItemEightMainNormalValue);
        }
        // Resolves the failing id to its package:id/name string so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
