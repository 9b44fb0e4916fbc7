/*
 * Wraps a ConstraintLayout-rooted user detail layout, exposing fifteen text views and one
 * Guideline as typed final fields. The inflate overloads inflate the layout, optionally attach it
 * to a parent and then hand the root to bind. bind looks up all sixteen children in a fixed order
 * and only builds the binding once every lookup has succeeded. The first missing child ends the
 * lookup and becomes a NullPointerException that carries that child's resource name. Because of
 * this, every field of a returned binding is non-null and refers to a view under the same root.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class LayoutUserDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only in the constructor call,
   * after every lookup has succeeded, so a root of another type fails there with a
   * ClassCastException rather than with a missing-id error.
   */
  private final ConstraintLayout rootView;

  public final TextView fragmentBirthdayTv;

  public final TextView fragmentBirthdayValue;

  public final TextView fragmentFitbitTv;

  public final TextView fragmentGenderTv;

  public final TextView fragmentGenderValue;

  public final TextView fragmentGoalTv;

  public final TextView fragmentGoalValue;

  public final TextView fragmentHeightTv;

  public final TextView fragmentHeightValue;

  public final TextView fragmentHkitTv;

  public final TextView fragmentModelTv;

  public final TextView fragmentModelValue;

  public final TextView fragmentNicknameTv;

  public final TextView fragmentNicknameValue;

  /**
   * A Guideline is a layout helper and not a text view, yet bind requires it like the others: a
   * layout without line1 makes bind throw.
   */
  public final Guideline line1;

  public final TextView tvUserOk;

  private LayoutUserDetailBinding(ConstraintLayout rootView, TextView fragmentBirthdayTv,
      TextView fragmentBirthdayValue, TextView fragmentFitbitTv, TextView fragmentGenderTv,
      TextView fragmentGenderValue, TextView fragmentGoalTv, TextView fragmentGoalValue,
      TextView fragmentHeightTv, TextView fragmentHeightValue, TextView fragmentHkitTv,
      TextView fragmentModelTv, TextView fragmentModelValue, TextView fragmentNicknameTv,
      TextView fragmentNicknameValue, Guideline line1, TextView tvUserOk) {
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
    this.line1 = line1;
    this.tvUserOk = tvUserOk;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutUserDetailBinding inflate(LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static LayoutUserDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can resolve layout params; attachment
    // happens in the addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutUserDetailBinding bind(View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the message names the earliest
      // one. Example: if the goal value and the nickname value are both missing, the goal value is
      // reported.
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

      id = R.id.line1;
      // findChildViewById infers its return type from this variable, so a view with id line1 that
      // is not a Guideline fails with a ClassCastException instead of giving null.
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_user_ok;
      TextView tvUserOk = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOk == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups have returned non-null, which is why every
      // public field of the binding can be final and non-null.
      return new LayoutUserDetailBinding((ConstraintLayout) rootView, fragmentBirthdayTv,
          fragmentBirthdayValue, fragmentFitbitTv, fragmentGenderTv, fragmentGenderValue,
          fragmentGoalTv, fragmentGoalValue, fragmentHeightTv, fragmentHeightValue, fragmentHkitTv,
          fragmentModelTv, fragmentModelValue, fragmentNicknameTv, fragmentNicknameValue, line1,
          tvUserOk);
    }
    // Each step sets id before its search, so at this point id names exactly the lookup that broke
    // out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
