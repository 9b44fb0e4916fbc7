/*
 * Fragment for the body-fat scale's "me" page: it shows the current sub-user's avatar, nickname
 * and weight goal, and opens the related screens. The constructor chooses the layout, findView
 * binds the views and tints the icons with the stored theme colour, and initData loads the current
 * device. The device type decides whether the HMI card-edit and start-up image rows or the
 * desktop-shortcut entry are shown. User info is read from the database on each onStart and again
 * after a MeActivity page returns RESULT_OK, which also tells the host activity. The shortcut
 * entry creates a home-screen shortcut for the device and shows a dialog.
 */
package cn.net.zalvotia.modulebodyfatscale.network;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.net.zalvotia.modulebodyfatscale.Activity.MeActivity;
import cn.net.zalvotia.modulebodyfatscale.Fragment.BaseFragment;
import cn.net.zalvotia.modulebodyfatscale.Model.BaseModel;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.hmi.CustomStartupImageActivity;
import cn.net.zalvotia.modulebodyfatscale.hmi.EditCardActivity;
import cn.net.zalvotia.modulebodyfatscale.hmi.HMIManagerUtil;
import cn.net.zalvotia.modulecustomize.CustomizeLayoutUtils;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.DesktopShortcutDialogFragment;
import com.normevik.modulebase.utils.AppStart;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

public class NetworkMeFragment extends BaseFragment implements BaseModel {

    /**
     * Request code for the MeActivity pages; onActivityResult only acts on this code.
     */
    private static final int REQUEST_CODE = 1000;

    private TextView me_info_view;
    private RoundBgTextView roundBgTextView;
    private TextView me_name_tv;
    private TextView me_goal_tv;
    private LinearLayoutCompat me_themes_ll;
    private LinearLayoutCompat me_setting_ll;
    private ImageView me_setting_iv;
    private ImageView me_themes_iv;
    private int color;
    /**
     * The device is cached: initData loads it only while the field is null, but createShortCut
     * reloads it each time.
     */
    private Device device;
    private TextView me_hsh_tv;
    private LinearLayoutCompat me_mr_ll;
    private ImageView me_mr_iv;
    private ConstraintLayout me_wifi_ll;
    private ImageView me_wifi_iv;
    private TextView me_wifi_name;

    public NetworkMeFragment() {
        LayoutId = R.layout.fragment_me_body;
    }

    @Override
    protected void findView(View view) {
        // The colour is looked up the same way as in the base activity, so the stored theme index
        // must be inside the theme_color array.
        color = getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()];
        me_info_view = (TextView) view.findViewById(R.id.me_info_tv);
        roundBgTextView = (RoundBgTextView) view.findViewById(R.id.roundBgTextView);
        me_name_tv = (TextView) view.findViewById(R.id.me_name_tv);
        me_goal_tv = (TextView) view.findViewById(R.id.me_goal_tv);
        me_themes_ll = (LinearLayoutCompat) view.findViewById(R.id.me_themes_ll);
        me_setting_ll = (LinearLayoutCompat) view.findViewById(R.id.me_setting_ll);
        me_setting_iv = (ImageView) view.findViewById(R.id.me_setting_iv);
        me_hsh_tv = (TextView) view.findViewById(R.id.me_hsh_tv);
        me_setting_iv = (ImageView) view.findViewById(R.id.me_setting_iv);
        me_themes_iv = (ImageView) view.findViewById(R.id.me_themes_iv);

        me_mr_ll = view.findViewById(R.id.me_mr_ll);
        // The alarm and Wi-Fi rows are hidden here, and nothing in this class makes them visible
        // again.
        me_mr_ll.setVisibility(View.GONE);
        me_mr_iv = view.findViewById(R.id.me_mr_iv);
        me_wifi_ll = view.findViewById(R.id.me_wifi_ll);
        me_wifi_ll.setVisibility(View.GONE);
        me_wifi_iv = view.findViewById(R.id.me_wifi_iv);
        me_wifi_name = view.findViewById(R.id.me_wifi_name);

