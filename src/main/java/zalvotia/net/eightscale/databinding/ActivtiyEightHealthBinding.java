/*
 * Holds typed references to the switch, the image view and the two text views of the
 * activtiy_eight_health layout, under a ConstraintLayout root. inflate creates the view tree and
 * passes its root to bind. bind finds each child by id in a fixed order and either returns a
 * complete binding or throws, naming the missing id. getRoot returns that same root, so a caller
 * can place the whole tree wherever it is shown.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivtiyEightHealthBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Switch fitbitSwitch;

  public final ImageView imageView3;

  public final TextView textView3;

  public final TextView textView4;

  private ActivtiyEightHealthBinding(ConstraintLayout rootView, Switch fitbitSwitch,
      ImageView imageView3, TextView textView3, TextView textView4) {
    this.rootView = rootView;
    this.fitbitSwitch = fitbitSwitch;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivtiyEightHealthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivtiyEightHealthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activtiy_eight_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order fitbit_switch, imageView3, textView3, textView4. If two are missing,
   * the error names only the first, because the block is left at the first null.
   */
  public static ActivtiyEightHealthBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fitbit_switch;
      Switch fitbitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fitbitSwitch == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivtiyEightHealthBinding((ConstraintLayout) rootView, fitbitSwitch, imageView3,
          textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
