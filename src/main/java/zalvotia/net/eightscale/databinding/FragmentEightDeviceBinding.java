/*
 * Binds the fragment_eight_device layout and exposes eleven child views through final fields: a
 * RadioGroup, four RadioButtons, a Button, an ImageView, two TextViews, a MyTextHintImage and a
 * plain View. Callers get an instance from inflate, which builds the tree and hands its root to
 * bind, or they call bind on a tree they already have. Bind walks the ids in a fixed order and
 * constructs the object only once every lookup has succeeded. The first failure stops the walk and
 * becomes the exception message.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.modulebase.widget.MyTextHintImage;

public final class FragmentEightDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup setingUnitSg;

  @NonNull
  public final Button settingDel;

  @NonNull
  public final ImageView settingDeviceLogo;

  @NonNull
  public final RadioButton settingJing;

  @NonNull
  public final RadioButton settingKg;

  @NonNull
  public final RadioButton settingLb;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final TextView settingSetUnit;

  @NonNull
  public final RadioButton settingSt;

  @NonNull
  public final MyTextHintImage settingVersion;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind.
   */
  @NonNull
  public final View view7;

  /**
   * Private, so every instance passes through bind's null checks before its fields are set.
   */
  private FragmentEightDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup setingUnitSg, @NonNull Button settingDel,
      @NonNull ImageView settingDeviceLogo, @NonNull RadioButton settingJing,
      @NonNull RadioButton settingKg, @NonNull RadioButton settingLb, @NonNull TextView settingName,
      @NonNull TextView settingSetUnit, @NonNull RadioButton settingSt,
      @NonNull MyTextHintImage settingVersion, @NonNull View view7) {
    this.rootView = rootView;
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added to parent
    // once below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_eight_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order; the first null skips the constructor call and leaves id at the
      // value assigned just before it.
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
      // The assignment's cast checks for MyTextHintImage, so a view of another type with this id
      // throws ClassCastException, not the missing-view exception.
      MyTextHintImage settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // All eleven children are non-null at this point; only the root cast can still fail.
      return new FragmentEightDeviceBinding((ConstraintLayout) rootView, setingUnitSg, settingDel,
          settingDeviceLogo, settingJing, settingKg, settingLb, settingName, settingSetUnit,
          settingSt, settingVersion, view7);
    }
    // Example: if the first eight lookups succeed and setting_st is missing, id equals
    // R.id.setting_st here and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
