/*
 * Wraps a pop-up header layout whose root is a ConstraintLayout and exposes its two image views
 * and its title text view as typed fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the holder only when all three are found. Otherwise it
 * throws, naming the first id that was not found. getRoot returns the same view that bind was
 * given.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout belonging to the ViewGroup class of the ConstraintLayout type.
 */
public final class LayoutPopTitleBodyBroad1Binding implements ViewBinding {

    /**
     * Set only from bind. The cast there fails with ClassCastException if the root is not a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image view binding ID R.id.btn_pop_cancel
     */
    @NonNull
    public final AppCompatImageView btnPopCancel;

    /**
     * Found under the root by R.id.btn_pop_query; it is never null once an instance exists.
     */
    @NonNull
    public final AppCompatImageView btnPopQuery;

    @NonNull
    public final TextView tvPopTitle;

    /**
     * Private, so instances come only from bind, after every child has been checked for null.
     */
    private LayoutPopTitleBodyBroad1Binding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatImageView btnPopCancel, @NonNull AppCompatImageView btnPopQuery,
                                            @NonNull TextView tvPopTitle) {
        this.rootView = rootView;
        this.btnPopCancel = btnPopCancel;
        this.btnPopQuery = btnPopQuery;
        this.tvPopTitle = tvPopTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopTitleBodyBroad1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no container layout params and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopTitleBodyBroad1Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. Attach stays false so the call returns the
        // layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.layout_pop_title_body_broad_1, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopTitleBodyBroad1Binding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        // id is assigned before each lookup, so a break leaves it holding the id that failed. For
        // example, if btn_pop_cancel is found but btn_pop_query is not, the message names
        // btn_pop_query.
        missingId:
        {
            id = R.id.btn_pop_cancel;
            AppCompatImageView btnPopCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnPopCancel == null) {
                break missingId;
            }

            id = R.id.btn_pop_query;
            AppCompatImageView btnPopQuery = ViewBindings.findChildViewById(rootView, id);
            if (btnPopQuery == null) {
                break missingId;
            }

            id = R.id.tv_pop_title;
            TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPopTitle == null) {
                break missingId;
            }

            return new LayoutPopTitleBodyBroad1Binding((ConstraintLayout) rootView, btnPopCancel,
                    btnPopQuery, tvPopTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
