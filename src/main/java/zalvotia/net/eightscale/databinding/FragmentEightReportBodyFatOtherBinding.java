/*
 * Holds typed references to the views of the fragment_eight_report_body_fat_other layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind finds each required child by ID and passes
 * them all, with the root cast to ConstraintLayout, to the private constructor. The fields are
 * final and set once, so a binding stays tied to the tree it was bound to, and a new tree needs a
 * new call to bind. If a child is missing, bind throws instead of returning a partial binding.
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
 * Exposes six LinearLayout rows, eleven TextViews and one plain View. Every one is required, so
 * none of these public fields is null on a binding that bind returns.
 */
public final class FragmentEightReportBodyFatOtherBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and reached only through getRoot.
   */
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
   * Each value TextView here has a matching Status TextView, for example tvBmr and tvBmrStatus.
   * The binding only holds them and sets no text on either.
   */
  @NonNull
  public final TextView tvBmr;

  @NonNull
  public final TextView tvBmrStatus;

  @NonNull
  public final TextView tvMuscleIndex;

  @NonNull
  public final TextView tvMuscleIndexStatus;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvPpStatus;

  @NonNull
  public final TextView tvSft;

  @NonNull
  public final TextView tvSftStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVfi;

  @NonNull
  public final TextView tvVfiStatus;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument was found.
   */
  private FragmentEightReportBodyFatOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFive, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llSix, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull TextView tvBmr, @NonNull TextView tvBmrStatus, @NonNull TextView tvMuscleIndex,
      @NonNull TextView tvMuscleIndexStatus, @NonNull TextView tvPp, @NonNull TextView tvPpStatus,
      @NonNull TextView tvSft, @NonNull TextView tvSftStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvVfi, @NonNull TextView tvVfiStatus, @NonNull View view) {
    this.rootView = rootView;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llSix = llSix;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvBmr = tvBmr;
    this.tvBmrStatus = tvBmrStatus;
    this.tvMuscleIndex = tvMuscleIndex;
    this.tvMuscleIndexStatus = tvMuscleIndexStatus;
    this.tvPp = tvPp;
    this.tvPpStatus = tvPpStatus;
    this.tvSft = tvSft;
    this.tvSftStatus = tvSftStatus;
    this.tvTitle = tvTitle;
    this.tvVfi = tvVfi;
    this.tvVfiStatus = tvVfiStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightReportBodyFatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportBodyFatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is fixed at false lets the inflater build layout
    // parameters suited to that parent without adding the view; addView below does the attaching.
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eight_report_body_fat_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportBodyFatOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up. When a lookup fails and break leaves the labeled
    // block, the code after it still knows which ID was missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both ll_four and tv_bmr were
      // absent, only ll_four would be reported, because ll_five is found and ll_four is tried
      // next.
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

      id = R.id.tv_bmr;
      TextView tvBmr = ViewBindings.findChildViewById(rootView, id);
      if (tvBmr == null) {
        break missingId;
      }

      id = R.id.tv_bmr_status;
      TextView tvBmrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBmrStatus == null) {
        break missingId;
      }

      id = R.id.tv_muscle_index;
      TextView tvMuscleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscleIndex == null) {
        break missingId;
      }

      id = R.id.tv_muscle_index_status;
      TextView tvMuscleIndexStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscleIndexStatus == null) {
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

      id = R.id.tv_sft;
      TextView tvSft = ViewBindings.findChildViewById(rootView, id);
      if (tvSft == null) {
        break missingId;
      }

      id = R.id.tv_sft_status;
      TextView tvSftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSftStatus == null) {
        break missingId;
      }

      // R.id.tv_title and R.id.view are also used by other layouts in this package, so searching
      // only under rootView picks this tree's copies.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vfi;
      TextView tvVfi = ViewBindings.findChildViewById(rootView, id);
      if (tvVfi == null) {
        break missingId;
      }

      id = R.id.tv_vfi_status;
      TextView tvVfiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVfiStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentEightReportBodyFatOtherBinding((ConstraintLayout) rootView, llFive, llFour,
          llOne, llSix, llThree, llTwo, tvBmr, tvBmrStatus, tvMuscleIndex, tvMuscleIndexStatus,
          tvPp, tvPpStatus, tvSft, tvSftStatus, tvTitle, tvVfi, tvVfiStatus, view);
    }
    // Turns the numeric ID into its full resource name, in package:id/name form, so the message
    // names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
