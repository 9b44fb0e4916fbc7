/*
 * Wraps the view tree of the fragment_report_other layout in a holder whose public final fields
 * expose eleven LinearLayout rows, fifteen TextViews and one plain View. The inflate overloads
 * build the tree from that layout and pass its root to bind; bind also accepts a view inflated
 * elsewhere. bind checks all 27 children by id in a fixed order and builds the instance through
 * the private constructor only when every one exists. The first absent id is reported in a
 * NullPointerException. Many ids, such as ll_bmr, tv_title and view, also appear in the
 * health-norm binding, and each binding resolves them only under its own root.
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

public final class FragmentReportOtherBinding implements ViewBinding {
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

  /**
   * Each measurement has a value view and a matching status view, for example tvBmr with
   * tvBmrStatus and tvVfi with tvVfiStatus.
   */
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
   * Typed as View, so bind accepts whatever widget class carries the id view.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances exist only after bind has confirmed that all 27 views are present.
   */
  private FragmentReportOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBmr, @NonNull LinearLayout llBodyAge, @NonNull LinearLayout llHr,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llObesityLevel,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llProteinrate,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llSubcutaneousFat,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llVisceralFat, @NonNull TextView tvBmr,
      @NonNull TextView tvBmrStatus, @NonNull TextView tvBodyAge,
      @NonNull TextView tvBodyAgeStatus, @NonNull TextView tvHr, @NonNull TextView tvHrStatus,
      @NonNull TextView tvObesityLevel, @NonNull TextView tvObesityLevelStatus,
      @NonNull TextView tvProteinrate, @NonNull TextView tvProteinrateStatus, @NonNull TextView tvSft,
      @NonNull TextView tvSftStatus, @NonNull TextView tvTitle, @NonNull TextView tvVfi,
      @NonNull TextView tvVfiStatus, @NonNull View view) {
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
    // Returns the stored root on every call; calling it has no side effects.
    return rootView;
  }

  @NonNull
  public static FragmentReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because the inflater would otherwise
    // return the parent. The root is added by hand below, so bind always receives the layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_report_other, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportOtherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it holding the id that failed. For
      // example, if ll_bmr and ll_body_age are found but ll_hr is missing, id is R.id.ll_hr when
      // the block ends.
      id = R.id.ll_bmr;
      // Returns null when neither rootView's children nor their descendants carry the id; rootView
      // itself is not matched.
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
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException rather than reaching the null check.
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

      // Runs only after all lookups succeed. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentReportOtherBinding((ConstraintLayout) rootView, llBmr, llBodyAge, llHr,
          llLeft, llObesityLevel, llOne, llProteinrate, llRight, llSubcutaneousFat, llTwo,
          llVisceralFat, tvBmr, tvBmrStatus, tvBodyAge, tvBodyAgeStatus, tvHr, tvHrStatus,
          tvObesityLevel, tvObesityLevelStatus, tvProteinrate, tvProteinrateStatus, tvSft,
          tvSftStatus, tvTitle, tvVfi, tvVfiStatus, view);
    }
    // Converts the failing numeric id to its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method is @NonNull, so a missing view surfaces as an exception and never as a null or
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
