/*
 * Holds typed references to the views of layout adapter_bodyfat_broad_share_vs: a ConstraintLayout
 * root with one ImageView, five TextViews and a plain View. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order. bind either returns a binding with every field
 * set or throws, naming the first ID it could not find. Callers read the public fields after
 * inflate or bind returns, and the fields never change afterwards.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

public final class AdapterBodyfatBroadShareVsBinding implements ViewBinding {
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

    @NonNull
    public final View viewLine;

    /**
     * Private, so every instance comes from bind, which has already checked that all seven child
     * references are non-null.
     */
    private AdapterBodyfatBroadShareVsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow, @NonNull TextView tvName, @NonNull TextView tvStandardOne,
            @NonNull TextView tvStandardTwo, @NonNull TextView tvValueOne,
            @NonNull TextView tvValueTwo, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
        this.tvStandardOne = tvStandardOne;
        this.tvStandardTwo = tvStandardTwo;
        this.tvValueOne = tvValueOne;
        this.tvValueTwo = tvValueTwo;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBodyfatBroadShareVsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBodyfatBroadShareVsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // is done by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_bodyfat_broad_share_vs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBodyfatBroadShareVsBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so after a break it still holds the ID of the
        // missing view.
        int id;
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

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other view type fails
            // here with a ClassCastException.
            return new AdapterBodyfatBroadShareVsBinding((ConstraintLayout) rootView, ivArrow, tvName,
                    tvStandardOne, tvStandardTwo, tvValueOne, tvValueTwo, viewLine);
        }
        // Reached only by a break. For example, if iv_arrow is found but tv_name is not, id still
        // equals R.id.tv_name and the message carries its full package:id/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
