/*
 * Binds a bottom tab bar whose LinearLayout root contains four tab groups: flutter history,
 * history, measure and personal. Each group contributes an ImageView, a LinearLayout and a
 * TextView. bind finds all twelve views by id and hands them to the private constructor. The first
 * missing id ends the search with a NullPointerException naming it. The inflate overloads only
 * create the view and call bind.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

/**
 * A view binding class for the layout belonging to the ViewGroup class of the LinearLayout type.
 */
public final class MainTabBottomBodyfatBroadBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to LinearLayout after every child is found; getRoot returns
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The twelve child fields form four Iv/Ll/Tv triples, one per tab name in the field names.
     */
    @NonNull
    public final ImageView tabBottomFlutterHistoryIv;

    /**
     * A LinearLayout found by id under the root; distinct from rootView, since the lookup searches
     * only descendants.
     */
    @NonNull
    public final LinearLayout tabBottomFlutterHistoryLl;

    @NonNull
    public final TextView tabBottomFlutterHistoryTv;

    @NonNull
    public final ImageView tabBottomHistoryIv;

    @NonNull
    public final LinearLayout tabBottomHistoryLl;

    @NonNull
    public final TextView tabBottomHistoryTv;

    @NonNull
    public final ImageView tabBottomMeasureIv;

    @NonNull
    public final LinearLayout tabBottomMeasureLl;

    @NonNull
    public final TextView tabBottomMeasureTv;

    @NonNull
    public final ImageView tabBottomPersonalIv;

    @NonNull
    public final LinearLayout tabBottomPersonalLl;

    @NonNull
    public final TextView tabBottomPersonalTv;

    /**
     * Twelve parameters in group order, each group as iv, ll, tv, matching the lookup sequence in
     * bind.
     */
    private MainTabBottomBodyfatBroadBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView tabBottomFlutterHistoryIv,
                                             @NonNull LinearLayout tabBottomFlutterHistoryLl,
                                             @NonNull TextView tabBottomFlutterHistoryTv,
                                             @NonNull ImageView tabBottomHistoryIv, @NonNull LinearLayout tabBottomHistoryLl,
                                             @NonNull TextView tabBottomHistoryTv, @NonNull ImageView tabBottomMeasureIv,
                                             @NonNull LinearLayout tabBottomMeasureLl, @NonNull TextView tabBottomMeasureTv,
                                             @NonNull ImageView tabBottomPersonalIv, @NonNull LinearLayout tabBottomPersonalLl,
                                             @NonNull TextView tabBottomPersonalTv) {
        this.rootView = rootView;
        this.tabBottomFlutterHistoryIv = tabBottomFlutterHistoryIv;
        this.tabBottomFlutterHistoryLl = tabBottomFlutterHistoryLl;
        this.tabBottomFlutterHistoryTv = tabBottomFlutterHistoryTv;
        this.tabBottomHistoryIv = tabBottomHistoryIv;
        this.tabBottomHistoryLl = tabBottomHistoryLl;
        this.tabBottomHistoryTv = tabBottomHistoryTv;
        this.tabBottomMeasureIv = tabBottomMeasureIv;
        this.tabBottomMeasureLl = tabBottomMeasureLl;
        this.tabBottomMeasureTv = tabBottomMeasureTv;
        this.tabBottomPersonalIv = tabBottomPersonalIv;
        this.tabBottomPersonalLl = tabBottomPersonalLl;
        this.tabBottomPersonalTv = tabBottomPersonalTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabBottomBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabBottomBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the returned view is the tab bar root. When attachToParent is
        // set it is added to parent below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.main_tab_bottom_bodyfat_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabBottomBodyfatBroadBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        // Each lookup first stores its id, so a break leaves id set to the missing view's id for
        // the message below.
        missingId:
        {
            // First of twelve lookups. If it fails, the exception names
            // tab_bottom_flutter_history_iv and nothing else is searched.
            id = R.id.tab_bottom_flutter_history_iv;
            ImageView tabBottomFlutterHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomFlutterHistoryIv == null) {
                break missingId;
            }

            id = R.id.tab_bottom_flutter_history_ll;
            // findChildViewById is generic and infers the type from this assignment. A view with
            // this id that is not a LinearLayout fails here with ClassCastException rather than
            // the missing-view exception.
            LinearLayout tabBottomFlutterHistoryLl = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomFlutterHistoryLl == null) {
                break missingId;
            }

            id = R.id.tab_bottom_flutter_history_tv;
            TextView tabBottomFlutterHistoryTv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomFlutterHistoryTv == null) {
                break missingId;
            }

            id = R.id.tab_bottom_history_iv;
            ImageView tabBottomHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomHistoryIv == null) {
                break missingId;
            }

            id = R.id.tab_bottom_history_ll;
            LinearLayout tabBottomHistoryLl = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomHistoryLl == null) {
                break missingId;
            }

            id = R.id.tab_bottom_history_tv;
            TextView tabBottomHistoryTv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomHistoryTv == null) {
                break missingId;
            }

            // Example: with both history groups complete but tab_bottom_measure_iv absent, six
            // lookups have succeeded. The message names tab_bottom_measure_iv and the personal
            // group is never searched.
            id = R.id.tab_bottom_measure_iv;
            ImageView tabBottomMeasureIv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomMeasureIv == null) {
                break missingId;
            }

            id = R.id.tab_bottom_measure_ll;
            LinearLayout tabBottomMeasureLl = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomMeasureLl == null) {
                break missingId;
            }

            id = R.id.tab_bottom_measure_tv;
            TextView tabBottomMeasureTv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomMeasureTv == null) {
                break missingId;
            }

            id = R.id.tab_bottom_personal_iv;
            ImageView tabBottomPersonalIv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomPersonalIv == null) {
                break missingId;
            }

            id = R.id.tab_bottom_personal_ll;
            LinearLayout tabBottomPersonalLl = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomPersonalLl == null) {
                break missingId;
            }

            // The last lookup; reaching the constructor means all twelve ids resolved to non-null
            // views.
            id = R.id.tab_bottom_personal_tv;
            TextView tabBottomPersonalTv = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomPersonalTv == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if the layout root is
            // another type, even when all twelve children exist.
            return new MainTabBottomBodyfatBroadBinding((LinearLayout) rootView,
                    tabBottomFlutterHistoryIv, tabBottomFlutterHistoryLl, tabBottomFlutterHistoryTv,
                    tabBottomHistoryIv, tabBottomHistoryLl, tabBottomHistoryTv, tabBottomMeasureIv,
                    tabBottomMeasureLl, tabBottomMeasureTv, tabBottomPersonalIv,
                    tabBottomPersonalLl, tabBottomPersonalTv);
        }
        // Reached only through a break; id holds the first id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
