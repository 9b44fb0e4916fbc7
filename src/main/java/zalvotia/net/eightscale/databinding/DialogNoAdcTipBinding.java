/*
 * Binds the dialog_no_adc_tip layout: a ConstraintLayout root holding a close ImageView and two
 * TextViews. inflate goes through bind, which resolves the three ids in order and builds the
 * binding only when all are found. When any is missing, it throws a NullPointerException naming
 * the first one.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNoAdcTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRemindAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private DialogNoAdcTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvRemindAgain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRemindAgain = tvRemindAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAdcTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAdcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_adc_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAdcTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_close is looked up first, so its absence is reported ahead of any later missing view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The cast expects the layout root to be a ConstraintLayout.
      return new DialogNoAdcTipBinding((ConstraintLayout) rootView, ivClose, tvRemindAgain,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
