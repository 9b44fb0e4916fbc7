/*
 * Binds the views of the body-fat report content layout to typed fields. inflate builds the view
 * tree from R.layout.layout_eight_body_fat_report_content and hands its root to bind. bind looks
 * up each required child by id and passes them all to the private constructor. Because a binding
 * can only be made through bind, every public field refers to a view found in that tree at bind
 * time and never changes afterwards. The root is exposed twice, as getRoot() and as
 * clReportViewAll, because bind casts the given root instead of searching for it.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.reporeView.ReportBodyBiaView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatAnalyzeView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatCodeView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatFatAnalyzeView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatMuscleAnalyzeView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatMuscleView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatObesityView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatOtherView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatTypeView;
import zalvotia.net.eightscale.reporeView.ReportBodyFatWeightControlView;
import zalvotia.net.eightscale.reporeView.ReportBodyScoreView;
import zalvotia.net.eightscale.reporeView.ReportBodySingleBiaView;
import zalvotia.net.eightscale.reporeView.ReportUserInfoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEightBodyFatReportContentBinding implements ViewBinding {
  /**
   * Same object as clReportViewAll; returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier biaViewBarrier;

  @NonNull
  public final ReportBodyBiaView bodyBiaView;

  @NonNull
  public final ReportBodyFatCodeView bodyCodeView;

  @NonNull
  public final ReportBodyFatAnalyzeView bodyFatAnalyzeView;

  @NonNull
  public final ReportBodyFatFatAnalyzeView bodyFatFatAnalyzeView;

  @NonNull
  public final ReportBodyFatMuscleAnalyzeView bodyFatMuscleAnalyzeView;

  @NonNull
  public final ReportBodyFatMuscleView bodyFatMuscleView;

  @NonNull
  public final ReportBodyFatObesityView bodyFatObesityView;

  @NonNull
  public final ReportBodyFatOtherView bodyFatOtherView;

  @NonNull
  public final ReportBodyFatTypeView bodyFatTypeView;

  @NonNull
  public final ReportBodyFatWeightControlView bodyFatWeightControlView;

  @NonNull
  public final ReportBodyScoreView bodyScoreView;

  @NonNull
  public final ReportBodySingleBiaView bodySingleBiaView;

  /**
   * Not a separate child: bind assigns it the root view itself, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout clReportViewAll;

  @NonNull
  public final LinearLayout llLimbs;

  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final TextView myTitle;

  @NonNull
  public final ReportUserInfoView userInfoView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; it just stores the references and does no lookup or validation of its own.
   */
  private LayoutEightBodyFatReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier biaViewBarrier, @NonNull ReportBodyBiaView bodyBiaView,
      @NonNull ReportBodyFatCodeView bodyCodeView,
      @NonNull ReportBodyFatAnalyzeView bodyFatAnalyzeView,
      @NonNull ReportBodyFatFatAnalyzeView bodyFatFatAnalyzeView,
      @NonNull ReportBodyFatMuscleAnalyzeView bodyFatMuscleAnalyzeView,
      @NonNull ReportBodyFatMuscleView bodyFatMuscleView,
      @NonNull ReportBodyFatObesityView bodyFatObesityView,
      @NonNull ReportBodyFatOtherView bodyFatOtherView,
      @NonNull ReportBodyFatTypeView bodyFatTypeView,
      @NonNull ReportBodyFatWeightControlView bodyFatWeightControlView,
      @NonNull ReportBodyScoreView bodyScoreView,
      @NonNull ReportBodySingleBiaView bodySingleBiaView,
      @NonNull ConstraintLayout clReportViewAll, @NonNull LinearLayout llLimbs,
      @NonNull Guideline middleLine, @NonNull TextView myTitle,
      @NonNull ReportUserInfoView userInfoView) {
    this.rootView = rootView;
    this.biaViewBarrier = biaViewBarrier;
    this.bodyBiaView = bodyBiaView;
    this.bodyCodeView = bodyCodeView;
    this.bodyFatAnalyzeView = bodyFatAnalyzeView;
    this.bodyFatFatAnalyzeView = bodyFatFatAnalyzeView;
    this.bodyFatMuscleAnalyzeView = bodyFatMuscleAnalyzeView;
    this.bodyFatMuscleView = bodyFatMuscleView;
    this.bodyFatObesityView = bodyFatObesityView;
    this.bodyFatOtherView = bodyFatOtherView;
    this.bodyFatTypeView = bodyFatTypeView;
    this.bodyFatWeightControlView = bodyFatWeightControlView;
    this.bodyScoreView = bodyScoreView;
    this.bodySingleBiaView = bodySingleBiaView;
    this.clReportViewAll = clReportViewAll;
    this.llLimbs = llLimbs;
    this.middleLine = middleLine;
    this.myTitle = myTitle;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived LayoutParams until a caller adds
   * it to a container.
   */
  @NonNull
  public static LayoutEightBodyFatReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEightBodyFatReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. parent is passed only
    // so the root's layout attributes are resolved against it, and attaching happens just below.
    // That way inflate returns the layout root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_eight_body_fat_report_content, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEightBodyFatReportContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried. Each step sets it before searching, so
    // when a search fails and breaks out of the block, id still names the missing view for the
    // error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, and only the return at
    // the end of the block produces a binding. Lookups run in the order shown, so when several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.bia_view_barrier;
      // findChildViewById searches only under rootView, so every required view must belong to this
      // inflated tree.
      Barrier biaViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (biaViewBarrier == null) {
        break missingId;
      }

      id = R.id.body_bia_view;
      ReportBodyBiaView bodyBiaView = ViewBindings.findChildViewById(rootView, id);
      if (bodyBiaView == null) {
        break missingId;
      }

      id = R.id.body_code_view;
      ReportBodyFatCodeView bodyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (bodyCodeView == null) {
        break missingId;
      }

      id = R.id.body_fat_analyze_view;
      ReportBodyFatAnalyzeView bodyFatAnalyzeView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatAnalyzeView == null) {
        break missingId;
      }

      id = R.id.body_fat_fat_analyze_view;
      ReportBodyFatFatAnalyzeView bodyFatFatAnalyzeView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatFatAnalyzeView == null) {
        break missingId;
      }

      id = R.id.body_fat_muscle_analyze_view;
      ReportBodyFatMuscleAnalyzeView bodyFatMuscleAnalyzeView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatMuscleAnalyzeView == null) {
        break missingId;
      }

      id = R.id.body_fat_muscle_view;
      ReportBodyFatMuscleView bodyFatMuscleView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatMuscleView == null) {
        break missingId;
      }

      id = R.id.body_fat_obesity_view;
      ReportBodyFatObesityView bodyFatObesityView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatObesityView == null) {
        break missingId;
      }

      id = R.id.body_fat_other_view;
      ReportBodyFatOtherView bodyFatOtherView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatOtherView == null) {
        break missingId;
      }

      id = R.id.body_fat_type_view;
      ReportBodyFatTypeView bodyFatTypeView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatTypeView == null) {
        break missingId;
      }

      id = R.id.body_fat_weight_control_view;
      ReportBodyFatWeightControlView bodyFatWeightControlView = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatWeightControlView == null) {
        break missingId;
      }

      id = R.id.body_score_view;
      ReportBodyScoreView bodyScoreView = ViewBindings.findChildViewById(rootView, id);
      if (bodyScoreView == null) {
        break missingId;
      }

      id = R.id.body_single_bia_view;
      ReportBodySingleBiaView bodySingleBiaView = ViewBindings.findChildViewById(rootView, id);
      if (bodySingleBiaView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. If rootView is not a ConstraintLayout, this
      // cast throws ClassCastException, and it only runs after the thirteen lookups above have
      // succeeded.
      ConstraintLayout clReportViewAll = (ConstraintLayout) rootView;

      id = R.id.ll_limbs;
      LinearLayout llLimbs = ViewBindings.findChildViewById(rootView, id);
      if (llLimbs == null) {
        break missingId;
      }

      id = R.id.middle_line;
      Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.my_title;
      TextView myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      ReportUserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clReportViewAll, and both arguments are the
      // same object.
      return new LayoutEightBodyFatReportContentBinding((ConstraintLayout) rootView, biaViewBarrier,
          bodyBiaView, bodyCodeView, bodyFatAnalyzeView, bodyFatFatAnalyzeView,
          bodyFatMuscleAnalyzeView, bodyFatMuscleView, bodyFatObesityView, bodyFatOtherView,
          bodyFatTypeView, bodyFatWeightControlView, bodyScoreView, bodySingleBiaView,
          clReportViewAll, llLimbs, middleLine, myTitle, userInfoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing user_info_view gives a message ending in id/user_info_view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
