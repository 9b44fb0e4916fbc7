/*
 * Binds the fragment_reminder layout, a ConstraintLayout root holding three text views and three
 * platform Switch widgets, by inflating it and then finding each child once by id. The first id
 * with no matching view stops binding with a NullPointerException that names it.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentClock1;

  @NonNull
  public final TextView fragmentClock2;

  @NonNull
  public final TextView fragmentClock3;

  /**
   * Typed as android.widget.Switch, so the layout must use that platform class or a subclass of it
   * for these ids; any other widget fails the cast in bind.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  private FragmentReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentClock1, @NonNull TextView fragmentClock2,
      @NonNull TextView fragmentClock3, @NonNull Switch switch1, @NonNull Switch switch2,
      @NonNull Switch switch3) {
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
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout's own root, then adds it to parent only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it still holds the id that was not
      // found.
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
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      Switch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. The root cast throws ClassCastException if the
      // layout's top is not a ConstraintLayout.
      return new FragmentReminderBinding((ConstraintLayout) rootView, fragmentClock1, fragmentClock2,
          fragmentClock3, switch1, switch2, switch3);
    }
    // Turns the failing id into its full resource name for the message. For example, a missing
    // switch2 is the one reported even when switch3 is also absent, because lookup stopped at
    // switch2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
