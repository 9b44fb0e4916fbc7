/*
 * Wraps the share layout, giving typed access to its text views, an image view, a constraint Group
 * and the top-level ConstraintLayout. Instances come only from bind, called either directly or
 * through inflate, which inflates the layout and passes the new tree on. bind looks up each
 * required child in a fixed order and stops at the first absent one, reporting its resource name,
 * so a binding is returned only when every lookup has succeeded. layoutClShare is not searched
 * for: it is the root view itself, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so no instance can bypass the checks in bind.
 */
public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * A ConstraintLayout Group sets shared properties, such as visibility, on the views it
   * references and draws nothing of its own.
   */
  @NonNull
  public final Group groupBm41;

  @NonNull
  public final ImageView ivBody;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutClShare;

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

  /**
   * Called only from bind once every lookup has produced a view, so no field is ever null.
   */
  private LayoutShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fatTvBottomL,
      @NonNull TextView fatTvBottomR, @NonNull TextView fatTvCenterR, @NonNull TextView fatTvTopL,
      @NonNull TextView fatTvTopR, @NonNull Group groupBm41, @NonNull ImageView ivBody,
      @NonNull ConstraintLayout layoutClShare, @NonNull TextView muscleTvBottomL,
      @NonNull TextView muscleTvBottomR, @NonNull TextView muscleTvCenterR,
      @NonNull TextView muscleTvTopL, @NonNull TextView muscleTvTopR,
      @NonNull TextView tvLeftCenterBo, @NonNull TextView tvLeftCenterHr) {
    this.rootView = rootView;
    this.fatTvBottomL = fatTvBottomL;
    this.fatTvBottomR = fatTvBottomR;
    this.fatTvCenterR = fatTvCenterR;
    this.fatTvTopL = fatTvTopL;
    this.fatTvTopR = fatTvTopR;
    this.groupBm41 = groupBm41;
    this.ivBody = ivBody;
    this.layoutClShare = layoutClShare;
    this.muscleTvBottomL = muscleTvBottomL;
    this.muscleTvBottomR = muscleTvBottomR;
    this.muscleTvCenterR = muscleTvCenterR;
    this.muscleTvTopL = muscleTvTopL;
    this.muscleTvTopR = muscleTvTopR;
    this.tvLeftCenterBo = tvLeftCenterBo;
    this.tvLeftCenterHr = tvLeftCenterHr;
  }

  /**
   * Returns the concrete ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere
   * until the caller adds it.
   */
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, while parent, if
    // given, still supplies layout parameters; attachment is done separately below.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below, or this throws.
   */
  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup breaks straight past the return to the error code after the block, leaving
    // id set to the missing one.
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

      id = R.id.group_bm41;
      // The generic lookup takes its result type from the variable, here Group, just as it does
      // for the text views.
      Group groupBm41 = ViewBindings.findChildViewById(rootView, id);
      if (groupBm41 == null) {
        break missingId;
      }

      id = R.id.iv_body;
      ImageView ivBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBody == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it never takes the missing-id path; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout layoutClShare = (ConstraintLayout) rootView;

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

      // Last lookup; if several ids are missing, only the earliest in this order, such as
      // fat_tv_bottom_l, is reported.
      id = R.id.tv_left_center_hr;
      TextView tvLeftCenterHr = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCenterHr == null) {
        break missingId;
      }

      // rootView and layoutClShare receive the same ConstraintLayout instance.
      return new LayoutShareBinding((ConstraintLayout) rootView, fatTvBottomL, fatTvBottomR,
          fatTvCenterR, fatTvTopL, fatTvTopR, groupBm41, ivBody, layoutClShare, muscleTvBottomL,
          muscleTvBottomR, muscleTvCenterR, muscleTvTopL, muscleTvTopR, tvLeftCenterBo,
          tvLeftCenterHr);
    }
    // getResourceName gives a package:type/name string and throws Resources.NotFoundException for
    // an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
