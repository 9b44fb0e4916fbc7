/*
 * Gives typed access to a row layout whose root is a LinearLayout holding one TextView. Both
 * inflate overloads build the view tree and pass it to bind. bind is the one place where the child
 * is looked up and the root is cast, so every way of creating an instance passes the same check
 * and yields fields that are never null.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class AdapterMainFiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBottom;

    private AdapterMainFiveBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView tvBottom) {
        this.rootView = rootView;
        this.tvBottom = tvBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMainFiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so a caller that
        // attaches it later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMainFiveBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot stays false so the call returns the row itself; the parent, if given, only
        // shapes its layout params. Attaching is done separately with addView, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_main_five, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMainFiveBinding bind(@NonNull View rootView) {
        // Look up each child view; on the first missing one, break out with its id.
        int id;
        missingId:
        {
            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new AdapterMainFiveBinding((LinearLayout) rootView, tvBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
