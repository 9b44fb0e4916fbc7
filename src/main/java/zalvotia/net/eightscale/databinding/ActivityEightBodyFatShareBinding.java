/*
 * Binds the body-fat share screen to sixteen typed public fields. Its ConstraintLayout root holds
 * a nested share container, three ImageViews, two LinearLayouts, a ScrollView, user and time
 * labels, a RecyclerView, a ScheduleGradeView_Body and weight labels. inflate builds the tree from
 * activity_eight_body_fat_share and hands it to bind. bind looks the children up in declaration
 * order and builds the holder only once all sixteen are found. Otherwise it throws a
 * NullPointerException naming the first ID that is missing.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.widget.RoundBgTextView;

public final class ActivityEightBodyFatShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root; it is a separate view from rootView, found by its
   * own ID.
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAboutDevice;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the custom RoundBgTextView, so the view under user_iv must be of that class. Another
   * class makes the assignment in bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final RoundBgTextView userIv;

  @NonNull
  public final TextView userTv;

  @NonNull
  public final RecyclerView weightRl;

  @NonNull
  public final ScheduleGradeView_Body weightSgStandard;

  @NonNull
  public final TextView weightTvName;

  @NonNull
  public final TextView weightTvValue;

  /**
   * Declared as plain View, so any view class under weigt_v satisfies the lookup.
   */
  @NonNull
  public final View weigtV;

  /**
   * Private; only bind calls it, after every field's view has been found non-null.
   */
  private ActivityEightBodyFatShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivWechat, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llShare, @NonNull ScrollView scrollView,
      @NonNull TextView tvAboutDevice, @NonNull TextView tvTime, @NonNull RoundBgTextView userIv,
      @NonNull TextView userTv, @NonNull RecyclerView weightRl,
      @NonNull ScheduleGradeView_Body weightSgStandard, @NonNull TextView weightTvName,
      @NonNull TextView weightTvValue, @NonNull View weigtV) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.ivDownload = ivDownload;
    this.ivFacebook = ivFacebook;
    this.ivWechat = ivWechat;
    this.llCode = llCode;
    this.llShare = llShare;
    this.scrollView = scrollView;
    this.tvAboutDevice = tvAboutDevice;
    this.tvTime = tvTime;
    this.userIv = userIv;
    this.userTv = userTv;
    this.weightRl = weightRl;
    this.weightSgStandard = weightSgStandard;
    this.weightTvName = weightTvName;
    this.weightTvValue = weightTvValue;
    this.weigtV = weigtV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEightBodyFatShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightBodyFatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_eight_body_fat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEightBodyFatShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips straight to the error path, leaving id set to the
    // lookup that failed. Example: if cl_share through ll_share are found but R.id.scrollView is
    // not, the message names scrollView, whatever happens to later IDs.
    missingId: {
      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it. A rename in the layout must be
      // matched here, or bind throws.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_about_device;
      TextView tvAboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDevice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_iv;
      RoundBgTextView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.user_tv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      id = R.id.weight_rl;
      RecyclerView weightRl = ViewBindings.findChildViewById(rootView, id);
      if (weightRl == null) {
        break missingId;
      }

      id = R.id.weight_sg_standard;
      // The custom ScheduleGradeView_Body type means a view of another class under
      // weight_sg_standard fails with ClassCastException at this assignment.
      ScheduleGradeView_Body weightSgStandard = ViewBindings.findChildViewById(rootView, id);
      if (weightSgStandard == null) {
        break missingId;
      }

      id = R.id.weight_tv_name;
      TextView weightTvName = ViewBindings.findChildViewById(rootView, id);
      if (weightTvName == null) {
        break missingId;
      }

      id = R.id.weight_tv_value;
      TextView weightTvValue = ViewBindings.findChildViewById(rootView, id);
      if (weightTvValue == null) {
        break missingId;
      }

      id = R.id.weigt_v;
      View weigtV = ViewBindings.findChildViewById(rootView, id);
      if (weigtV == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ActivityEightBodyFatShareBinding((ConstraintLayout) rootView, clShare, ivDownload,
          ivFacebook, ivWechat, llCode, llShare, scrollView, tvAboutDevice, tvTime, userIv, userTv,
          weightRl, weightSgStandard, weightTvName, weightTvValue, weigtV);
    }
    // getResourceName gives the package:type/entry form of the failed ID and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
