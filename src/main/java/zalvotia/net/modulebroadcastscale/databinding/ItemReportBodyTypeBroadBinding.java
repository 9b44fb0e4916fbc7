/*
 * Binds item_report_body_type_broad, whose root is itself the only bound view. bind does no id
 * lookups and wraps the given view as both the root and tvContent.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} class for layout {@code item_report_body_type_broad}.
 */
public final class ItemReportBodyTypeBroadBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * Same object as rootView; there is no separate child view.
     */
    public final TextView tvContent;

    private ItemReportBodyTypeBroadBinding(TextView rootView,
                                           TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemReportBodyTypeBroadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReportBodyTypeBroadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_report_body_type_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReportBodyTypeBroadBinding bind(View rootView) {
        // With no lookups to fail, a null root is the only case checked, and it is reported as a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        TextView tvContent = (TextView) rootView;

        return new ItemReportBodyTypeBroadBinding((TextView) rootView, tvContent);
    }
}
