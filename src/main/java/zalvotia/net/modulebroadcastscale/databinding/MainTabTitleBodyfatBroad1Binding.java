/*
 * Binds a title bar layout whose ConstraintLayout root holds three ImageViews and one TextView.
 * The root is exposed both by getRoot and by titleFl. bind finds back, right, right-two and the
 * title text in that order and throws on the first one missing. The inflate overloads create the
 * view and pass it to bind.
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

/**
 * A view binding class for the layout belonging to the ViewGroup class of the ConstraintLayout type.
 */
public final class MainTabTitleBodyfatBroad1Binding implements ViewBinding {

    /**
     * Same object as titleFl; bind fills both from the one view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ImageView binding ID R.id.title_back
     */
    @NonNull
    public final ImageView titleBack;

    /**
     * Not searched by id: bind assigns the root view here, so changes to this view affect the
     * whole title bar.
     */
    @NonNull
    public final ConstraintLayout titleFl;

    @NonNull
    public final ImageView titleRight;

    @NonNull
    public final ImageView titleRightTwo;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; only bind supplies the views, after the four lookups have succeeded.
     */
    private MainTabTitleBodyfatBroad1Binding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView titleBack, @NonNull ConstraintLayout titleFl,
                                             @NonNull ImageView titleRight, @NonNull ImageView titleRightTwo,
                                             @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleBack = titleBack;
        this.titleFl = titleFl;
        this.titleRight = titleRight;
        this.titleRightTwo = titleRightTwo;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabTitleBodyfatBroad1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned detached; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabTitleBodyfatBroad1Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the title bar root, not the parent, and that
        // root is what bind casts.
        View root = inflater.inflate(R.layout.main_tab_title_bodyfat_broad_1, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabTitleBodyfatBroad1Binding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            // findChildViewById searches only descendants, so the root's own id is covered by this
            // cast. The cast throws ClassCastException if the root is not a ConstraintLayout,
            // before the right-side lookups run.
            ConstraintLayout titleFl = (ConstraintLayout) rootView;

            id = R.id.title_right;
            ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            id = R.id.title_right_two;
            ImageView titleRightTwo = ViewBindings.findChildViewById(rootView, id);
            if (titleRightTwo == null) {
                break missingId;
            }

            // If back, right and right-two were found but this lookup fails, id is R.id.title_tv
            // and the exception names it.
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new MainTabTitleBodyfatBroad1Binding((ConstraintLayout) rootView, titleBack, titleFl,
                    titleRight, titleRightTwo, titleTv);
        }
        // Turns the id left by the failed lookup into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
