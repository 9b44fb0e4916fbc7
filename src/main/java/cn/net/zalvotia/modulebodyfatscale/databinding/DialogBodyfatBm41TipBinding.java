/*
 * Binds the dialog_bodyfat_bm41_tip layout, whose ConstraintLayout root holds four required
 * TextViews. Inflation always passes through bind, which resolves tv_known, tv_remind_again,
 * tv_special and tv_title in that order. It stops at the first missing one with a
 * NullPointerException naming it. The fields are final and public, so callers read them directly
 * but cannot replace them.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class DialogBodyfatBm41TipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvRemindAgain;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  private DialogBodyfatBm41TipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKnown, @NonNull TextView tvRemindAgain, @NonNull TextView tvSpecial,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvKnown = tvKnown;
    this.tvRemindAgain = tvRemindAgain;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBodyfatBm41TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBodyfatBm41TipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when
    // attachToParent is true. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bodyfat_bm41_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBodyfatBm41TipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      // tv_remind_again and tv_title share their IDs with the layout bound by
      // DialogBodyfatBm41NoAdcTipBinding. Lookup is scoped to this root, so a binding never picks
      // up the other dialog's views.
      id = R.id.tv_remind_again;
      TextView tvRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindAgain == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBodyfatBm41TipBinding((ConstraintLayout) rootView, tvKnown, tvRemindAgain,
          tvSpecial, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
