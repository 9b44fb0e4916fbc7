/*
 * Gives typed access to the views of R.layout.dialog_bm41_tip, a ConstraintLayout root with three
 * TextViews: tvKnown, tvRemindAgain and tvTitle. inflate creates the tree and delegates to bind,
 * which finds each TextView by ID in turn and hands them to the private constructor. A missing one
 * ends in a NullPointerException naming its ID.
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

public final class DialogBm41TipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvRemindAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private DialogBm41TipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKnown,
      @NonNull TextView tvRemindAgain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvKnown = tvKnown;
    this.tvRemindAgain = tvRemindAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built detached, and bind works on it
   * directly.
   */
  @NonNull
  public static DialogBm41TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBm41TipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bm41_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBm41TipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run tv_known, tv_remind_again, tv_title. With only tv_title absent, the first two
      // succeed, id ends as tv_title, and the thrown message ends in id/tv_title.
      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tv_remind_again;
      TextView tvRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBm41TipBinding((ConstraintLayout) rootView, tvKnown, tvRemindAgain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
