/*
 * Binds the user info report layout to typed view references. inflate expands the layout and calls
 * bind. bind finds four required children (age, height, name, sex) by ID, throws on the first one
 * absent, and otherwise returns a holder whose public final fields give direct access to them.
 * getRoot returns the same root view that was passed to bind.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEightReportUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSex;

  private FragmentEightReportUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserHeight, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSex) {
    this.rootView = rootView;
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
  public static FragmentEightReportUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightReportUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The view is added
    // by hand when attachToParent is true, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_eight_report_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightReportUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block carries that
    // ID to the error path. Lookup order decides which ID is named when more than one is missing.
    missingId: {
      id = R.id.tv_user_age;
      // The generic return type is inferred from the variable, so a view of another type under
      // this ID throws ClassCastException at this assignment rather than yielding null.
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

      // Only reached when all four lookups succeed. The cast means the layout's top element must
      // be a ConstraintLayout.
      return new FragmentEightReportUserInfoBinding((ConstraintLayout) rootView, tvUserAge,
          tvUserHeight, tvUserName, tvUserSex);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // missing ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
