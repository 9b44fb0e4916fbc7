/*
 * Inflates dialog_neiwork_tip, or wraps a view already inflated from it, and exposes its
 * LinearLayoutCompat root, one Button and three TextViews as final fields. The inflate overloads
 * funnel into bind, which resolves the four children by id in a fixed order and builds the holder
 * only if every one is found. The first absent one ends the call with a NullPointerException
 * carrying its resource name. Fields are set once in the private constructor.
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

public final class DialogNeiworkTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Declared as Button while its siblings are TextViews, so the view under btn_hint_data_ok must
     * be a Button or subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final Button btnHintDataOk;

    @NonNull
    public final TextView tvHintDataCancel;

    @NonNull
    public final TextView tvHintDataContext;

    @NonNull
    public final TextView tvHintDataTitle;

    private DialogNeiworkTipBinding(@NonNull LinearLayoutCompat rootView,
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
    public static DialogNeiworkTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNeiworkTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false because the inflater would otherwise return parent rather than the root
        // that bind casts; a wanted attach is done by hand below.
        View root = inflater.inflate(R.layout.dialog_neiwork_tip, parent, false);
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNeiworkTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // Lookup order decides the report when several ids are missing. If both
            // btn_hint_data_ok and tv_hint_data_title are absent, id is R.id.btn_hint_data_ok at
            // the break, and that is the name in the message.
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

            // Reached only when all four were found; throws ClassCastException unless the root is
            // a LinearLayoutCompat.
            return new DialogNeiworkTipBinding((LinearLayoutCompat) rootView, btnHintDataOk,
                    tvHintDataCancel, tvHintDataContext, tvHintDataTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
