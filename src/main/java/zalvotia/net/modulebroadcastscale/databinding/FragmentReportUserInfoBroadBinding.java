/*
 * Binds the fragment_report_user_info_broad layout. inflate builds the view tree, and bind
 * resolves its five id views (one RoundBgTextView and four TextViews) under a ConstraintLayout
 * root. If any of those views is absent, bind throws a NullPointerException naming the first
 * missing id.
 */
package zalvotia.net.modulebroadcastscale.databinding;

import zalvotia.net.modulebroadcastscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.RoundBgTextView;

public final class FragmentReportUserInfoBroadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundBgTextView rather than TextView, so the view with this id must be that class or
   * a subclass, or the assignment from findChildViewById fails with a ClassCastException.
   */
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

  private FragmentReportUserInfoBroadBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentReportUserInfoBroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportUserInfoBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_report_user_info_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportUserInfoBroadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is set before its lookup and the lookups follow alphabetical order, so the error
      // names the first missing id in that order: for example, tv_user_age is named before
      // tv_user_sex.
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

      // The ConstraintLayout cast is checked only here, after all five children were found.
      return new FragmentReportUserInfoBroadBinding((ConstraintLayout) rootView, ivUserAvater,
          tvUserAge, tvUserHeight, tvUserName, tvUserSex);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
