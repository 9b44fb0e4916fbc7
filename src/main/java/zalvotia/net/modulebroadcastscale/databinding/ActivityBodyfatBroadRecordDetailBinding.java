/*
 * Wraps the record-detail layout in a holder that exposes its RecyclerView and its image view.
 * inflate builds the tree from activity_bodyfat_broad_record_detail and always hands it to bind.
 * bind looks up both children and builds the holder only when both exist; otherwise it throws a
 * NullPointerException naming the id that was not found.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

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

public final class ActivityBodyfatBroadRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyDetailRv;

  @NonNull
  public final AppCompatImageView ivHisReport;

  private ActivityBodyfatBroadRecordDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBodyfatBroadRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyfatBroadRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only shapes the root's layout
    // params, and addView attaches it when the caller asks.
    View root = inflater.inflate(R.layout.activity_bodyfat_broad_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyfatBroadRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before it searches, so a break leaves id at the view that was not
    // found. Lookups run in order: if history_detail_rv is missing, iv_his_report is never
    // searched and the message names history_detail_rv.
    missingId: {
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

      // Built only after both lookups succeed, so neither argument is null. A root that is not a
      // ConstraintLayout fails this cast.
      return new ActivityBodyfatBroadRecordDetailBinding((ConstraintLayout) rootView,
          historyDetailRv, ivHisReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
