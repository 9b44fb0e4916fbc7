/*
 * Binds the fragment_infant_mode layout to typed fields, among them the custom views
 * RoundBgTextView, NameTextView and AnimationTextView alongside plain ImageViews and TextViews.
 * inflate builds the tree, adds it to a parent on request and hands it to bind. bind resolves nine
 * children in a fixed order. The first absent one aborts with a NullPointerException naming its
 * resource, and success also requires the root to be a ConstraintLayout.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.AnimationTextView;

import com.solretro.moduleview.NameTextView;
import com.normevik.modulebase.widget.RoundBgTextView;

public final class FragmentInfantModeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the cast to RoundBgTextView happens at the assignment in
   * bind; a view of another class under img_avatar would fail there with ClassCastException.
   */
  public final RoundBgTextView imgAvatar;

  public final ImageView imgStepOne;

  public final ImageView imgStepThree;

  public final ImageView imgStepTwo;

  public final NameTextView tvNickName;

  public final AnimationTextView tvStatusView;

  public final TextView tvStepTips;

  public final TextView tvUnit;

  public final TextView tvWeight;

  /**
   * Private; instances come only from bind once all nine views are found.
   */
  private FragmentInfantModeBinding(ConstraintLayout rootView, RoundBgTextView imgAvatar,
      ImageView imgStepOne, ImageView imgStepThree, ImageView imgStepTwo, NameTextView tvNickName,
      AnimationTextView tvStatusView, TextView tvStepTips, TextView tvUnit, TextView tvWeight) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInfantModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInfantModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout root, not the parent, is returned because attachToParent is handled separately
    // below.
    View root = inflater.inflate(R.layout.fragment_infant_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInfantModeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order is the order of the checks below, not a step order. img_step_three is
    // checked before img_step_two, so if both are missing the message names img_step_three.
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

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new FragmentInfantModeBinding((ConstraintLayout) rootView, imgAvatar, imgStepOne,
          imgStepThree, imgStepTwo, tvNickName, tvStatusView, tvStepTips, tvUnit, tvWeight);
    }
    // Reached only through a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
