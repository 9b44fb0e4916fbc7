/*
 * Inflates dialog_tips, or wraps a view already inflated from it, and holds its ConstraintLayout
 * root plus two Buttons, one ImageView and four TextViews as final fields. Both inflate overloads
 * pass the root to bind, which looks up the seven children by id in a fixed order. It constructs
 * the holder only when all are found; the first one missing ends the call with a
 * NullPointerException naming that id. References are set once in the private constructor.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button tipCancel;

    /**
     * An ImageView; the view under tip_check must be one or a subclass, or bind's implicit cast
     * fails.
     */
    @NonNull
    public final ImageView tipCheck;

    @NonNull
    public final TextView tipConnect;

    /**
     * Bound from the id tip_connect_1; the field name drops the underscore before the digit, as
     * tipConnect2 does for tip_connect_2.
     */
    @NonNull
    public final TextView tipConnect1;

    @NonNull
    public final TextView tipConnect2;

    @NonNull
    public final Button tipOk;

    @NonNull
    public final TextView tipTitle;

    private DialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button tipCancel,
                              @NonNull ImageView tipCheck, @NonNull TextView tipConnect,
                              @NonNull TextView tipConnect1, @NonNull TextView tipConnect2,
                              @NonNull Button tipOk, @NonNull TextView tipTitle) {
        this.rootView = rootView;
        this.tipCancel = tipCancel;
        this.tipCheck = tipCheck;
        this.tipConnect = tipConnect;
        this.tipConnect1 = tipConnect1;
        this.tipConnect2 = tipConnect2;
        this.tipOk = tipOk;
        this.tipTitle = tipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root that bind casts, not parent.
        View root = inflater.inflate(R.layout.dialog_tips, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // Order matters for the report. If tip_ok and tip_title are both absent, the five
            // earlier lookups succeed, the break happens at tip_ok, and the message names tip_ok
            // alone.
            id = R.id.tip_cancel;
            Button tipCancel = ViewBindings.findChildViewById(rootView, id);
            if (tipCancel == null) {
                break missingId;
            }

            id = R.id.tip_check;
            ImageView tipCheck = ViewBindings.findChildViewById(rootView, id);
            if (tipCheck == null) {
                break missingId;
            }

            id = R.id.tip_connect;
            TextView tipConnect = ViewBindings.findChildViewById(rootView, id);
            if (tipConnect == null) {
                break missingId;
            }

            id = R.id.tip_connect_1;
            TextView tipConnect1 = ViewBindings.findChildViewById(rootView, id);
            if (tipConnect1 == null) {
                break missingId;
            }

            id = R.id.tip_connect_2;
            TextView tipConnect2 = ViewBindings.findChildViewById(rootView, id);
            if (tipConnect2 == null) {
                break missingId;
            }

            id = R.id.tip_ok;
            Button tipOk = ViewBindings.findChildViewById(rootView, id);
            if (tipOk == null) {
                break missingId;
            }

            id = R.id.tip_title;
            TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogTipsBinding((ConstraintLayout) rootView, tipCancel, tipCheck,
                    tipConnect, tipConnect1, tipConnect2, tipOk, tipTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
