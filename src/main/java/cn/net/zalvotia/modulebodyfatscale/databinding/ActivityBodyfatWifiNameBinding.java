/*
 * Binds the activity_bodyfat_wifi_name layout to typed fields: two buttons, an edit field, an
 * image, several text views and a plain view. inflate inflates the layout and passes the root to
 * bind. bind looks up ten child ids in a fixed order and reuses the root itself for one more
 * field. If any lookup fails, bind throws rather than return a binding with null fields.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ActivityBodyfatWifiNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final EditText etWifiPaw;

  /**
   * Refers to the root layout itself, not a child, so it is the same object as rootView and the
   * value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentConnectwifiCl;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final View view6;

  /**
   * Private, so bind is the only caller; every argument has already been checked for presence or
   * taken from the root.
   */
  private ActivityBodyfatWifiNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnSwitch, @NonNull EditText etWifiPaw,
      @NonNull ConstraintLayout fragmentConnectwifiCl, @NonNull ImageView imageView2,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView tvWifiName, @NonNull View view6) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSwitch = btnSwitch;
    this.etWifiPaw = etWifiPaw;
    this.fragmentConnectwifiCl = fragmentConnectwifiCl;
    this.imageView2 = imageView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvWifiName = tvWifiName;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityBodyfatWifiNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflating with false, so bind receives the layout root rather
   * than the parent. Callers passing true must supply a non-null parent, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityBodyfatWifiNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bodyfat_wifi_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in the listed order and stops at the first id with no
   * match.
   */
  @NonNull
  public static ActivityBodyfatWifiNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the missing view's id.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.et_wifi_paw;
      EditText etWifiPaw = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPaw == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this field can never be reported missing.
      // Because the cast sits after the first three lookups, a root that is not a ConstraintLayout
      // throws ClassCastException only once btn_ok, btn_switch and et_wifi_paw have been found.
      ConstraintLayout fragmentConnectwifiCl = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root appears twice in this call: once as
      // rootView and once as fragmentConnectwifiCl.
      return new ActivityBodyfatWifiNameBinding((ConstraintLayout) rootView, btnOk, btnSwitch,
          etWifiPaw, fragmentConnectwifiCl, imageView2, textView4, textView5, textView6, textView7,
          tvWifiName, view6);
    }
    // Builds the message from the resource name of the first missing id. For example, if btn_ok
    // exists but btn_switch does not, the message names btn_switch and nothing after it is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
