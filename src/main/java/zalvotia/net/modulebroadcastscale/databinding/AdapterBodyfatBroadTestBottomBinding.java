/*
 * Binds layout adapter_bodyfat_broad_test_bottom, whose LinearLayout root must contain one
 * TextView. inflate delegates to bind, which returns the binding or throws if that TextView is
 * absent.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterBodyfatBroadTestBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adapterTestBottomTv;

    private AdapterBodyfatBroadTestBottomBinding(@NonNull LinearLayout rootView,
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
    public static AdapterBodyfatBroadTestBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBodyfatBroadTestBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches via addView only when asked, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.adapter_bodyfat_broad_test_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBodyfatBroadTestBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one lookup, so a failure here always reports adapter_test_bottom_tv.
            id = R.id.adapter_test_bottom_tv;
            TextView adapterTestBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (adapterTestBottomTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new AdapterBodyfatBroadTestBottomBinding((LinearLayout) rootView,
                    adapterTestBottomTv);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
