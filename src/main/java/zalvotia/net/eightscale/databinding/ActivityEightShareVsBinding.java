/*
 * Binds the share-comparison screen layout, activity_eight_share_vs, to an object with one field
 * per required child view, plus a nested title binding. The children include a ScrollView, a
 * ConstraintLayout named cl_share, a ReportBodyFatCodeView, text views, a RoundBgTextView and a
 * RecyclerView. The inflate overloads build the tree and pass it to bind, which searches the
 * thirteen ids in a fixed order and constructs the binding only if all are found. A failed lookup
 * leaves its id in a shared local, which the error path turns into a resource name for the
 * exception message.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.reporeView.ReportBodyFatCodeView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances are created only through bind, so a caller holding one can use every public field
 * without null checks.
 */
public final class ActivityEightShareVsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from the root: clShare is a child ConstraintLayout found by cl_share, while the root
   * is held privately and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final EightLayoutTitleBinding clTitle;

  @NonNull
  public final ReportBodyFatCodeView codeView;

  @NonNull
  public final LinearLayout llVs;

  @NonNull
  public final ScrollView scrollView;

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
   * Argument order follows the field order, and bind passes the views in the same sequence. A new
   * view must be added consistently to the field list, this parameter list and the call in bind.
   */
  private ActivityEightShareVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull EightLayoutTitleBinding clTitle,
      @NonNull ReportBodyFatCodeView codeView, @NonNull LinearLayout llVs,
      @NonNull ScrollView scrollView, @NonNull TextView tvVsBfr, @NonNull TextView tvVsOneTime,
      @NonNull TextView tvVsTime, @NonNull TextView tvVsTwoTime, @NonNull TextView tvVsWeight,
      @NonNull RoundBgTextView userIv, @NonNull TextView userTv, @NonNull RecyclerView weightRl) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.clTitle = clTitle;
    this.codeView = codeView;
    this.llVs = llVs;
    this.scrollView = scrollView;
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
  public static ActivityEightShareVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEightShareVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent, and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.activity_eight_share_vs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEightShareVsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_share;
      // findChildViewById returns null when no child has the id, which triggers the break below.
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Kept as a View since only the EightLayoutTitleBinding made from it is stored.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      EightLayoutTitleBinding binding_clTitle = EightLayoutTitleBinding.bind(clTitle);

      id = R.id.code_view;
      ReportBodyFatCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.ll_vs;
      LinearLayout llVs = ViewBindings.findChildViewById(rootView, id);
      if (llVs == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      // Last lookup: if every earlier id was found and this one is absent, the thrown message
      // names weight_rl.
      RecyclerView weightRl = ViewBindings.findChildViewById(rootView, id);
      if (weightRl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, as the cast is checked only at run time.
      return new ActivityEightShareVsBinding((ConstraintLayout) rootView, clShare,
          binding_clTitle, codeView, llVs, scrollView, tvVsBfr, tvVsOneTime, tvVsTime, tvVsTwoTime,
          tvVsWeight, userIv, userTv, weightRl);
    }
    // Runs only after a break; id still holds the failed lookup's id, since each step sets it
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
