/*
 * Binds the views of the fragment_report_basic_data layout to typed fields so callers can reach
 * each one without their own id lookups. Either inflate overload inflates the layout and hands the
 * new root to bind, and bind can also be called on a root inflated elsewhere. bind looks up all 24
 * child views by id in a fixed order and stops at the first one that is absent. Only when every
 * lookup succeeds does it pass them, with the root, to the private constructor, so the binding
 * holds nothing but these final references, each set once.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.ProgressRightCirView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; instances come only
 * from bind because the constructor is private.
 */
public final class FragmentReportBasicDataBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as ConstraintLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null by construction, since bind throws instead of
   * building a binding with any view missing.
   */
  @NonNull
  public final Barrier barrierWeight;

  @NonNull
  public final ConstraintLayout consWeight;

  @NonNull
  public final ConstraintLayout consWeightStatus;

  @NonNull
  public final ImageView ivWeightDiff;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * The declared type must match the view the layout creates under this id, because the lookup
   * result is cast to it when bind assigns it.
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

  @NonNull
  public final View view;

  @NonNull
  public final View viewMid;

  /**
   * Private so that a binding can only come from bind, which has already null-checked every
   * argument; the constructor itself stores references and checks nothing.
   */
  private FragmentReportBasicDataBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentReportBasicDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout parameters for the root from, and
    // nothing is attached, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBasicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot and attaches by hand below, so root stays the layout's
    // own root rather than the parent the inflater would return when attaching; passing parent
    // still lets the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_report_basic_data, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException;
    // the Nullable parent is only valid when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBasicDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written to id before its lookup, so a break leaves id naming the view that was
    // not found. For example, if tv_title is absent, the first 16 lookups succeed, id holds
    // R.id.tv_title and the exception names it. When several views are missing, only the earliest
    // in this order is reported.
    missingId: {
      id = R.id.barrier_weight;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // generic result is cast to the variable's type, so a view of another type under this id
      // throws ClassCastException here instead of breaking out.
      Barrier barrierWeight = ViewBindings.findChildViewById(rootView, id);
      if (barrierWeight == null) {
        break missingId;
      }

      id = R.id.cons_weight;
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all 24 lookups have passed.
      return new FragmentReportBasicDataBinding((ConstraintLayout) rootView, barrierWeight,
          consWeight, consWeightStatus, ivWeightDiff, llOne, llThree, llTwo, prcBfr, prcBmi, prcRom,
          tvBfr, tvBfrStatus, tvBmi, tvBmiStatus, tvRom, tvRomStatus, tvTitle, tvWeightDiff,
          tvWeightDiffTip, tvWeightStatus, tvWeightUnit, tvWeightValue, view, viewMid);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null;
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
