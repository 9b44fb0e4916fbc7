/*
 * Wraps the views of the activity_set_unit layout in one object, so callers reach them through
 * typed fields instead of repeated id lookups. Callers either inflate the layout, which hands the
 * new root to bind, or call bind on a root they already hold. bind looks up each required child by
 * id and builds the binding only when all five are present. The fields are final and set once in
 * the private constructor, so a binding always refers to the single view tree it was created from.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetUnitBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TextView unitJing;

  public final TextView unitKg;

  public final TextView unitLb;

  public final Button unitOk;

  public final TextView unitSt;

  private ActivitySetUnitBinding(LinearLayoutCompat rootView, TextView unitJing, TextView unitKg,
      TextView unitLb, Button unitOk, TextView unitSt) {
    this.rootView = rootView;
    this.unitJing = unitJing;
    this.unitKg = unitKg;
    this.unitLb = unitLb;
    this.unitOk = unitOk;
    this.unitSt = unitSt;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivitySetUnitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetUnitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent can still
    // supply layout parameters. Attaching is done separately below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetUnitBinding bind(View rootView) {
    int id;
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

      return new ActivitySetUnitBinding((LinearLayoutCompat) rootView, unitJing, unitKg, unitLb,
          unitOk, unitSt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
