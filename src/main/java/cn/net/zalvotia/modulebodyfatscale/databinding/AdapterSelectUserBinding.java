/*
 * Gives typed access to a LinearLayout row that holds a TextView and a RoundBgTextView. inflate
 * always finishes in bind. bind resolves both children in order, casts the root and constructs the
 * immutable instance. If a child is absent, bind throws with that id's resource name.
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

import com.normevik.modulebase.widget.RoundBgTextView;

public final class AdapterSelectUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adapterSelect;

    /**
     * If the view at iv_icon has another type, the generic lookup makes bind throw
     * ClassCastException rather than treat it as missing.
     */
    @NonNull
    public final RoundBgTextView ivIcon;

    private AdapterSelectUserBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView adapterSelect,
                                     @NonNull RoundBgTextView ivIcon) {
        this.rootView = rootView;
        this.adapterSelect = adapterSelect;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row has no container layout params, so a caller adding it later
        // must set them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSelectUserBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself. The following addView needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_select_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSelectUserBinding bind(@NonNull View rootView) {
        // Look up each child view; on the first missing one, break out with its id.
        int id;
        missingId:
        {
            id = R.id.adapter_select;
            TextView adapterSelect = ViewBindings.findChildViewById(rootView, id);
            if (adapterSelect == null) {
                break missingId;
            }

            // adapter_select was already found, so reaching here means only iv_icon can be the id
            // reported on failure.
            id = R.id.iv_icon;
            RoundBgTextView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new AdapterSelectUserBinding((LinearLayout) rootView, adapterSelect, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
