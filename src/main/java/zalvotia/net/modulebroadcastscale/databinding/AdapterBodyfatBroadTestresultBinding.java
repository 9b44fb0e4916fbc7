/*
 * Binds layout adapter_bodyfat_broad_testresult, whose LinearLayout root must hold fifteen
 * children. They are left, center and right sets of a ConstraintLayout, an ImageView, a data
 * TextView and a name TextView, plus a ScheduleGradeView_Body and two views with tip in their IDs.
 * Both inflate overloads funnel into bind, which resolves all fifteen IDs in a fixed order. bind
 * either returns a binding with every field set or throws for the first ID it cannot find. The
 * fields are final, so a binding always refers to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;

public final class AdapterBodyfatBroadTestresultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields follow the alphabetical order of their IDs, which is also the order bind looks them
     * up and the constructor receives them.
     */
    @NonNull
    public final TextView adapterDataTvCenter;

    @NonNull
    public final TextView adapterDataTvLeft;

    @NonNull
    public final TextView adapterDataTvRight;

    @NonNull
    public final ImageView adapterIvCenter;

    @NonNull
    public final ImageView adapterIvLeft;

    @NonNull
    public final ImageView adapterIvRight;

    /**
     * Typed as ConstraintLayout. If the layout declares another type under adapter_ll_center, bind
     * throws ClassCastException at the assignment rather than the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout adapterLlCenter;

    @NonNull
    public final ConstraintLayout adapterLlLeft;

    @NonNull
    public final ConstraintLayout adapterLlRight;

    @NonNull
    public final TextView adapterNameTvCenter;

    @NonNull
    public final TextView adapterNameTvLeft;

    @NonNull
    public final TextView adapterNameTvRight;

    /**
     * Typed as the project's ScheduleGradeView_Body, so the layout must declare that class, or a
     * subclass, under adapter_sg for bind to succeed.
     */
    @NonNull
    public final ScheduleGradeView_Body adapterSg;

    /**
     * Two distinct required views share the tip prefix: this LinearLayout and the adapterTipTv
     * TextView below.
     */
    @NonNull
    public final LinearLayout adapterTip;

    @NonNull
    public final TextView adapterTipTv;

    /**
     * Takes sixteen arguments: the root, then the fifteen children in the same alphabetical order
     * as the fields. Swapping two arguments of the same type would still compile but store the
     * wrong views.
     */
    private AdapterBodyfatBroadTestresultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView adapterDataTvCenter, @NonNull TextView adapterDataTvLeft,
            @NonNull TextView adapterDataTvRight, @NonNull ImageView adapterIvCenter,
            @NonNull ImageView adapterIvLeft, @NonNull ImageView adapterIvRight,
            @NonNull ConstraintLayout adapterLlCenter, @NonNull ConstraintLayout adapterLlLeft,
            @NonNull ConstraintLayout adapterLlRight, @NonNull TextView adapterNameTvCenter,
            @NonNull TextView adapterNameTvLeft, @NonNull TextView adapterNameTvRight,
            @NonNull ScheduleGradeView_Body adapterSg, @NonNull LinearLayout adapterTip,
            @NonNull TextView adapterTipTv) {
        this.rootView = rootView;
        this.adapterDataTvCenter = adapterDataTvCenter;
        this.adapterDataTvLeft = adapterDataTvLeft;
        this.adapterDataTvRight = adapterDataTvRight;
        this.adapterIvCenter = adapterIvCenter;
        this.adapterIvLeft = adapterIvLeft;
        this.adapterIvRight = adapterIvRight;
        this.adapterLlCenter = adapterLlCenter;
        this.adapterLlLeft = adapterLlLeft;
        this.adapterLlRight = adapterLlRight;
        this.adapterNameTvCenter = adapterNameTvCenter;
        this.adapterNameTvLeft = adapterNameTvLeft;
        this.adapterNameTvRight = adapterNameTvRight;
        this.adapterSg = adapterSg;
        this.adapterTip = adapterTip;
        this.adapterTipTv = adapterTipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBodyfatBroadTestresultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBodyfatBroadTestresultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent only provides layout params. Attachment
        // happens in the addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.adapter_bodyfat_broad_testresult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBodyfatBroadTestresultBinding bind(@NonNull View rootView) {
        // Holds the ID being resolved; a break leaves it set to the first missing view's ID.
        int id;
        missingId: {
            // Lookups run in alphabetical ID order. When several views are absent, the one
            // reported is the alphabetically first, e.g. adapter_data_tv_center before
            // adapter_tip_tv.
            id = R.id.adapter_data_tv_center;
            TextView adapterDataTvCenter = ViewBindings.findChildViewById(rootView, id);
            if (adapterDataTvCenter == null) {
                break missingId;
            }

            id = R.id.adapter_data_tv_left;
            TextView adapterDataTvLeft = ViewBindings.findChildViewById(rootView, id);
            if (adapterDataTvLeft == null) {
                break missingId;
            }

            id = R.id.adapter_data_tv_right;
            TextView adapterDataTvRight = ViewBindings.findChildViewById(rootView, id);
            if (adapterDataTvRight == null) {
                break missingId;
            }

            id = R.id.adapter_iv_center;
            ImageView adapterIvCenter = ViewBindings.findChildViewById(rootView, id);
            if (adapterIvCenter == null) {
                break missingId;
            }

            id = R.id.adapter_iv_left;
            ImageView adapterIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (adapterIvLeft == null) {
                break missingId;
            }

            id = R.id.adapter_iv_right;
            ImageView adapterIvRight = ViewBindings.findChildViewById(rootView, id);
            if (adapterIvRight == null) {
                break missingId;
            }

            id = R.id.adapter_ll_center;
            ConstraintLayout adapterLlCenter = ViewBindings.findChildViewById(rootView, id);
            if (adapterLlCenter == null) {
                break missingId;
            }

            id = R.id.adapter_ll_left;
            ConstraintLayout adapterLlLeft = ViewBindings.findChildViewById(rootView, id);
            if (adapterLlLeft == null) {
                break missingId;
            }

            id = R.id.adapter_ll_right;
            ConstraintLayout adapterLlRight = ViewBindings.findChildViewById(rootView, id);
            if (adapterLlRight == null) {
                break missingId;
            }

            id = R.id.adapter_name_tv_center;
            TextView adapterNameTvCenter = ViewBindings.findChildViewById(rootView, id);
            if (adapterNameTvCenter == null) {
                break missingId;
            }

            id = R.id.adapter_name_tv_left;
            TextView adapterNameTvLeft = ViewBindings.findChildViewById(rootView, id);
            if (adapterNameTvLeft == null) {
                break missingId;
            }

            id = R.id.adapter_name_tv_right;
            TextView adapterNameTvRight = ViewBindings.findChildViewById(rootView, id);
            if (adapterNameTvRight == null) {
                break missingId;
            }

            // Only a view of type ScheduleGradeView_Body passes here; another type under this ID
            // throws ClassCastException before later IDs are checked.
            id = R.id.adapter_sg;
            ScheduleGradeView_Body adapterSg = ViewBindings.findChildViewById(rootView, id);
            if (adapterSg == null) {
                break missingId;
            }

            id = R.id.adapter_tip;
            LinearLayout adapterTip = ViewBindings.findChildViewById(rootView, id);
            if (adapterTip == null) {
                break missingId;
            }

            id = R.id.adapter_tip_tv;
            TextView adapterTipTv = ViewBindings.findChildViewById(rootView, id);
            if (adapterTipTv == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. Any other root type throws ClassCastException, and
            // only after all fifteen lookups have passed.
            return new AdapterBodyfatBroadTestresultBinding((LinearLayout) rootView,
                    adapterDataTvCenter, adapterDataTvLeft, adapterDataTvRight, adapterIvCenter,
                    adapterIvLeft, adapterIvRight, adapterLlCenter, adapterLlLeft, adapterLlRight,
                    adapterNameTvCenter, adapterNameTvLeft, adapterNameTvRight, adapterSg,
                    adapterTip, adapterTipTv);
        }
        // Reached only via break. If adapter_sg were the first missing view, the message would end
        // with that ID's full package:id/adapter_sg name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
