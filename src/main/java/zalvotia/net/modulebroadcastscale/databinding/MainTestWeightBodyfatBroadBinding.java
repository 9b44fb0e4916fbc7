/*
 * Inflates or binds the main_test_weight_bodyfat_broad layout and keeps typed references to eleven
 * child views plus the root RelativeLayout. The children include the weight and unit texts, goal
 * and report texts, offline-history icon and label, an animated status text and the user avatar
 * and name views. The two inflate overloads delegate to bind. bind resolves every child by id in
 * field order and returns a binding only when all are present; otherwise it throws naming the
 * first missing id.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.View.AnimationTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.RoundBgTextView;

public final class MainTestWeightBodyfatBroadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mycenter;

  @NonNull
  public final TextView testGoal;

  @NonNull
  public final ImageView testOfflineHistory;

  @NonNull
  public final TextView testOfflineHistoryTv;

  @NonNull
  public final AnimationTextView testStatus;

  @NonNull
  public final RoundBgTextView testUserIv;

  @NonNull
  public final LinearLayout testUserLl;

  @NonNull
  public final TextView testUserTv;

  /**
   * Not a separate child: bind sets this to the root view, so testV and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout testV;

  @NonNull
  public final TextView testWeight;

  @NonNull
  public final TextView testWeightunit;

  @NonNull
  public final TextView tvHomeReport;

  private MainTestWeightBodyfatBroadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mycenter, @NonNull TextView testGoal, @NonNull ImageView testOfflineHistory,
      @NonNull TextView testOfflineHistoryTv, @NonNull AnimationTextView testStatus,
      @NonNull RoundBgTextView testUserIv, @NonNull LinearLayout testUserLl,
      @NonNull TextView testUserTv, @NonNull RelativeLayout testV, @NonNull TextView testWeight,
      @NonNull TextView testWeightunit, @NonNull TextView tvHomeReport) {
    this.rootView = rootView;
    this.mycenter = mycenter;
    this.testGoal = testGoal;
    this.testOfflineHistory = testOfflineHistory;
    this.testOfflineHistoryTv = testOfflineHistoryTv;
    this.testStatus = testStatus;
    this.testUserIv = testUserIv;
    this.testUserLl = testUserLl;
    this.testUserTv = testUserTv;
    this.testV = testV;
    this.testWeight = testWeight;
    this.testWeightunit = testWeightunit;
    this.tvHomeReport = tvHomeReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTestWeightBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTestWeightBodyfatBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.main_test_weight_bodyfat_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTestWeightBodyfatBroadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block. Later ids are not
    // checked, so the exception reports only one missing view even if several are absent.
    missingId: {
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

      id = R.id.test_user_iv;
      // The avatar slot is a RoundBgTextView, not an ImageView, so code that fills it must treat
      // it as text-based.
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

      // testV is the root cast rather than a looked-up child, so a root of any other type throws
      // ClassCastException here. This happens before the remaining lookups run.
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

      id = R.id.tv_home_report;
      TextView tvHomeReport = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeReport == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the same object is stored twice, as
      // rootView and as testV.
      return new MainTestWeightBodyfatBroadBinding((RelativeLayout) rootView, mycenter, testGoal,
          testOfflineHistory, testOfflineHistoryTv, testStatus, testUserIv, testUserLl, testUserTv,
          testV, testWeight, testWeightunit, tvHomeReport);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/test_weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
