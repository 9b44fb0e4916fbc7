/*
 * Gives typed access to the layout_broad_normal_title layout. inflate builds the tree, and bind
 * resolves two image views and one text view by id under a ConstraintLayout root, then hands them
 * to the private constructor.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} class for layout {@code layout_broad_normal_title}.
 */
public final class LayoutBroadNormalTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * titleBack and titleRight are found by the title_back and title_right ids, and both must
     * exist for bind to succeed.
     */
    public final ImageView titleBack;
    public final ImageView titleRight;
    public final TextView titleTv;

    private LayoutBroadNormalTitleBinding(ConstraintLayout rootView,
                                          ImageView titleBack,
                                          ImageView titleRight,
                                          TextView titleTv) {
        this.rootView = rootView;
        this.titleBack = titleBack;
        this.titleRight = titleRight;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutBroadNormalTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBroadNormalTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the returned view is the inflated root. Attaching is
        // done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_broad_normal_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBroadNormalTitleBinding bind(View rootView) {
        int id;
        // Lookups go title_back, title_right, title_tv. The first miss breaks out with id still
        // set to that view's id.
        missingId: {
            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_right;
            ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the tree's root is not a
            // ConstraintLayout.
            return new LayoutBroadNormalTitleBinding((ConstraintLayout) rootView, titleBack,
                    titleRight, titleTv);
        }
        // Only the first missing view is named, by its resource name, in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
