/*
 * Holds typed references to the thirteen child views of the body fat report layout: ten
 * FrameLayout containers, one ImageView and two TextViews, all under a ConstraintLayout root.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both routes end in bind, which looks up each id in turn. It then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. Every field is final and set once, so a holder never changes after construction.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityBodyFatReportBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBodyFatBasicData;

  @NonNull
  public final FrameLayout flBodyFatBodyAnalyze;

  @NonNull
  public final FrameLayout flBodyFatCode;

  @NonNull
  public final FrameLayout flBodyFatFatAnalyze;

  @NonNull
  public final FrameLayout flBodyFatHealthNorm;

  @NonNull
  public final FrameLayout flBodyFatOther;

  @NonNull
  public final FrameLayout flBodyFatWeightControl;

  @NonNull
  public final FrameLayout flBodyType;

  @NonNull
  public final FrameLayout flMuscleAnalyze;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView myTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Arguments follow bind's lookup order. Swapping two arguments of the same type would
   * still compile but would bind the wrong views.
   */
  private ActivityBodyFatReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBodyFatBasicData, @NonNull FrameLayout flBodyFatBodyAnalyze,
      @NonNull FrameLayout flBodyFatCode, @NonNull FrameLayout flBodyFatFatAnalyze,
      @NonNull FrameLayout flBodyFatHealthNorm, @NonNull FrameLayout flBodyFatOther,
      @NonNull FrameLayout flBodyFatWeightControl, @NonNull FrameLayout flBodyType,
      @NonNull FrameLayout flMuscleAnalyze, @NonNull FrameLayout flUser,
      @NonNull ImageView ivScreen, @NonNull TextView myTime, @NonNull TextView myTitle) {
    this.rootView = rootView;
    this.flBodyFatBasicData = flBodyFatBasicData;
    this.flBodyFatBodyAnalyze = flBodyFatBodyAnalyze;
    this.flBodyFatCode = flBodyFatCode;
    this.flBodyFatFatAnalyze = flBodyFatFatAnalyze;
    this.flBodyFatHealthNorm = flBodyFatHealthNorm;
    this.flBodyFatOther = flBodyFatOther;
    this.flBodyFatWeightControl = flBodyFatWeightControl;
    this.flBodyType = flBodyType;
    this.flMuscleAnalyze = flMuscleAnalyze;
    this.flUser = flUser;
    this.ivScreen = ivScreen;
    this.myTime = myTime;
    this.myTitle = myTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyFatReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyFatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets parent supply layout params
    // without the inflater attaching the view. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_body_fat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyFatReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break out of this labelled block leaves id
    // holding the view that was not found. The checks run in a fixed order and stop at the first
    // miss.
    missingId: {
      id = R.id.fl_body_fat_basic_data;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // of another class under this id would fail the assignment with ClassCastException.
      FrameLayout flBodyFatBasicData = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatBasicData == null) {
        break missingId;
      }

      id = R.id.fl_body_fat_body_analyze;
      FrameLayout flBodyFatBodyAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatBodyAnalyze == null) {
        break missingId;
      }

      id = R.id.fl_body_fat_code;
      FrameLayout flBodyFatCode = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatCode == null) {
        break missingId;
      }

      id = R.id.fl_body_fat_fat_analyze;
      FrameLayout flBodyFatFatAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatFatAnalyze == null) {
        break missingId;
      }

      id = R.id.fl_body_fat_health_norm;
      FrameLayout flBodyFatHealthNorm = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatHealthNorm == null) {
        break missingId;
      }

      id = R.id.fl_body_fat_other;
      FrameLayout flBodyFatOther = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatOther == null) {
        break missingId;
      }

      id = R.id.fl_body_fat_weight_control;
      FrameLayout flBodyFatWeightControl = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatWeightControl == null) {
        break missingId;
      }

      id = R.id.fl_body_type;
      FrameLayout flBodyType = ViewBindings.findChildViewById(rootView, id);
      if (flBodyType == null) {
        break missingId;
      }

      id = R.id.fl_muscle_analyze;
      FrameLayout flMuscleAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (flMuscleAnalyze == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.my_time;
      TextView myTime = ViewBindings.findChildViewById(rootView, id);
      if (myTime == null) {
        break missingId;
      }

      id = R.id.my_title;
      TextView myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout's root to be
      // a ConstraintLayout.
      return new ActivityBodyFatReportBinding((ConstraintLayout) rootView, flBodyFatBasicData,
          flBodyFatBodyAnalyze, flBodyFatCode, flBodyFatFatAnalyze, flBodyFatHealthNorm,
          flBodyFatOther, flBodyFatWeightControl, flBodyType, flMuscleAnalyze, flUser, ivScreen,
          myTime, myTitle);
    }
    // Example: if fl_body_fat_code is absent, the first two lookups pass and the third breaks out
    // with id set to R.id.fl_body_fat_code. getResourceName then turns that id into its
    // package:id/fl_body_fat_code form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
