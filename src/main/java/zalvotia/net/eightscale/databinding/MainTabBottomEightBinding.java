/*
 * Wraps a bottom bar layout whose root is a LinearLayout, giving typed access to four tab entries,
 * flutter history, history, measure and personal, each made of a LinearLayout container, an
 * ImageView and a TextView. A binding is created only by bind, either called directly or reached
 * through inflate after the layout is inflated. bind looks up all twelve child views in a fixed
 * order and throws with the resource name of the first one absent. Every field is final and set
 * once in the private constructor, so a returned binding always holds twelve non-null views plus
 * the root.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so instances come only from bind.
 */
public final class MainTabBottomEightBinding implements ViewBinding {
  /**
   * The bar's root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve view fields come in triples of icon, container and label per tab, all non-null
   * after construction.
   */
  @NonNull
  public final ImageView tabBottomFlutterHistoryIv;

  @NonNull
  public final LinearLayout tabBottomFlutterHistoryLl;

  @NonNull
  public final TextView tabBottomFlutterHistoryTv;

  @NonNull
  public final ImageView tabBottomHistoryIv;

  @NonNull
  public final LinearLayout tabBottomHistoryLl;

  @NonNull
  public final TextView tabBottomHistoryTv;

  @NonNull
  public final ImageView tabBottomMeasureIv;

  @NonNull
  public final LinearLayout tabBottomMeasureLl;

  @NonNull
  public final TextView tabBottomMeasureTv;

  @NonNull
  public final ImageView tabBottomPersonalIv;

  @NonNull
  public final LinearLayout tabBottomPersonalLl;

  @NonNull
  public final TextView tabBottomPersonalTv;

  /**
   * Called only from bind after all twelve lookups succeed; callers cannot build a binding with
   * missing views.
   */
  private MainTabBottomEightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabBottomFlutterHistoryIv,
      @NonNull LinearLayout tabBottomFlutterHistoryLl,
      @NonNull TextView tabBottomFlutterHistoryTv, @NonNull ImageView tabBottomHistoryIv,
      @NonNull LinearLayout tabBottomHistoryLl, @NonNull TextView tabBottomHistoryTv,
      @NonNull ImageView tabBottomMeasureIv, @NonNull LinearLayout tabBottomMeasureLl,
      @NonNull TextView tabBottomMeasureTv, @NonNull ImageView tabBottomPersonalIv,
      @NonNull LinearLayout tabBottomPersonalLl, @NonNull TextView tabBottomPersonalTv) {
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

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout parameters; the caller must place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static MainTabBottomEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBottomEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent, while still
    // using parent for layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.main_tab_bottom_eight, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all twelve ids, or this throws.
   */
  @NonNull
  public static MainTabBottomEightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from any check skips the return and falls through to the error code, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.tab_bottom_flutter_history_iv;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // the id is absent.
      ImageView tabBottomFlutterHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomFlutterHistoryIv == null) {
        break missingId;
      }

      id = R.id.tab_bottom_flutter_history_ll;
      // The variable type decides the returned view type, so a view with this id that is not a
      // LinearLayout fails with ClassCastException.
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

      // Final check; with several ids missing, only the earliest in this sequence is reported,
      // e.g. tab_bottom_history_iv ahead of tab_bottom_personal_tv.
      id = R.id.tab_bottom_personal_tv;
      TextView tabBottomPersonalTv = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomPersonalTv == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new MainTabBottomEightBinding((LinearLayout) rootView, tabBottomFlutterHistoryIv,
          tabBottomFlutterHistoryLl, tabBottomFlutterHistoryTv, tabBottomHistoryIv,
          tabBottomHistoryLl, tabBottomHistoryTv, tabBottomMeasureIv, tabBottomMeasureLl,
          tabBottomMeasureTv, tabBottomPersonalIv, tabBottomPersonalLl, tabBottomPersonalTv);
    }
    // getResourceName turns the numeric id into a package:type/name string and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout without a view that this binding requires, instead of returning a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
