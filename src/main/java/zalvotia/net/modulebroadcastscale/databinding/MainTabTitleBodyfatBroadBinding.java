/*
 * Inflates or binds the main_tab_title_bodyfat_broad title-bar layout and keeps typed references
 * to its views: two ImageViews, an AnimationTextView and the root FrameLayout. Both inflate
 * overloads end in bind, which looks up each required child by id. bind throws if a child is
 * absent, so callers get either a complete binding or an exception.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.AnimationTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabTitleBodyfatBroadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final ImageView titleRight;

  @NonNull
  public final AnimationTextView titleTv;

  private MainTabTitleBodyfatBroadBinding(@NonNull FrameLayout rootView, @NonNull ImageView titleBack,
      @NonNull FrameLayout titleFl, @NonNull ImageView titleRight,
      @NonNull AnimationTextView titleTv) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleFl = titleFl;
    this.titleRight = titleRight;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabTitleBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabTitleBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout gets its layout params; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_tab_title_bodyfat_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabTitleBodyfatBroadBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // titleFl is not looked up by id; it is the root view itself, so bind requires a FrameLayout
      // root and throws ClassCastException for any other root type.
      FrameLayout titleFl = (FrameLayout) rootView;

      id = R.id.title_right;
      ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AnimationTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MainTabTitleBodyfatBroadBinding((FrameLayout) rootView, titleBack, titleFl,
          titleRight, titleTv);
    }
    // Reached only through a break; for example, if titleBack is found but titleRight is not, id
    // is title_right and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
