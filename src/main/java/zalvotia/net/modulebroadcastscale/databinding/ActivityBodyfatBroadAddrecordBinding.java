/*
 * Binds the add-record layout to typed fields: ten TextViews, an ImageView, a Button, two plain
 * Views, two RulerSelectView rulers and a nested title binding. Callers can inflate the layout or
 * pass an existing tree to bind. bind resolves seventeen children by id in field order and builds
 * the object only after that, so every field is non-null. The view with id title is wrapped by
 * MainTabTitleBodyfatBroad1Binding.bind as soon as it is found, before the later lookups run. A
 * missing id ends binding with a NullPointerException that names the first id not found.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

import com.normevik.modulebase.widget.RulerSelectView;

/**
 * Binding for R.layout.activity_bodyfat_broad_addrecord. Its RulerSelectView is the
 * com.normevik.modulebase.widget class, and the layout must use that same class. Otherwise the
 * assignment from the lookup throws ClassCastException.
 */
public final class ActivityBodyfatBroadAddrecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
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

  /**
   * The layout must declare an ImageView or a subclass for add_brf_tv; otherwise the assignment
   * from the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView addBrfTv;

  /**
   * The layout must declare a Button or a subclass for add_confirm, for the same reason.
   */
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
   * Holds the binding built from the view with id title, not that view itself.
   */
  @NonNull
  public final MainTabTitleBodyfatBroad1Binding title;

  /**
   * view and view2 are typed as plain View, so any view class under their ids matches and no cast
   * can fail for them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller, and it passes the nested title binding rather than the raw
   * title view.
   */
  private ActivityBodyfatBroadAddrecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addBfrName, @NonNull TextView addBfrUbitTv,
      @NonNull TextView addBfrValueTv, @NonNull RulerSelectView addBrfRs,
      @NonNull ImageView addBrfTv, @NonNull Button addConfirm, @NonNull TextView addDataTv,
      @NonNull TextView addDataView, @NonNull TextView addTimeTv, @NonNull TextView addTimeView,
      @NonNull RulerSelectView addWeightRs, @NonNull TextView addWeightUnit,
      @NonNull TextView addWeightValueTv, @NonNull TextView textView,
      @NonNull MainTabTitleBodyfatBroad1Binding title, @NonNull View view, @NonNull View view2) {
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

  @NonNull
  public static ActivityBodyfatBroadAddrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the layout root's layout_* attributes produce
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatBroadAddrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below attaches once, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bodyfat_broad_addrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-id exception leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatBroadAddrecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      id = R.id.add_bfr_name;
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
      // For example, suppose every view through add_confirm exists but add_data_tv does not. At
      // the break, id still holds R.id.add_data_tv, the ten later lookups are skipped, and the
      // message names add_data_tv.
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
      // Fetched as a plain View, because the included layout decides its class, and then handed to
      // the nested binding's bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs inside the block before view and view2 are checked, so anything the nested bind
      // throws propagates unchanged, ahead of any later missing-id error.
      MainTabTitleBodyfatBroad1Binding binding_title = MainTabTitleBodyfatBroad1Binding.bind(title);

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

      // Reached only after all seventeen lookups; the root given to bind must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBodyfatBroadAddrecordBinding((ConstraintLayout) rootView, addBfrName,
          addBfrUbitTv, addBfrValueTv, addBrfRs, addBrfTv, addConfirm, addDataTv, addDataView,
          addTimeTv, addTimeView, addWeightRs, addWeightUnit, addWeightValueTv, textView,
          binding_title, view, view2);
    }
    // Only the failure path reads Resources; getResourceName gives the package:type/entry name of
    // the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
