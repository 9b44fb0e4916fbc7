/*
 * Wraps the layout_pop_title_body_1 layout: a ConstraintLayout root with two AppCompatImageViews,
 * btnPopCancel and btnPopQuery, and a title TextView. inflate inflates the layout and delegates to
 * bind. bind finds each child by id in declaration order and builds the instance only after all
 * three are found. A missing child raises NullPointerException naming that child's resource.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class LayoutPopTitleBody1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView. A plain ImageView under btn_pop_cancel would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnPopCancel;

  @NonNull
  public final AppCompatImageView btnPopQuery;

  @NonNull
  public final TextView tvPopTitle;

  private LayoutPopTitleBody1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnPopCancel, @NonNull AppCompatImageView btnPopQuery,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.btnPopCancel = btnPopCancel;
    this.btnPopQuery = btnPopQuery;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopTitleBody1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopTitleBody1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. Attaching happens only through the explicit
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_title_body_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopTitleBody1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so a break sends the failing id to the error path. If
      // btn_pop_query alone is missing, the message names btn_pop_query, after btn_pop_cancel has
      // already been found.
      id = R.id.btn_pop_cancel;
      AppCompatImageView btnPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopCancel == null) {
        break missingId;
      }

      id = R.id.btn_pop_query;
      AppCompatImageView btnPopQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnPopQuery == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // Runs only when all three lookups returned views.
      return new LayoutPopTitleBody1Binding((ConstraintLayout) rootView, btnPopCancel, btnPopQuery,
          tvPopTitle);
    }
    // getResourceName gives the readable name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
