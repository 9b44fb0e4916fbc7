/*
 * Binds a layout with two parallel groups of five text views each, labelled 100 and 20, plus a
 * title and an icon. inflate expands the layout and calls bind. bind looks up all twelve children
 * by ID in a fixed order and throws on the first one absent. Otherwise it returns a holder
 * exposing them through public final fields. Code that fills the layout writes directly to these
 * fields; the binding does no formatting of its own.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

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

public final class ItemEightBiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout must use that class or a subclass for iv_faq,
   * unlike the plain ImageView fields in the other bindings.
   */
  @NonNull
  public final AppCompatImageView ivFaq;

  /**
   * The five fields prefixed 100 (body, left/right, top/bottom) mirror the five prefixed 20 below.
   * Each ID is looked up separately, so the two groups never share a view.
   */
  @NonNull
  public final TextView tv100BodyBia;

  @NonNull
  public final TextView tv100LeftBottomBia;

  @NonNull
  public final TextView tv100LeftTopBia;

  @NonNull
  public final TextView tv100RightBottomBia;

  @NonNull
  public final TextView tv100RightTopBia;

  /**
   * Second group of five, matched one-to-one with the 100 group by position name.
   */
  @NonNull
  public final TextView tv20BodyBia;

  @NonNull
  public final TextView tv20LeftBottomBia;

  @NonNull
  public final TextView tv20LeftTopBia;

  @NonNull
  public final TextView tv20RightBottomBia;

  @NonNull
  public final TextView tv20RightTopBia;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies all twelve views in lookup order, each already checked non-null.
   */
  private ItemEightBiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFaq, @NonNull TextView tv100BodyBia,
      @NonNull TextView tv100LeftBottomBia, @NonNull TextView tv100LeftTopBia,
      @NonNull TextView tv100RightBottomBia, @NonNull TextView tv100RightTopBia,
      @NonNull TextView tv20BodyBia, @NonNull TextView tv20LeftBottomBia,
      @NonNull TextView tv20LeftTopBia, @NonNull TextView tv20RightBottomBia,
      @NonNull TextView tv20RightTopBia, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFaq = ivFaq;
    this.tv100BodyBia = tv100BodyBia;
    this.tv100LeftBottomBia = tv100LeftBottomBia;
    this.tv100LeftTopBia = tv100LeftTopBia;
    this.tv100RightBottomBia = tv100RightBottomBia;
    this.tv100RightTopBia = tv100RightTopBia;
    this.tv20BodyBia = tv20BodyBia;
    this.tv20LeftBottomBia = tv20LeftBottomBia;
    this.tv20LeftTopBia = tv20LeftTopBia;
    this.tv20RightBottomBia = tv20RightBottomBia;
    this.tv20RightTopBia = tv20RightTopBia;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEightBiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEightBiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params. The explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_eight_bia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEightBiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is written before every lookup, so breaking out leaves the ID that was not found. The
    // order is the icon, then the five 100 views, the five 20 views, and the title; the earliest
    // missing one is reported.
    missingId: {
      id = R.id.iv_faq;
      // The generic lookup casts to AppCompatImageView at this assignment, so a different image
      // view class under iv_faq throws ClassCastException rather than being reported as missing.
      AppCompatImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.tv_100_body_bia;
      TextView tv100BodyBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100BodyBia == null) {
        break missingId;
      }

      id = R.id.tv_100_left_bottom_bia;
      TextView tv100LeftBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100LeftBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_100_left_top_bia;
      TextView tv100LeftTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100LeftTopBia == null) {
        break missingId;
      }

      id = R.id.tv_100_right_bottom_bia;
      TextView tv100RightBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100RightBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_100_right_top_bia;
      TextView tv100RightTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv100RightTopBia == null) {
        break missingId;
      }

      id = R.id.tv_20_body_bia;
      TextView tv20BodyBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20BodyBia == null) {
        break missingId;
      }

      id = R.id.tv_20_left_bottom_bia;
      TextView tv20LeftBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20LeftBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_20_left_top_bia;
      TextView tv20LeftTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20LeftTopBia == null) {
        break missingId;
      }

      id = R.id.tv_20_right_bottom_bia;
      TextView tv20RightBottomBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20RightBottomBia == null) {
        break missingId;
      }

      id = R.id.tv_20_right_top_bia;
      TextView tv20RightTopBia = ViewBindings.findChildViewById(rootView, id);
      if (tv20RightTopBia == null) {
        break missingId;
      }

      // R.id.tv_title is the same constant used by the score report binding. The search is limited
      // to this rootView, so the two layouts do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemEightBiaBinding((ConstraintLayout) rootView, ivFaq, tv100BodyBia,
          tv100LeftBottomBia, tv100LeftTopBia, tv100RightBottomBia, tv100RightTopBia, tv20BodyBia,
          tv20LeftBottomBia, tv20LeftTopBia, tv20RightBottomBia, tv20RightTopBia, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