        me_themes_ll.setOnClickListener(this);
        me_setting_ll.setOnClickListener(this);
        me_info_view.setOnClickListener(this);
        me_hsh_tv.setOnClickListener(this);
        view.findViewById(R.id.me_card_edit_ll).setOnClickListener(this);
        view.findViewById(R.id.me_customize_startup_image_ll).setOnClickListener(this);
        // The icons get the colour current at bind time; later theme changes arrive through
        // changeTheme.
        changeIconColor(color);
    }

    @Override
    protected void initData() {
        if (device == null) {
            device = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        }
        // With no stored device, the card-edit, start-up image and shortcut rows keep their layout
        // visibility and the customize layout is not set up.
        if (device == null) {
            return;
        }
        // the HMI screen scale (the main screen's "me" page): the cards its screen shows (once it
        // has told which it supports) and its start-up picture; no network shortcut
        boolean hmi = HMIManagerUtil.INSTANCE.isHMIDevice(device.getType());
        // The card-edit row needs both an HMI device and card-edit support from the HMI manager;
        // the start-up image row needs only an HMI device.
        view.findViewById(R.id.me_card_edit_ll).setVisibility(hmi && HMIManagerUtil.INSTANCE.isSupportCardEdit() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.me_customize_startup_image_ll).setVisibility(hmi ? View.VISIBLE : View.GONE);
        // The shortcut entry is the reverse of the HMI rows: it shows only for devices that are
        // not HMI.
        me_hsh_tv.setVisibility(hmi ? View.GONE : View.VISIBLE);
        // The customize layout gets this fragment's root view, the app user id, the token, and the
        // device type, vid and pid.
        new CustomizeLayoutUtils().init(view, null,
                SP.getInstance().getAppUserId(),
                SP.getInstance().getToken(), device.getType(), device.getVid(), device.getPid());
    }

    @Override
    protected void onclickEvent(int id) {

        if (R.id.me_info_tv == id) {
            openActivity(ConfigUtil.USERINFO);
        } else if (R.id.me_setting_ll == id) {
            openActivity(ConfigUtil.SEETING);

        } else if (R.id.me_themes_ll == id) {
            openActivity(ConfigUtil.THEME);
        } else if (R.id.me_mr_ll == id) {
            openActivity(ConfigUtil.AlarnClock);
        } else if (R.id.me_hsh_tv == id) {
            showShorCutDialog();
        } else if (R.id.me_card_edit_ll == id) {
            startActivity(new Intent(mContext, EditCardActivity.class));
        } else if (R.id.me_customize_startup_image_ll == id) {
            startActivity(new Intent(mContext, CustomStartupImageActivity.class));
        }
    }

    /**
     * Every MeActivity page is the same activity; the number passed as an extra picks which
     * fragment it shows.
     */
    private void openActivity(int number) {
        Intent intent = new Intent(mContext, MeActivity.class);
        intent.putExtra(ConfigUtil.ActivityToShowFragment, number);
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on every start shows changes made by any screen while this one was hidden;
        // refreshUserInfo() passes false, so the host is not notified here.
        refreshUserInfo();
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    /**
     * 主题切换
     */
    @Override
    public void changeTheme(int color) {
        // Called by the base activity when a theme broadcast arrives; the info background and both
        // icons are recoloured.
        changeIconColor(color);
    }

    @Override
    public void downDataSuccess() {

    }

    private void changeIconColor(int color) {

        me_info_view.setBackgroundColor(color);
        me_setting_iv.setImageDrawable(ChangeIconColorUtil.getTintDrawable(getContext(), R.mipmap.bodyfat_scale_setting_device, color));
        me_themes_iv.setImageDrawable(ChangeIconColorUtil.getTintDrawable(getContext(), R.mipmap.bodyfat_scale_themes, color));
    }

    @Override
    public void showData(int SourceActivity, Object data) {

    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        refreshUserInfo(false);
    }

    public void refreshUserInfo(boolean isNotity) {
        // The shown user is the current data sub-user, not necessarily the app's account user.
        User user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        if (user != null) {
            // The null check on me_name_tv keeps a call made before findView from touching unbound
            // views.
            if (me_name_tv != null) {
                try {
                    // Avatar errors are caught and printed, so the name and goal are still set
                    // when the avatar fails.
                    AvatarUtils.showAvatar(getContext(), roundBgTextView, 30, user.getPhoto(), user.getSex(), TimeUtils.getAge(user.getBirthday()));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                me_name_tv.setText(user.getNickname());
                // A null or empty goal or unit shows the "not set" string instead of a value.
                if (user.getWieghtGoal() == null || user.getWeightGoalUnit() == null || user.getWieghtGoal().isEmpty() || user.getWeightGoalUnit().isEmpty()) {
                    me_goal_tv.setText(getResources().getString(R.string.body_fat_scale_not_set));
                } else {
                    // A unit that contains a double quote is replaced with "0" on this user object
                    // before parsing.
                    if (user.getWeightGoalUnit() == null || user.getWeightGoalUnit().contains("\"")) {
                        user.setWeightGoalUnit("0");
                    }
                    // The unit must be decimal digits for parseInt; for example a goal "60.5" with
                    // unit "0" shows "60.5 " followed by weightUnitToString(0).
                    me_goal_tv.setText(user.getWieghtGoal() + " " + UnitUtil.weightUnitToString(Integer.parseInt(user.getWeightGoalUnit())));
                }
            }


        }
        // When notifying is asked for and a host listener is set, the host gets the user even if
        // the lookup returned null.
        if (toRefreshActivity != null && isNotity) {
            toRefreshActivity.refreshFromFragment(ConfigUtil.REFRESH_USER, this, user);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_CODE refreshes the info and notifies the host; cancelled
        // pages change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                refreshUserInfo(true);
            }
        }

    }


    private void createShortCut() {

        // The device is read again here, so the shortcut uses the id stored at the moment of the
        // tap.
        device = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        if (device != null) {
            // With no icon URL the shortcut uses the default scale icon; with a URL the icon is
            // downloaded first.
            if (device.getIconUrl() != null && !device.getIconUrl().isEmpty()) {
                GlideShowImgUtil.downloadImg(mContext, device.getIconUrl(), new GlideShowImgUtil.onDownImgCallback() {
                    @Override
                    public void success(Object object) {
                        // A null download result also falls back to the default icon, so a
                        // shortcut is made either way for a known device.
                        if (object != null) {
                            AppStart.createShortCut(mContext, BodyFatMainNetworkActivity.class, device.getDeviceId(), device.getType(), (Bitmap) object, device.getDeviceName());
                        } else {
                            AppStart.createShortCut(mContext, BodyFatMainNetworkActivity.class, device.getDeviceId(), device.getType(), R.mipmap.type_body_fat_scale_ic, device.getDeviceName());
                        }
                    }
                });
            } else {
                AppStart.createShortCut(mContext, BodyFatMainNetworkActivity.class, device.getDeviceId(), device.getType(), R.mipmap.type_body_fat_scale_ic, device.getDeviceName());
            }
        }
    }

    public void showShorCutDialog() {
        createShortCut();
        // The dialog is shown after createShortCut is called, and it is shown even when no device
        // was found.
        DesktopShortcutDialogFragment.newInstance().show(getChildFragmentManager());
    }
}
