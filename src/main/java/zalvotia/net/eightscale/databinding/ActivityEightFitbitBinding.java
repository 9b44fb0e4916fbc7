/*
 * Binds the layout activity_eight_fitbit, a ConstraintLayout root with a Switch, an ImageView and
 * two TextViews, to typed public fields. inflate builds the tree and passes it to bind. bind looks
 * up the four children in declaration order, returning the holder when all are present. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEightFitbitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the framework android.widget.Switch, so the view under fitbit_switch must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch fitbitSwitch;

  /**
   * The generically named imageView3, textView3 and textView4 are required like the switch;
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ActivityEightFitbitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch fitbitSwitch, @NonNull ImageView imageView3, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.fitbitSwitch = fitbitSwitch;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEightFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is handled by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_eight_fitbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEightFitbitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks here with id still naming it. For example, if only textView4 is
    // missing, the message names textView4.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityEightFitbitBinding((ConstraintLayout) rootView, fitbitSwitch, imageView3,
          textView3, textView4);
    }
    // The failed numeric ID is converted to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
