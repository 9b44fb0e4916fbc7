/*
 * Holds typed references to the fifteen required child views of the adapter_testresult layout, so
 * callers skip repeated findViewById lookups. Both inflate overloads create the layout and hand
 * its root to bind. bind can also be called on a view inflated elsewhere; it looks up every child
 * by ID and passes them all to the private constructor. Because the fields are final and set once,
 * a binding always reflects the view tree it was built from. If any child is absent, no binding is
 * produced and a NullPointerException names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's children.
 */
public final class AdapterTestresultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The data, image, container and name views each come in Left, Center and Right variants, so
   * code that updates one position must use the matching suffix in every kind.
   */
  @NonNull
  public final TextView adapterDataTvCenter;

  @NonNull
  public final TextView adapterDataTvLeft;

  @NonNull
  public final TextView adapterDataTvRight;

  @NonNull
  public final ImageView adapterIvCenter;

  @NonNull
  public final ImageView adapterIvLeft;

  @NonNull
  public final ImageView adapterIvRight;

  @NonNull
  public final LinearLayout adapterLlCenter;

  @NonNull
  public final LinearLayout adapterLlLeft;

  @NonNull
  public final LinearLayout adapterLlRight;

  @NonNull
  public final TextView adapterNameTvCenter;

  @NonNull
  public final TextView adapterNameTvLeft;

  @NonNull
  public final TextView adapterNameTvRight;

  /**
   * bind assigns the found view to this type, so the layout must declare this exact class under
   * adapter_sg or a ClassCastException results instead of the missing-view error.
   */
  @NonNull
  public final ScheduleGradeView_Body adapterSg;

  @NonNull
  public final LinearLayout adapterTip;

  @NonNull
  public final TextView adapterTipTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private AdapterTestresultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterDataTvCenter, @NonNull TextView adapterDataTvLeft,
      @NonNull TextView adapterDataTvRight, @NonNull ImageView adapterIvCenter,
      @NonNull ImageView adapterIvLeft, @NonNull ImageView adapterIvRight,
      @NonNull LinearLayout adapterLlCenter, @NonNull LinearLayout adapterLlLeft,
      @NonNull LinearLayout adapterLlRight, @NonNull TextView adapterNameTvCenter,
      @NonNull TextView adapterNameTvLeft, @NonNull TextView adapterNameTvRight,
      @NonNull ScheduleGradeView_Body adapterSg, @NonNull LinearLayout adapterTip,
      @NonNull TextView adapterTipTv) {
    this.rootView = rootView;
    this.adapterDataTvCenter = adapterDataTvCenter;
    this.adapterDataTvLeft = adapterDataTvLeft;
    this.adapterDataTvRight = adapterDataTvRight;
    this.adapterIvCenter = adapterIvCenter;
    this.adapterIvLeft = adapterIvLeft;
    this.adapterIvRight = adapterIvRight;
    this.adapterLlCenter = adapterLlCenter;
    this.adapterLlLeft = adapterLlLeft;
    this.adapterLlRight = adapterLlRight;
    this.adapterNameTvCenter = adapterNameTvCenter;
    this.adapterNameTvLeft = adapterNameTvLeft;
    this.adapterNameTvRight = adapterNameTvRight;
    this.adapterSg = adapterSg;
    this.adapterTip = adapterTip;
    this.adapterTipTv = adapterTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the caller must attach the view itself.
   */
  @NonNull
  public static AdapterTestresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build layout params for the root; attachToRoot
   * is always false and any attaching happens below. When attachToParent is true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static AdapterTestresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_testresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in a fixed order and the search stops at the first absent one. If several are
   * missing, the error names only the earliest; for example, with adapter_iv_left and adapter_tip
   * both gone, the message names adapter_iv_left.
   */
  @NonNull
  public static AdapterTestresultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the error below.
    int id;
    // id always holds the last ID tried, which is the one that failed when control leaves through
    // break.
    missingId: {
      id = R.id.adapter_data_tv_center;
      TextView adapterDataTvCenter = ViewBindings.findChildViewById(rootView, id);
      if (adapterDataTvCenter == null) {
        break missingId;
      }

      id = R.id.adapter_data_tv_left;
      TextView adapterDataTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (adapterDataTvLeft == null) {
        break missingId;
      }

      id = R.id.adapter_data_tv_right;
      TextView adapterDataTvRight = ViewBindings.findChildViewById(rootView, id);
      if (adapterDataTvRight == null) {
        break missingId;
      }

      id = R.id.adapter_iv_center;
      ImageView adapterIvCenter = ViewBindings.findChildViewById(rootView, id);
      if (adapterIvCenter == null) {
        break missingId;
      }

      id = R.id.adapter_iv_left;
      ImageView adapterIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (adapterIvLeft == null) {
        break missingId;
      }

      id = R.id.adapter_iv_right;
      ImageView adapterIvRight = ViewBindings.findChildViewById(rootView, id);
      if (adapterIvRight == null) {
        break missingId;
      }

      id = R.id.adapter_ll_center;
      LinearLayout adapterLlCenter = ViewBindings.findChildViewById(rootView, id);
      if (adapterLlCenter == null) {
        break missingId;
      }

      id = R.id.adapter_ll_left;
      LinearLayout adapterLlLeft = ViewBindings.findChildViewById(rootView, id);
      if (adapterLlLeft == null) {
        break missingId;
      }

      id = R.id.adapter_ll_right;
      LinearLayout adapterLlRight = ViewBindings.findChildViewById(rootView, id);
      if (adapterLlRight == null) {
        break missingId;
      }

      id = R.id.adapter_name_tv_center;
      TextView adapterNameTvCenter = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTvCenter == null) {
        break missingId;
      }

      id = R.id.adapter_name_tv_left;
      TextView adapterNameTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTvLeft == null) {
        break missingId;
      }

      id = R.id.adapter_name_tv_right;
      TextView adapterNameTvRight = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTvRight == null) {
        break missingId;
      }

      id = R.id.adapter_sg;
      ScheduleGradeView_Body adapterSg = ViewBindings.findChildViewById(rootView, id);
      if (adapterSg == null) {
        break missingId;
      }

      id = R.id.adapter_tip;
      LinearLayout adapterTip = ViewBindings.findChildViewById(rootView, id);
      if (adapterTip == null) {
        break missingId;
      }

      id = R.id.adapter_tip_tv;
      TextView adapterTipTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterTipTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new AdapterTestresultBinding((LinearLayout) rootView, adapterDataTvCenter,
          adapterDataTvLeft, adapterDataTvRight, adapterIvCenter, adapterIvLeft, adapterIvRight,
          adapterLlCenter, adapterLlLeft, adapterLlRight, adapterNameTvCenter, adapterNameTvLeft,
          adapterNameTvRight, adapterSg, adapterTip, adapterTipTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
