/*
 * Wraps the item_eight_body_type layout, whose root is itself a TextView. bind therefore needs no
 * child lookup and never fails for a missing id; it only rejects a null or non-TextView root.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemEightBodyTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * When built by bind, both arguments are the same view, so rootView and tvContent point to one
     * TextView.
     */
    private ItemEightBodyTypeBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEightBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEightBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_eight_body_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEightBodyTypeBinding bind(@NonNull View rootView) {
        // Checked explicitly because no lookup here would otherwise reject a null root; the
        // parameter name becomes the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The content view is the root itself. A root of another type makes this cast throw a
        // ClassCastException.
        TextView tvContent = (TextView) rootView;

        return new ItemEightBodyTypeBinding((TextView) rootView, tvContent);
    }
}
