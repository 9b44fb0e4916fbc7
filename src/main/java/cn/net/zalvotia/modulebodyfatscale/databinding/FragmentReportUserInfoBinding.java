/*
 * Wraps the view tree of the fragment_report_user_info layout in a holder with one RoundBgTextView
 * and four TextViews. The inflate overloads build the tree from that layout and pass its root to
 * bind. bind requires all five children and reports the first missing id in a
 * NullPointerException. When every child is found, it builds the instance around the root cast to
 * ConstraintLayout.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.RoundBgTextView;

public final class FragmentReportUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundBgTextView ivUserAvater;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSex;

  /**
   * Private, so only bind, after its null checks, creates instances.
   */
  private FragmentReportUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundBgTextView ivUserAvater, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserHeight, @NonNull TextView tvUserName, @NonNull TextView tvUserSex) {
    this.rootView = rootView;
    this.ivUserAvater = ivUserAvater;
    this.tvUserAge = tvUserAge;
    this.tvUserHeight = tvUserHeight;
    this.tvUserName = tvUserName;
    this.tvUserSex = tvUserSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so bind receives the layout's root; attaching
    // happens just after, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break keeps the failing id; if only
      // iv_user_avater is missing, the message names it and no later lookup runs.
      id = R.id.iv_user_avater;
      RoundBgTextView ivUserAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvater == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_height;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_sex;
      TextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      return new FragmentReportUserInfoBinding((ConstraintLayout) rootView, ivUserAvater, tvUserAge,
          tvUserHeight, tvUserName, tvUserSex);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
