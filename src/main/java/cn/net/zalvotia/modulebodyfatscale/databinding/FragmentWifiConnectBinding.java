/*
 * Inflates the fragment_wifi_connect layout, or wraps a tree built from it, and exposes the
 * ConstraintLayout root and ten further views as typed final fields, one of which is the root
 * itself. Both inflate overloads end in bind, which resolves the children one by one and either
 * returns a complete binding or throws naming the first absent ID. Every child is fetched through
 * the same typed lookup, so a view of the wrong class surfaces as a ClassCastException during bind
 * rather than later.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentWifiConnectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button fragmentConnectwifiBtn;

    /**
     * Refers to the same object as rootView; bind sets it from the cast root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout fragmentConnectwifiCl;

    @NonNull
    public final TextView fragmentConnectwifiName;

    @NonNull
    public final EditText fragmentConnectwifiPaw;

    @NonNull
    public final Button fragmentConnectwifiStartvonnectBt;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final View view6;

    /**
     * Called only from bind, with every lookup already non-null and fragmentConnectwifiCl equal to
     * rootView.
     */
    private FragmentWifiConnectBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button fragmentConnectwifiBtn,
            @NonNull ConstraintLayout fragmentConnectwifiCl,
            @NonNull TextView fragmentConnectwifiName,
            @NonNull EditText fragmentConnectwifiPaw,
            @NonNull Button fragmentConnectwifiStartvonnectBt, @NonNull ImageView imageView2,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull View view6) {
        this.rootView = rootView;
        this.fragmentConnectwifiBtn = fragmentConnectwifiBtn;
        this.fragmentConnectwifiCl = fragmentConnectwifiCl;
        this.fragmentConnectwifiName = fragmentConnectwifiName;
        this.fragmentConnectwifiPaw = fragmentConnectwifiPaw;
        this.fragmentConnectwifiStartvonnectBt = fragmentConnectwifiStartvonnectBt;
        this.imageView2 = imageView2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout's root rather than
        // parent; when attachToParent is true, addView attaches it and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wifi_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiConnectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First lookup, done before the root is cast, so a missing fragment_connectwifi_btn
            // yields a NullPointerException even if the root is of the wrong type.
            id = R.id.fragment_connectwifi_btn;
            Button fragmentConnectwifiBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentConnectwifiBtn == null) {
                break missingId;
            }

            // The cast sits between lookups: a root that is not a ConstraintLayout throws a
            // ClassCastException here, after the first child was found but before the rest are
            // checked.
            ConstraintLayout fragmentConnectwifiCl = (ConstraintLayout) rootView;

            // Each later step repeats the pattern of setting id, searching the descendants of
            // rootView and breaking out on null, so the order of these blocks decides which ID the
            // error names.
            id = R.id.fragment_connectwifi_name;
            TextView fragmentConnectwifiName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentConnectwifiName == null) {
                break missingId;
            }

            id = R.id.fragment_connectwifi_paw;
            EditText fragmentConnectwifiPaw = ViewBindings.findChildViewById(rootView, id);
            if (fragmentConnectwifiPaw == null) {
                break missingId;
            }

            id = R.id.fragment_connectwifi_startvonnect_bt;
            Button fragmentConnectwifiStartvonnectBt = ViewBindings.findChildViewById(rootView, id);
            if (fragmentConnectwifiStartvonnectBt == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            return new FragmentWifiConnectBinding((ConstraintLayout) rootView, fragmentConnectwifiBtn,
                    fragmentConnectwifiCl, fragmentConnectwifiName, fragmentConnectwifiPaw,
                    fragmentConnectwifiStartvonnectBt, imageView2, textView5, textView6, textView7,
                    view6);
        }
        // Example: with every view up to imageView2 present and textView5 absent, id equals
        // R.id.textView5 and the message ends with its resource name, package:id/textView5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
