/*
 * Inflates dialog_sort_set_tip, or wraps a view already inflated from it, and keeps its
 * LinearLayoutCompat root with two TextViews and two ImageViews as final fields. The inflate
 * overloads end in bind, which finds the five children by id in a fixed order and builds the
 * holder only if all are present. Otherwise it throws a NullPointerException with the first
 * missing id's resource name.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogSortSetTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Named like a button but typed TextView; a Button under btn_ok still binds, since Button
     * extends TextView.
     */
    @NonNull
    public final TextView btnOk;

    @NonNull
    public final ImageView imgSortDefault;

    @NonNull
    public final ImageView imgSortErr;

    @NonNull
    public final TextView tvSortDefault;

    @NonNull
    public final TextView tvSortErr;

    private DialogSortSetTipBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnOk,
                                    @NonNull ImageView imgSortDefault, @NonNull ImageView imgSortErr,
                                    @NonNull TextView tvSortDefault, @NonNull TextView tvSortErr) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imgSortDefault = imgSortDefault;
        this.imgSortErr = imgSortErr;
        this.tvSortDefault = tvSortDefault;
        this.tvSortErr = tvSortErr;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSortSetTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is returned detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSortSetTipBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root that bind casts, not parent.
        View root = inflater.inflate(R.layout.dialog_sort_set_tip, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSortSetTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // btn_ok is checked first, so if it and tv_sort_err are both absent the exception
            // names btn_ok.
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.img_sort_default;
            ImageView imgSortDefault = ViewBindings.findChildViewById(rootView, id);
            if (imgSortDefault == null) {
                break missingId;
            }

            id = R.id.img_sort_err;
            ImageView imgSortErr = ViewBindings.findChildViewById(rootView, id);
            if (imgSortErr == null) {
                break missingId;
            }

            id = R.id.tv_sort_default;
            TextView tvSortDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvSortDefault == null) {
                break missingId;
            }

            id = R.id.tv_sort_err;
            TextView tvSortErr = ViewBindings.findChildViewById(rootView, id);
            if (tvSortErr == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayoutCompat.
            return new DialogSortSetTipBinding((LinearLayoutCompat) rootView, btnOk, imgSortDefault,
                    imgSortErr, tvSortDefault, tvSortErr);
        }
        // getResourceName renders the failed id as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
