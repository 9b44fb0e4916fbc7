/*
 * Binds item_eight_help, a LinearLayout holding an icon and two text views. inflate builds the
 * layout, and bind fetches img_icon, tv_content and tv_title, returning a binding only when all
 * three exist and otherwise throwing with the first missing id.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEightHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind supplies views it has already checked for null.
     */
    private ItemEightHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEightHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is created without parent layout params and left for the
        // caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEightHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the optional parent only provides layout params. addView
        // then attaches when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_eight_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEightHelpBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup leaves id pointing at that view and breaks to the error path below.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or a ClassCastException
            // follows.
            return new ItemEightHelpBinding((LinearLayout) rootView, imgIcon, tvContent, tvTitle);
        }
        // Converts the failing id into its package:id/name form, for example ending in
        // id/tv_title, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
