/*
 * Inflates the fragment_wifi_scan layout, or wraps a tree built from it, and exposes the
 * FrameLayout root and six required children as typed final fields. Both inflate overloads end in
 * bind, which finds the children in a fixed order under the root and returns a binding only when
 * all six exist; otherwise it throws a NullPointerException naming the first absent ID.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentWifiScanBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout; bind casts the incoming view to this type only after
     * all children have been found.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Held as a ProgressBar, so bind requires the view with this ID to be one; a different class
     * fails with a ClassCastException at lookup.
     */
    @NonNull
    public final ProgressBar fragmentWifiscanEnablelistIv;

    @NonNull
    public final ImageView fragmentWifiscanEnablelistIvRefre;

    @NonNull
    public final RecyclerView fragmentWifiscanEnablelistRv;

    @NonNull
    public final TextView fragmentWifiscanEnablelistTv;

    @NonNull
    public final LinearLayoutCompat fragmentWifiscanLl;

    @NonNull
    public final TextView tvCurrentWifi;

    private FragmentWifiScanBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar fragmentWifiscanEnablelistIv,
            @NonNull ImageView fragmentWifiscanEnablelistIvRefre,
            @NonNull RecyclerView fragmentWifiscanEnablelistRv,
            @NonNull TextView fragmentWifiscanEnablelistTv,
            @NonNull LinearLayoutCompat fragmentWifiscanLl, @NonNull TextView tvCurrentWifi) {
        this.rootView = rootView;
        this.fragmentWifiscanEnablelistIv = fragmentWifiscanEnablelistIv;
        this.fragmentWifiscanEnablelistIvRefre = fragmentWifiscanEnablelistIvRefre;
        this.fragmentWifiscanEnablelistRv = fragmentWifiscanEnablelistRv;
        this.fragmentWifiscanEnablelistTv = fragmentWifiscanEnablelistTv;
        this.fragmentWifiscanLl = fragmentWifiscanLl;
        this.tvCurrentWifi = tvCurrentWifi;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attach is false so the returned view is
        // this layout's root, and the optional addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wifi_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiScanBinding bind(@NonNull View rootView) {
        // Set before every lookup so that on a break it names the failing child; with
        // fragment_wifiscan_enablelist_iv and fragment_wifiscan_enablelist_iv_refre found but
        // fragment_wifiscan_enablelist_rv absent, id is R.id.fragment_wifiscan_enablelist_rv.
        int id;
        missingId: {
            id = R.id.fragment_wifiscan_enablelist_iv;
            ProgressBar fragmentWifiscanEnablelistIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentWifiscanEnablelistIv == null) {
                break missingId;
            }

            id = R.id.fragment_wifiscan_enablelist_iv_refre;
            ImageView fragmentWifiscanEnablelistIvRefre = ViewBindings.findChildViewById(rootView, id);
            if (fragmentWifiscanEnablelistIvRefre == null) {
                break missingId;
            }

            id = R.id.fragment_wifiscan_enablelist_rv;
            RecyclerView fragmentWifiscanEnablelistRv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentWifiscanEnablelistRv == null) {
                break missingId;
            }

            id = R.id.fragment_wifiscan_enablelist_tv;
            TextView fragmentWifiscanEnablelistTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentWifiscanEnablelistTv == null) {
                break missingId;
            }

            id = R.id.fragment_wifiscan_ll;
            LinearLayoutCompat fragmentWifiscanLl = ViewBindings.findChildViewById(rootView, id);
            if (fragmentWifiscanLl == null) {
                break missingId;
            }

            id = R.id.tv_current_wifi;
            TextView tvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentWifi == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root other than a FrameLayout throws a
            // ClassCastException here instead of the missing-ID exception.
            return new FragmentWifiScanBinding((FrameLayout) rootView, fragmentWifiscanEnablelistIv,
                    fragmentWifiscanEnablelistIvRefre, fragmentWifiscanEnablelistRv,
                    fragmentWifiscanEnablelistTv, fragmentWifiscanLl, tvCurrentWifi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
