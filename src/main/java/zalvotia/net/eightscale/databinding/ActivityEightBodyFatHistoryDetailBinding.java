/*
 * Binds the body-fat history detail layout, exposing twenty-two child views: two sets of five fat
 * and muscle text views, a ConstraintLayout Group, a RecyclerView, eight image views and three
 * further text views. inflate builds the tree from R.layout.activity_eight_body_fat_history_detail
 * and passes it to bind. bind resolves each id in field order and constructs the binding only when
 * every lookup succeeds. A missing id ends the lookups with a NullPointerException naming it.
 * Unlike the other bindings here, the root must be a LinearLayout, and there is no nested title
 * binding.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEightBodyFatHistoryDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fat and muscle text views come in matching sets of five named by position, so each fat
   * field has a muscle counterpart with the same suffix.
   */
  @NonNull
  public final TextView fatTvBottomL;

  @NonNull
  public final TextView fatTvBottomR;

  @NonNull
  public final TextView fatTvCenterR;

  @NonNull
  public final TextView fatTvTopL;

  @NonNull
  public final TextView fatTvTopR;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * changing this one field affects a whole set of views.
   */
  @NonNull
  public final Group groupBm41;

  /**
   * Only the RecyclerView is bound; adapter and item layout are handled outside this class.
   */
  @NonNull
  public final RecyclerView historyDetailRv;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeftBottom;

  @NonNull
  public final ImageView ivLeftCenter;

  @NonNull
  public final ImageView ivLeftTop;

  @NonNull
  public final ImageView ivRightBottom;

  /**
   * Unlike the other image fields, this one is typed as AppCompatImageView, so the view at
   * iv_right_top must be that class or a subclass. A plain ImageView there would fail the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ivRightTop;

  @NonNull
  public final TextView muscleTvBottomL;

  @NonNull
  public final TextView muscleTvBottomR;

  @NonNull
  public final TextView muscleTvCenterR;

  @NonNull
  public final TextView muscleTvTopL;

  @NonNull
  public final TextView muscleTvTopR;

  @NonNull
  public final TextView tvLeftCenterBo;

  @NonNull
  public final TextView tvLeftCenterHr;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind with twenty-two non-null views, after all lookups have passed.
   */
  private ActivityEightBodyFatHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fatTvBottomL, @NonNull TextView fatTvBottomR,
      @NonNull TextView fatTvCenterR, @NonNull TextView fatTvTopL, @NonNull TextView fatTvTopR,
      @NonNull Group groupBm41, @NonNull RecyclerView historyDetailRv, @NonNull ImageView ivBody,
      @NonNull ImageView ivCenter, @NonNull ImageView ivLeftBottom,
      @NonNull ImageView ivLeftCenter, @NonNull ImageView ivLeftTop,
      @NonNull ImageView ivRightBottom, @NonNull AppCompatImageView ivRightTop,
      @NonNull TextView muscleTvBottomL, @NonNull TextView muscleTvBottomR,
      @NonNull TextView muscleTvCenterR, @NonNull TextView muscleTvTopL,
      @NonNull TextView muscleTvTopR, @NonNull TextView tvLeftCenterBo,
      @NonNull TextView tvLeftCenterHr, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fatTvBottomL = fatTvBottomL;
    this.fatTvBottomR = fatTvBottomR;
    this.fatTvCenterR = fatTvCenterR;
    this.fatTvTopL = fatTvTopL;
    this.fatTvTopR = fatTvTopR;
    this.groupBm41 = groupBm41;
    this.historyDetailRv = historyDetailRv;
    this.ivBody = ivBody;
    this.ivCenter = ivCenter;
    this.ivLeftBottom = ivLeftBottom;
    this.ivLeftCenter = ivLeftCenter;
    this.ivLeftTop = ivLeftTop;
    this.ivRightBottom = ivRightBottom;
    this.ivRightTop = ivRightTop;
    this.muscleTvBottomL = muscleTvBottomL;
    this.muscleTvBottomR = muscleTvBottomR;
    this.muscleTvCenterR = muscleTvCenterR;
    this.muscleTvTopL = muscleTvTopL;
    this.muscleTvTopR = muscleTvTopR;
    this.tvLeftCenterBo = tvLeftCenterBo;
    this.tvLeftCenterHr = tvLeftCenterHr;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root typed as LinearLayout, which is the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to place the returned root
   * in a hierarchy.
   */
  @NonNull
  public static ActivityEightBodyFatHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightBodyFatHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attachToRoot yields parent-appropriate layout
    // params while returning the layout's own root.
    View root = inflater.inflate(R.layout.activity_eight_body_fat_history_detail, parent, false);
    // Attaching here by hand keeps getRoot equal to the inflated layout even after it has been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break leaves the id of the missing view behind for the error
   * message. Lookups stop at the first failure, so at most one missing id is reported per call.
   */
  @NonNull
  public static ActivityEightBodyFatHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fat_tv_bottom_l;
      TextView fatTvBottomL = ViewBindings.findChildViewById(rootView, id);
      if (fatTvBottomL == null) {
        break missingId;
      }

      id = R.id.fat_tv_bottom_r;
      TextView fatTvBottomR = ViewBindings.findChildViewById(rootView, id);
      if (fatTvBottomR == null) {
        break missingId;
      }

      id = R.id.fat_tv_center_r;
      TextView fatTvCenterR = ViewBindings.findChildViewById(rootView, id);
      if (fatTvCenterR == null) {
        break missingId;
      }

      id = R.id.fat_tv_top_l;
      TextView fatTvTopL = ViewBindings.findChildViewById(rootView, id);
      if (fatTvTopL == null) {
        break missingId;
      }

      id = R.id.fat_tv_top_r;
      TextView fatTvTopR = ViewBindings.findChildViewById(rootView, id);
      if (fatTvTopR == null) {
        break missingId;
      }

      // The Group is found by id like any other child, and it must actually be a ConstraintLayout
      // Group or the assignment throws ClassCastException.
      id = R.id.group_bm41;
      Group groupBm41 = ViewBindings.findChildViewById(rootView, id);
      if (groupBm41 == null) {
        break missingId;
      }

      id = R.id.history_detail_rv;
      RecyclerView historyDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailRv == null) {
        break missingId;
      }

      id = R.id.iv_body;
      ImageView ivBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom;
      ImageView ivLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_left_center;
      ImageView ivLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCenter == null) {
        break missingId;
      }

      id = R.id.iv_left_top;
      ImageView ivLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      ImageView ivRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      // The typed assignment inserts a check for AppCompatImageView, so a view of another class at
      // this id fails here rather than at the null check.
      AppCompatImageView ivRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.muscle_tv_bottom_l;
      TextView muscleTvBottomL = ViewBindings.findChildViewById(rootView, id);
      if (muscleTvBottomL == null) {
        break missingId;
      }

      id = R.id.muscle_tv_bottom_r;
      TextView muscleTvBottomR = ViewBindings.findChildViewById(rootView, id);
      if (muscleTvBottomR == null) {
        break missingId;
      }

      id = R.id.muscle_tv_center_r;
      TextView muscleTvCenterR = ViewBindings.findChildViewById(rootView, id);
      if (muscleTvCenterR == null) {
        break missingId;
      }

      id = R.id.muscle_tv_top_l;
      TextView muscleTvTopL = ViewBindings.findChildViewById(rootView, id);
      if (muscleTvTopL == null) {
        break missingId;
      }

      id = R.id.muscle_tv_top_r;
      TextView muscleTvTopR = ViewBindings.findChildViewById(rootView, id);
      if (muscleTvTopR == null) {
        break missingId;
      }

      id = R.id.tv_left_center_bo;
      TextView tvLeftCenterBo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCenterBo == null) {
        break missingId;
      }

      id = R.id.tv_left_center_hr;
      TextView tvLeftCenterHr = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCenterHr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-two views are found. The cast fails with ClassCastException
      // if the layout root is not a LinearLayout, for example if it were changed to a
      // ConstraintLayout.
      return new ActivityEightBodyFatHistoryDetailBinding((LinearLayout) rootView, fatTvBottomL,
          fatTvBottomR, fatTvCenterR, fatTvTopL, fatTvTopR, groupBm41, historyDetailRv, ivBody,
          ivCenter, ivLeftBottom, ivLeftCenter, ivLeftTop, ivRightBottom, ivRightTop,
          muscleTvBottomL, muscleTvBottomR, muscleTvCenterR, muscleTvTopL, muscleTvTopR,
          tvLeftCenterBo, tvLeftCenterHr, tvTime);
    }
    // Resolves the leftover id into its package:type/entry name, so a missing tv_time, for
    // instance, is named in the message instead of shown as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
