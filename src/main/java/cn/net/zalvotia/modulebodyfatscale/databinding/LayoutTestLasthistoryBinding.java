/*
 * Wraps a RelativeLayout-rooted layout so callers reach its four text views through typed final
 * fields instead of repeated view searches. Callers use one of the inflate overloads, which end in
 * bind, or pass an already inflated root straight to bind. bind resolves each child in a fixed
 * order and throws on the first one that is absent, so a returned binding never holds a null view.
 * The root serves twice, once through getRoot and once as testTwohistoryRl.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class LayoutTestLasthistoryBinding implements ViewBinding {
  /**
   * The same object as testTwohistoryRl, because bind passes the root cast to RelativeLayout for
   * both arguments.
   */
  private final RelativeLayout rootView;

  public final TextView testTwohistoryBfr;

  public final TextView testTwohistoryBmi;

  public final RelativeLayout testTwohistoryRl;

  public final TextView testTwohistoryTime;

  public final TextView testTwohistoryWeight;

  private LayoutTestLasthistoryBinding(RelativeLayout rootView, TextView testTwohistoryBfr,
      TextView testTwohistoryBmi, RelativeLayout testTwohistoryRl, TextView testTwohistoryTime,
      TextView testTwohistoryWeight) {
    this.rootView = rootView;
    this.testTwohistoryBfr = testTwohistoryBfr;
    this.testTwohistoryBmi = testTwohistoryBmi;
    this.testTwohistoryRl = testTwohistoryRl;
    this.testTwohistoryTime = testTwohistoryTime;
    this.testTwohistoryWeight = testTwohistoryWeight;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutTestLasthistoryBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false means the root is not added to any group and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static LayoutTestLasthistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the addView below; attachToParent true with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.layout_test_lasthistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTestLasthistoryBinding bind(View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.test_twohistory_bfr;
      TextView testTwohistoryBfr = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryBfr == null) {
        break missingId;
      }

      id = R.id.test_twohistory_bmi;
      TextView testTwohistoryBmi = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryBmi == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, because findChildViewById searches only the
      // root's descendants; a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout testTwohistoryRl = (RelativeLayout) rootView;

      id = R.id.test_twohistory_time;
      TextView testTwohistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryTime == null) {
        break missingId;
      }

      id = R.id.test_twohistory_weight;
      TextView testTwohistoryWeight = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryWeight == null) {
        break missingId;
      }

      return new LayoutTestLasthistoryBinding((RelativeLayout) rootView, testTwohistoryBfr,
          testTwohistoryBmi, testTwohistoryRl, testTwohistoryTime, testTwohistoryWeight);
    }
    // id still holds the value assigned just before the failed check. Example: if both the bmi and
    // weight views are absent, the break at the bmi check leaves id at the bmi id, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
