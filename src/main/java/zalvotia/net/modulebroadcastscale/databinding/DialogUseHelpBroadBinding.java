/*
 * Gives typed access to the dialog_use_help_broad layout, whose LinearLayout root has one required
 * ImageView. The inflate overloads inflate the layout and call bind. bind finds that view or
 * throws with its resource name.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUseHelpBroadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUseHelpExit;

  private DialogUseHelpBroadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUseHelpExit) {
    this.rootView = rootView;
    this.ivUseHelpExit = ivUseHelpExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseHelpBroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseHelpBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false, and the root is added to the
    // parent only on request.
    View root = inflater.inflate(R.layout.dialog_use_help_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseHelpBroadBinding bind(@NonNull View rootView) {
    // With a single child to find, bind uses one direct check instead of a labeled block.
    int id = R.id.iv_use_help_exit;
    ImageView ivUseHelpExit = ViewBindings.findChildViewById(rootView, id);
    if (ivUseHelpExit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a view of another type throws ClassCastException here.
    return new DialogUseHelpBroadBinding((LinearLayout) rootView, ivUseHelpExit);
  }
}
