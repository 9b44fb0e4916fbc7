/*
 * Settings screen for the currently selected body-fat scale: rename, weight-unit choice, firmware
 * version and deletion. initData loads the device and user from DBHelper using ids kept in
 * SPbodyfat, and setView renders them. Unit and name changes mutate the shared device object and
 * go through updateDevices, which saves to the server and then to the local database. Deletion
 * runs from a confirm dialog through deleteDevice to delDevice, which tears down local state. The
 * delete button also reacts to a 5-second hold by posting handler message 1.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.DeviceListActivity;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.ble.BaseBodyFatDevice;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDeviceUtils;
import cn.net.zalvotia.modulebodyfatscale.config.DeviceCustomizeConfig;
import cn.net.zalvotia.modulecustomize.CustomizeModuleUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solretro.moduleview.ThemeUtils;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.dialog.MoveDataDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.AppStart;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TextUtils;
import com.normevik.modulebase.widget.MyTextHintImage;

import java.util.List;

/**
 * @Description： 设置
 */
public class SettingBodyfatFragment extends BaseFragment {


    /**
     * Radio group of the four unit buttons; selectColor checks it for null before restyling.
     */
    private RadioGroup unitrg;
    private MyTextHintImage setting_version;
    private TextView setting_name;
    private Button setting_del;
    /**
     * Bluetooth-side device object looked up from the device type in initData; it may stay null,
     * so unit changes check it before pushing the unit.
     */
    private BaseBodyFatDevice mBaseBodyFatDevice;
    private RadioButton kg;
    private RadioButton st;
    private RadioButton lb;
    private RadioButton jing;
    private ImageView setting_device_logo;
    private LinearLayout ll_setting_set_unit;
    /**
     * Time of the last ACTION_DOWN on the delete button; on release it is compared with the
     * current time to detect a short press.
     */
    private long clickDownTime;

    /**
     * Theme color resource id read in findView; it highlights the selected unit and tints the
     * dialog buttons.
     */
    private int color_2;


    public SettingBodyfatFragment() {
        LayoutId = R.layout.fragment_bodyfat_setting;
    }

    @Override
    protected void onclickEvent(int id) {
        if (id == R.id.setting_name) {
            showMoveName();
        } else if (id == R.id.setting_del) {
            showDeleteDialog();
        } else if (id == R.id.setting_version) {
            // Counts taps on the version row; the fifth tap resets the counter to 0 and opens the
            // module info dialog for this device.
            versionShow++;
            if (versionShow >= 5) {
                versionShow = 0;
                CustomizeModuleUtil.getModuleInfo(getChildFragmentManager(), device.getDeviceId(), device.getType(), device.getVid(), device.getPid(), "1.8");

            }
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Message 1 is sent when the delete button has been held down for 5 seconds
        if (msg.what == 1) {
            // The hold only opens the device list for devices of type 17; other types ignore it.
            if (device.getType() == 17) {
                Intent intent = new Intent(requireContext(), DeviceListActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 删除
     */
    private void showDeleteDialog() {
        // The button slots are swapped: the ok slot carries the cancel label and does nothing,
        // while the cancel slot carries the confirm label in warning red and starts deletion.
        HintDataDialogFragment.newInstance()
                .setTitle(" ")
                .setContent(getString(R.string.delete_device_tips_title), true, 0)
                .setOk(requireContext().getResources().getString(R.string.cancel_bt), requireContext().getResources().getColor(R.color.public_white),
                        ChangeIconColorUtil.getTintDrawable(requireContext().getResources().getDrawable(R.drawable.bg_btn_green), getResources().getColor(color_2)))
                .setCancel(requireContext().getResources().getString(R.string.body_fat_scale_ok_bt), requireContext().getResources().getColor(R.color.publicWarningRed))
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View v) {
                    }

                    @Override
                    public void onCancelListener(View v) {
                        // The loading indicator stays up until the server call returns; delDevice
                        // or onFailed dismisses it.
                        showLoading();
                        deleteDevice();
                    }
                }).show(getChildFragmentManager());
    }


    private void deleteDevice() {
        // The application context is taken before the network call, so delDevice can still use it
        // when the callback fires, even if the fragment is no longer attached by then.
        final Context appContext = requireContext().getApplicationContext();
        HttpUtil.getHttpUtil().delDevices(device, user, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Local cleanup happens only after the server confirms the delete; on failure the
                // device stays in the database and a toast is shown.
                delDevice(appContext);
            }

            @Override
            public void onFailed() {
                dismissLoading();
                MyToast.makeText(requireContext(), getString(R.string.network_anomaly_tips));
                L.e("Constraints", "网络异常");
            }
        });
    }

