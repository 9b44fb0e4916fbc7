/*
 * Binds the fragment_me_body layout. inflate turns the layout resource into a view tree, and bind
 * walks that tree once, finding each required child by its resource id and keeping a typed
 * reference to it. The resulting object holds only final references, so callers read views from
 * its public fields instead of searching the tree again. Lookups run in a fixed order, and the
 * first id that cannot be found stops binding with a NullPointerException that names that id. The
 * top of the inflated tree must be a ConstraintLayout, because both bind and getRoot treat it as
 * one.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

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

import cn.net.zalvotia.modulebodyfatscale.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every reference is final and set once, so a binding stays tied to the single tree it was built
 * from and must be rebuilt if that tree is inflated again.
 */
public final class FragmentMeBodyBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot and kept apart from the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a descendant found by its layout id. The declared type must
   * match the widget class used in the layout, or bind fails with a ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivMrFaq;

  @NonNull
  public final TextView meAddTv;

  @NonNull
  public final ImageView meCardEditIv;

  @NonNull
  public final LinearLayoutCompat meCardEditLl;

  @NonNull
  public final LinearLayoutCompat meCustomizeStartupImageLl;

  @NonNull
  public final ImageView meFirmwareIv;

  @NonNull
  public final LinearLayoutCompat meFirmwareUpgradeLl;

  @NonNull
  public final TextView meGoalTv;

  @NonNull
  public final TextView meHshTv;

  @NonNull
  public final TextView meInfoTv;

  @NonNull
  public final TextView meLpTv;

  @NonNull
  public final ImageView meMrIv;

  @NonNull
  public final LinearLayoutCompat meMrLl;

  @NonNull
  public final TextView meNameTv;

  @NonNull
  public final ImageView mePeIv;

  @NonNull
  public final ConstraintLayout mePeLl;

  @NonNull
  public final ImageView meSettingIv;

  @NonNull
  public final LinearLayoutCompat meSettingLl;

  @NonNull
  public final ImageView meStartupImageIv;

  @NonNull
  public final ImageView meThemesIv;

  @NonNull
  public final LinearLayoutCompat meThemesLl;

  @NonNull
  public final ImageView meWifiIv;

  @NonNull
  public final ConstraintLayout meWifiLl;

  @NonNull
  public final TextView meWifiName;

  @NonNull
  public final TextView meWifiTv;

  /**
   * Typed as the imported RoundBgTextView rather than a plain TextView, so the layout must use
   * that same class for this id.
   */
  @NonNull
  public final RoundBgTextView roundBgTextView;

  @NonNull
  public final SwitchMaterial swPe;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvMrTitle;

  @NonNull
  public final TextView tvPe;

  @NonNull
  public final TextView tvVersionTag;

  /**
   * Takes the root first and then the children in field order, and bind passes them by position.
   * Adding or reordering a view means changing this parameter list, the assignments and the call
   * in bind together. Because many parameters share a type, a swapped argument would still
   * compile.
   */
  private FragmentMeBodyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                @NonNull ImageView ivMrFaq, @NonNull TextView meAddTv,
                                @NonNull ImageView meCardEditIv,
                                @NonNull LinearLayoutCompat meCardEditLl,
                                @NonNull LinearLayoutCompat meCustomizeStartupImageLl,
                                @NonNull ImageView meFirmwareIv,
                                @NonNull LinearLayoutCompat meFirmwareUpgradeLl,
                                @NonNull TextView meGoalTv, @NonNull TextView meHshTv,
                                @NonNull TextView meInfoTv, @NonNull TextView meLpTv,
                                @NonNull ImageView meMrIv, @NonNull LinearLayoutCompat meMrLl,
                                @NonNull TextView meNameTv, @NonNull ImageView mePeIv,
                                @NonNull ConstraintLayout mePeLl, @NonNull ImageView meSettingIv,
                                @NonNull LinearLayoutCompat meSettingLl,
                                @NonNull ImageView meStartupImageIv,
                                @NonNull ImageView meThemesIv,
                                @NonNull LinearLayoutCompat meThemesLl,
                                @NonNull ImageView meWifiIv, @NonNull ConstraintLayout meWifiLl,
                                @NonNull TextView meWifiName, @NonNull TextView meWifiTv,
                                @NonNull RoundBgTextView roundBgTextView,
                                @NonNull SwitchMaterial swPe,
                                @NonNull TextView tvFirmwareVersion, @NonNull TextView tvMrTitle,
                                @NonNull TextView tvPe, @NonNull TextView tvVersionTag) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivMrFaq = ivMrFaq;
    this.meAddTv = meAddTv;
    this.meCardEditIv = meCardEditIv;
    this.meCardEditLl = meCardEditLl;
    this.meCustomizeStartupImageLl = meCustomizeStartupImageLl;
    this.meFirmwareIv = meFirmwareIv;
    this.meFirmwareUpgradeLl = meFirmwareUpgradeLl;
    this.meGoalTv = meGoalTv;
    this.meHshTv = meHshTv;
    this.meInfoTv = meInfoTv;
    this.meLpTv = meLpTv;
    this.meMrIv = meMrIv;
    this.meMrLl = meMrLl;
    this.meNameTv = meNameTv;
    this.mePeIv = mePeIv;
    this.mePeLl = mePeLl;
    this.meSettingIv = meSettingIv;
    this.meSettingLl = meSettingLl;
    this.meStartupImageIv = meStartupImageIv;
    this.meThemesIv = meThemesIv;
    this.meThemesLl = meThemesLl;
    this.meWifiIv = meWifiIv;
    this.meWifiLl = meWifiLl;
    this.meWifiName = meWifiName;
    this.meWifiTv = meWifiTv;
    this.roundBgTextView = roundBgTextView;
    this.swPe = swPe;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvMrTitle = tvMrTitle;
    this.tvPe = tvPe;
    this.tvVersionTag = tvVersionTag;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting. It returns the same object that bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, the layout
   * parameters declared on the resource's root element are not resolved against any container.
   */
  @NonNull
  public static FragmentMeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, since it is dereferenced to
   * add the view.
   */
  @NonNull
  public static FragmentMeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attachment is
    // always false here. Inflating with attachment on would return the parent instead of the
    // inflated view, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_me_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if bind throws, the inflated view stays added to the
    // parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it contains every required id and its top
   * is a ConstraintLayout.
   */
  @NonNull
  public static FragmentMeBodyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The labeled block is a single error exit. Any failed lookup breaks out to the throw after
    // the block, and only a run where every lookup succeeds reaches the return inside it. The
    // local variable below reuses the label's text without conflict, because Java keeps labels in
    // a separate namespace.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is cast to the declared type at this assignment.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent view, and later ids are not checked. For example, if both
      // me_goal_tv and tv_pe are missing, the message names only me_goal_tv.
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

      id = R.id.me_card_edit_iv;
      ImageView meCardEditIv = ViewBindings.findChildViewById(rootView, id);
      if (meCardEditIv == null) {
        break missingId;
      }

      id = R.id.me_card_edit_ll;
      LinearLayoutCompat meCardEditLl = ViewBindings.findChildViewById(rootView, id);
      if (meCardEditLl == null) {
        break missingId;
      }

      id = R.id.me_customize_startup_image_ll;
      LinearLayoutCompat meCustomizeStartupImageLl = ViewBindings.findChildViewById(rootView, id);
      if (meCustomizeStartupImageLl == null) {
        break missingId;
      }

      id = R.id.me_firmware_iv;
      ImageView meFirmwareIv = ViewBindings.findChildViewById(rootView, id);
      if (meFirmwareIv == null) {
        break missingId;
      }

      id = R.id.me_firmware_upgrade_ll;
      LinearLayoutCompat meFirmwareUpgradeLl = ViewBindings.findChildViewById(rootView, id);
      if (meFirmwareUpgradeLl == null) {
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

      id = R.id.me_lp_tv;
      TextView meLpTv = ViewBindings.findChildViewById(rootView, id);
      if (meLpTv == null) {
        break missingId;
      }

      id = R.id.me_mr_iv;
      ImageView meMrIv = ViewBindings.findChildViewById(rootView, id);
      if (meMrIv == null) {
        break missingId;
      }

      id = R.id.me_mr_ll;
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

      // This row and the wifi row are looked up as ConstraintLayout, unlike the LinearLayoutCompat
      // containers, so the layout must keep that type for these ids.
      id = R.id.me_pe_ll;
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

      id = R.id.me_startup_image_iv;
      ImageView meStartupImageIv = ViewBindings.findChildViewById(rootView, id);
      if (meStartupImageIv == null) {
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

      id = R.id.me_wifi_tv;
      TextView meWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (meWifiTv == null) {
        break missingId;
      }

      id = R.id.roundBgTextView;
      RoundBgTextView roundBgTextView = ViewBindings.findChildViewById(rootView, id);
      if (roundBgTextView == null) {
        break missingId;
      }

      id = R.id.sw_pe;
      SwitchMaterial swPe = ViewBindings.findChildViewById(rootView, id);
      if (swPe == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tvMrTitle;
      TextView tvMrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMrTitle == null) {
        break missingId;
      }

      id = R.id.tv_pe;
      TextView tvPe = ViewBindings.findChildViewById(rootView, id);
      if (tvPe == null) {
        break missingId;
      }

      id = R.id.tv_version_tag;
      TextView tvVersionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTag == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. If the root is some other layout type, this
      // cast throws a ClassCastException instead of the missing-view error.
      return new FragmentMeBodyBinding((ConstraintLayout) rootView, imageView, ivMrFaq, meAddTv,
          meCardEditIv, meCardEditLl, meCustomizeStartupImageLl, meFirmwareIv, meFirmwareUpgradeLl,
          meGoalTv, meHshTv, meInfoTv, meLpTv, meMrIv, meMrLl, meNameTv, mePeIv, mePeLl,
          meSettingIv, meSettingLl, meStartupImageIv, meThemesIv, meThemesLl, meWifiIv, meWifiLl,
          meWifiName, meWifiTv, roundBgTextView, swPe, tvFirmwareVersion, tvMrTitle, tvPe,
          tvVersionTag);
    }
    // Converts the failing id into its full resource name (package, type and entry) for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals a layout that
    // does not match this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
