/*
 * Binds a user detail screen whose ConstraintLayout root holds fifteen required TextViews. Each
 * view becomes a public final field. bind finds every text view by id and passes all of them, in
 * one fixed order, to the private constructor. The first id that cannot be found stops the search
 * and is reported in a NullPointerException. Both inflate overloads create the layout and then
 * rely on bind, so an inflated layout lacking any of these ids cannot produce a binding.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout belonging to the ViewGroup class of the ConstraintLayout type.
 */
public final class LayoutUserDetailBodyfatBroadBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout only after all child lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * TextView binding ID R.id.fragment_birthday_tv
     */
    @NonNull
    public final TextView fragmentBirthdayTv;

    /**
     * Fields come in Tv/Value pairs for birthday, gender, goal, height, model and nickname.
     * fragmentFitbitTv, fragmentHkitTv and tvUserOk have no Value partner.
     */
    @NonNull
    public final TextView fragmentBirthdayValue;

    @NonNull
    public final TextView fragmentFitbitTv;

    @NonNull
    public final TextView fragmentGenderTv;

    @NonNull
    public final TextView fragmentGenderValue;

    @NonNull
    public final TextView fragmentGoalTv;

    @NonNull
    public final TextView fragmentGoalValue;

    @NonNull
    public final TextView fragmentHeightTv;

    @NonNull
    public final TextView fragmentHeightValue;

    @NonNull
    public final TextView fragmentHkitTv;

    @NonNull
    public final TextView fragmentModelTv;

    @NonNull
    public final TextView fragmentModelValue;

    @NonNull
    public final TextView fragmentNicknameTv;

    @NonNull
    public final TextView fragmentNicknameValue;

    /**
     * Looked up last in bind, so it is checked only after the fourteen other text views were
     * found.
     */
    @NonNull
    public final TextView tvUserOk;

    /**
     * Parameters follow the lookup order in bind. All are TextViews, so the compiler would not
     * catch two swapped arguments; they would silently land in the wrong fields.
     */
    private LayoutUserDetailBodyfatBroadBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView fragmentBirthdayTv, @NonNull TextView fragmentBirthdayValue,
                                                @NonNull TextView fragmentFitbitTv, @NonNull TextView fragmentGenderTv,
                                                @NonNull TextView fragmentGenderValue, @NonNull TextView fragmentGoalTv,
                                                @NonNull TextView fragmentGoalValue, @NonNull TextView fragmentHeightTv,
                                                @NonNull TextView fragmentHeightValue, @NonNull TextView fragmentHkitTv,
                                                @NonNull TextView fragmentModelTv, @NonNull TextView fragmentModelValue,
                                                @NonNull TextView fragmentNicknameTv, @NonNull TextView fragmentNicknameValue,
                                                @NonNull TextView tvUserOk) {
        this.rootView = rootView;
        this.fragmentBirthdayTv = fragmentBirthdayTv;
        this.fragmentBirthdayValue = fragmentBirthdayValue;
        this.fragmentFitbitTv = fragmentFitbitTv;
        this.fragmentGenderTv = fragmentGenderTv;
        this.fragmentGenderValue = fragmentGenderValue;
        this.fragmentGoalTv = fragmentGoalTv;
        this.fragmentGoalValue = fragmentGoalValue;
        this.fragmentHeightTv = fragmentHeightTv;
        this.fragmentHeightValue = fragmentHeightValue;
        this.fragmentHkitTv = fragmentHkitTv;
        this.fragmentModelTv = fragmentModelTv;
        this.fragmentModelValue = fragmentModelValue;
        this.fragmentNicknameTv = fragmentNicknameTv;
        this.fragmentNicknameValue = fragmentNicknameValue;
        this.tvUserOk = tvUserOk;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserDetailBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserDetailBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root rather than parent. The parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.layout_user_detail_bodyfat_broad, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null parent with attachToParent true throws
            // NullPointerException before bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserDetailBodyfatBroadBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        // Leaving this block by break skips the constructor. The code after it reads id, which
        // holds the last id that was searched.
        missingId:
        {
            // First lookup. If it fails, none of the other fourteen ids are searched.
            id = R.id.fragment_birthday_tv;
            TextView fragmentBirthdayTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBirthdayTv == null) {
                break missingId;
            }

            id = R.id.fragment_birthday_value;
            TextView fragmentBirthdayValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBirthdayValue == null) {
                break missingId;
            }

            // Lookups run in the alphabetical order of the id names, so the exception reports the
            // alphabetically first missing view, not the first one in layout order.
            id = R.id.fragment_fitbit_tv;
            TextView fragmentFitbitTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentFitbitTv == null) {
                break missingId;
            }

            id = R.id.fragment_gender_tv;
            TextView fragmentGenderTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGenderTv == null) {
                break missingId;
            }

            id = R.id.fragment_gender_value;
            TextView fragmentGenderValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGenderValue == null) {
                break missingId;
            }

            id = R.id.fragment_goal_tv;
            TextView fragmentGoalTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGoalTv == null) {
                break missingId;
            }

            id = R.id.fragment_goal_value;
            TextView fragmentGoalValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGoalValue == null) {
                break missingId;
            }

            id = R.id.fragment_height_tv;
            TextView fragmentHeightTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHeightTv == null) {
                break missingId;
            }

            id = R.id.fragment_height_value;
            TextView fragmentHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHeightValue == null) {
                break missingId;
            }

            // Example: if fragment_hkit_tv is absent, nine lookups have already succeeded. The
            // message then names fragment_hkit_tv, and model, nickname and tv_user_ok are never
            // searched.
            id = R.id.fragment_hkit_tv;
            TextView fragmentHkitTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHkitTv == null) {
                break missingId;
            }

            id = R.id.fragment_model_tv;
            TextView fragmentModelTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentModelTv == null) {
                break missingId;
            }

            id = R.id.fragment_model_value;
            TextView fragmentModelValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentModelValue == null) {
                break missingId;
            }

            id = R.id.fragment_nickname_tv;
            TextView fragmentNicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentNicknameTv == null) {
                break missingId;
            }

            id = R.id.fragment_nickname_value;
            TextView fragmentNicknameValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentNicknameValue == null) {
                break missingId;
            }

            // The last id assignment; a failure here still reports tv_user_ok because id was set
            // just before.
            id = R.id.tv_user_ok;
            TextView tvUserOk = ViewBindings.findChildViewById(rootView, id);
            if (tvUserOk == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all fifteen lookups succeed. A root of
            // another type with every id present therefore fails with ClassCastException here, not
            // with the missing-view exception.
            return new LayoutUserDetailBodyfatBroadBinding((ConstraintLayout) rootView,
                    fragmentBirthdayTv, fragmentBirthdayValue, fragmentFitbitTv, fragmentGenderTv,
                    fragmentGenderValue, fragmentGoalTv, fragmentGoalValue, fragmentHeightTv,
                    fragmentHeightValue, fragmentHkitTv, fragmentModelTv, fragmentModelValue,
                    fragmentNicknameTv, fragmentNicknameValue, tvUserOk);
        }
        // Uses the root's resources to turn the failed numeric id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
