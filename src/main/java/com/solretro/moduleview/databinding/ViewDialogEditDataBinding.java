/*
 * Exposes the views of view_dialog_edit_data through final fields: a CardView root with an input
 * field, title, cancel and OK labels, a right-hand label and a tips line. inflate loads the layout
 * and defers to bind. bind finds the six children in turn and constructs the holder only when all
 * exist, otherwise throwing for the first missing one.
 */
package com.solretro.moduleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleview.R;

public final class ViewDialogEditDataBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as CardView because bind casts the
   * root to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The only editable view; because it is typed as EditText, the lookup in bind requires the
   * layout element to be an EditText or subclass.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderTips;

  private ViewDialogEditDataBinding(@NonNull CardView rootView, @NonNull EditText etContent,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull TextView tvUnderTips) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUnderTips = tvUnderTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_edit_data, parent, false);
    // parent is @Nullable, yet attaching calls addView on it, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogEditDataBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the exception with id still holding the ID
    // that failed, for example R.id.tv_right when the first three were found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_under_tips;
      TextView tvUnderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderTips == null) {
        break missingId;
      }

      return new ViewDialogEditDataBinding((CardView) rootView, etContent, tvCancel, tvOk, tvRight,
          tvTitle, tvUnderTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
