/*
 * Binds the record detail layout: a ConstraintLayout root with a RecyclerView under
 * history_detail_rv and an AppCompatImageView under iv_his_report. Whether reached through inflate
 * or called directly, bind returns the holder only when both views exist. Otherwise it throws with
 * the missing view's resource name.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityBodyfatRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyDetailRv;

  @NonNull
  public final AppCompatImageView ivHisReport;

  private ActivityBodyfatRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyDetailRv, @NonNull AppCompatImageView ivHisReport) {
    this.rootView = rootView;
    this.historyDetailRv = historyDetailRv;
    this.ivHisReport = ivHisReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyfatRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. When attachToParent is
    // true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_bodyfat_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // history_detail_rv is checked first, so if both views are missing the error names it.
      id = R.id.history_detail_rv;
      RecyclerView historyDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailRv == null) {
        break missingId;
      }

      id = R.id.iv_his_report;
      AppCompatImageView ivHisReport = ViewBindings.findChildViewById(rootView, id);
      if (ivHisReport == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityBodyfatRecordDetailBinding((ConstraintLayout) rootView, historyDetailRv,
          ivHisReport);
    }
    // id still holds whichever lookup failed, and getResourceName expands it into its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
