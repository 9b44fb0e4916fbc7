/*
 * Gives typed access to the views of the activity_bodyfat_share_vs layout, including an included
 * title section exposed as its own binding. bind is the only producer of instances; inflate
 * inflates the layout and then delegates to it. bind checks seventeen ids in a fixed order. When
 * the included title view is found, bind wraps it at once in LayoutFourNormalTitleBinding. If any
 * id is absent, bind throws instead of returning a binding, so every field of a returned object is
 * non-null.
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

import com.normevik.modulebase.widget.RoundBgTextView;

public final class ActivityBodyfatShareVsBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * Holds a binding for the included title layout rather than a view. Code reaches the views
   * inside that section through this object's own fields, and its root is the view found under
   * cl_title.
   */
  @NonNull
  public final LayoutFourNormalTitleBinding clTitle;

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
   * Private so that instances exist only after bind has found every required view; the constructor
   * just stores them.
   */
  private ActivityBodyfatShareVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull LayoutFourNormalTitleBinding clTitle,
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

  /**
   * Inflates without a parent, so the root is left unattached and gets no container layout params.
   */
  @NonNull
  public static ActivityBodyfatShareVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind works on the layout's own root; the root is added
   * afterwards only when asked. A true attachToParent therefore needs a non-null parent, since
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityBodyfatShareVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bodyfat_share_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views among the descendants of rootView in the listed order. The first id that has no
   * match ends the search. rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityBodyfatShareVsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the id that was not found.
      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Fetched as a plain View because only its presence is checked here; the typed wrapping
      // follows on the next line.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Wrapping happens before the remaining ids are looked up. Whatever
      // LayoutFourNormalTitleBinding.bind does with this view therefore occurs before, for
      // example, iv_code is checked.
      LayoutFourNormalTitleBinding binding_clTitle = LayoutFourNormalTitleBinding.bind(clTitle);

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

      // This layout uses the id scroll_view, while the share layout binding looks up scrollView.
      // The field names match, but the ids do not.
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

      // Reached only after all seventeen lookups succeed. The nested title binding, not the raw
      // cl_title view, is what gets stored.
      return new ActivityBodyfatShareVsBinding((ConstraintLayout) rootView, clShare,
          binding_clTitle, ivCode, ivDevice, layoutCode, llVs, scrollView, tvDeviceName, tvScanApp,
          tvVsBfr, tvVsOneTime, tvVsTime, tvVsTwoTime, tvVsWeight, userIv, userTv, weightRl);
    }
    // Converts the failing numeric id into its resource name for the message. For example, if
    // cl_share and cl_title are present but iv_code is not, the exception names iv_code. Later
    // missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
