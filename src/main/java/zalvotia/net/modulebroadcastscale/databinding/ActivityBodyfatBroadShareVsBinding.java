/*
 * Typed references for the comparison share screen: seventeen fields plus the ConstraintLayout
 * root. One of those fields, clTitle, holds a nested binding for an included title layout instead
 * of a view. inflate builds the tree from activity_bodyfat_broad_share_vs and always passes it to
 * bind. bind checks each id in a fixed order, builds the nested title binding partway through, and
 * calls the private constructor only when every lookup has succeeded; a missing view ends in a
 * NullPointerException carrying its resource name.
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

import com.normevik.modulebase.widget.RoundBgTextView;

public final class ActivityBodyfatBroadShareVsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * Holds the binding built from the view found under cl_title, not that view itself, so the
   * title's children are reached through this object.
   */
  @NonNull
  public final LayoutBroadNormalTitleBinding clTitle;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final LinearLayout llVs;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvScanApp;

  @NonNull
  public final TextView tvVsBfr;

  @NonNull
  public final TextView tvVsOneTime;

  @NonNull
  public final TextView tvVsTime;

  @NonNull
  public final TextView tvVsTwoTime;

  @NonNull
  public final TextView tvVsWeight;

  @NonNull
  public final RoundBgTextView userIv;

  @NonNull
  public final TextView userTv;

  @NonNull
  public final RecyclerView weightRl;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup succeeded and
   * the nested title binding was built.
   */
  private ActivityBodyfatBroadShareVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull LayoutBroadNormalTitleBinding clTitle,
      @NonNull ImageView ivCode, @NonNull ImageView ivDevice,
      @NonNull ConstraintLayout layoutCode, @NonNull LinearLayout llVs,
      @NonNull ScrollView scrollView, @NonNull TextView tvDeviceName, @NonNull TextView tvScanApp,
      @NonNull TextView tvVsBfr, @NonNull TextView tvVsOneTime, @NonNull TextView tvVsTime,
      @NonNull TextView tvVsTwoTime, @NonNull TextView tvVsWeight, @NonNull RoundBgTextView userIv,
      @NonNull TextView userTv, @NonNull RecyclerView weightRl) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.clTitle = clTitle;
    this.ivCode = ivCode;
    this.ivDevice = ivDevice;
    this.layoutCode = layoutCode;
    this.llVs = llVs;
    this.scrollView = scrollView;
    this.tvDeviceName = tvDeviceName;
    this.tvScanApp = tvScanApp;
    this.tvVsBfr = tvVsBfr;
    this.tvVsOneTime = tvVsOneTime;
    this.tvVsTime = tvVsTime;
    this.tvVsTwoTime = tvVsTwoTime;
    this.tvVsWeight = tvVsWeight;
    this.userIv = userIv;
    this.userTv = userTv;
    this.weightRl = weightRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyfatBroadShareVsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatBroadShareVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A non-null parent only provides layout params, and
    // addView attaches the root when the flag is set, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_bodyfat_broad_share_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatBroadShareVsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id and then searches, so a break leaves id at the first missing view in
    // this order. For example, with both tv_vs_bfr and user_tv absent, the message names
    // tv_vs_bfr.
    missingId: {
      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Looked up as a plain View. Only its presence is checked here before it is passed to the
      // nested binding.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // This runs in the middle of the sequence, before iv_code and the later views are checked.
      // Any exception from this nested bind propagates out unchanged, so the later lookups never
      // run.
      LayoutBroadNormalTitleBinding binding_clTitle = LayoutBroadNormalTitleBinding.bind(clTitle);

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.ll_vs;
      LinearLayout llVs = ViewBindings.findChildViewById(rootView, id);
      if (llVs == null) {
        break missingId;
      }

      // This layout's id is scroll_view, while the share layout uses scrollView. They are separate
      // R.id constants and are not interchangeable.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_scan_app;
      TextView tvScanApp = ViewBindings.findChildViewById(rootView, id);
      if (tvScanApp == null) {
        break missingId;
      }

      id = R.id.tv_vs_bfr;
      TextView tvVsBfr = ViewBindings.findChildViewById(rootView, id);
      if (tvVsBfr == null) {
        break missingId;
      }

      id = R.id.tv_vs_one_time;
      TextView tvVsOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVsOneTime == null) {
        break missingId;
      }

      id = R.id.tv_vs_time;
      TextView tvVsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVsTime == null) {
        break missingId;
      }

      id = R.id.tv_vs_two_time;
      TextView tvVsTwoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVsTwoTime == null) {
        break missingId;
      }

      id = R.id.tv_vs_weight;
      TextView tvVsWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVsWeight == null) {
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

      // Reached only when every lookup succeeded. The given root must be a ConstraintLayout, or
      // this cast throws.
      return new ActivityBodyfatBroadShareVsBinding((ConstraintLayout) rootView, clShare,
          binding_clTitle, ivCode, ivDevice, layoutCode, llVs, scrollView, tvDeviceName, tvScanApp,
          tvVsBfr, tvVsOneTime, tvVsTime, tvVsTwoTime, tvVsWeight, userIv, userTv, weightRl);
    }
    // Reached only through a break. getResourceName converts the id left by the failed step into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
