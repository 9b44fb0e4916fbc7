/*
 * Binds the views of the fragment_eight_report_body_weight_control layout: seven LinearLayout
 * rows, seven TextViews and one plain View. The inflate overloads build that layout and call bind,
 * which fetches each child by ID under the root. bind stops at the first missing child and throws
 * a NullPointerException naming it; otherwise it passes everything to the private constructor. The
 * fields are final and public, so callers read views directly off the binding. Each binding
 * belongs to the single tree it was built from.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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
 * Shares the ll_one to ll_six, tv_title and view resource names with the body-fat-other binding,
 * and adds ll_zero. Because lookups are scoped to the given root, each binding finds only its own
 * layout's copies.
 */
public final class FragmentEightReportBodyWeightControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSix;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Looked up after ll_two, not first, even though its name sorts the rows from zero.
   */
  @NonNull
  public final LinearLayout llZero;

  @NonNull
  public final TextView tvFatControl;

  @NonNull
  public final TextView tvMuscleAssessment;

  @NonNull
  public final TextView tvMuscleControl;

  @NonNull
  public final TextView tvObesityIndex;

  @NonNull
  public final TextView tvStandardWeight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightControl;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all fifteen lookups succeeded, so no argument is null.
   */
  private FragmentEightReportBodyWeightControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFive, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llSix, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull LinearLayout llZero, @NonNull TextView tvFatControl,
      @NonNull TextView tvMuscleAssessment, @NonNull TextView tvMuscleControl,
      @NonNull TextView tvObesityIndex, @NonNull TextView tvStandardWeight,
      @NonNull TextView tvTitle, @NonNull TextView tvWeightControl, @NonNull View view) {
    this.rootView = rootView;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llSix = llSix;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.llZero = llZero;
    this.tvFatControl = tvFatControl;
    this.tvMuscleAssessment = tvMuscleAssessment;
    this.tvMuscleControl = tvMuscleControl;
    this.tvObesityIndex = tvObesityIndex;
    this.tvStandardWeight = tvStandardWeight;
    this.tvTitle = tvTitle;
    this.tvWeightControl = tvWeightControl;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightReportBodyWeightControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportBodyWeightControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only uses parent for layout parameters, and
    // addView below does the attaching. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_eight_report_body_weight_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportBodyWeightControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when break exits this block it still names the child
    // that was not found.
    missingId: {
      id = R.id.ll_five;
      LinearLayout llFive = ViewBindings.findChildViewById(rootView, id);
      if (llFive == null) {
        break missingId;
      }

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

      id = R.id.ll_six;
      LinearLayout llSix = ViewBindings.findChildViewById(rootView, id);
      if (llSix == null) {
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

      // Because ll_zero comes after the other rows, a tree lacking both ll_five and ll_zero
      // reports ll_five, the first miss in this order.
      id = R.id.ll_zero;
      LinearLayout llZero = ViewBindings.findChildViewById(rootView, id);
      if (llZero == null) {
        break missingId;
      }

      id = R.id.tv_fat_control;
      TextView tvFatControl = ViewBindings.findChildViewById(rootView, id);
      if (tvFatControl == null) {
        break missingId;
      }

      id = R.id.tv_muscle_assessment;
      TextView tvMuscleAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscleAssessment == null) {
        break missingId;
      }

      id = R.id.tv_muscle_control;
      TextView tvMuscleControl = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscleControl == null) {
        break missingId;
      }

      id = R.id.tv_obesity_index;
      TextView tvObesityIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvObesityIndex == null) {
        break missingId;
      }

      id = R.id.tv_standard_weight;
      TextView tvStandardWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardWeight == null) {
        break missingId;
      }

      // tv_title is an ID used by several layouts; it resolves here only because the search is
      // limited to rootView's tree.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_control;
      TextView tvWeightControl = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightControl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new FragmentEightReportBodyWeightControlBinding((ConstraintLayout) rootView, llFive,
          llFour, llOne, llSix, llThree, llTwo, llZero, tvFatControl, tvMuscleAssessment,
          tvMuscleControl, tvObesityIndex, tvStandardWeight, tvTitle, tvWeightControl, view);
    }
    // Converts the failing numeric ID into its package:id/name resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
