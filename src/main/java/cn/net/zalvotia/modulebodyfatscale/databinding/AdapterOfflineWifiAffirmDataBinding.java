/*
 * Gives typed access to a ConstraintLayout row showing a time, a weight, a nested
 * ConstraintLayout, a delete ImageView and a RoundBgTextView. inflate always finishes in bind.
 * bind looks up the five children in a fixed order and stops at the first one that is absent. It
 * then either builds an instance whose fields are all set or throws with the name of the missing
 * id.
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

import com.normevik.modulebase.widget.RoundBgTextView;

public final class AdapterOfflineWifiAffirmDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adapterTime;

    @NonNull
    public final TextView adapterWeight;

    /**
     * offline_cl, offline_del and offline_iv are the same R.id constants that
     * AdapterOfflineDataBinding looks up. Because each lookup searches only below its own root,
     * every inflated row finds its own views.
     */
    @NonNull
    public final ConstraintLayout offlineCl;

    @NonNull
    public final ImageView offlineDel;

    /**
     * If the view at offline_iv has another type, bind throws ClassCastException instead of
     * reporting a missing view.
     */
    @NonNull
    public final RoundBgTextView offlineIv;

    private AdapterOfflineWifiAffirmDataBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView adapterTime,
                                                @NonNull TextView adapterWeight,
                                                @NonNull ConstraintLayout offlineCl,
                                                @NonNull ImageView offlineDel,
                                                @NonNull RoundBgTextView offlineIv) {
        this.rootView = rootView;
        this.adapterTime = adapterTime;
        this.adapterWeight = adapterWeight;
        this.offlineCl = offlineCl;
        this.offlineDel = offlineDel;
        this.offlineIv = offlineIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOfflineWifiAffirmDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row gets no container layout params, so any later attachment must
        // provide them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOfflineWifiAffirmDataBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflating without attaching returns the row itself; the addView that follows needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_offline_wifi_affirm_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOfflineWifiAffirmDataBinding bind(@NonNull View rootView) {
        // Look up each child view; on the first missing one, break out with its id.
        int id;
        missingId:
        {
            // Lookup order decides which id the exception names: if adapter_time and offline_del
            // are both missing, only adapter_time is reported.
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

            id = R.id.offline_cl;
            ConstraintLayout offlineCl = ViewBindings.findChildViewById(rootView, id);
            if (offlineCl == null) {
                break missingId;
            }

            id = R.id.offline_del;
            ImageView offlineDel = ViewBindings.findChildViewById(rootView, id);
            if (offlineDel == null) {
                break missingId;
            }

            id = R.id.offline_iv;
            RoundBgTextView offlineIv = ViewBindings.findChildViewById(rootView, id);
            if (offlineIv == null) {
                break missingId;
            }

            // All five children are present here. The cast throws if the layout root is not a
            // ConstraintLayout.
            return new AdapterOfflineWifiAffirmDataBinding((ConstraintLayout) rootView, adapterTime,
                    adapterWeight, offlineCl, offlineDel, offlineIv);
        }
        // getResourceName returns a package:id/entry string, so the message ends with something
        // like id/adapter_weight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
