/*
 * Holds direct references to the views of the item_eight_body_composition_analysis layout, so
 * callers can set images and text without looking views up again. An instance comes from one of
 * the inflate overloads, which inflate the layout and pass its root to bind, or from calling bind
 * on a root that is already inflated. bind resolves sixteen child ids in a fixed order and builds
 * the object only when every one is found. Otherwise it throws, naming the first id that was
 * absent. After construction the instance only exposes the views and keeps no other state.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 八电极 - 身体成分分析
 */
public final class ItemEightBodyCompositionAnalysisBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so a root of any other type fails with a ClassCastException once all
     * lookups have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBone;

    @NonNull
    public final ImageView imgFat;

    @NonNull
    public final ImageView imgProtein;

    @NonNull
    public final ImageView imgUserBody;

    @NonNull
    public final ImageView imgWater;

    /**
     * Guideline is a ConstraintLayout helper that draws nothing. Other views can be constrained to
     * it, so changing its position moves whatever is attached to it.
     */
    @NonNull
    public final Guideline middleLine;

    @NonNull
    public final TextView tvBoneMass;

    @NonNull
    public final TextView tvBoneMassValue;

    @NonNull
    public final TextView tvFatMass;

    @NonNull
    public final TextView tvFatMassValue;

    @NonNull
    public final TextView tvProteinMass;

    @NonNull
    public final TextView tvProteinMassValue;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWater;

    @NonNull
    public final TextView tvWaterValue;

    /**
     * Private, so instances are made only through bind, which has already checked that each
     * argument is non-null.
     */
    private ItemEightBodyCompositionAnalysisBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBone, @NonNull ImageView imgFat, @NonNull ImageView imgProtein,
            @NonNull ImageView imgUserBody, @NonNull ImageView imgWater,
            @NonNull Guideline middleLine, @NonNull TextView tvBoneMass,
            @NonNull TextView tvBoneMassValue, @NonNull TextView tvFatMass,
            @NonNull TextView tvFatMassValue, @NonNull TextView tvProteinMass,
            @NonNull TextView tvProteinMassValue, @NonNull TextView tvTips,
            @NonNull TextView tvTitle, @NonNull TextView tvWater, @NonNull TextView tvWaterValue) {
        this.rootView = rootView;
        this.imgBone = imgBone;
        this.imgFat = imgFat;
        this.imgProtein = imgProtein;
        this.imgUserBody = imgUserBody;
        this.imgWater = imgWater;
        this.middleLine = middleLine;
        this.tvBoneMass = tvBoneMass;
        this.tvBoneMassValue = tvBoneMassValue;
        this.tvFatMass = tvFatMass;
        this.tvFatMassValue = tvFatMassValue;
        this.tvProteinMass = tvProteinMass;
        this.tvProteinMassValue = tvProteinMassValue;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvWater = tvWater;
        this.tvWaterValue = tvWaterValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEightBodyCompositionAnalysisBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // stays detached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEightBodyCompositionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only supplies layout params
        // for the root, and the returned view is the layout root rather than the parent. Attaching
        // is then done by the addView below. Passing attachToParent as true with a null parent
        // throws a NullPointerException at that call.
        View root = inflater.inflate(R.layout.item_eight_body_composition_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEightBodyCompositionAnalysisBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the labeled block knows which
        // lookup failed. For example, if img_fat is absent, id still equals R.id.img_fat when the
        // break lands there.
        int id;
        // Each failed lookup breaks out of this block, and its only normal exit is the return at
        // its end. Reaching the statements after the block therefore always means a required view
        // was not found.
        missingId: {
            id = R.id.img_bone;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none carries the id. The generic result is cast to the declared
            // type on assignment, so a view of the wrong class throws ClassCastException.
            ImageView imgBone = ViewBindings.findChildViewById(rootView, id);
            if (imgBone == null) {
                break missingId;
            }

            id = R.id.img_fat;
            ImageView imgFat = ViewBindings.findChildViewById(rootView, id);
            if (imgFat == null) {
                break missingId;
            }

            id = R.id.img_protein;
            ImageView imgProtein = ViewBindings.findChildViewById(rootView, id);
            if (imgProtein == null) {
                break missingId;
            }

            id = R.id.img_user_body;
            ImageView imgUserBody = ViewBindings.findChildViewById(rootView, id);
            if (imgUserBody == null) {
                break missingId;
            }

            id = R.id.img_water;
            ImageView imgWater = ViewBindings.findChildViewById(rootView, id);
            if (imgWater == null) {
                break missingId;
            }

            id = R.id.middle_line;
            Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
            if (middleLine == null) {
                break missingId;
            }

            id = R.id.tv_bone_mass;
            TextView tvBoneMass = ViewBindings.findChildViewById(rootView, id);
            if (tvBoneMass == null) {
                break missingId;
            }

            id = R.id.tv_bone_mass_value;
            TextView tvBoneMassValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBoneMassValue == null) {
                break missingId;
            }

            id = R.id.tv_fat_mass;
            TextView tvFatMass = ViewBindings.findChildViewById(rootView, id);
            if (tvFatMass == null) {
                break missingId;
            }

            id = R.id.tv_fat_mass_value;
            TextView tvFatMassValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFatMassValue == null) {
                break missingId;
            }

            id = R.id.tv_protein_mass;
            TextView tvProteinMass = ViewBindings.findChildViewById(rootView, id);
            if (tvProteinMass == null) {
                break missingId;
            }

            id = R.id.tv_protein_mass_value;
            TextView tvProteinMassValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProteinMassValue == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_water;
            TextView tvWater = ViewBindings.findChildViewById(rootView, id);
            if (tvWater == null) {
                break missingId;
            }

            id = R.id.tv_water_value;
            TextView tvWaterValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterValue == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point. The cast requires the layout root to be a
            // ConstraintLayout.
            return new ItemEightBodyCompositionAnalysisBinding((ConstraintLayout) rootView, imgBone,
                    imgFat, imgProtein, imgUserBody, imgWater, middleLine, tvBoneMass,
                    tvBoneMassValue, tvFatMass, tvFatMassValue, tvProteinMass, tvProteinMassValue,
                    tvTips, tvTitle, tvWater, tvWaterValue);
        }
        // Converts the numeric id into its resource name in package:id/name form for the message.
        // For a missing tv_tips, the message ends with id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the block stops at the first failure even
        // when later views are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
