/*
 * Gives typed access to the item_broad_home_record_vs layout. inflate builds the tree, and bind
 * resolves an image view and three text views under the root by id before constructing the
 * binding. A missing view stops bind with a NullPointerException that names the absent id.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} class for layout {@code item_broad_home_record_vs}.
 */
public final class ItemBroadHomeRecordVsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imgResult;
    public final TextView tvType;
    public final TextView tvUnit;
    /**
     * Declared as AppCompatTextView, so the view under tv_value must be that class or a subclass.
     * The lookup casts at assignment and throws ClassCastException otherwise.
     */
    public final AppCompatTextView tvValue;

    private ItemBroadHomeRecordVsBinding(ConstraintLayout rootView,
                                         ImageView imgResult,
                                         TextView tvType,
                                         TextView tvUnit,
                                         AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.imgResult = imgResult;
        this.tvType = tvType;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBroadHomeRecordVsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBroadHomeRecordVsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in the inflate call, so the return value stays the inflated root.
        // A true attachToParent adds the root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_broad_home_record_vs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBroadHomeRecordVsBinding bind(View rootView) {
        int id;
        // The four lookups run in the order img_result, tv_type, tv_unit, tv_value. The first one
        // that returns null breaks out with id still holding its value.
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
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast requires a
            // ConstraintLayout.
            return new ItemBroadHomeRecordVsBinding((ConstraintLayout) rootView, imgResult, tvType,
                    tvUnit, tvValue);
        }
        // Builds the message from the resource name of the id that was left in id when the block
        // was exited.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