    /**
     * 保存设备名称和单位
     */
    private void updateDevices() {
        // device already carries the new name or unit when this runs; both callbacks persist that
        // same object.
        showLoading();
        HttpUtil.getHttpUtil().updataDevices(device, SP.getInstance().getAppUserId(), false, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                // On success the view is redrawn from the updated device, the row is saved, and a
                // refresh broadcast is sent so other screens reload device data.
                setView();
                DBHelper.getInstance().updateDevice(device);
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
            }

            @Override
            public void onFailed() {
                dismissLoading();
                // On failure the local row is still updated, so the change stays on the phone
                // although the server did not accept it; no refresh broadcast is sent.
                DBHelper.getInstance().updateDevice(device);
            }
        });
    }

    private Device device;
    private User user;
    /**
     * Tap counter for the version row; see onclickEvent.
     */
    private int versionShow = 0;

    /**
     * ACTION_DOWN arms message 1 for 5 s later; a release or cancel within 2 s disarms it and
     * opens the delete dialog. Returning false leaves the event unconsumed, so the button's normal
     * touch handling still runs.
     */
    private View.OnTouchListener delTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickDownTime = System.currentTimeMillis();
                    // Any pending message 1 from an earlier press is removed, so only one 5-second
                    // timer is live.
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long upTime = System.currentTimeMillis();
                    // Example: a press at t released at t+1500 ms gives 1500 ≤ 2000, so it counts
                    // as a short press.
                    if (upTime - clickDownTime <= 2000) {
                        //短按
                        mHandler.removeMessages(1);
                        showDeleteDialog();
                    }
                    break;
            }
            return false;
        }
    };


    @Override
    protected void findView(View view) {
        // color_2 must be set before selectColor runs below, because the highlight uses it.
        color_2 = ThemeUtils.getThemeColor(SPbodyfat.getInstance().getThemeColor());

        ll_setting_set_unit = view.findViewById(R.id.ll_setting_set_unit);
        unitrg = view.findViewById(R.id.seting_unit_sg);
        setting_version = view.findViewById(R.id.setting_version);
        setting_name = view.findViewById(R.id.setting_name);
        setting_del = view.findViewById(R.id.setting_del);
        kg = view.findViewById(R.id.setting_kg);
        lb = view.findViewById(R.id.setting_lb);
        st = view.findViewById(R.id.setting_st);
        jing = view.findViewById(R.id.setting_jing);
        setting_name.setOnClickListener(this);
        setting_version.setOnClickListener(this);
        setting_device_logo = (ImageView) view.findViewById(R.id.setting_device_logo);
        // The delete button is driven through delTouchListener, for both the short press and the
        // hold.
        setting_del.setOnTouchListener(delTouchListener);

        //设置单位选择
        if (SPbodyfat.getInstance().getWeightUnit() == 0) {
            unitrg.check(R.id.setting_kg);
            selectColor(R.id.setting_kg);
        } else if (SPbodyfat.getInstance().getWeightUnit() == 6) {
            unitrg.check(R.id.setting_lb);
            selectColor(R.id.setting_lb);
        } else if (SPbodyfat.getInstance().getWeightUnit() == 4) {
            unitrg.check(R.id.setting_st);
            selectColor(R.id.setting_st);
        } else {
            unitrg.check(R.id.setting_jing);
            selectColor(R.id.setting_jing);
        }

        // Each choice writes the same unit code to SPbodyfat, to the device row and, if one
        // exists, to the Bluetooth device, then saves through updateDevices. The codes mirror
        // those read above, with jing written as 1.
        unitrg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.setting_kg) {
                    SPbodyfat.getInstance().setWeightUnit(0);
                    device.setUnit1(0);
                    if (mBaseBodyFatDevice!=null){
                        mBaseBodyFatDevice.setWeightUnit(0);
                    }
                } else if (checkedId == R.id.setting_lb) {
                    SPbodyfat.getInstance().setWeightUnit(6);
                    device.setUnit1(6);
                    if (mBaseBodyFatDevice!=null){
                        mBaseBodyFatDevice.setWeightUnit(6);
                    }
                } else if (checkedId == R.id.setting_st) {
                    SPbodyfat.getInstance().setWeightUnit(4);
                    device.setUnit1(4);
                    if (mBaseBodyFatDevice!=null){
                        mBaseBodyFatDevice.setWeightUnit(4);
                    }
                } else {
                    SPbodyfat.getInstance().setWeightUnit(1);
                    device.setUnit1(1);
                    if (mBaseBodyFatDevice!=null){
                        mBaseBodyFatDevice.setWeightUnit(1);
                    }
                }
                updateDevices();
                selectColor(checkedId);
            }
        });
    }

    /**
     * Resets all four buttons to a white background and font_1 text, then paints only the button
     * matching checkedId with the theme color; an id that matches none leaves all four plain.
     */
    private void selectColor(int checkedId) {
        if (unitrg != null) {
            kg.setBackgroundColor(requireContext().getResources().getColor(R.color.white));
            kg.setTextColor(requireContext().getResources().getColor(R.color.font_1));
            lb.setBackgroundColor(requireContext().getResources().getColor(R.color.white));
            lb.setTextColor(requireContext().getResources().getColor(R.color.font_1));
            st.setBackgroundColor(requireContext().getResources().getColor(R.color.white));
            st.setTextColor(requireContext().getResources().getColor(R.color.font_1));
            jing.setBackgroundColor(requireContext().getResources().getColor(R.color.white));
            jing.setTextColor(requireContext().getResources().getColor(R.color.font_1));

            if (checkedId == R.id.setting_kg) {
                kg.setBackgroundColor(requireContext().getResources().getColor(color_2));
                kg.setTextColor(requireContext().getResources().getColor(R.color.white));
            }
            if (checkedId == R.id.setting_lb) {
                lb.setBackgroundColor(requireContext().getResources().getColor(color_2));
                lb.setTextColor(requireContext().getResources().getColor(R.color.white));
            }
            if (checkedId == R.id.setting_st) {
                st.setBackgroundColor(requireContext().getResources().getColor(color_2));
                st.setTextColor(requireContext().getResources().getColor(R.color.white));
            }
            if (checkedId == R.id.setting_jing) {
                jing.setBackgroundColor(requireContext().getResources().getColor(color_2));
                jing.setTextColor(requireContext().getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    protected void initData() {
        // Both records come from DBHelper by ids kept in SPbodyfat; either may be null, and the
        // unit-row setup below is skipped when the device is.
        device = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        setView();
        if (device != null) {
            // The unit row is shown only if DeviceCustomizeConfig reports that this type, vid and
            // pid can switch units.
            boolean supported = DeviceCustomizeConfig.supportUnitCutover(device.getType(), device.getVid(), device.getPid());
            ll_setting_set_unit.setVisibility(supported ? View.VISIBLE : View.GONE);
            mBaseBodyFatDevice=BodyFatDeviceUtils.getBaseBodyFatDevice(device.getType());
        }
    }

    /**
     * Renders the version, the name with its Mac or SN line, the icon and the unit buttons from
     * device; it runs at load and again after a successful save.
     */
    private void setView() {
        if (device != null) {
            setting_version.setTextHint(device.getVersion() + "");
            String name;
            if (device.getDeviceName() != null) {
                name = device.getDeviceName();
            } else {
                name = "";
            }
            // Type 57 labels its identifier as SN and every other type as Mac:; in both cases the
            // value comes from device.getMac().
            String valueTail = device.getType() == 57 ? "SN" : "Mac:";
            String remind = valueTail + device.getMac();
            setting_name.setText(TextUtils.setTitleText(requireContext(), name, getResources().getColor(R.color.font_1), 14, remind));

            GlideShowImgUtil.showDefaultImgDevice(requireContext(), R.drawable.body_fat_scale_setting_device, device.getIconUrl(), setting_device_logo);

            // With no stored list, all four unit buttons are shown. Otherwise the JSON is parsed
            // and only the first entry's codes are used, each making its button visible; buttons
            // not listed are not hidden here.
            if (device.getSupportUnit() == null || device.getSupportUnit().isEmpty()) {
                kg.setVisibility(View.VISIBLE);
                st.setVisibility(View.VISIBLE);
                lb.setVisibility(View.VISIBLE);
                jing.setVisibility(View.VISIBLE);
            } else {
                List<SupportUnitBean> list = JsonHelper.jsonToArrayList(device.getSupportUnit(), SupportUnitBean.class);
                if (list.size() > 0) {
                    for (Integer integer : list.get(0).getSupportUnit()) {
                        if (integer == 0) {
                            kg.setVisibility(View.VISIBLE);
                        } else if (integer == 1) {
                            jing.setVisibility(View.VISIBLE);
                        } else if (integer == 6) {
                            lb.setVisibility(View.VISIBLE);
                        } else if (integer == 4) {
                            st.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // This runs after the list handling, so for language ids 0 and 1 st is hidden even if
            // the device supports it, and for other ids it is shown even if not listed.
            int id = LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId());
            boolean isCN = id == 0 || id == 1;
            st.setVisibility(isCN ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 保存设备名称
     */
    private void showMoveName() {
        // Without a device there is nothing to rename, so no dialog is shown.
        if (device == null) {
            return;
        }
        MoveDataDialogFragment.newInstance()
                .setTitle(getString(R.string.rename_input), "")
                .setOk("", 0, ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_green), ContextCompat.getColor(mContext, color_2)))
                .setContent(device.getDeviceName(), "", 1)
                .setAutoFocus(true)
                .setOnDialogListener(new MoveDataDialogFragment.OnDialogListener() {
                    @Override
                    public void tvSucceedListener(View v, String editTextString) {
                        // An empty name is rejected with a toast and the input dropped; non-empty
                        // text is set on device and saved through updateDevices.
                        if (editTextString.isEmpty()) {
                            //名称不能为空
                            Toast.makeText(requireContext(), getResources().getString(R.string.input_device_name_txt), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        device.setDeviceName(editTextString);
                        updateDevices();
                    }

                    @Override
                    public void tvCancelListener(View v) {
                    }
                }).show(getChildFragmentManager());
    }


    @Override
    public void changeTheme(int themeColor) {

    }


    private void delDevice(Context appContext) {
        // Cleanup order: remove the home-screen shortcut for this device, clear its SPbodyfat
        // entries and delete its database row, then dismiss the loading indicator.
        AppStart.removeShortcut(appContext, new Intent(appContext,
                        BodyFatMainActivity.class),
                device.getDeviceId(), device.getDeviceName());
        SPbodyfat.getInstance().clear(device.getDeviceId());
        DBHelper.getInstance().deleteDevice(device);
        dismissLoading();
        // finish_activity asks listening screens to close. The Bluetooth device of the same type
        // is then disconnected, the device list is told to refresh, and the app's main activity is
        // opened through its ARouter route.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("finish_activity"));
        BaseBodyFatDevice bodyFatDevice = BodyFatDeviceUtils.getBaseBodyFatDevice(device.getType());
        if (bodyFatDevice != null) {
            bodyFatDevice.disconnect();
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_LIST));
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }
}
