/*
 * Gives typed access to the offline data row: a ConstraintLayout root and nine views below it,
 * held as public final fields that never change after construction. inflate creates the tree and
 * always finishes in bind. bind resolves each id in turn, casts the root and passes everything to
 * the private constructor, so a binding exists only when every view was found. If a view is
 * missing, bind fails with an exception that names the first absent id instead of returning a
 * partial binding.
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

/**
 * 离线数据
 */
public final class AdapterOfflineDataBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it already typed as
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView offlineBfr;

    @NonNull
    public final TextView offlineBfrUnit;

    /**
     * This is a second ConstraintLayout below the root, not the root itself, because the lookup
     * searches only the root's descendants.
     */
    @NonNull
    public final ConstraintLayout offlineCl;

    @NonNull
    public final ImageView offlineDel;

    @NonNull
    public final RoundBgTextView offlineIv;

    @NonNull
    public final TextView offlineName;

    @NonNull
    public final TextView offlineTime;

    @NonNull
    public final TextView offlineWeight;

    @NonNull
    public final TextView offlineWeightUnit;

    private AdapterOfflineDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView offlineBfr,
                                      @NonNull TextView offlineBfrUnit, @NonNull ConstraintLayout offlineCl,
                                      @NonNull ImageView offlineDel, @NonNull RoundBgTextView offlineIv,
                                      @NonNull TextView offlineName, @NonNull TextView offlineTime,
                                      @NonNull TextView offlineWeight, @NonNull TextView offlineWeightUnit) {
        this.rootView = rootView;
        this.offlineBfr = offlineBfr;
        this.offlineBfrUnit = offlineBfrUnit;
        this.offlineCl = offlineCl;
        this.offlineDel = offlineDel;
        this.offlineIv = offlineIv;
        this.offlineName = offlineName;
        this.offlineTime = offlineTime;
        this.offlineWeight = offlineWeight;
        this.offlineWeightUnit = offlineWeightUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row has no layout params from a container, so whoever adds it later
        // must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than the parent. The
        // optional addView after it needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_offline_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOfflineDataBinding bind(@NonNull View rootView) {
        // Look up each child view; on the first missing one, break out with its id.
        int id;
        missingId:
        {
            // Lookups run in field order, so when several ids are absent only the first one
            // reached is reported. For example, if offline_bfr and offline_time are both missing,
            // the message names offline_bfr.
            id = R.id.offline_bfr;
            TextView offlineBfr = ViewBindings.findChildViewById(rootView, id);
            if (offlineBfr == null) {
                break missingId;
            }

            id = R.id.offline_bfr_unit;
            TextView offlineBfrUnit = ViewBindings.findChildViewById(rootView, id);
            if (offlineBfrUnit == null) {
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
            // The lookup is generic, so if the view at offline_iv is not a RoundBgTextView, this
            // assignment throws ClassCastException rather than yielding null.
            RoundBgTextView offlineIv = ViewBindings.findChildViewById(rootView, id);
            if (offlineIv == null) {
                break missingId;
            }

            id = R.id.offline_name;
            TextView offlineName = ViewBindings.findChildViewById(rootView, id);
            if (offlineName == null) {
                break missingId;
            }

            id = R.id.offline_time;
            TextView offlineTime = ViewBindings.findChildViewById(rootView, id);
            if (offlineTime == null) {
                break missingId;
            }

            id = R.id.offline_weight;
            TextView offlineWeight = ViewBindings.findChildViewById(rootView, id);
            if (offlineWeight == null) {
                break missingId;
            }

            id = R.id.offline_weight_unit;
            TextView offlineWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (offlineWeightUnit == null) {
                break missingId;
            }

            // All nine lookups succeeded at this point, which matches the @NonNull fields. The
            // root cast throws if the layout root is not a ConstraintLayout.
            return new AdapterOfflineDataBinding((ConstraintLayout) rootView, offlineBfr, offlineBfrUnit,
                    offlineCl, offlineDel, offlineIv, offlineName, offlineTime, offlineWeight,
                    offlineWeightUnit);
        }
        // The name is built only on this failure path and has the form package:id/entry, for
        // example ending in id/offline_weight_unit when the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
