/*
 * View binding for the activity_addrecord layout. inflate builds the layout and passes its root to
 * bind. bind looks up each of the 17 required child views by id and stores them in final fields,
 * wrapping the title child in its own MainTabTitleBinding. If any lookup returns null, bind throws
 * a NullPointerException naming the missing id, so the layout and this class must stay in step.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.RulerSelectView;

public final class ActivityAddrecordBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to ConstraintLayout and getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBfrName;

  @NonNull
  public final TextView addBfrUbitTv;

  @NonNull
  public final TextView addBfrValueTv;

  @NonNull
  public final RulerSelectView addBrfRs;

  @NonNull
  public final ImageView addBrfTv;

  @NonNull
  public final Button addConfirm;

  @NonNull
  public final TextView addDataTv;

  @NonNull
  public final TextView addDataView;

  @NonNull
  public final TextView addTimeTv;

  @NonNull
  public final TextView addTimeView;

  @NonNull
  public final RulerSelectView addWeightRs;

  @NonNull
  public final TextView addWeightUnit;

  @NonNull
  public final TextView addWeightValueTv;

  @NonNull
  public final TextView textView;

  /**
   * A nested binding over the view with id title, so its children are reached through this object
   * rather than through a plain View.
   */
  @NonNull
  public final MainTabTitleBinding title;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private ActivityAddrecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addBfrName, @NonNull TextView addBfrUbitTv,
      @NonNull TextView addBfrValueTv, @NonNull RulerSelectView addBrfRs,
      @NonNull ImageView addBrfTv, @NonNull Button addConfirm, @NonNull TextView addDataTv,
      @NonNull TextView addDataView, @NonNull TextView addTimeTv, @NonNull TextView addTimeView,
      @NonNull RulerSelectView addWeightRs, @NonNull TextView addWeightUnit,
      @NonNull TextView addWeightValueTv, @NonNull TextView textView,
      @NonNull MainTabTitleBinding title, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.addBfrName = addBfrName;
    this.addBfrUbitTv = addBfrUbitTv;
    this.addBfrValueTv = addBfrValueTv;
    this.addBrfRs = addBrfRs;
    this.addBrfTv = addBrfTv;
    this.addConfirm = addConfirm;
    this.addDataTv = addDataTv;
    this.addDataView = addDataView;
    this.addTimeTv = addTimeTv;
    this.addTimeView = addTimeView;
    this.addWeightRs = addWeightRs;
    this.addWeightUnit = addWeightUnit;
    this.addWeightValueTv = addWeightValueTv;
    this.textView = textView;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that inflate returns the layout root
    // itself; attaching is done separately below. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_addrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrecordBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break the error message names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means every view was found, in the order listed.
    missingId: {
      id = R.id.add_bfr_name;
      // findChildViewById searches the descendants of rootView for the id.
      TextView addBfrName = ViewBindings.findChildViewById(rootView, id);
      if (addBfrName == null) {
        break missingId;
      }

      id = R.id.add_bfr_ubit_tv;
      TextView addBfrUbitTv = ViewBindings.findChildViewById(rootView, id);
      if (addBfrUbitTv == null) {
        break missingId;
      }

      id = R.id.add_bfr_value_tv;
      TextView addBfrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addBfrValueTv == null) {
        break missingId;
      }

      id = R.id.add_brf_rs;
      RulerSelectView addBrfRs = ViewBindings.findChildViewById(rootView, id);
      if (addBrfRs == null) {
        break missingId;
      }

      id = R.id.add_brf_tv;
      ImageView addBrfTv = ViewBindings.findChildViewById(rootView, id);
      if (addBrfTv == null) {
        break missingId;
      }

      id = R.id.add_confirm;
      Button addConfirm = ViewBindings.findChildViewById(rootView, id);
      if (addConfirm == null) {
        break missingId;
      }

      id = R.id.add_data_tv;
      TextView addDataTv = ViewBindings.findChildViewById(rootView, id);
      if (addDataTv == null) {
        break missingId;
      }

      id = R.id.add_data_view;
      TextView addDataView = ViewBindings.findChildViewById(rootView, id);
      if (addDataView == null) {
        break missingId;
      }

      id = R.id.add_time_tv;
      TextView addTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addTimeTv == null) {
        break missingId;
      }

      id = R.id.add_time_view;
      TextView addTimeView = ViewBindings.findChildViewById(rootView, id);
      if (addTimeView == null) {
        break missingId;
      }

      id = R.id.add_weight_rs;
      RulerSelectView addWeightRs = ViewBindings.findChildViewById(rootView, id);
      if (addWeightRs == null) {
        break missingId;
      }

      id = R.id.add_weight_unit;
      TextView addWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (addWeightUnit == null) {
        break missingId;
      }

      id = R.id.add_weight_value_tv;
      TextView addWeightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addWeightValueTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding before the remaining lookups continue.
      MainTabTitleBinding title = MainTabTitleBinding.bind(titleView);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout with a different root type would throw
      // ClassCastException here.
      return new ActivityAddrecordBinding((ConstraintLayout) rootView, addBfrName, addBfrUbitTv,
          addBfrValueTv, addBrfRs, addBrfTv, addConfirm, addDataTv, addDataView, addTimeTv,
          addTimeView, addWeightRs, addWeightUnit, addWeightValueTv, textView, title, view, view2);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
