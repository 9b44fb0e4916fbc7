/*
 * Holds a pop-up title layout: a ConstraintLayout root with one required TextView. Both inflate
 * overloads pass the new view to bind, which either returns the holder or throws when the title
 * view is absent.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout belonging to the ViewGroup class of the ConstraintLayout type.
 */
public final class LayoutPopTitleBodyBroadBinding implements ViewBinding {

    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPopTitle;

    private LayoutPopTitleBodyBroadBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView tvPopTitle) {
        this.rootView = rootView;
        this.tvPopTitle = tvPopTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopTitleBodyBroadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopTitleBodyBroadBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root itself. When attachToParent
        // is set, the root is added to parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pop_title_body_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopTitleBodyBroadBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        // With a single lookup the label still gives one exit path: a null result skips the
        // constructor and reaches the throw with id set to R.id.tv_pop_title.
        missingId:
        {
            id = R.id.tv_pop_title;
            TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPopTitle == null) {
                break missingId;
            }

            return new LayoutPopTitleBodyBroadBinding((ConstraintLayout) rootView, tvPopTitle);
        }
        // The NullPointerException carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
