/*
 * Binds the dialog_measuring_guide layout: a ConstraintLayout root holding a close ImageView, a
 * TextView and a ViewPager2. Both inflate overloads call bind, which checks the three ids in order
 * and returns a binding only when all are present. If one is absent, it throws naming the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

public final class DialogMeasuringGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvNoRemind;

  /**
   * Typed as ViewPager2, so the view_page element must be a ViewPager2, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPage;

  private DialogMeasuringGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvNoRemind, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvNoRemind = tvNoRemind;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasuringGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasuringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached from inflate; attachToParent then adds it explicitly, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_measuring_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasuringGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With img_close and view_page both absent, the message names img_close, because lookups stop
    // at the first failure.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the root of the layout.
      return new DialogMeasuringGuideBinding((ConstraintLayout) rootView, imgClose, tvNoRemind,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
