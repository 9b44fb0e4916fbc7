/*
 * Gives typed access to a ConstraintLayout row holding a check ImageView, a time TextView and a
 * weight TextView. inflate creates the tree and hands it to bind. bind resolves the three children
 * in order, casts the root and builds an immutable instance, and throws with the first missing id
 * instead of returning a partial binding.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

public final class AdapterOfflineWifiNoaffirmDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * adapter_time and adapter_weight are the same ids that AdapterOfflineWifiAffirmDataBinding
     * uses. This layout has adapter_check where that one has offline_cl, offline_del and
     * offline_iv.
     */
    @NonNull
    public final ImageView adapterCheck;

    @NonNull
    public final TextView adapterTime;

    @NonNull
    public final TextView adapterWeight;

    private AdapterOfflineWifiNoaffirmDataBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView adapterCheck,
                                                  @NonNull TextView adapterTime,
                                                  @NonNull TextView adapterWeight) {
        this.rootView = rootView;
        this.adapterCheck = adapterCheck;
        this.adapterTime = adapterTime;
        this.adapterWeight = adapterWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOfflineWifiNoaffirmDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOfflineWifiNoaffirmDataBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot is false so the row itself is returned; attaching is a separate addView,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_offline_wifi_noaffirm_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOfflineWifiNoaffirmDataBinding bind(@NonNull View rootView) {
        // Look up each child view; on the first missing one, break out with its id.
        int id;
        missingId:
        {
            // adapter_check is checked first, so if it is absent along with the others the message
            // names it.
            id = R.id.adapter_check;
            ImageView adapterCheck = ViewBindings.findChildViewById(rootView, id);
            if (adapterCheck == null) {
                break missingId;
            }

            id = R.id.adapter_time;
            TextView adapterTime = ViewBindings.findChildViewById(rootView, id);
            if (adapterTime == null) {
                break missingId;
            }

            id = R.id.adapter_weight;
            TextView adapterWeight = ViewBindings.findChildViewById(rootView, id);
            if (adapterWeight == null) {
                break missingId;
            }

            // The three lookups have all succeeded; the cast still throws if the root is not a
            // ConstraintLayout.
            return new AdapterOfflineWifiNoaffirmDataBinding((ConstraintLayout) rootView,
                    adapterCheck, adapterTime, adapterWeight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
