/*
 * Holds typed references to the views of the fragment_bodyfat_setting layout, so callers need no
 * per-view lookups. A caller either uses one of the inflate methods, which inflate the layout and
 * pass the new tree to bind, or passes an already inflated tree to bind directly. bind looks up
 * twelve child views in a fixed order and builds the instance only when every one is present. The
 * first missing view ends the lookup with a NullPointerException that names its resource. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.MyTextHintImage;

public final class FragmentBodyfatSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot so callers get the
   * concrete ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout llSettingSetUnit;

  public final RadioGroup setingUnitSg;

  public final Button settingDel;

  public final ImageView settingDeviceLogo;

  public final RadioButton settingJing;

  public final RadioButton settingKg;

  public final RadioButton settingLb;

  public final TextView settingName;

  public final TextView settingSetUnit;

  public final RadioButton settingSt;

  public final MyTextHintImage settingVersion;

  public final View view7;

  /**
   * Private, so every instance comes from bind, which only calls this after all lookups have
   * returned non-null views.
   */
  private FragmentBodyfatSettingBinding(ConstraintLayout rootView, LinearLayout llSettingSetUnit,
      RadioGroup setingUnitSg, Button settingDel, ImageView settingDeviceLogo,
      RadioButton settingJing, RadioButton settingKg, RadioButton settingLb, TextView settingName,
      TextView settingSetUnit, RadioButton settingSt, MyTextHintImage settingVersion, View view7) {
    this.rootView = rootView;
    this.llSettingSetUnit = llSettingSetUnit;
    this.setingUnitSg = setingUnitSg;
    this.settingDel = settingDel;
    this.settingDeviceLogo = settingDeviceLogo;
    this.settingJing = settingJing;
    this.settingKg = settingKg;
    this.settingLb = settingLb;
    this.settingName = settingName;
    this.settingSetUnit = settingSetUnit;
    this.settingSt = settingSt;
    this.settingVersion = settingVersion;
    this.view7 = view7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to be resolved against
   * and the result is not attached anywhere.
   */
  public static FragmentBodyfatSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBodyfatSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so LayoutInflater returns the layout root, which is what
    // bind must search. Passing true would make it return the parent instead, and the parent is
    // then added to by hand below.
    View root = inflater.inflate(R.layout.fragment_bodyfat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding with every field non-null. Otherwise it throws NullPointerException for a
   * missing child, or ClassCastException when rootView is not a ConstraintLayout.
   */
  public static FragmentBodyfatSettingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null, so the code after
    // the block sees the id of the first missing view, and only a complete set reaches the return.
    // Example: if setting_del is absent, the two earlier lookups succeed, id becomes
    // R.id.setting_del, and the exception message ends with that resource's full name.
    missingId: {
      id = R.id.ll_setting_set_unit;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when nothing matches.
      LinearLayout llSettingSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (llSettingSetUnit == null) {
        break missingId;
      }

      id = R.id.seting_unit_sg;
      RadioGroup setingUnitSg = ViewBindings.findChildViewById(rootView, id);
      if (setingUnitSg == null) {
        break missingId;
      }

      id = R.id.setting_del;
      Button settingDel = ViewBindings.findChildViewById(rootView, id);
      if (settingDel == null) {
        break missingId;
      }

      id = R.id.setting_device_logo;
      ImageView settingDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceLogo == null) {
        break missingId;
      }

      id = R.id.setting_jing;
      RadioButton settingJing = ViewBindings.findChildViewById(rootView, id);
      if (settingJing == null) {
        break missingId;
      }

      id = R.id.setting_kg;
      RadioButton settingKg = ViewBindings.findChildViewById(rootView, id);
      if (settingKg == null) {
        break missingId;
      }

      id = R.id.setting_lb;
      RadioButton settingLb = ViewBindings.findChildViewById(rootView, id);
      if (settingLb == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.setting_setUnit;
      TextView settingSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (settingSetUnit == null) {
        break missingId;
      }

      id = R.id.setting_st;
      RadioButton settingSt = ViewBindings.findChildViewById(rootView, id);
      if (settingSt == null) {
        break missingId;
      }

      id = R.id.setting_version;
      MyTextHintImage settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a wrong root type that also lacks
      // a child reports the missing child first.
      return new FragmentBodyfatSettingBinding((ConstraintLayout) rootView, llSettingSetUnit,
          setingUnitSg, settingDel, settingDeviceLogo, settingJing, settingKg, settingLb,
          settingName, settingSetUnit, settingSt, settingVersion, view7);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
