/*
 * Wraps the fragment_eight_report_body_fat_analyze layout: a ConstraintLayout root holding four
 * LinearLayouts, a MeterView, twelve TextViews and one plain View, all required. inflate builds
 * the tree from R.layout.fragment_eight_report_body_fat_analyze and hands it to bind; bind may
 * also wrap a tree inflated elsewhere. bind searches the root for each id in a fixed order and
 * stops at the first absent one with an exception. Only a complete set reaches the private
 * constructor, so every public field is non-null and final.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.MeterView;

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

/**
 * A view binding class for the layout 'fragment_eight_report_body_fat_analyze.xml'.
 */
public final class FragmentEightReportBodyFatAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Declared with the app's MeterView class, so bind requires the view under R.id.mv to be a
   * MeterView or a subclass of it.
   */
  @NonNull
  public final MeterView mv;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvBmStatus;

  @NonNull
  public final TextView tvFatMass;

  @NonNull
  public final TextView tvFatMassStatus;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvPpStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterStatus;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightStart;

  @NonNull
  public final View view;

  @NonNull
  public final TextView weightTitle;

  /**
   * Private: instances come only from bind, which passes nothing but views it has found.
   */
  private FragmentEightReportBodyFatAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llOne, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTwo, @NonNull MeterView mv, @NonNull TextView tvBm,
      @NonNull TextView tvBmStatus, @NonNull TextView tvFatMass, @NonNull TextView tvFatMassStatus,
      @NonNull TextView tvPp, @NonNull TextView tvPpStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvWater, @NonNull TextView tvWaterStatus, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightStart, @NonNull View view, @NonNull TextView weightTitle) {
    this.rootView = rootView;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.mv = mv;
    this.tvBm = tvBm;
    this.tvBmStatus = tvBmStatus;
    this.tvFatMass = tvFatMass;
    this.tvFatMassStatus = tvFatMassStatus;
    this.tvPp = tvPp;
    this.tvPpStatus = tvPpStatus;
    this.tvTitle = tvTitle;
    this.tvWater = tvWater;
    this.tvWaterStatus = tvWaterStatus;
    this.tvWeight = tvWeight;
    this.tvWeightStart = tvWeightStart;
    this.view = view;
    this.weightTitle = weightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightReportBodyFatAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportBodyFatAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is done by addView below, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_eight_report_body_fat_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportBodyFatAnalyzeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names, ll_four before ll_one; that
      // order decides which id the exception reports when several are missing.
      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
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

      id = R.id.mv;
      // A view of another class under R.id.mv makes this assignment throw ClassCastException
      // instead of reaching the break.
      MeterView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.tv_bm;
      TextView tvBm = ViewBindings.findChildViewById(rootView, id);
      if (tvBm == null) {
        break missingId;
      }

      id = R.id.tv_bm_status;
      TextView tvBmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBmStatus == null) {
        break missingId;
      }

      id = R.id.tv_fat_mass;
      TextView tvFatMass = ViewBindings.findChildViewById(rootView, id);
      if (tvFatMass == null) {
        break missingId;
      }

      id = R.id.tv_fat_mass_status;
      TextView tvFatMassStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFatMassStatus == null) {
        break missingId;
      }

      id = R.id.tv_pp;
      TextView tvPp = ViewBindings.findChildViewById(rootView, id);
      if (tvPp == null) {
        break missingId;
      }

      id = R.id.tv_pp_status;
      TextView tvPpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPpStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water_status;
      TextView tvWaterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterStatus == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_start;
      TextView tvWeightStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightStart == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weight_title;
      TextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another root class throws
      // ClassCastException.
      return new FragmentEightReportBodyFatAnalyzeBinding((ConstraintLayout) rootView, llFour,
          llOne, llThree, llTwo, mv, tvBm, tvBmStatus, tvFatMass, tvFatMassStatus, tvPp, tvPpStatus,
          tvTitle, tvWater, tvWaterStatus, tvWeight, tvWeightStart, view, weightTitle);
    }
    // Example: with every view but weight_title present, id is R.id.weight_title after seventeen
    // successful lookups, and the exception names weight_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
