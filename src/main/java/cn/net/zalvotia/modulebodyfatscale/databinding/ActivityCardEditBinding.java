/*
 * Maps the activity_card_edit layout to typed fields, including a title section wrapped in a
 * MainTabTitleBinding. inflate inflates the layout and hands the root to bind, the only place
 * instances are created. bind checks fourteen ids in a fixed order. It wraps the ll_title view
 * right after finding it, then keeps checking. It throws on the first absent id, so a returned
 * binding has no null fields.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityCardEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgBle;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgDot2;

  @NonNull
  public final ImageView imgRange;

  /**
   * Holds the binding for the included title layout, not the raw view. The views inside that
   * section are reached through this object's fields.
   */
  @NonNull
  public final MainTabTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLb;

  @NonNull
  public final TextView tvSt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View viewSelectedBg;

  /**
   * Private so instances exist only after bind has located every required view; the constructor
   * only stores references.
   */
  private ActivityCardEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBattery,
      @NonNull ImageView imgBle, @NonNull ImageView imgDot, @NonNull ImageView imgDot2,
      @NonNull ImageView imgRange, @NonNull MainTabTitleBinding llTitle,
      @NonNull RecyclerView rvCard, @NonNull TextView tvKg, @NonNull TextView tvLb,
      @NonNull TextView tvSt, @NonNull TextView tvTime, @NonNull TextView tvTopTips,
      @NonNull TextView tvWeight, @NonNull View viewSelectedBg) {
    this.rootView = rootView;
    this.imgBattery = imgBattery;
    this.imgBle = imgBle;
    this.imgDot = imgDot;
    this.imgDot2 = imgDot2;
    this.imgRange = imgRange;
    this.llTitle = llTitle;
    this.rvCard = rvCard;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.tvSt = tvSt;
    this.tvTime = tvTime;
    this.tvTopTips = tvTopTips;
    this.tvWeight = tvWeight;
    this.viewSelectedBg = viewSelectedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, leaving the root free to be added later.
   */
  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. The root is added to parent afterwards only when
   * attachToParent is true, which requires a non-null parent since addView is called on it.
   */
  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView. rootView must be a ConstraintLayout, or the cast in the
   * final constructor call throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityCardEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it pointing at the view that was not
      // found.
      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_ble;
      ImageView imgBle = ViewBindings.findChildViewById(rootView, id);
      if (imgBle == null) {
        break missingId;
      }

      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_dot2;
      ImageView imgDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot2 == null) {
        break missingId;
      }

      id = R.id.img_range;
      ImageView imgRange = ViewBindings.findChildViewById(rootView, id);
      if (imgRange == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View because only its presence is checked before it is wrapped.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before rv_card and the later ids are checked. Whatever it does with
      // the title view happens at this point in the sequence.
      MainTabTitleBinding binding_llTitle = MainTabTitleBinding.bind(llTitle);

      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      TextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.tv_st;
      TextView tvSt = ViewBindings.findChildViewById(rootView, id);
      if (tvSt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_selected_bg;
      View viewSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The wrapped title binding, not the
      // ll_title view, is passed on.
      return new ActivityCardEditBinding((ConstraintLayout) rootView, imgBattery, imgBle, imgDot,
          imgDot2, imgRange, binding_llTitle, rvCard, tvKg, tvLb, tvSt, tvTime, tvTopTips,
          tvWeight, viewSelectedBg);
    }
    // Turns the first missing id into its resource name for the message. For example, if every id
    // through ll_title is found but rv_card is not, the message names rv_card, and tv_kg onward
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
