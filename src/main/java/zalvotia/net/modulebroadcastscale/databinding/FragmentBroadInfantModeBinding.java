/*
 * Binds the fragment_broad_infant_mode layout, rooted at a ConstraintLayout, to nine required
 * views. These are a RoundBgTextView, three ImageViews, a NameTextView, an AnimationTextView and
 * three TextViews. The inflate overloads create the hierarchy and pass its root to bind. bind
 * resolves the children one by one and builds the instance through the private constructor, so an
 * instance exists only when every view was found. Fields are final, so a binding keeps referring
 * to the views that were present when bind ran.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.AnimationTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.NameTextView;
import com.normevik.modulebase.widget.RoundBgTextView;

public final class FragmentBroadInfantModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundBgTextView imgAvatar;

  /**
   * The step views are declared, passed and looked up in name order (one, three, two), not in step
   * order. All three are ImageViews, so if one of these orders changes without the others, the
   * code still compiles but stores the wrong view in a field.
   */
  @NonNull
  public final ImageView imgStepOne;

  @NonNull
  public final ImageView imgStepThree;

  @NonNull
  public final ImageView imgStepTwo;

  @NonNull
  public final NameTextView tvNickName;

  @NonNull
  public final AnimationTextView tvStatusView;

  @NonNull
  public final TextView tvStepTips;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored unchanged in the
   * field of the same name.
   */
  private FragmentBroadInfantModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundBgTextView imgAvatar, @NonNull ImageView imgStepOne,
      @NonNull ImageView imgStepThree, @NonNull ImageView imgStepTwo,
      @NonNull NameTextView tvNickName, @NonNull AnimationTextView tvStatusView,
      @NonNull TextView tvStepTips, @NonNull TextView tvUnit, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgStepOne = imgStepOne;
    this.imgStepThree = imgStepThree;
    this.imgStepTwo = imgStepTwo;
    this.tvNickName = tvNickName;
    this.tvStatusView = tvStatusView;
    this.tvStepTips = tvStepTips;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadInfantModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadInfantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; a true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_broad_infant_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadInfantModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order, and id is set before each one; for example, if tv_status_view
    // is missing after five successful lookups, the break leaves id at R.id.tv_status_view,
    // tv_step_tips, tv_unit and tv_weight are never searched, and the exception names
    // tv_status_view.
    missingId: {
      id = R.id.img_avatar;
      RoundBgTextView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_step_one;
      ImageView imgStepOne = ViewBindings.findChildViewById(rootView, id);
      if (imgStepOne == null) {
        break missingId;
      }

      id = R.id.img_step_three;
      ImageView imgStepThree = ViewBindings.findChildViewById(rootView, id);
      if (imgStepThree == null) {
        break missingId;
      }

      id = R.id.img_step_two;
      ImageView imgStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      NameTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_status_view;
      AnimationTextView tvStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusView == null) {
        break missingId;
      }

      id = R.id.tv_step_tips;
      TextView tvStepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentBroadInfantModeBinding((ConstraintLayout) rootView, imgAvatar, imgStepOne,
          imgStepThree, imgStepTwo, tvNickName, tvStatusView, tvStepTips, tvUnit, tvWeight);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
