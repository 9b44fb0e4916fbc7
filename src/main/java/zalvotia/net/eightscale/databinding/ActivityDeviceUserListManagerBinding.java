/*
 * Binds the device user list manager layout. It gives typed access to four button text views, two
 * LinearLayout bottom bars, the user RecyclerView, two other text views, a ConstraintLayout
 * Barrier and a nested title binding. inflate builds the tree from
 * R.layout.activity_device_user_list_manager and calls bind. bind looks up eleven children in
 * field order and builds the binding only if all of them are found. The first absent id stops the
 * lookups and is reported by name in a NullPointerException, and the root must be a
 * ConstraintLayout.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceUserListManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddUser;

  @NonNull
  public final TextView btnCancelDelete;

  @NonNull
  public final TextView btnConfirmDelete;

  @NonNull
  public final TextView btnDeleteUser;

  /**
   * Holds the binding built from the cl_title view, so title content is reached through this
   * nested object and not through a plain view field.
   */
  @NonNull
  public final EightLayoutTitleBinding clTitle;

  @NonNull
  public final LinearLayout llDeleteBottom;

  @NonNull
  public final LinearLayout llNormalBottom;

  /**
   * Only the RecyclerView itself is bound; its adapter and item views are not reached through this
   * object.
   */
  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvFunctionDesc;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Typed as a ConstraintLayout Barrier, so the view with id view_bottom_line must be a Barrier or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Barrier viewBottomLine;

  /**
   * Called only from bind once every lookup has returned non-null, so each final field starts with
   * a real view.
   */
  private ActivityDeviceUserListManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddUser, @NonNull TextView btnCancelDelete,
      @NonNull TextView btnConfirmDelete, @NonNull TextView btnDeleteUser,
      @NonNull EightLayoutTitleBinding clTitle, @NonNull LinearLayout llDeleteBottom,
      @NonNull LinearLayout llNormalBottom, @NonNull RecyclerView rvUserList,
      @NonNull TextView tvFunctionDesc, @NonNull TextView tvUserCount,
      @NonNull Barrier viewBottomLine) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.btnCancelDelete = btnCancelDelete;
    this.btnConfirmDelete = btnConfirmDelete;
    this.btnDeleteUser = btnDeleteUser;
    this.clTitle = clTitle;
    this.llDeleteBottom = llDeleteBottom;
    this.llNormalBottom = llNormalBottom;
    this.rvUserList = rvUserList;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvUserCount = tvUserCount;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root has no parent-derived layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDeviceUserListManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUserListManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false makes the inflater use the parent's layout params type
    // but still return the layout root itself.
    View root = inflater.inflate(R.layout.activity_device_user_list_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first missing id is ever reported. For example, if
   * both btn_add_user and rv_user_list were absent, the exception would name btn_add_user.
   */
  @NonNull
  public static ActivityDeviceUserListManagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_user;
      TextView btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.btn_cancel_delete;
      TextView btnCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDelete == null) {
        break missingId;
      }

      id = R.id.btn_confirm_delete;
      TextView btnConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_user;
      TextView btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Found as a plain View and wrapped right away, so the nested title binding is built even
      // when a later lookup fails.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      EightLayoutTitleBinding binding_clTitle = EightLayoutTitleBinding.bind(clTitle);

      id = R.id.ll_delete_bottom;
      LinearLayout llDeleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteBottom == null) {
        break missingId;
      }

      id = R.id.ll_normal_bottom;
      LinearLayout llNormalBottom = ViewBindings.findChildViewById(rootView, id);
      if (llNormalBottom == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_function_desc;
      TextView tvFunctionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      Barrier viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class ends in a
      // ClassCastException here.
      return new ActivityDeviceUserListManagerBinding((ConstraintLayout) rootView, btnAddUser,
          btnCancelDelete, btnConfirmDelete, btnDeleteUser, binding_clTitle, llDeleteBottom,
          llNormalBottom, rvUserList, tvFunctionDesc, tvUserCount, viewBottomLine);
    }
    // Turns the id left by the break into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
