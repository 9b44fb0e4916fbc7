/*
 * Wraps the user-detail layout so callers reach its fifteen text views through typed fields
 * instead of repeated id lookups. Callers either inflate the layout, which hands the new view tree
 * to bind, or call bind directly on a tree they already hold. Both paths end in the private
 * constructor, so an instance exists only after every required view has been found. bind checks
 * the views one at a time and fails on the first absent one with its resource name, so a
 * half-filled binding is never returned. All view references are final and fixed at construction,
 * and getRoot gives back the ConstraintLayout at the top of the tree.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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
 * Final, with a private constructor, so every instance has passed through the checks in bind.
 */
public final class LayoutEightUserDetailBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and exposed through getRoot with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and holds a non-null view once construction succeeds, so
   * callers can read it directly without null checks.
   */
  @NonNull
  public final TextView fragmentBirthdayTv;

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
  public final TextView fragmentModeTv;

  @NonNull
  public final TextView fragmentModeValue;

  @NonNull
  public final TextView fragmentNicknameTv;

  @NonNull
  public final TextView fragmentNicknameValue;

  @NonNull
  public final TextView tvUserOk;

  private LayoutEightUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentBirthdayTv, @NonNull TextView fragmentBirthdayValue,
      @NonNull TextView fragmentFitbitTv, @NonNull TextView fragmentGenderTv,
      @NonNull TextView fragmentGenderValue, @NonNull TextView fragmentGoalTv,
      @NonNull TextView fragmentGoalValue, @NonNull TextView fragmentHeightTv,
      @NonNull TextView fragmentHeightValue, @NonNull TextView fragmentHkitTv,
      @NonNull TextView fragmentModeTv, @NonNull TextView fragmentModeValue,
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
    this.fragmentModeTv = fragmentModeTv;
    this.fragmentModeValue = fragmentModeValue;
    this.fragmentNicknameTv = fragmentNicknameTv;
    this.fragmentNicknameValue = fragmentNicknameValue;
    this.tvUserOk = tvUserOk;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutEightUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEightUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from
    // parent, while still returning the layout's own root; with true it would return parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_eight_user_detail, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, whatever inflated it; rootView must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static LayoutEightUserDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is declared outside the labeled block, so after any break it still holds the id that was
    // not found.
    missingId: {
      id = R.id.fragment_birthday_tv;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches.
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

      id = R.id.fragment_mode_tv;
      TextView fragmentModeTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentModeTv == null) {
        break missingId;
      }

      id = R.id.fragment_mode_value;
      TextView fragmentModeValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentModeValue == null) {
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

      // Lookup order decides which id is reported: if both fragment_goal_tv and tv_user_ok are
      // absent, only fragment_goal_tv is named and the rest are never checked.
      id = R.id.tv_user_ok;
      TextView tvUserOk = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOk == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new LayoutEightUserDetailBinding((ConstraintLayout) rootView, fragmentBirthdayTv,
          fragmentBirthdayValue, fragmentFitbitTv, fragmentGenderTv, fragmentGenderValue,
          fragmentGoalTv, fragmentGoalValue, fragmentHeightTv, fragmentHeightValue, fragmentHkitTv,
          fragmentModeTv, fragmentModeValue, fragmentNicknameTv, fragmentNicknameValue, tvUserOk);
    }
    // getResourceName turns the numeric id into a package:type/name string for a readable message;
    // it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
