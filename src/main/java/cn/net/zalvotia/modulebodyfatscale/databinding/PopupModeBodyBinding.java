/*
 * Binds the popup_mode_body layout: a ConstraintLayout root with three mode images, six text views
 * and an included layout. Both inflate overloads end in bind. bind looks up each child in a fixed
 * order and wraps the view found under include3 in a LayoutPopTitleBody1Binding, so the included
 * views are reached through that nested binding. The first missing id stops the lookups and is
 * reported by name.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

/**
 * 体脂模式选择弹框
 *
 */
public final class PopupModeBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteMode;

  @NonNull
  public final ImageView generalMode;

  /**
   * A nested binding rather than a view. The included layout's views are reached through its
   * fields, and its root is the view found under include3.
   */
  @NonNull
  public final LayoutPopTitleBody1Binding include3;

  @NonNull
  public final ImageView pregnancyMode;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  private PopupModeBodyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView athleteMode,
      @NonNull ImageView generalMode, @NonNull LayoutPopTitleBody1Binding include3,
      @NonNull ImageView pregnancyMode, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.athleteMode = athleteMode;
    this.generalMode = generalMode;
    this.include3 = include3;
    this.pregnancyMode = pregnancyMode;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupModeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupModeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so bind always receives the
    // popup's own root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_mode_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupModeBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.athlete_mode;
      ImageView athleteMode = ViewBindings.findChildViewById(rootView, id);
      if (athleteMode == null) {
        break missingId;
      }

      id = R.id.general_mode;
      ImageView generalMode = ViewBindings.findChildViewById(rootView, id);
      if (generalMode == null) {
        break missingId;
      }

      // Checks only that the include's root exists. The views inside it are left to
      // LayoutPopTitleBody1Binding.bind, which runs before the remaining lookups here.
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      LayoutPopTitleBody1Binding binding_include3 = LayoutPopTitleBody1Binding.bind(include3);

      id = R.id.pregnancy_mode;
      ImageView pregnancyMode = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyMode == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException instead of the missing-view report.
      return new PopupModeBodyBinding((ConstraintLayout) rootView, athleteMode, generalMode,
          binding_include3, pregnancyMode, textView10, textView11, textView12, textView14, textView15,
          textView17);
    }
    // For example, if textView14 is the first id not found, id still holds R.id.textView14 and the
    // message ends with its resource name ending in id/textView14.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
