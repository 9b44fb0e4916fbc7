/*
 * Binds the views of the fragment_report_body_analyze layout to typed fields. inflate inflates the
 * layout and calls bind, and bind resolves 15 child views by id in a fixed order before the
 * private constructor stores them. A missing view ends bind with a NullPointerException naming its
 * id, and a root that is not a ConstraintLayout ends it with a ClassCastException, so any binding
 * that exists has every field set.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentReportBodyAnalyzeBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; bind has cast it to ConstraintLayout before it gets
   * here.
   */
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

  @NonNull
  public final ImageView mv;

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
  public final View view;

  /**
   * Private so instances come only from bind, which has already null-checked every view passed in.
   */
  private FragmentReportBodyAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llOne, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTwo, @NonNull ImageView mv, @NonNull TextView tvBm,
      @NonNull TextView tvBmStatus, @NonNull TextView tvFatMass, @NonNull TextView tvFatMassStatus,
      @NonNull TextView tvPp, @NonNull TextView tvPpStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvWater, @NonNull TextView tvWaterStatus, @NonNull View view) {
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
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBodyAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are built for the root and nothing is attached;
    // the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBodyAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_report_body_analyze, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBodyAnalyzeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // tv_pp is absent, the nine lookups from ll_four to tv_fat_mass_status succeed and id holds
    // R.id.tv_pp. Only the first missing view in this order is reported.
    missingId: {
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
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though all 15
      // lookups succeeded.
      return new FragmentReportBodyAnalyzeBinding((ConstraintLayout) rootView, llFour, llOne,
          llThree, llTwo, mv, tvBm, tvBmStatus, tvFatMass, tvFatMassStatus, tvPp, tvPpStatus,
          tvTitle, tvWater, tvWaterStatus, view);
    }
    // Only reached through a break, so id names a view that was not found; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
