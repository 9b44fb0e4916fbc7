/*
 * Gives typed access to a LinearLayout row that holds a TextView and a nested RecyclerView.
 * inflate always finishes in bind, which finds both children, casts the root and builds the
 * instance. If either child is missing, bind throws and names the missing id.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class AdapterOfflineTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind only locates this list; it sets no adapter or layout manager, so the code that uses the
     * binding must do that.
     */
    @NonNull
    public final RecyclerView offlineTimeRv;

    @NonNull
    public final TextView offlineTimeTv;

    private AdapterOfflineTimeBinding(@NonNull LinearLayout rootView,
                                      @NonNull RecyclerView offlineTimeRv,
                                      @NonNull TextView offlineTimeTv) {
        this.rootView = rootView;
        this.offlineTimeRv = offlineTimeRv;
        this.offlineTimeTv = offlineTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOfflineTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOfflineTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the row itself comes back. Attaching happens afterwards through
        // addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_offline_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOfflineTimeBinding bind(@NonNull View rootView) {
        // Look up each child view; on the first missing one, break out with its id.
        int id;
        missingId:
        {
            // The RecyclerView is checked before the TextView, so if both are absent the exception
            // names offline_time_rv.
            id = R.id.offline_time_rv;
            RecyclerView offlineTimeRv = ViewBindings.findChildViewById(rootView, id);
            if (offlineTimeRv == null) {
                break missingId;
            }

            id = R.id.offline_time_tv;
            TextView offlineTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (offlineTimeTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new AdapterOfflineTimeBinding((LinearLayout) rootView, offlineTimeRv, offlineTimeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
