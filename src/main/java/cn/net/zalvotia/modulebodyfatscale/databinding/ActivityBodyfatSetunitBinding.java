/*
 * Binds the unit selection layout: a LinearLayoutCompat root holding TextViews under unit_jing,
 * unit_kg, unit_lb and unit_st, and a Button under unit_ok. Both inflate overloads end in bind.
 * bind checks the five ids in order and throws naming the first one that is absent.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityBodyfatSetunitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView unitJing;

  @NonNull
  public final TextView unitKg;

  @NonNull
  public final TextView unitLb;

  /**
   * Typed as Button, unlike the four unit TextViews. If the view under unit_ok were not a Button,
   * the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Button unitOk;

  @NonNull
  public final TextView unitSt;

  /**
   * Four of the five arguments are TextViews, so a reordering in bind would still compile but swap
   * which unit view each field refers to.
   */
  private ActivityBodyfatSetunitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView unitJing, @NonNull TextView unitKg, @NonNull TextView unitLb,
      @NonNull Button unitOk, @NonNull TextView unitSt) {
    this.rootView = rootView;
    this.unitJing = unitJing;
    this.unitKg = unitKg;
    this.unitLb = unitLb;
    this.unitOk = unitOk;
    this.unitSt = unitSt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyfatSetunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatSetunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bodyfat_setunit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatSetunitBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still naming the missing view. Lookups run in alphabetical
    // id order, not layout order.
    missingId: {
      id = R.id.unit_jing;
      TextView unitJing = ViewBindings.findChildViewById(rootView, id);
      if (unitJing == null) {
        break missingId;
      }

      id = R.id.unit_kg;
      TextView unitKg = ViewBindings.findChildViewById(rootView, id);
      if (unitKg == null) {
        break missingId;
      }

      id = R.id.unit_lb;
      TextView unitLb = ViewBindings.findChildViewById(rootView, id);
      if (unitLb == null) {
        break missingId;
      }

      // unit_ok is checked fourth. So with unit_kg present but unit_ok and unit_st both missing,
      // the error names unit_ok.
      id = R.id.unit_ok;
      Button unitOk = ViewBindings.findChildViewById(rootView, id);
      if (unitOk == null) {
        break missingId;
      }

      id = R.id.unit_st;
      TextView unitSt = ViewBindings.findChildViewById(rootView, id);
      if (unitSt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat rather than the
      // ConstraintLayout used by the other screens here.
      return new ActivityBodyfatSetunitBinding((LinearLayoutCompat) rootView, unitJing, unitKg,
          unitLb, unitOk, unitSt);
    }
    // getResourceName expands the failed id into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
