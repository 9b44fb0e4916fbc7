/*
 * Binds the settings layout to typed references for its twenty-two required child views plus the
 * root. inflate expands the layout resource and passes the tree to bind. bind fetches every child
 * by ID in a fixed order, stops at the first null, and turns that ID's resource name into a
 * NullPointerException. When all are present, the private constructor stores them in public final
 * fields. The fields never change afterwards, so one binding stays tied to one inflated tree for
 * its whole life.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * Fields are declared with the concrete view classes the layout uses, and bind assigns each lookup
 * to a variable of the matching type, so the layout and these declarations must agree.
 */
public final class FragmentEightSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivMrFaq;

  @NonNull
  public final TextView meAddTv;

  @NonNull
  public final TextView meGoalTv;

  @NonNull
  public final TextView meHshTv;

  @NonNull
  public final TextView meInfoTv;

  @NonNull
  public final ImageView meMrIv;

  @NonNull
  public final LinearLayoutCompat meMrLl;

  @NonNull
  public final TextView meNameTv;

  @NonNull
  public final ImageView mePeIv;

  /**
   * Typed as ConstraintLayout, so the view with ID me_pe_ll must be a ConstraintLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mePeLl;

  @NonNull
  public final ImageView meSettingIv;

  @NonNull
  public final LinearLayoutCompat meSettingLl;

  @NonNull
  public final ImageView meThemesIv;

  @NonNull
  public final LinearLayoutCompat meThemesLl;

  @NonNull
  public final ImageView meWifiIv;

  /**
   * Also a ConstraintLayout, not a LinearLayoutCompat like the other row containers, and bind
   * relies on that type.
   */
  @NonNull
  public final ConstraintLayout meWifiLl;

  @NonNull
  public final TextView meWifiName;

  /**
   * A widget from another module. bind only requires that the view with this ID is an instance of
   * this class.
   */
  @NonNull
  public final RoundBgTextView roundBgTextView;

  /**
   * A Material switch. Any listener or state set on it lives on this view instance, which the
   * binding holds for as long as it is kept.
   */
  @NonNull
  public final SwitchMaterial swPe;

  @NonNull
  public final TextView tvDeviceUserManager;

  @NonNull
  public final TextView tvPe;

  /**
   * Private, so bind is the only way to build an instance. Arguments arrive in the same order bind
   * looks them up, and all are already checked non-null.
   */
  private FragmentEightSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivMrFaq, @NonNull TextView meAddTv,
      @NonNull TextView meGoalTv, @NonNull TextView meHshTv, @NonNull TextView meInfoTv,
      @NonNull ImageView meMrIv, @NonNull LinearLayoutCompat meMrLl, @NonNull TextView meNameTv,
      @NonNull ImageView mePeIv, @NonNull ConstraintLayout mePeLl, @NonNull ImageView meSettingIv,
      @NonNull LinearLayoutCompat meSettingLl, @NonNull ImageView meThemesIv,
      @NonNull LinearLayoutCompat meThemesLl, @NonNull ImageView meWifiIv,
      @NonNull ConstraintLayout meWifiLl, @NonNull TextView meWifiName,
      @NonNull RoundBgTextView roundBgTextView, @NonNull SwitchMaterial swPe,
      @NonNull TextView tvDeviceUserManager, @NonNull TextView tvPe) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivMrFaq = ivMrFaq;
    this.meAddTv = meAddTv;
    this.meGoalTv = meGoalTv;
    this.meHshTv = meHshTv;
    this.meInfoTv = meInfoTv;
    this.meMrIv = meMrIv;
    this.meMrLl = meMrLl;
    this.meNameTv = meNameTv;
    this.mePeIv = mePeIv;
    this.mePeLl = mePeLl;
    this.meSettingIv = meSettingIv;
    this.meSettingLl = meSettingLl;
    this.meThemesIv = meThemesIv;
    this.meThemesLl = meThemesLl;
    this.meWifiIv = meWifiIv;
    this.meWifiLl = meWifiLl;
    this.meWifiName = meWifiName;
    this.roundBgTextView = roundBgTextView;
    this.swPe = swPe;
    this.tvDeviceUserManager = tvDeviceUserManager;
    this.tvPe = tvPe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. Attaching is done
    // explicitly below, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_eight_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves the ID of the failing
    // view for the message after the block. With several views missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches below rootView and returns null when nothing has this ID, which
      // is what each null check catches.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_mr_faq;
      ImageView ivMrFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivMrFaq == null) {
        break missingId;
      }

      id = R.id.me_add_tv;
      TextView meAddTv = ViewBindings.findChildViewById(rootView, id);
      if (meAddTv == null) {
        break missingId;
      }

      id = R.id.me_goal_tv;
      TextView meGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (meGoalTv == null) {
        break missingId;
      }

      id = R.id.me_hsh_tv;
      TextView meHshTv = ViewBindings.findChildViewById(rootView, id);
      if (meHshTv == null) {
        break missingId;
      }

      id = R.id.me_info_tv;
      TextView meInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (meInfoTv == null) {
        break missingId;
      }

      id = R.id.me_mr_iv;
      ImageView meMrIv = ViewBindings.findChildViewById(rootView, id);
      if (meMrIv == null) {
        break missingId;
      }

      id = R.id.me_mr_ll;
      // The result type comes from the variable, so a view of a different class under me_mr_ll
      // throws ClassCastException here instead of being reported as missing.
      LinearLayoutCompat meMrLl = ViewBindings.findChildViewById(rootView, id);
      if (meMrLl == null) {
        break missingId;
      }

      id = R.id.me_name_tv;
      TextView meNameTv = ViewBindings.findChildViewById(rootView, id);
      if (meNameTv == null) {
        break missingId;
      }

      id = R.id.me_pe_iv;
      ImageView mePeIv = ViewBindings.findChildViewById(rootView, id);
      if (mePeIv == null) {
        break missingId;
      }

      id = R.id.me_pe_ll;
      // Same rule: the view found for me_pe_ll must be a ConstraintLayout.
      ConstraintLayout mePeLl = ViewBindings.findChildViewById(rootView, id);
      if (mePeLl == null) {
        break missingId;
      }

      id = R.id.me_setting_iv;
      ImageView meSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (meSettingIv == null) {
        break missingId;
      }

      id = R.id.me_setting_ll;
      LinearLayoutCompat meSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (meSettingLl == null) {
        break missingId;
      }

      id = R.id.me_themes_iv;
      ImageView meThemesIv = ViewBindings.findChildViewById(rootView, id);
      if (meThemesIv == null) {
        break missingId;
      }

      id = R.id.me_themes_ll;
      LinearLayoutCompat meThemesLl = ViewBindings.findChildViewById(rootView, id);
      if (meThemesLl == null) {
        break missingId;
      }

      id = R.id.me_wifi_iv;
      ImageView meWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (meWifiIv == null) {
        break missingId;
      }

      id = R.id.me_wifi_ll;
      ConstraintLayout meWifiLl = ViewBindings.findChildViewById(rootView, id);
      if (meWifiLl == null) {
        break missingId;
      }

      id = R.id.me_wifi_name;
      TextView meWifiName = ViewBindings.findChildViewById(rootView, id);
      if (meWifiName == null) {
        break missingId;
      }

      id = R.id.roundBgTextView;
      // The cast to the module's RoundBgTextView happens at this assignment, so the layout must
      // use that exact class or a subclass for this ID.
      RoundBgTextView roundBgTextView = ViewBindings.findChildViewById(rootView, id);
      if (roundBgTextView == null) {
        break missingId;
      }

      id = R.id.sw_pe;
      // Requires a SwitchMaterial or a subclass under sw_pe; a plain Switch would fail the cast.
      SwitchMaterial swPe = ViewBindings.findChildViewById(rootView, id);
      if (swPe == null) {
        break missingId;
      }

      id = R.id.tv_device_user_manager;
      TextView tvDeviceUserManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUserManager == null) {
        break missingId;
      }

      id = R.id.tv_pe;
      TextView tvPe = ViewBindings.findChildViewById(rootView, id);
      if (tvPe == null) {
        break missingId;
      }

      // Reached only after every check passed. The root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentEightSettingBinding((ConstraintLayout) rootView, imageView, ivMrFaq,
          meAddTv, meGoalTv, meHshTv, meInfoTv, meMrIv, meMrLl, meNameTv, mePeIv, mePeLl,
          meSettingIv, meSettingLl, meThemesIv, meThemesLl, meWifiIv, meWifiLl, meWifiName,
          roundBgTextView, swPe, tvDeviceUserManager, tvPe);
    }
    // id is still the value set just before the failed lookup, so the exception names the first
    // missing view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
