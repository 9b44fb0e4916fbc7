/*
 * Gives typed access to a LinearLayout row holding one TextView. inflate builds the tree and
 * passes it to bind. bind looks up the single child, casts the root and constructs the instance,
 * or throws with the missing id's resource name.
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

public final class AdapterTestBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adapterTestBottomTv;

    private AdapterTestBottomBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView adapterTestBottomTv) {
        this.rootView = rootView;
        this.adapterTestBottomTv = adapterTestBottomTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTestBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params, so the caller that attaches it
        // later must provide them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTestBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false so the row itself is returned; the parent, when given, only
        // shapes its layout params, and addView needs it to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_test_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTestBottomBinding bind(@NonNull View rootView) {
        // Look up each child view; on the first missing one, break out with its id.
        int id;
        missingId:
        {
            id = R.id.adapter_test_bottom_tv;
            TextView adapterTestBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (adapterTestBottomTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new AdapterTestBottomBinding((LinearLayout) rootView, adapterTestBottomTv);
        }
        // The message names the id in package:id/entry form, here ending in
        // id/adapter_test_bottom_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
