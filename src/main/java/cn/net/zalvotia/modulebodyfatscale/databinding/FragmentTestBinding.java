/*
 * Inflates the fragment_test layout, or wraps a view tree built from it, and exposes the
 * CoordinatorLayout root and five required children as typed final fields. Both inflate overloads
 * end in bind, which resolves the children in a fixed order and throws, naming the first absent
 * ID, instead of returning a partial binding.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root rather than searching for it, so no
     * missing-ID check ever applies to this field.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout mainNodataLl;

    @NonNull
    public final RecyclerView mainRl;

    @NonNull
    public final TextView mainTv;

    @NonNull
    public final LinearLayout resultTimeLl;

    @NonNull
    public final TextView resultTimeTv;

    private FragmentTestBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout mainNodataLl,
            @NonNull RecyclerView mainRl, @NonNull TextView mainTv,
            @NonNull LinearLayout resultTimeLl, @NonNull TextView resultTimeTv) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.mainNodataLl = mainNodataLl;
        this.mainRl = mainRl;
        this.mainTv = mainTv;
        this.resultTimeLl = resultTimeLl;
        this.resultTimeTv = resultTimeTv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done separately by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a CoordinatorLayout fails with a
            // ClassCastException even when every child is present.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            // Each lookup sets id first so a break leaves the failing ID for the message after the
            // block; with main_nodata_ll and main_rl found but main_tv absent, id ends as
            // R.id.main_tv.
            id = R.id.main_nodata_ll;
            LinearLayout mainNodataLl = ViewBindings.findChildViewById(rootView, id);
            if (mainNodataLl == null) {
                break missingId;
            }

            id = R.id.main_rl;
            RecyclerView mainRl = ViewBindings.findChildViewById(rootView, id);
            if (mainRl == null) {
                break missingId;
            }

            id = R.id.main_tv;
            TextView mainTv = ViewBindings.findChildViewById(rootView, id);
            if (mainTv == null) {
                break missingId;
            }

            id = R.id.result_time_ll;
            LinearLayout resultTimeLl = ViewBindings.findChildViewById(rootView, id);
            if (resultTimeLl == null) {
                break missingId;
            }

            id = R.id.result_time_tv;
            TextView resultTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (resultTimeTv == null) {
                break missingId;
            }

            return new FragmentTestBinding((CoordinatorLayout) rootView, coordinator, mainNodataLl,
                    mainRl, mainTv, resultTimeLl, resultTimeTv);
        }
        // Turns the numeric ID into its resource name of the form package:id/entry so the
        // exception text identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
