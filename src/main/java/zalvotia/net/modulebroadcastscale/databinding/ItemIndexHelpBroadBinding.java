/*
 * Gives typed access to the item_index_help_broad layout, whose root is a LinearLayout. inflate
 * creates the tree, and bind finds an icon image and two text views by id and wraps them with the
 * root. A missing view stops bind with an exception that names its id.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} class for layout {@code item_index_help_broad}.
 */
public final class ItemIndexHelpBroadBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the given root to that class.
     */
    private final LinearLayout rootView;

    public final ImageView imgIcon;
    public final TextView tvContent;
    public final TextView tvTitle;

    private ItemIndexHelpBroadBinding(LinearLayout rootView,
                                      ImageView imgIcon,
                                      TextView tvContent,
                                      TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemIndexHelpBroadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIndexHelpBroadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the root as the returned view. Attaching is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_index_help_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIndexHelpBroadBinding bind(View rootView) {
        int id;
        // Lookups go img_icon, tv_content, tv_title, and the first miss exits with id naming that
        // view.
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

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ItemIndexHelpBroadBinding((LinearLayout) rootView, imgIcon, tvContent,
                    tvTitle);
        }
        // Only the first missing id appears in the message, even if other views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
