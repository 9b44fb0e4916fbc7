/*
 * Wraps the view tree of the fragment_report_health_norm layout in a holder whose public final
 * fields give typed access to its rows and text views. Both inflate overloads build the tree from
 * that layout and pass its root to bind, and bind can also be called directly on a view that is
 * already inflated. bind resolves every required child by id in a fixed order. It calls the
 * private constructor only once all of them are found, so no field of an instance is ever null. A
 * missing child stops binding with a NullPointerException that names its id, and a root that is
 * not a ConstraintLayout fails on the cast.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentReportHealthNormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBmr;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSubcutaneousFat;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llVisceralFat;

  /**
   * Value and status TextViews come in pairs, such as tvHr with tvHrStatus and tvSpo with
   * tvSpoStatus, and each is bound through its own id.
   */
  @NonNull
  public final TextView tvArrhythmia;

  @NonNull
  public final TextView tvArrhythmiaStatus;

  @NonNull
  public final TextView tvFatigue;

  @NonNull
  public final TextView tvFatigueStatus;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvHrStatus;

  @NonNull
  public final TextView tvHrv;

  @NonNull
  public final TextView tvHrvStatus;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvMcStatus;

  /**
   * tvPressure is paired with tvTvPressureStatus, not with a tvPressureStatus field; that status
   * view is looked up by the id tv_tv_pressure_status.
   */
  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvRr;

  @NonNull
  public final TextView tvRrStatus;

  @NonNull
  public final TextView tvSpo;

  @NonNull
  public final TextView tvSpoStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvPressureStatus;

  /**
   * Held only as a plain View, so a child of any widget type carrying the id view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentReportHealthNormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBmr, @NonNull LinearLayout llLeft, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llSubcutaneousFat,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llVisceralFat, @NonNull TextView tvArrhythmia,
      @NonNull TextView tvArrhythmiaStatus, @NonNull TextView tvFatigue,
      @NonNull TextView tvFatigueStatus, @NonNull TextView tvHr, @NonNull TextView tvHrStatus,
      @NonNull TextView tvHrv, @NonNull TextView tvHrvStatus, @NonNull TextView tvMc,
      @NonNull TextView tvMcStatus, @NonNull TextView tvPressure, @NonNull TextView tvRr,
      @NonNull TextView tvRrStatus, @NonNull TextView tvSpo, @NonNull TextView tvSpoStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTvPressureStatus, @NonNull View view) {
    this.rootView = rootView;
    this.llBmr = llBmr;
    this.llLeft = llLeft;
    this.llOne = llOne;
    this.llRight = llRight;
    this.llSubcutaneousFat = llSubcutaneousFat;
    this.llTwo = llTwo;
    this.llVisceralFat = llVisceralFat;
    this.tvArrhythmia = tvArrhythmia;
    this.tvArrhythmiaStatus = tvArrhythmiaStatus;
    this.tvFatigue = tvFatigue;
    this.tvFatigueStatus = tvFatigueStatus;
    this.tvHr = tvHr;
    this.tvHrStatus = tvHrStatus;
    this.tvHrv = tvHrv;
    this.tvHrvStatus = tvHrvStatus;
    this.tvMc = tvMc;
    this.tvMcStatus = tvMcStatus;
    this.tvPressure = tvPressure;
    this.tvRr = tvRr;
    this.tvRrStatus = tvRrStatus;
    this.tvSpo = tvSpo;
    this.tvSpoStatus = tvSpoStatus;
    this.tvTitle = tvTitle;
    this.tvTvPressureStatus = tvTvPressureStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root every time; the layout is not inflated again.
    return rootView;
  }

  @NonNull
  public static FragmentReportHealthNormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportHealthNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that fit the parent's
    // type. false keeps the inflater from attaching the root, because with true it would return
    // the parent instead of the root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_report_health_norm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportHealthNormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. For
      // example, if ll_bmr and ll_left resolve but ll_one does not, id equals R.id.ll_one when
      // control leaves the block.
      id = R.id.ll_bmr;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none carries the id. Lookups are limited to this root, so
      // the same id name in another layout on screen does not interfere.
      LinearLayout llBmr = ViewBindings.findChildViewById(rootView, id);
      if (llBmr == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_subcutaneous_fat;
      LinearLayout llSubcutaneousFat = ViewBindings.findChildViewById(rootView, id);
      if (llSubcutaneousFat == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_visceral_fat;
      LinearLayout llVisceralFat = ViewBindings.findChildViewById(rootView, id);
      if (llVisceralFat == null) {
        break missingId;
      }

      id = R.id.tv_arrhythmia;
      TextView tvArrhythmia = ViewBindings.findChildViewById(rootView, id);
      if (tvArrhythmia == null) {
        break missingId;
      }

      id = R.id.tv_arrhythmia_status;
      TextView tvArrhythmiaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvArrhythmiaStatus == null) {
        break missingId;
      }

      id = R.id.tv_fatigue;
      TextView tvFatigue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigue == null) {
        break missingId;
      }

      id = R.id.tv_fatigue_status;
      TextView tvFatigueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigueStatus == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      TextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_hr_status;
      TextView tvHrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHrStatus == null) {
        break missingId;
      }

      id = R.id.tv_hrv;
      TextView tvHrv = ViewBindings.findChildViewById(rootView, id);
      if (tvHrv == null) {
        break missingId;
      }

      id = R.id.tv_hrv_status;
      TextView tvHrvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvStatus == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_mc_status;
      TextView tvMcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMcStatus == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_rr;
      TextView tvRr = ViewBindings.findChildViewById(rootView, id);
      if (tvRr == null) {
        break missingId;
      }

      id = R.id.tv_rr_status;
      TextView tvRrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRrStatus == null) {
        break missingId;
      }

      id = R.id.tv_spo;
      TextView tvSpo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo == null) {
        break missingId;
      }

      id = R.id.tv_spo_status;
      TextView tvSpoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_pressure_status;
      TextView tvTvPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTvPressureStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and otherwise throws ClassCastException, after every child has been
      // checked.
      return new FragmentReportHealthNormBinding((ConstraintLayout) rootView, llBmr, llLeft, llOne,
          llRight, llSubcutaneousFat, llTwo, llVisceralFat, tvArrhythmia, tvArrhythmiaStatus,
          tvFatigue, tvFatigueStatus, tvHr, tvHrStatus, tvHrv, tvHrvStatus, tvMc, tvMcStatus,
          tvPressure, tvRr, tvRrStatus, tvSpo, tvSpoStatus, tvTitle, tvTvPressureStatus, view);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view by its layout id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method is @NonNull, so a missing view ends in an exception and the caller never receives
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
