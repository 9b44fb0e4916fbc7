/*
 * Binds the layout activity_body_fat_report_broad to typed fields: a ConstraintLayout root holding
 * ten FrameLayout containers, one ImageView and two TextViews. Callers can inflate the layout,
 * which reads the resource and then calls bind. They can also call bind directly on a view tree
 * they already have. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all of them are found, so a binding never exists with a null field. The
 * first id not found stops binding with a NullPointerException that names that id's resource.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

public final class ActivityBodyFatReportBroadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten FrameLayout fields that follow are children of the root found by id; each is final and
   * never null, because bind checks every lookup before constructing.
   */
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

  /**
   * The layout must declare an ImageView or a subclass for this id; bind assigns the typed lookup
   * result, and any other view class throws ClassCastException there.
   */
  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView myTitle;

  /**
   * Private, so instances come only from bind; it stores its arguments as given and checks nothing
   * itself.
   */
  private ActivityBodyFatReportBroadBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBodyFatReportBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the layout root's layout_* attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyFatReportBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, so the root is added exactly once.
    // A given parent still supplies the root's layout params. When attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_body_fat_report_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws for a missing id, the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBodyFatReportBroadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      id = R.id.fl_body_fat_basic_data;
      // Lookups search the root's descendants, not the root itself. For example, if this view
      // exists but fl_body_fat_body_analyze does not, id holds that second id at the break. The
      // eleven later lookups never run, and the message names fl_body_fat_body_analyze.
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

      // Reached only when all thirteen lookups succeeded; the root passed to bind must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBodyFatReportBroadBinding((ConstraintLayout) rootView, flBodyFatBasicData,
          flBodyFatBodyAnalyze, flBodyFatCode, flBodyFatFatAnalyze, flBodyFatHealthNorm,
          flBodyFatOther, flBodyFatWeightControl, flBodyType, flMuscleAnalyze, flUser, ivScreen,
          myTime, myTitle);
    }
    // Only the failure path reads Resources; getResourceName turns the int left in id into its
    // full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
