/*
 * Holds typed references to the fifteen views of the share screen, plus its ConstraintLayout root.
 * Callers either inflate activity_bodyfat_broad_share, which always ends in bind, or call bind on
 * a tree they already have. bind finds each of the fifteen views below the root in a fixed order
 * and calls the private constructor only after every lookup has succeeded. Because each lookup
 * result is assigned to a typed local, the layout's views must match these field types, including
 * RoundBgTextView and ScheduleGradeView_Body, or the assignment throws ClassCastException.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

public final class ActivityBodyfatBroadShareBinding implements ViewBinding {
  /**
   * Outer view of the inflated tree, returned by getRoot. bind supplies it by casting the view it
   * was given.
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
   * Declared as plain View, so bind accepts any view class under weigt_v.
   */
  @NonNull
  public final View weigtV;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * view. No argument is therefore null.
   */
  private ActivityBodyfatBroadShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivWechat, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llShare, @NonNull ScrollView scrollView,
      @NonNull TextView tvAboutDevice, @NonNull RoundBgTextView userIv, @NonNull TextView userTv,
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
  public static ActivityBodyfatBroadShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatBroadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent only lends its
    // layout params, and addView attaches the root when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bodyfat_broad_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatBroadShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and then searches, so a null result breaks out with id naming the
    // view that failed. Order decides the message: if both iv_download and iv_facebook are absent,
    // the search stops at iv_download and the exception names it.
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

      // Reached only when all fifteen lookups succeeded. The cast requires the given root to be a
      // ConstraintLayout.
      return new ActivityBodyfatBroadShareBinding((ConstraintLayout) rootView, clShare, ivDownload,
          ivFacebook, ivWechat, llCode, llShare, scrollView, tvAboutDevice, userIv, userTv,
          weightRl, weightSgStandard, weightTvName, weightTvValue, weigtV);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the failed step
    // into its full resource name, so the exception shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
