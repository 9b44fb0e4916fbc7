/*
 * Binds the page-switching layout to typed fields: a content container, left and right arrow
 * images, a content text and a triangle text. inflate builds the tree from view_layout_change_page
 * and delegates to bind. bind searches below the root for five required ids in a fixed order. It
 * returns a binding holding all of them with the root, or throws an exception naming the first id
 * not found. The root and clChangePageContent are both ConstraintLayouts but are separate fields,
 * so code that sizes or styles the content must use clChangePageContent rather than getRoot().
 */
package com.solretro.moduleview.databinding;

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

import com.solretro.moduleview.R;

public final class ViewLayoutChangePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangePageContent;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTriangle;

  private ViewLayoutChangePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangePageContent, @NonNull ImageView imgArrowLeft,
      @NonNull ImageView imgArrowRight, @NonNull TextView tvContent, @NonNull TextView tvTriangle) {
    this.rootView = rootView;
    this.clChangePageContent = clChangePageContent;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.tvContent = tvContent;
    this.tvTriangle = tvTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutChangePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutChangePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching stays off. The manual addView below
    // then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_change_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutChangePageBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be reported by name.
    int id;
    // With five lookups, the reported id depends on position. If both arrows are found but
    // tv_content and tv_triangle are missing, the block is left at tv_content and only that name
    // is reported.
    missingId: {
      id = R.id.cl_change_page_content;
      ConstraintLayout clChangePageContent = ViewBindings.findChildViewById(rootView, id);
      if (clChangePageContent == null) {
        break missingId;
      }

      id = R.id.img_arrow_left;
      ImageView imgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLeft == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_triangle;
      TextView tvTriangle = ViewBindings.findChildViewById(rootView, id);
      if (tvTriangle == null) {
        break missingId;
      }

      // The cast applies to the root, not to clChangePageContent. A root of another type throws
      // ClassCastException after all five children were found.
      return new ViewLayoutChangePageBinding((ConstraintLayout) rootView, clChangePageContent,
          imgArrowLeft, imgArrowRight, tvContent, tvTriangle);
    }
    // The exception's text is the fixed prefix followed by the resource name resolved from the id
    // left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
