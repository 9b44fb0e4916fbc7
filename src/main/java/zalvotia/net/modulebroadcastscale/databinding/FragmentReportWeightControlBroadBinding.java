/*
 * Holds typed references to the fifteen id views of the fragment_report_weight_control_broad
 * layout: seven LinearLayouts, seven TextViews and one plain View, all under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind resolves every
 * id in turn and throws a NullPointerException naming the first one it cannot find. Once bind
 * returns, each public field refers to a view inside that one tree and is never reassigned.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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
 * The constructor is private, so instances exist only through inflate or bind, and that guarantees
 * every field is non-null.
 */
public final class FragmentReportWeightControlBroadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven LinearLayout fields from llZero to llSix are looked up and passed to the constructor
   * in alphabetical order of their ids, not in numeric order.
   */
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

  @NonNull
  public final LinearLayout llZero;

  @NonNull
  public final TextView tvCurrentWeight;

  @NonNull
  public final TextView tvMuscleMass;

  @NonNull
  public final TextView tvObesityIndex;

  @NonNull
  public final TextView tvStandardWeight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightControl;

  @NonNull
  public final TextView tvWeightWithout;

  /**
   * Bound as a plain View, so subclass methods need a cast.
   */
  @NonNull
  public final View view;

  /**
   * The parameter order matches the order in which bind finds the views. Reordering one side
   * without the other would store views in the wrong fields.
   */
  private FragmentReportWeightControlBroadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFive, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llSix, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull LinearLayout llZero, @NonNull TextView tvCurrentWeight,
      @NonNull TextView tvMuscleMass, @NonNull TextView tvObesityIndex,
      @NonNull TextView tvStandardWeight, @NonNull TextView tvTitle,
      @NonNull TextView tvWeightControl, @NonNull TextView tvWeightWithout, @NonNull View view) {
    this.rootView = rootView;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llSix = llSix;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.llZero = llZero;
    this.tvCurrentWeight = tvCurrentWeight;
    this.tvMuscleMass = tvMuscleMass;
    this.tvObesityIndex = tvObesityIndex;
    this.tvStandardWeight = tvStandardWeight;
    this.tvTitle = tvTitle;
    this.tvWeightControl = tvWeightControl;
    this.tvWeightWithout = tvWeightWithout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentReportWeightControlBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportWeightControlBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root and only uses
    // parent for layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_report_weight_control_broad, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that contains all fifteen ids. The cast at the end is
   * reached only after every lookup succeeded.
   */
  @NonNull
  public static FragmentReportWeightControlBroadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id before each search keeps it pointing at the view that was absent when a break
      // exits the block. For example, if ll_four and tv_title are both missing, the message names
      // ll_four because it is checked earlier.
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

      id = R.id.ll_zero;
      LinearLayout llZero = ViewBindings.findChildViewById(rootView, id);
      if (llZero == null) {
        break missingId;
      }

      id = R.id.tv_current_weight;
      TextView tvCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeight == null) {
        break missingId;
      }

      id = R.id.tv_muscle_mass;
      TextView tvMuscleMass = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscleMass == null) {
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

      id = R.id.tv_weight_without;
      TextView tvWeightWithout = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightWithout == null) {
        break missingId;
      }

      // The id literally named view is checked last, so a layout missing only this view fails
      // after fourteen successful lookups.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line runs only when no lookup broke out, so every argument is non-null.
      return new FragmentReportWeightControlBroadBinding((ConstraintLayout) rootView, llFive,
          llFour, llOne, llSix, llThree, llTwo, llZero, tvCurrentWeight, tvMuscleMass,
          tvObesityIndex, tvStandardWeight, tvTitle, tvWeightControl, tvWeightWithout, view);
    }
    // Builds a readable package:id/name string from the numeric id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
