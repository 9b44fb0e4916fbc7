/*
 * Holds typed references to the views of the activity_bodyfat_share layout, so callers reach them
 * without repeated lookups. Instances come only from bind, which both inflate overloads call after
 * inflating the layout. bind looks up sixteen child ids in a fixed order and hands the found views
 * to the private constructor. If any id is absent it throws instead of returning a partial object,
 * so every public field of a returned binding is non-null.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.widget.RoundBgTextView;

public final class ActivityBodyfatShareBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final RoundBgTextView userIv;

  @NonNull
  public final TextView userTv;

  /**
   * Only the reference is supplied here; no adapter or layout manager is set on this RecyclerView
   * by the binding.
   */
  @NonNull
  public final RecyclerView weightRl;

  @NonNull
  public final ScheduleGradeView_Body weightSgStandard;

  @NonNull
  public final TextView weightTvName;

  @NonNull
  public final TextView weightTvValue;

  @NonNull
  public final View weigtV;

  /**
   * Private so that bind is the only way to get an instance; it stores views that bind has already
   * checked and does no checks of its own.
   */
  private ActivityBodyfatShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivWechat, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llShare, @NonNull ScrollView scrollView, @NonNull TextView tvAboutDevice,
      @NonNull TextView tvTime, @NonNull RoundBgTextView userIv, @NonNull TextView userTv,
      @NonNull RecyclerView weightRl, @NonNull ScheduleGradeView_Body weightSgStandard,
      @NonNull TextView weightTvName, @NonNull TextView weightTvValue, @NonNull View weigtV) {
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

  /**
   * Returns the root bind received, not a child, so this is the view to pass to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static ActivityBodyfatShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and then adds the root by hand. The parent still supplies layout
   * params during inflation, while bind always receives the layout's own root rather than the
   * parent. Callers that pass true must also pass a non-null parent, because addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityBodyfatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bodyfat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the descendants of rootView. rootView must itself be a ConstraintLayout, or
   * the cast in the final constructor call throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static ActivityBodyfatShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id of
      // the view that was not found.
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

      // Reached only when all sixteen lookups found a view.
      return new ActivityBodyfatShareBinding((ConstraintLayout) rootView, clShare, ivDownload,
          ivFacebook, ivWechat, llCode, llShare, scrollView, tvAboutDevice, tvTime, userIv, userTv,
          weightRl, weightSgStandard, weightTvName, weightTvValue, weigtV);
    }
    // getResourceName turns the numeric id into its readable resource name. For example, if
    // cl_share is found but iv_download is not, id still holds R.id.iv_download, and the message
    // names iv_download. Only the first missing id in lookup order is reported, even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
