/*
 * Inflates dialog_wifi_tip, or wraps a view already inflated from it, and exposes its
 * LinearLayoutCompat root, one Button and three TextViews. It uses the same four child ids and
 * field types as DialogNeiworkTipBinding but a different layout. The inflate overloads end in
 * bind, which resolves the children in order and throws a NullPointerException naming the first id
 * not found, so a returned holder has every field set.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogWifiTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A Button, unlike the three TextViews; a view of another class under btn_hint_data_ok fails
     * bind's implicit cast.
     */
    @NonNull
    public final Button btnHintDataOk;

    @NonNull
    public final TextView tvHintDataCancel;

    @NonNull
    public final TextView tvHintDataContext;

    @NonNull
    public final TextView tvHintDataTitle;

    private DialogWifiTipBinding(@NonNull LinearLayoutCompat rootView,
                                 @NonNull Button btnHintDataOk,
                                 @NonNull TextView tvHintDataCancel,
                                 @NonNull TextView tvHintDataContext,
                                 @NonNull TextView tvHintDataTitle) {
        this.rootView = rootView;
        this.btnHintDataOk = btnHintDataOk;
        this.tvHintDataCancel = tvHintDataCancel;
        this.tvHintDataContext = tvHintDataContext;
        this.tvHintDataTitle = tvHintDataTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false because attaching in the inflater would return parent instead of the
        // root bind casts.
        View root = inflater.inflate(R.layout.dialog_wifi_tip, parent, false);
        // A true flag requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWifiTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // If only tv_hint_data_context is missing, the two earlier lookups succeed and id is
            // R.id.tv_hint_data_context at the break.
            id = R.id.btn_hint_data_ok;
            Button btnHintDataOk = ViewBindings.findChildViewById(rootView, id);
            if (btnHintDataOk == null) {
                break missingId;
            }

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

            id = R.id.tv_hint_data_title;
            TextView tvHintDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHintDataTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayoutCompat.
            return new DialogWifiTipBinding((LinearLayoutCompat) rootView, btnHintDataOk,
                    tvHintDataCancel, tvHintDataContext, tvHintDataTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
