/*
 * Binds the main_test_weight layout, whose RelativeLayout root holds image, text and container
 * views used by this screen. Both inflate overloads end in bind. bind resolves twenty-seven
 * children by id in a fixed order and takes testV from the root itself. It builds the binding only
 * when none of them is missing. Callers then read or change views through the public final fields,
 * which are set once in the constructor and never reassigned.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.View.AnimationTextView;

import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * --体重秤：首页--
 *
 */
public final class MainTestWeightBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, and testV holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBm41;

  @NonNull
  public final ImageView imgBo;

  @NonNull
  public final ImageView imgHr;

  @NonNull
  public final ImageView iv4gLogo;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView mycenter;

  @NonNull
  public final TextView testGoal;

  @NonNull
  public final ImageView testOfflineHistory;

  @NonNull
  public final TextView testOfflineHistoryTv;

  /**
   * Typed as the module's AnimationTextView, so the generic lookup in bind casts whatever sits
   * under test_status to that class. A different view type there throws ClassCastException instead
   * of breaking out as missing.
   */
  @NonNull
  public final AnimationTextView testStatus;

  @NonNull
  public final TextView testTwohistoryBfr;

  @NonNull
  public final LinearLayout testTwohistoryBfrLl;

  /**
   * Declared as a plain View, so any view type under test_twohistory_bfr_view is accepted without
   * a cast failure.
   */
  @NonNull
  public final View testTwohistoryBfrView;

  @NonNull
  public final TextView testTwohistoryBmi;

  @NonNull
  public final RelativeLayout testTwohistoryRl;

  @NonNull
  public final TextView testTwohistoryTime;

  @NonNull
  public final TextView testTwohistoryWeight;

  /**
   * Typed RoundBgTextView, so bind casts the view found under test_user_iv to that class; code
   * using this field gets that type, not an ImageView.
   */
  @NonNull
  public final RoundBgTextView testUserIv;

  @NonNull
  public final LinearLayout testUserLl;

  @NonNull
  public final TextView testUserTv;

  /**
   * Not a child lookup: bind assigns the root itself, so testV and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout testV;

  @NonNull
  public final TextView testWeight;

  @NonNull
  public final TextView testWeightunit;

  @NonNull
  public final TextView tvBo;

  @NonNull
  public final TextView tvBoUnit;

  @NonNull
  public final TextView tvHomeReport;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvHrUnit;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found
   * non-null.
   */
  private MainTestWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBm41, @NonNull ImageView imgBo, @NonNull ImageView imgHr,
      @NonNull ImageView iv4gLogo, @NonNull ImageView ivHelp, @NonNull ImageView mycenter,
      @NonNull TextView testGoal, @NonNull ImageView testOfflineHistory,
      @NonNull TextView testOfflineHistoryTv, @NonNull AnimationTextView testStatus,
      @NonNull TextView testTwohistoryBfr, @NonNull LinearLayout testTwohistoryBfrLl,
      @NonNull View testTwohistoryBfrView, @NonNull TextView testTwohistoryBmi,
      @NonNull RelativeLayout testTwohistoryRl, @NonNull TextView testTwohistoryTime,
      @NonNull TextView testTwohistoryWeight, @NonNull RoundBgTextView testUserIv,
      @NonNull LinearLayout testUserLl, @NonNull TextView testUserTv, @NonNull RelativeLayout testV,
      @NonNull TextView testWeight, @NonNull TextView testWeightunit, @NonNull TextView tvBo,
      @NonNull TextView tvBoUnit, @NonNull TextView tvHomeReport, @NonNull TextView tvHr,
      @NonNull TextView tvHrUnit) {
    this.rootView = rootView;
    this.clBm41 = clBm41;
    this.imgBo = imgBo;
    this.imgHr = imgHr;
    this.iv4gLogo = iv4gLogo;
    this.ivHelp = ivHelp;
    this.mycenter = mycenter;
    this.testGoal = testGoal;
    this.testOfflineHistory = testOfflineHistory;
    this.testOfflineHistoryTv = testOfflineHistoryTv;
    this.testStatus = testStatus;
    this.testTwohistoryBfr = testTwohistoryBfr;
    this.testTwohistoryBfrLl = testTwohistoryBfrLl;
    this.testTwohistoryBfrView = testTwohistoryBfrView;
    this.testTwohistoryBmi = testTwohistoryBmi;
    this.testTwohistoryRl = testTwohistoryRl;
    this.testTwohistoryTime = testTwohistoryTime;
    this.testTwohistoryWeight = testTwohistoryWeight;
    this.testUserIv = testUserIv;
    this.testUserLl = testUserLl;
    this.testUserTv = testUserTv;
    this.testV = testV;
    this.testWeight = testWeight;
    this.testWeightunit = testWeightunit;
    this.tvBo = tvBo;
    this.tvBoUnit = tvBoUnit;
    this.tvHomeReport = tvHomeReport;
    this.tvHr = tvHr;
    this.tvHrUnit = tvHrUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTestWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTestWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and the value
    // handed to bind is the layout's own root. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.main_test_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTestWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // failed. The code after the block runs only on a break, because success returns from inside
    // the block.
    missingId: {
      id = R.id.cl_bm41;
      ConstraintLayout clBm41 = ViewBindings.findChildViewById(rootView, id);
      if (clBm41 == null) {
        break missingId;
      }

      id = R.id.img_bo;
      ImageView imgBo = ViewBindings.findChildViewById(rootView, id);
      if (imgBo == null) {
        break missingId;
      }

      id = R.id.img_hr;
      ImageView imgHr = ViewBindings.findChildViewById(rootView, id);
      if (imgHr == null) {
        break missingId;
      }

      id = R.id.iv4gLogo;
      ImageView iv4gLogo = ViewBindings.findChildViewById(rootView, id);
      if (iv4gLogo == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.mycenter;
      ImageView mycenter = ViewBindings.findChildViewById(rootView, id);
      if (mycenter == null) {
        break missingId;
      }

      id = R.id.test_goal;
      TextView testGoal = ViewBindings.findChildViewById(rootView, id);
      if (testGoal == null) {
        break missingId;
      }

      id = R.id.test_offline_history;
      ImageView testOfflineHistory = ViewBindings.findChildViewById(rootView, id);
      if (testOfflineHistory == null) {
        break missingId;
      }

      id = R.id.test_offline_history_tv;
      TextView testOfflineHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (testOfflineHistoryTv == null) {
        break missingId;
      }

      id = R.id.test_status;
      AnimationTextView testStatus = ViewBindings.findChildViewById(rootView, id);
      if (testStatus == null) {
        break missingId;
      }

      id = R.id.test_twohistory_bfr;
      TextView testTwohistoryBfr = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryBfr == null) {
        break missingId;
      }

      id = R.id.test_twohistory_bfr_ll;
      LinearLayout testTwohistoryBfrLl = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryBfrLl == null) {
        break missingId;
      }

      id = R.id.test_twohistory_bfr_view;
      View testTwohistoryBfrView = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryBfrView == null) {
        break missingId;
      }

      id = R.id.test_twohistory_bmi;
      TextView testTwohistoryBmi = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryBmi == null) {
        break missingId;
      }

      id = R.id.test_twohistory_rl;
      RelativeLayout testTwohistoryRl = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryRl == null) {
        break missingId;
      }

      id = R.id.test_twohistory_time;
      TextView testTwohistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryTime == null) {
        break missingId;
      }

      id = R.id.test_twohistory_weight;
      TextView testTwohistoryWeight = ViewBindings.findChildViewById(rootView, id);
      if (testTwohistoryWeight == null) {
        break missingId;
      }

      id = R.id.test_user_iv;
      RoundBgTextView testUserIv = ViewBindings.findChildViewById(rootView, id);
      if (testUserIv == null) {
        break missingId;
      }

      id = R.id.test_user_ll;
      LinearLayout testUserLl = ViewBindings.findChildViewById(rootView, id);
      if (testUserLl == null) {
        break missingId;
      }

      id = R.id.test_user_tv;
      TextView testUserTv = ViewBindings.findChildViewById(rootView, id);
      if (testUserTv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once the twenty lookups before it have all succeeded.
      RelativeLayout testV = (RelativeLayout) rootView;

      id = R.id.test_weight;
      TextView testWeight = ViewBindings.findChildViewById(rootView, id);
      if (testWeight == null) {
        break missingId;
      }

      id = R.id.test_weightunit;
      TextView testWeightunit = ViewBindings.findChildViewById(rootView, id);
      if (testWeightunit == null) {
        break missingId;
      }

      id = R.id.tv_bo;
      TextView tvBo = ViewBindings.findChildViewById(rootView, id);
      if (tvBo == null) {
        break missingId;
      }

      id = R.id.tv_bo_unit;
      TextView tvBoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBoUnit == null) {
        break missingId;
      }

      id = R.id.tv_home_report;
      TextView tvHomeReport = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeReport == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      TextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_hr_unit;
      TextView tvHrUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHrUnit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, such as the
      // TextViews, so a swapped pair would still compile but wire the wrong view to a field.
      return new MainTestWeightBinding((RelativeLayout) rootView, clBm41, imgBo, imgHr,
          iv4gLogo, ivHelp, mycenter, testGoal, testOfflineHistory, testOfflineHistoryTv,
          testStatus, testTwohistoryBfr, testTwohistoryBfrLl, testTwohistoryBfrView, testTwohistoryBmi,
          testTwohistoryRl, testTwohistoryTime, testTwohistoryWeight, testUserIv, testUserLl,
          testUserTv, testV, testWeight, testWeightunit, tvBo, tvBoUnit, tvHomeReport, tvHr,
          tvHrUnit);
    }
    // Reports the first missing id as a full resource name. For example, if tv_bo and tv_hr are
    // both absent, the block breaks at tv_bo, so only tv_bo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
