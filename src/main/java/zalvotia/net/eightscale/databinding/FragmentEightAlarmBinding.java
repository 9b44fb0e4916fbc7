/*
 * Holds references to the fragment_eight_alarm layout's three clock text views and three
 * SwitchMaterial toggles as final public fields. The inflate methods build the tree and then call
 * bind, which resolves the six children in order. It either constructs the binding with all six or
 * throws, so the fields are never null on a returned object.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentEightAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentClock1;

  @NonNull
  public final TextView fragmentClock2;

  @NonNull
  public final TextView fragmentClock3;

  /**
   * Declared as the Material switch type, so the child with this id must be a SwitchMaterial or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switch1;

  @NonNull
  public final SwitchMaterial switch2;

  @NonNull
  public final SwitchMaterial switch3;

  private FragmentEightAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentClock1, @NonNull TextView fragmentClock2,
      @NonNull TextView fragmentClock3, @NonNull SwitchMaterial switch1,
      @NonNull SwitchMaterial switch2, @NonNull SwitchMaterial switch3) {
    this.rootView = rootView;
    this.fragmentClock1 = fragmentClock1;
    this.fragmentClock2 = fragmentClock2;
    this.fragmentClock3 = fragmentClock3;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the check below, while a non-null parent still gives the
    // root matching layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eight_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The three clocks are looked up before the switches, so when a clock and a switch are both
      // missing, the clock's id is the one reported.
      id = R.id.fragment_clock_1;
      TextView fragmentClock1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClock1 == null) {
        break missingId;
      }

      id = R.id.fragment_clock_2;
      TextView fragmentClock2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClock2 == null) {
        break missingId;
      }

      id = R.id.fragment_clock_3;
      TextView fragmentClock3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClock3 == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchMaterial switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchMaterial switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      SwitchMaterial switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      // The root view is cast, not looked up, so its own type must be ConstraintLayout.
      return new FragmentEightAlarmBinding((ConstraintLayout) rootView, fragmentClock1,
          fragmentClock2, fragmentClock3, switch1, switch2, switch3);
    }
    // Resolves the failing lookup's id to its resource name; for example, it reports R.id.switch2
    // when only that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
