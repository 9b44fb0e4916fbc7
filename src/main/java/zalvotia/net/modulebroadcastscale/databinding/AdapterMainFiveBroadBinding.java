/*
 * Binds layout adapter_main_five_broad, whose LinearLayout root must hold one TextView under
 * tv_bottom. inflate passes the new root to bind, which returns the binding or throws if that
 * TextView is absent.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMainFiveBroadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBottom;

    private AdapterMainFiveBroadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBottom) {
        this.rootView = rootView;
        this.tvBottom = tvBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMainFiveBroadBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMainFiveBroadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only via addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_main_five_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMainFiveBroadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new AdapterMainFiveBroadBinding((LinearLayout) rootView, tvBottom);
        }
        // Converts the missing ID to its full resource name, here always that of tv_bottom, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
