/*
 * Binds the fragment_report_basic_data_broad layout, rooted at a ConstraintLayout, to twenty-four
 * required views. They include a Barrier, two nested ConstraintLayouts, three LinearLayouts, three
 * ProgressRightCirView instances, fourteen TextViews and two plain Views. The inflate overloads
 * create the hierarchy and hand its root to bind. bind looks up every child in a fixed order and
 * passes them all to the private constructor. Binding is all or nothing: the first missing id ends
 * bind with an exception, so an instance never has a null field. All references are final after
 * construction.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.ProgressRightCirView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReportBasicDataBroadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper found by id like any other child; it positions the
   * views it references and draws no content of its own.
   */
  @NonNull
  public final Barrier barrierWeight;

  @NonNull
  public final ConstraintLayout consWeight;

  @NonNull
  public final ConstraintLayout consWeightStatus;

  @NonNull
  public final ImageView ivWeightDiff;

  /**
   * llOne, llThree and llTwo follow name order, which puts llThree before llTwo. The same order is
   * used in the constructor and in bind, and because all three are LinearLayouts, changing one
   * order without the others compiles but swaps the views.
   */
  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * The three ProgressRightCirView fields share suffixes with TextView fields (prcBfr with tvBfr
   * and tvBfrStatus, and likewise Bmi and Rom), but this class does not link them to each other in
   * any way.
   */
  @NonNull
  public final ProgressRightCirView prcBfr;

  @NonNull
  public final ProgressRightCirView prcBmi;

  @NonNull
  public final ProgressRightCirView prcRom;

  @NonNull
  public final TextView tvBfr;

  @NonNull
  public final TextView tvBfrStatus;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiStatus;

  @NonNull
  public final TextView tvRom;

  @NonNull
  public final TextView tvRomStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightDiff;

  @NonNull
  public final TextView tvWeightDiffTip;

  @NonNull
  public final TextView tvWeightStatus;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * view and viewMid are typed only as View, so callers must cast to use any subclass methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewMid;

  /**
   * Many adjacent parameters share the TextView type, so if this order and the argument order in
   * bind drift apart, the code still compiles but stores the wrong view in a field.
   */
  private FragmentReportBasicDataBroadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierWeight, @NonNull ConstraintLayout consWeight,
      @NonNull ConstraintLayout consWeightStatus, @NonNull ImageView ivWeightDiff,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull ProgressRightCirView prcBfr, @NonNull ProgressRightCirView prcBmi,
      @NonNull ProgressRightCirView prcRom, @NonNull TextView tvBfr, @NonNull TextView tvBfrStatus,
      @NonNull TextView tvBmi, @NonNull TextView tvBmiStatus, @NonNull TextView tvRom,
      @NonNull TextView tvRomStatus, @NonNull TextView tvTitle, @NonNull TextView tvWeightDiff,
      @NonNull TextView tvWeightDiffTip, @NonNull TextView tvWeightStatus,
      @NonNull TextView tvWeightUnit, @NonNull TextView tvWeightValue, @NonNull View view,
      @NonNull View viewMid) {
    this.rootView = rootView;
    this.barrierWeight = barrierWeight;
    this.consWeight = consWeight;
    this.consWeightStatus = consWeightStatus;
    this.ivWeightDiff = ivWeightDiff;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.prcBfr = prcBfr;
    this.prcBmi = prcBmi;
    this.prcRom = prcRom;
    this.tvBfr = tvBfr;
    this.tvBfrStatus = tvBfrStatus;
    this.tvBmi = tvBmi;
    this.tvBmiStatus = tvBmiStatus;
    this.tvRom = tvRom;
    this.tvRomStatus = tvRomStatus;
    this.tvTitle = tvTitle;
    this.tvWeightDiff = tvWeightDiff;
    this.tvWeightDiffTip = tvWeightDiffTip;
    this.tvWeightStatus = tvWeightStatus;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
    this.view = view;
    this.viewMid = viewMid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBasicDataBroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBasicDataBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_report_basic_data_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBasicDataBroadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the twenty-four lookups, so a break leaves it naming the child that
    // failed. For example, if tv_title is missing, the first sixteen lookups succeed and the seven
    // after it are skipped. The exception then names tv_title.
    missingId: {
      id = R.id.barrier_weight;
      Barrier barrierWeight = ViewBindings.findChildViewById(rootView, id);
      if (barrierWeight == null) {
        break missingId;
      }

      id = R.id.cons_weight;
      // cons_weight and cons_weight_status are nested ConstraintLayouts found below the root;
      // neither is the object passed as rootView.
      ConstraintLayout consWeight = ViewBindings.findChildViewById(rootView, id);
      if (consWeight == null) {
        break missingId;
      }

      id = R.id.cons_weight_status;
      ConstraintLayout consWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (consWeightStatus == null) {
        break missingId;
      }

      id = R.id.iv_weight_diff;
      ImageView ivWeightDiff = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightDiff == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.prc_bfr;
      ProgressRightCirView prcBfr = ViewBindings.findChildViewById(rootView, id);
      if (prcBfr == null) {
        break missingId;
      }

      id = R.id.prc_bmi;
      ProgressRightCirView prcBmi = ViewBindings.findChildViewById(rootView, id);
      if (prcBmi == null) {
        break missingId;
      }

      id = R.id.prc_rom;
      ProgressRightCirView prcRom = ViewBindings.findChildViewById(rootView, id);
      if (prcRom == null) {
        break missingId;
      }

      id = R.id.tv_bfr;
      TextView tvBfr = ViewBindings.findChildViewById(rootView, id);
      if (tvBfr == null) {
        break missingId;
      }

      id = R.id.tv_bfr_status;
      TextView tvBfrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBfrStatus == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_status;
      TextView tvBmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiStatus == null) {
        break missingId;
      }

      id = R.id.tv_rom;
      TextView tvRom = ViewBindings.findChildViewById(rootView, id);
      if (tvRom == null) {
        break missingId;
      }

      id = R.id.tv_rom_status;
      TextView tvRomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRomStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_diff;
      TextView tvWeightDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDiff == null) {
        break missingId;
      }

      id = R.id.tv_weight_diff_tip;
      TextView tvWeightDiffTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDiffTip == null) {
        break missingId;
      }

      id = R.id.tv_weight_status;
      TextView tvWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightStatus == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The id resource is literally named view, so this matches whichever descendant carries that
      // id, of any type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_mid;
      View viewMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMid == null) {
        break missingId;
      }

      // The argument order must match the constructor parameter order exactly; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentReportBasicDataBroadBinding((ConstraintLayout) rootView, barrierWeight,
          consWeight, consWeightStatus, ivWeightDiff, llOne, llThree, llTwo, prcBfr, prcBmi, prcRom,
          tvBfr, tvBfrStatus, tvBmi, tvBmiStatus, tvRom, tvRomStatus, tvTitle, tvWeightDiff,
          tvWeightDiffTip, tvWeightStatus, tvWeightUnit, tvWeightValue, view, viewMid);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
