/*
 * Binds the body-fat report layout, a ConstraintLayout root with twelve FrameLayout slots, a
 * screen ImageView and a title TextView, to typed public fields. inflate creates the tree from
 * activity_eight_body_fat_report and passes it to bind; bind can also wrap a tree built elsewhere.
 * bind checks all fourteen children in a fixed order and builds the holder only when every one is
 * present, so a caller never gets a partly filled binding.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

public final class ActivityEightBodyFatReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are final and fixed at bind time; a newly inflated copy of the layout needs its
   * own binding.
   */
  @NonNull
  public final FrameLayout flBodyFatAnalyze;

  @NonNull
  public final FrameLayout flBodyFatBia;

  @NonNull
  public final FrameLayout flBodyFatCode;

  @NonNull
  public final FrameLayout flBodyFatFatAnalyze;

  @NonNull
  public final FrameLayout flBodyFatObesity;

  @NonNull
  public final FrameLayout flBodyFatOther;

  @NonNull
  public final FrameLayout flBodyFatWeightControl;

  @NonNull
  public final FrameLayout flBodyMuscle;

  @NonNull
  public final FrameLayout flBodyMuscleAnalyze;

  @NonNull
  public final FrameLayout flBodyType;

  @NonNull
  public final FrameLayout flMuscleAnalyze;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView myTitle;

  /**
   * Private; the only caller is bind, once all fourteen lookups have succeeded.
   */
  private ActivityEightBodyFatReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBodyFatAnalyze, @NonNull FrameLayout flBodyFatBia,
      @NonNull FrameLayout flBodyFatCode, @NonNull FrameLayout flBodyFatFatAnalyze,
      @NonNull FrameLayout flBodyFatObesity, @NonNull FrameLayout flBodyFatOther,
      @NonNull FrameLayout flBodyFatWeightControl, @NonNull FrameLayout flBodyMuscle,
      @NonNull FrameLayout flBodyMuscleAnalyze, @NonNull FrameLayout flBodyType,
      @NonNull FrameLayout flMuscleAnalyze, @NonNull FrameLayout flUser, @NonNull ImageView ivScreen,
      @NonNull TextView myTitle) {
    this.rootView = rootView;
    this.flBodyFatAnalyze = flBodyFatAnalyze;
    this.flBodyFatBia = flBodyFatBia;
    this.flBodyFatCode = flBodyFatCode;
    this.flBodyFatFatAnalyze = flBodyFatFatAnalyze;
    this.flBodyFatObesity = flBodyFatObesity;
    this.flBodyFatOther = flBodyFatOther;
    this.flBodyFatWeightControl = flBodyFatWeightControl;
    this.flBodyMuscle = flBodyMuscle;
    this.flBodyMuscleAnalyze = flBodyMuscleAnalyze;
    this.flBodyType = flBodyType;
    this.flMuscleAnalyze = flMuscleAnalyze;
    this.flUser = flUser;
    this.ivScreen = ivScreen;
    this.myTitle = myTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEightBodyFatReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given layout params by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightBodyFatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. Attaching is done
    // by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eight_body_fat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEightBodyFatReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path, with id still
    // holding the ID that failed. Example: if fl_body_fat_analyze and fl_body_fat_bia are found
    // but fl_body_fat_code is not, id is left as R.id.fl_body_fat_code. The message then names
    // only that ID, even if later children are missing too.
    missingId: {
      id = R.id.fl_body_fat_analyze;
      FrameLayout flBodyFatAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatAnalyze == null) {
        break missingId;
      }

      id = R.id.fl_body_fat_bia;
      FrameLayout flBodyFatBia = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatBia == null) {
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

      id = R.id.fl_body_fat_obesity;
      FrameLayout flBodyFatObesity = ViewBindings.findChildViewById(rootView, id);
      if (flBodyFatObesity == null) {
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

      id = R.id.fl_body_muscle;
      FrameLayout flBodyMuscle = ViewBindings.findChildViewById(rootView, id);
      if (flBodyMuscle == null) {
        break missingId;
      }

      id = R.id.fl_body_muscle_analyze;
      FrameLayout flBodyMuscleAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (flBodyMuscleAnalyze == null) {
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

      // This lookup searches only under this binding's own rootView, so the same ID name can
      // appear in other layouts without clashing.
      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.my_title;
      TextView myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a tree whose root is not a
      // ConstraintLayout.
      return new ActivityEightBodyFatReportBinding((ConstraintLayout) rootView, flBodyFatAnalyze,
          flBodyFatBia, flBodyFatCode, flBodyFatFatAnalyze, flBodyFatObesity, flBodyFatOther,
          flBodyFatWeightControl, flBodyMuscle, flBodyMuscleAnalyze, flBodyType, flMuscleAnalyze,
          flUser, ivScreen, myTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID. It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this unchecked exception at bind time instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
