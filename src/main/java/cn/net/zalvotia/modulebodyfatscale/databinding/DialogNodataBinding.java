/*
 * Inflates dialog_nodata, or wraps a view already inflated from it, and holds its LinearLayout
 * root and six TextViews as final fields, the ok and cancel entries included. Both inflate
 * overloads delegate to bind, which looks up the six children in order. It either returns a holder
 * with all of them or throws a NullPointerException naming the first id it could not find. There
 * are no setters; the references are fixed at construction and the root is reachable only through
 * getRoot.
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

public final class DialogNodataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHintDataCancel;

    @NonNull
    public final TextView tvHintDataContext;

    @NonNull
    public final TextView tvHintDataContextSub;

    @NonNull
    public final TextView tvHintDataOk;

    @NonNull
    public final TextView tvHintDataTip;

    @NonNull
    public final TextView tvHintDataTitle;

    /**
     * Called solely from bind, after every lookup has returned non-null.
     */
    private DialogNodataBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView tvHintDataCancel,
                                @NonNull TextView tvHintDataContext,
                                @NonNull TextView tvHintDataContextSub, @NonNull TextView tvHintDataOk,
                                @NonNull TextView tvHintDataTip, @NonNull TextView tvHintDataTitle) {
        this.rootView = rootView;
        this.tvHintDataCancel = tvHintDataCancel;
        this.tvHintDataContext = tvHintDataContext;
        this.tvHintDataContextSub = tvHintDataContextSub;
        this.tvHintDataOk = tvHintDataOk;
        this.tvHintDataTip = tvHintDataTip;
        this.tvHintDataTitle = tvHintDataTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNodataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the inflated root, not parent; bind needs
        // that root.
        View root = inflater.inflate(R.layout.dialog_nodata, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNodataBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // Lookups run cancel, context, context_sub, ok, tip, title. If only tv_hint_data_tip
            // is missing, the first four succeed and id equals R.id.tv_hint_data_tip when the
            // block is left.
            id = R.id.tv_hint_data_cancel;
            TextView tvHintDataCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvHintDataCancel == null) {
                break missingId;
            }

            id = R.id.tv_hint_data_context;
            TextView tvHintDataContext = ViewBindings.findChildViewById(rootView, id);
            if (tvHintDataContext == null) {
                break missingId;
            }

            id = R.id.tv_hint_data_context_sub;
            TextView tvHintDataContextSub = ViewBindings.findChildViewById(rootView, id);
            if (tvHintDataContextSub == null) {
                break missingId;
            }

            id = R.id.tv_hint_data_ok;
            TextView tvHintDataOk = ViewBindings.findChildViewById(rootView, id);
            if (tvHintDataOk == null) {
                break missingId;
            }

            id = R.id.tv_hint_data_tip;
            TextView tvHintDataTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHintDataTip == null) {
                break missingId;
            }

            id = R.id.tv_hint_data_title;
            TextView tvHintDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHintDataTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogNodataBinding((LinearLayout) rootView, tvHintDataCancel,
                    tvHintDataContext, tvHintDataContextSub, tvHintDataOk, tvHintDataTip,
                    tvHintDataTitle);
        }
        // getResourceName gives the package:type/entry form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
