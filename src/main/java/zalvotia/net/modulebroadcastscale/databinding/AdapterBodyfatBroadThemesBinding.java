/*
 * Binds layout adapter_bodyfat_broad_themes, whose LinearLayout root must contain one ImageView
 * under adapter_theme. inflate delegates to bind, which returns the binding or throws when that
 * ImageView is missing.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterBodyfatBroadThemesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView adapterTheme;

    private AdapterBodyfatBroadThemesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView adapterTheme) {
        this.rootView = rootView;
        this.adapterTheme = adapterTheme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBodyfatBroadThemesBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBodyfatBroadThemesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches with addView only on request, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_bodyfat_broad_themes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBodyfatBroadThemesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adapter_theme;
            ImageView adapterTheme = ViewBindings.findChildViewById(rootView, id);
            if (adapterTheme == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new AdapterBodyfatBroadThemesBinding((LinearLayout) rootView, adapterTheme);
        }
        // With a single lookup, this message can only name adapter_theme, in full package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
