/*
 * Binds the activity_fitbit layout to typed fields: a Switch, an image, two text views and a
 * nested MainTabTitleBinding for the title. The inflate methods inflate the layout and delegate to
 * bind. bind checks every required child in a fixed order before building the binding.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

@SuppressWarnings("ALL")
public final class ActivityFitbitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch fitbitSwitch;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * A nested binding built by MainTabTitleBinding.bind over the view with ID title.
   */
  @NonNull
  public final MainTabTitleBinding title;

  private ActivityFitbitBinding(@NonNull ConstraintLayout rootView, @NonNull Switch fitbitSwitch,
      @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull MainTabTitleBinding title) {
    this.rootView = rootView;
    this.fitbitSwitch = fitbitSwitch;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached below when requested.
    View root = inflater.inflate(R.layout.activity_fitbit, parent, false);
    // Requires a non-null parent when true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fitbit_switch, imageView3, textView3, textView4 and title in that order, and throws
   * at the first one missing.
   */
  @NonNull
  public static ActivityFitbitBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block bypasses the return and reaches the exception.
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

      id = R.id.title;
      // Kept as a plain View because it is only passed to the nested binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs after every other lookup has succeeded, and its exceptions propagate
      // unchanged.
      MainTabTitleBinding binding_title = MainTabTitleBinding.bind(title);

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityFitbitBinding((ConstraintLayout) rootView, fitbitSwitch, imageView3,
          textView3, textView4, binding_title);
    }
    // id still holds the failed lookup, which is resolved to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
