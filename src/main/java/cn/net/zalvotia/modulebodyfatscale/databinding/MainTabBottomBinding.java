/*
 * Wraps a LinearLayout-rooted bottom tab bar whose four tabs each consist of a container, an icon
 * and a label, and exposes all twelve views as typed final fields. The inflate overloads inflate
 * the layout, attach it only on request and then delegate to bind. bind resolves the children tab
 * by tab in the order container icon, container layout, label. It throws on the first absent
 * child, so a returned binding has every tab fully populated. Callers can change the icon and text
 * of each tab and attach click handling to its container through these fields.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class MainTabBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to LinearLayout only when the binding is built, so bind
   * rejects a root of another type with a ClassCastException only after all twelve lookups have
   * succeeded.
   */
  private final LinearLayout rootView;

  /**
   * The fields come in groups of three per tab, each with an ImageView, its LinearLayout and a
   * TextView, ordered flutter history, history, measure and personal; bind fills them in this
   * order.
   */
  public final ImageView tabBottomFlutterHistoryIv;

  public final LinearLayout tabBottomFlutterHistoryLl;

  public final TextView tabBottomFlutterHistoryTv;

  public final ImageView tabBottomHistoryIv;

  public final LinearLayout tabBottomHistoryLl;

  public final TextView tabBottomHistoryTv;

  public final ImageView tabBottomMeasureIv;

  public final LinearLayout tabBottomMeasureLl;

  public final TextView tabBottomMeasureTv;

  public final ImageView tabBottomPersonalIv;

  public final LinearLayout tabBottomPersonalLl;

  public final TextView tabBottomPersonalTv;

  private MainTabBottomBinding(LinearLayout rootView, ImageView tabBottomFlutterHistoryIv,
      LinearLayout tabBottomFlutterHistoryLl, TextView tabBottomFlutterHistoryTv,
      ImageView tabBottomHistoryIv, LinearLayout tabBottomHistoryLl, TextView tabBottomHistoryTv,
      ImageView tabBottomMeasureIv, LinearLayout tabBottomMeasureLl, TextView tabBottomMeasureTv,
      ImageView tabBottomPersonalIv, LinearLayout tabBottomPersonalLl,
      TextView tabBottomPersonalTv) {
    this.rootView = rootView;
    this.tabBottomFlutterHistoryIv = tabBottomFlutterHistoryIv;
    this.tabBottomFlutterHistoryLl = tabBottomFlutterHistoryLl;
    this.tabBottomFlutterHistoryTv = tabBottomFlutterHistoryTv;
    this.tabBottomHistoryIv = tabBottomHistoryIv;
    this.tabBottomHistoryLl = tabBottomHistoryLl;
    this.tabBottomHistoryTv = tabBottomHistoryTv;
    this.tabBottomMeasureIv = tabBottomMeasureIv;
    this.tabBottomMeasureLl = tabBottomMeasureLl;
    this.tabBottomMeasureTv = tabBottomMeasureTv;
    this.tabBottomPersonalIv = tabBottomPersonalIv;
    this.tabBottomPersonalLl = tabBottomPersonalLl;
    this.tabBottomPersonalTv = tabBottomPersonalTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainTabBottomBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  public static MainTabBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params suited to parent without adding
    // it; the explicit addView then attaches it when asked. A null parent combined with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainTabBottomBinding bind(View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      // The twelve searches run in field order. Example: if the history label and the personal
      // icon are both missing, the break happens at the history label, so only that id is
      // reported.
      id = R.id.tab_bottom_flutter_history_iv;
      ImageView tabBottomFlutterHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomFlutterHistoryIv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_flutter_history_ll;
      // The declared type decides the cast applied to the search result, so a view with this id
      // that is not a LinearLayout fails with a ClassCastException rather than being treated as
      // missing.
      LinearLayout tabBottomFlutterHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomFlutterHistoryLl == null) {
        break missingId;
      }

      id = R.id.tab_bottom_flutter_history_tv;
      TextView tabBottomFlutterHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomFlutterHistoryTv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_history_iv;
      ImageView tabBottomHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomHistoryIv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_history_ll;
      LinearLayout tabBottomHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomHistoryLl == null) {
        break missingId;
      }

      id = R.id.tab_bottom_history_tv;
      TextView tabBottomHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomHistoryTv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_measure_iv;
      ImageView tabBottomMeasureIv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomMeasureIv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_measure_ll;
      LinearLayout tabBottomMeasureLl = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomMeasureLl == null) {
        break missingId;
      }

      id = R.id.tab_bottom_measure_tv;
      TextView tabBottomMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomMeasureTv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_personal_iv;
      ImageView tabBottomPersonalIv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomPersonalIv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_personal_ll;
      LinearLayout tabBottomPersonalLl = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomPersonalLl == null) {
        break missingId;
      }

      id = R.id.tab_bottom_personal_tv;
      TextView tabBottomPersonalTv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomPersonalTv == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups returned null, so no tab in the binding is
      // left partly populated.
      return new MainTabBottomBinding((LinearLayout) rootView, tabBottomFlutterHistoryIv,
          tabBottomFlutterHistoryLl, tabBottomFlutterHistoryTv, tabBottomHistoryIv,
          tabBottomHistoryLl, tabBottomHistoryTv, tabBottomMeasureIv, tabBottomMeasureLl,
          tabBottomMeasureTv, tabBottomPersonalIv, tabBottomPersonalLl, tabBottomPersonalTv);
    }
    // id still holds the value set just before the failing check, and it is turned into a resource
    // name so the exception message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
