/*
 * Inflates dialog_use_help, or wraps a view already inflated from it, and holds its LinearLayout
 * root and a single ImageView. Both inflate overloads end in bind, which returns a holder if
 * iv_use_help_exit is found and otherwise throws a NullPointerException naming that id.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogUseHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUseHelpExit;

    /**
     * Called only from bind, once the lookup has returned non-null.
     */
    private DialogUseHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUseHelpExit) {
        this.rootView = rootView;
        this.ivUseHelpExit = ivUseHelpExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUseHelpBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so this returns the layout root bind needs, not parent. A requested
        // attach happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_use_help, parent, false);
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUseHelpBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, it is reported by its id.
        int id;
        missingId:
        {
            id = R.id.iv_use_help_exit;
            ImageView ivUseHelpExit = ViewBindings.findChildViewById(rootView, id);
            if (ivUseHelpExit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogUseHelpBinding((LinearLayout) rootView, ivUseHelpExit);
        }
        // With one lookup, id here is always R.id.iv_use_help_exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
