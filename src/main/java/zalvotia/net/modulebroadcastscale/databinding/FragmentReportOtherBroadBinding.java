/*
 * Holds typed references to the views with ids in the fragment_report_other_broad layout, so
 * callers reach them through fields instead of repeated view searches. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each id under that root and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes every found view to
 * the private constructor. The fields are final and set once, so a binding stays tied to the one
 * view tree it was built from, and a new tree needs a new inflate or bind.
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
 * The constructor is private, so instances come only from the static inflate and bind methods, and
 * every public field is non-null once an instance exists.
 */
public final class FragmentReportOtherBroadBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is kept private and exposed through getRoot, which
   * narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBmr;

  @NonNull
  public final LinearLayout llBodyAge;

  @NonNull
  public final LinearLayout llHr;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llObesityLevel;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llProteinrate;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSubcutaneousFat;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llVisceralFat;

  @NonNull
  public final TextView tvBmr;

  @NonNull
  public final TextView tvBmrStatus;

  @NonNull
  public final TextView tvBodyAge;

  @NonNull
  public final TextView tvBodyAgeStatus;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvHrStatus;

  @NonNull
  public final TextView tvObesityLevel;

  @NonNull
  public final TextView tvObesityLevelStatus;

  @NonNull
  public final TextView tvProteinrate;

  @NonNull
  public final TextView tvProteinrateStatus;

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

  /**
   * The view with id "view" is bound as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Takes the views in the same order bind finds them and stores them unchanged. It does no null
   * checks of its own and relies on bind to have rejected missing views.
   */
  private FragmentReportOtherBroadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBmr, @NonNull LinearLayout llBodyAge, @NonNull LinearLayout llHr,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llObesityLevel,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llProteinrate,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llSubcutaneousFat,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llVisceralFat, @NonNull TextView tvBmr,
      @NonNull TextView tvBmrStatus, @NonNull TextView tvBodyAge,
      @NonNull TextView tvBodyAgeStatus, @NonNull TextView tvHr, @NonNull TextView tvHrStatus,
      @NonNull TextView tvObesityLevel, @NonNull TextView tvObesityLevelStatus,
      @NonNull TextView tvProteinrate, @NonNull TextView tvProteinrateStatus,
      @NonNull TextView tvSft, @NonNull TextView tvSftStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvVfi, @NonNull TextView tvVfiStatus, @NonNull View view) {
    this.rootView = rootView;
    this.llBmr = llBmr;
    this.llBodyAge = llBodyAge;
    this.llHr = llHr;
    this.llLeft = llLeft;
    this.llObesityLevel = llObesityLevel;
    this.llOne = llOne;
    this.llProteinrate = llProteinrate;
    this.llRight = llRight;
    this.llSubcutaneousFat = llSubcutaneousFat;
    this.llTwo = llTwo;
    this.llVisceralFat = llVisceralFat;
    this.tvBmr = tvBmr;
    this.tvBmrStatus = tvBmrStatus;
    this.tvBodyAge = tvBodyAge;
    this.tvBodyAgeStatus = tvBodyAgeStatus;
    this.tvHr = tvHr;
    this.tvHrStatus = tvHrStatus;
    this.tvObesityLevel = tvObesityLevel;
    this.tvObesityLevelStatus = tvObesityLevelStatus;
    this.tvProteinrate = tvProteinrate;
    this.tvProteinrateStatus = tvProteinrateStatus;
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
    // Returns the same root object on every call: the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentReportOtherBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and LayoutInflater has no parent from which to
    // build its layout params, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportOtherBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater build the root's layout params from
    // parent without adding it. Because of this, inflate returns the layout's own root rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_report_other_broad, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must contain all 27 ids and must itself be a ConstraintLayout. The cast happens only
   * after every lookup succeeds, so a missing id is reported before a wrong root type can cause a
   * ClassCastException.
   */
  @NonNull
  public static FragmentReportOtherBroadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break leaves the block, id still holds the
      // absent view's id. Lookups run in alphabetical order of id names: if both ll_hr and
      // tv_title are missing, the message names ll_hr because it is checked first.
      id = R.id.ll_bmr;
      // findChildViewById returns null for an id it cannot find instead of throwing, which is what
      // lets each check break out to the error path.
      LinearLayout llBmr = ViewBindings.findChildViewById(rootView, id);
      if (llBmr == null) {
        break missingId;
      }

      id = R.id.ll_body_age;
      LinearLayout llBodyAge = ViewBindings.findChildViewById(rootView, id);
      if (llBodyAge == null) {
        break missingId;
      }

      id = R.id.ll_hr;
      LinearLayout llHr = ViewBindings.findChildViewById(rootView, id);
      if (llHr == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_obesity_level;
      LinearLayout llObesityLevel = ViewBindings.findChildViewById(rootView, id);
      if (llObesityLevel == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_proteinrate;
      LinearLayout llProteinrate = ViewBindings.findChildViewById(rootView, id);
      if (llProteinrate == null) {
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

      id = R.id.tv_body_age;
      TextView tvBodyAge = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyAge == null) {
        break missingId;
      }

      id = R.id.tv_body_age_status;
      TextView tvBodyAgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyAgeStatus == null) {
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

      id = R.id.tv_obesity_level;
      TextView tvObesityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvObesityLevel == null) {
        break missingId;
      }

      id = R.id.tv_obesity_level_status;
      TextView tvObesityLevelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvObesityLevelStatus == null) {
        break missingId;
      }

      id = R.id.tv_proteinrate;
      TextView tvProteinrate = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinrate == null) {
        break missingId;
      }

      id = R.id.tv_proteinrate_status;
      TextView tvProteinrateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinrateStatus == null) {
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

      // This line runs only when all 27 lookups succeeded. The cast here is the only check that
      // the root itself is a ConstraintLayout.
      return new FragmentReportOtherBroadBinding((ConstraintLayout) rootView, llBmr, llBodyAge,
          llHr, llLeft, llObesityLevel, llOne, llProteinrate, llRight, llSubcutaneousFat, llTwo,
          llVisceralFat, tvBmr, tvBmrStatus, tvBodyAge, tvBodyAgeStatus, tvHr, tvHrStatus,
          tvObesityLevel, tvObesityLevelStatus, tvProteinrate, tvProteinrateStatus, tvSft,
          tvSftStatus, tvTitle, tvVfi, tvVfiStatus, view);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/ll_hr, so the message shows which view is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate, and no
    // binding with unset fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
