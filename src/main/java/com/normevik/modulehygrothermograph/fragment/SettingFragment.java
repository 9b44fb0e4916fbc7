/*
 * Settings screen for one temperature and humidity device: it shows device info and lets the user
 * pick the temperature unit, turn temperature and humidity alerts on or off with range bars, pick
 * a report interval, open Wi-Fi setup, rename the device or delete it. Alert edits only change the
 * in-memory arrays and set isNeedRefresh. A one-second delayed handler message, or a pause, stop
 * or hidden change, then runs toSaveWarm. toSaveWarm posts the ranges to the server, stores them
 * in SPHumiture, tells the host activity and sends them through HumitureBleData. initSb and
 * setDevice use views found in initView, so initView has to have run before them.
 */
package com.normevik.modulehygrothermograph.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.net.zalvotia.modulecustomize.CustomizeLayoutUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.DeleteDeviceBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.dialog.MoveDataDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TextUtils;
import com.normevik.modulebase.utils.UnitUtils;
import com.normevik.modulehygrothermograph.Ble.HumitureBleData;
import com.normevik.modulehygrothermograph.R;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;
import com.normevik.modulehygrothermograph.View.SelectSeekBar;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_del;
    private TextView tv_mac;
    private TextView tv_version;
    /**
     * 温度单位
     */
    private RadioGroup rb_unit;
    private ImageView iv_icon;

    /**
     * 温度开关
     */
    private Switch sw_temp;
    /**
     * 温度范围
     */
    private SelectSeekBar ssb_temp;
    /**
     * 湿度开关
     */
    private Switch sw_humidity;
    /**
     * 湿度范围
     */
    private SelectSeekBar ssb_humidity;
    /**
     * 是否开启温度警告
     */
    private boolean isOpenTemp;

    /**
     * 是否开启湿度警告
     */
    private boolean isOpenHumidity;
    /**
     * 温度最大值最小值
     */
    private int[] tempMaxMin;
    /**
     * 湿度最大值最小值
     */
    private int[] humidityMaxMin;
    private TextView tv_version_value;
    private TextView tv_temp_warm;
    private TextView tv_humidity_warm;
    private TextView tv_humidity_rang;
    private ConstraintLayout cl_wifi;
    /**
     * Counts taps on tv_version; the fifth tap shows vid and pid and resets it to zero.
     */
    private int clickNum = 0;
    private CheckBox rb_ten;
    private CheckBox rb_three;
    private TextView tv_wifi;
    private TextView tv_temp_rang;
    /**
     * Set by every alert edit and cleared by toSaveWarm, so a batch of edits is saved once and
     * later lifecycle calls with no edits do nothing.
     */
    private boolean isNeedRefresh;
    /**
     * Created lazily by whichever request method runs first, then reused by the other requests.
     */
    private DeviceHttpUtils deviceHttpUtils;
    private long appUserId;
    private String token;
    private TextView tv_wifi_name;
    /**
     * Holds the last value given to clickClick, so a call made before the views exist is still
     * applied when initData runs.
     */
    private boolean clickable = false;

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Message 1 is the delayed save posted after each alert edit; it arrives only if no newer
        // edit reset the timer within one second.
        if (msg.what == 1) {
            toSaveWarm();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.humiture_setting_fragment;
    }

    @Override
    protected void initData() {
        appUserId = SP.getInstance().getAppUserId();
        token = SP.getInstance().getToken();
        // Loads the saved switch states and ranges before setDevice, so the unit listener that
        // setDevice can fire finds tempMaxMin already set.
        initSb();
        setDevice(device);
        // Only device type 54 shows the Wi-Fi row; for other types it keeps its layout visibility.
        if (device.getType() == 54) {
            cl_wifi.setVisibility(View.VISIBLE);
        }
        clickClick(clickable);
    }

    /**
     * Turns the alert and interval controls on or off together, but only for type 54. The rb_three
     * null check skips view work before initView has bound the views.
     */
    public void clickClick(boolean bl) {
        clickable = bl;
        if (rb_three != null) {
            if (device.getType() == 54) {
                rb_three.setClickable(bl);
                rb_ten.setClickable(bl);
                sw_humidity.setClickable(bl);
                sw_temp.setClickable(bl);
                ssb_humidity.setClickable(bl);
                ssb_temp.setClickable(bl);
            }
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        tv_del = view.findViewById(R.id.tv_del);
        tv_mac = view.findViewById(R.id.tv_mac);
        rb_unit = view.findViewById(R.id.rb_unit);
        iv_icon = view.findViewById(R.id.iv_icon);

        sw_temp = view.findViewById(R.id.sw_temp);
        ssb_temp = view.findViewById(R.id.ssb_temp);
        tv_version = view.findViewById(R.id.tv_version);

        sw_humidity = view.findViewById(R.id.sw_humidity);
        tv_temp_warm = view.findViewById(R.id.tv_temp_warm);
        tv_temp_rang = view.findViewById(R.id.tv_temp_rang);
        ssb_humidity = view.findViewById(R.id.ssb_humidity);
        tv_version_value = view.findViewById(R.id.tv_version_value);
        tv_humidity_rang = view.findViewById(R.id.tv_humidity_rang);
        tv_humidity_warm = view.findViewById(R.id.tv_humidity_warm);
        rb_ten = view.findViewById(R.id.rb_ten);
        rb_three = view.findViewById(R.id.rb_three);
        tv_wifi_name = view.findViewById(R.id.tv_wifi_name);
        tv_wifi = view.findViewById(R.id.tv_wifi);
        cl_wifi = view.findViewById(R.id.cl_wifi);

        rb_ten.setOnClickListener(this);
        rb_three.setOnClickListener(this);
        tv_mac.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        tv_version.setOnClickListener(this);
        tv_temp_warm.setOnClickListener(this);
        tv_humidity_warm.setOnClickListener(this);
        tv_wifi.setOnClickListener(this);
        rb_ten.setText("10" + getString(R.string.humiture_min));
        rb_three.setText("30" + getString(R.string.humiture_min));
        // RadioGroup.check in setDevice also fires this listener when the selection changes, so
        // binding a device can write it to the database and send event 2 to the activity.
        rb_unit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_c) {
                    device.setUnit1(TempStatusUtils.TEMPUnit_C);
                } else if (checkedId == R.id.rb_f) {
                    device.setUnit1(TempStatusUtils.TEMPUnit_F);
                }
                // Redraws the temperature bar in the new unit; tempMaxMin itself always stays in
                // Celsius.
                refreshWarm();
                DBHelper.getInstance().updateDevice(device);
                fragmentToActivity.onEvent(2, device);
            }
        });
        ssb_temp.setOnSelectListener(new SelectSeekBar.OnSelectListener() {
            @Override
            public void onSelect(int first, int second) {
                isNeedRefresh = true;
                // The bar reports values in the unit on screen; in Fahrenheit they go through FToC
                // and are cut to whole degrees by the int cast before storage.
                if (device.getUnit1() == TempStatusUtils.TEMPUnit_C) {
                    tempMaxMin[0] = first;
                    tempMaxMin[1] = second;
                } else {
                    tempMaxMin[0] = (int) UnitUtils.FToC(first);
                    tempMaxMin[1] = (int) UnitUtils.FToC(second);
                }
                // Debounce: this drops every pending message on mHandler, not just earlier saves,
                // then posts a new save one second later, so dragging the bar sends one update.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
            }
        });

        ssb_humidity.setOnSelectListener(new SelectSeekBar.OnSelectListener() {
            @Override
            public void onSelect(int first, int second) {
                isNeedRefresh = true;
                humidityMaxMin[0] = first;
                humidityMaxMin[1] = second;
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        initSb();
        String wifiName = SPHumiture.getInstance().getWiFiName();
        // An empty stored name means no network is set up, so a placeholder text is shown instead.
        if (wifiName.isEmpty()) {
            wifiName = getString(R.string.humiture_no_config_wifi);
        }
        tv_wifi_name.setText(wifiName);
        // Only a stored 1800 checks rb_three; every other value, including 600, shows rb_ten as
        // checked.
        if (SPHumiture.getInstance().getReportTime() == 1800) {
            rb_three.setChecked(true);
        } else {
            rb_ten.setChecked(true);
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_mac) {
            showMoveName();
        } else if (v.getId() == R.id.tv_del) {
            showDeleteDialog();
        } else if (v.getId() == R.id.tv_humidity_warm) {
            // The label text, not the Switch, takes the click; the Switch is set by hand to match
            // the toggled flag.
            isNeedRefresh = true;
            isOpenHumidity = !isOpenHumidity;
            sw_humidity.setChecked(isOpenHumidity);
            // The on/off state is saved at once, but the range and the server, BLE and activity
            // updates still wait for the debounced toSaveWarm.
            SPHumiture.getInstance().saveHumidityWarmStatus(isOpenHumidity);
            if (isOpenHumidity) {
                ssb_humidity.setVisibility(View.VISIBLE);
                tv_humidity_rang.setVisibility(View.VISIBLE);
            } else {
                tv_humidity_rang.setVisibility(View.GONE);
                ssb_humidity.setVisibility(View.GONE);
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 1 * 1000);

        } else if (v.getId() == R.id.tv_temp_warm) {
            isNeedRefresh = true;
            isOpenTemp = !isOpenTemp;
            sw_temp.setChecked(isOpenTemp);
            SPHumiture.getInstance().saveTempWarmStatus(isOpenTemp);
            if (isOpenTemp) {
                ssb_temp.setVisibility(View.VISIBLE);
                tv_temp_rang.setVisibility(View.VISIBLE);
            } else {
                ssb_temp.setVisibility(View.GONE);
                tv_temp_rang.setVisibility(View.GONE);
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
        } else if (v.getId() == R.id.tv_version) {
            clickNum++;
            // The count keeps going while device is null and resets only when the toast is shown.
            if (clickNum == 5 && device != null) {
                MyToast.makeText(getContext(), "vid:" + device.getVid() + " pid:" + device.getPid(), Toast.LENGTH_SHORT);
                clickNum = 0;
            }
        } else if (v.getId() == R.id.rb_ten) {
            // These are CheckBoxes, not a RadioGroup, so the other box is unchecked by hand to
            // keep them exclusive.
            rb_ten.setChecked(true);
            rb_three.setChecked(false);
            // The new interval goes only to the BLE layer when one exists; this screen does not
            // save it, and onResume reads it back from SPHumiture.
            if (HumitureBleData.getInstance() != null) {
                HumitureBleData.getInstance().setReportTime(600);
            }
        } else if (v.getId() == R.id.rb_three) {
            rb_three.setChecked(true);
            rb_ten.setChecked(false);
            if (HumitureBleData.getInstance() != null) {
                HumitureBleData.getInstance().setReportTime(1800);
            }
        } else if (v.getId() == R.id.tv_wifi) {
            fragmentToActivity.onEvent(TempStatusUtils.TO_CONFIG_WIFI, null);
        }
    }

    /**
     * Runs on both hide and show; with no pending edits the isNeedRefresh guard makes it do
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        toSaveWarm();
    }

    @Override
    public void onPause() {
        super.onPause();
        toSaveWarm();
    }

    @Override
    public void onStop() {
        super.onStop();
        toSaveWarm();
    }

    /**
     * Cancels the pending delayed message first, so a save started by a lifecycle call is not
     * repeated when that message arrives.
     */
    private void toSaveWarm() {
        mHandler.removeCallbacksAndMessages(null);

        // A null context means the fragment is detached; the edits stay pending in isNeedRefresh
        // and the arrays.
        if (isNeedRefresh && getContext() != null) {
            setWarmHttp();
            SPHumiture.getInstance().saveWarmMaxMin(TempStatusUtils.Humidity, humidityMaxMin[0], humidityMaxMin[1]);
            SPHumiture.getInstance().saveWarmMaxMin(TempStatusUtils.Temp, tempMaxMin[0], tempMaxMin[1]);
            isNeedRefresh = false;
            if (fragmentToActivity != null) {
                fragmentToActivity.onEvent(TempStatusUtils.Warm, null);
            }
            if (HumitureBleData.getInstance() != null) {
                // Index 1 is passed before index 0 for each range, in the same order as the server
                // string built in setWarmHttp.
                HumitureBleData.getInstance().setWarmConfig(isOpenTemp, tempMaxMin[1], tempMaxMin[0], isOpenHumidity, humidityMaxMin[1], humidityMaxMin[0]);
            }
        }
    }

    private void refreshWarm() {
        if (device.getUnit1() == TempStatusUtils.TEMPUnit_C) {
            // Celsius bar spans -20 to 60. Stored values outside it are clamped for display only:
            // for example, a stored tempMaxMin[1] of -30 is drawn as -20 and tempMaxMin[0] of 70
            // as 60; the array keeps -30 and 70.
            ssb_temp.setSelectRangValue(-20, 60);
            tv_temp_rang.setText(String.format("%s%s(%s)", getString(R.string.humiture_tip_temp),
                    getString(R.string.humiture_warm_temp_rang), TempStatusUtils.TEMP_C));
            ssb_temp.setSelectValue(tempMaxMin[1] >= -20 ? tempMaxMin[1] : -20, tempMaxMin[0] <= 60 ? tempMaxMin[0] : 60);
        } else {
            ssb_temp.setSelectRangValue(-4, 140);
            tv_temp_rang.setText(String.format("%s%s(%s)", getString(R.string.humiture_tip_temp),
                    getString(R.string.humiture_warm_temp_rang), TempStatusUtils.TEMP_F));
            // Fahrenheit spans -4 to 140, matching -20 to 60 Celsius. The Celsius values are
            // converted without clamping before being drawn.
            ssb_temp.setSelectValue((int) UnitUtils.CToFOne(tempMaxMin[1]), (int) UnitUtils.CToFOne(tempMaxMin[0]));
        }

    }

    /**
     * Rereads state from SPHumiture on every resume. Edits made before are already saved because
     * onPause runs toSaveWarm first.
     */
    private void initSb() {
        isOpenTemp = SPHumiture.getInstance().isOpenTempWarm();
        isOpenHumidity = SPHumiture.getInstance().isOpenHumidityWarm();
        sw_temp.setChecked(isOpenTemp);
        sw_humidity.setChecked(isOpenHumidity);

        // This only hides the bars; nothing here sets them VISIBLE, so showing them again happens
        // in onClick.
        if (!isOpenTemp) {
            ssb_temp.setVisibility(View.GONE);
            tv_temp_rang.setVisibility(View.GONE);
        }

        if (!isOpenHumidity) {
            ssb_humidity.setVisibility(View.GONE);
            tv_humidity_rang.setVisibility(View.GONE);
        }

        tempMaxMin = SPHumiture.getInstance().getWarmMaxMin(TempStatusUtils.Temp);
        humidityMaxMin = SPHumiture.getInstance().getWarmMaxMin(TempStatusUtils.Humidity);

        tv_humidity_rang.setText(String.format("%s%s(%%)", getString(R.string.humiture_tip_humidity), getString(R.string.humiture_warm_temp_rang)));
        // Humidity bar spans 0 to 99. ssb_temp's range and values are set only in refreshWarm, not
        // here.
        ssb_humidity.setSelectRangValue(0, 99);
        ssb_humidity.setSelectValue(humidityMaxMin[1], humidityMaxMin[0]);

    }

    @Override
    public void setDevice(Device device) {
        super.setDevice(device);
        // Returns before the views exist, while detached, or with no device; super.setDevice has
        // already stored the device, so a later initData can bind it.
        if (rb_unit == null || getContext() == null || device == null) {
            return;
        }
        // A missing unit is treated as Celsius and written onto the device, so later unit
        // comparisons never meet null.
        if (device.getUnit1() == null) {
            device.setUnit1(TempStatusUtils.TEMPUnit_C);
        }
        if (device.getUnit1() == TempStatusUtils.TEMPUnit_C) {
            rb_unit.check(R.id.rb_c);
        } else {
            rb_unit.check(R.id.rb_f);
        }
        tv_version_value.setText(device.getVersion());
        tv_mac.setText(TextUtils.setTitleText(getContext(), device.getDeviceName(), getResources().getColor(R.color.grayTextColor), 14, "Mac: " + device.getMac()));
        GlideShowImgUtil.showDefaultImgDevice(getContext(), DeviceTypeUtils.getDeviceImage(device.getType()), device.getIconUrl(), iv_icon);
        new CustomizeLayoutUtils().init(view, iv_icon, appUserId, token, device.getType(), device.getVid(), device.getPid());
    }

    private void showMoveName() {
        MoveDataDialogFragment.newInstance().setTitle(getString(R.string.humiture_device_name), "")
                .setContent(device.getDeviceName(), "", 1).setOnDialogListener(new MoveDataDialogFragment.OnDialogListener() {
            @Override
            public void tvCancelListener(View view) {

            }

            @Override
            public void tvSucceedListener(View view, String message) {
                // An empty name is refused with a toast; nothing is saved and no request is sent.
                if (message.isEmpty()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.input_device_name_txt), Toast.LENGTH_SHORT).show();
                    return;
                }
                device.setDeviceName(message);
                updateDevices();

            }
        }).show(getFragmentManager());
    }

    private void updateDevices() {
        // The loading indicator closes in both callbacks.
        showLoading(30);
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        deviceHttpUtils.postUpdateDevice(appUserId, token, device.getDeviceId(),
                device.getRoomId(),
                device.getDeviceName(),
                device.getMac(),
                device.getType(),
                device.getVid(),
                device.getPid(),
                new DeviceHttpUtils.OnUpdateDeviceListener() {
                    @Override
                    public void onSuccess(UpdateDeviceBean deviceBean) {
                        dismissLoading();
                        // Only code 200 updates the database, the label and the device list. A
                        // success with another code leaves the new name in memory only.
                        if (deviceBean.getCode() == 200) {
                            DBHelper.getInstance().updateDevice(device);
                            tv_mac.setText(TextUtils.setTitleText(getContext(), device.getDeviceName(), getResources().getColor(R.color.grayTextColor), 14,
                                    device.getMac()));
                            //刷新数据
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
                        }
                    }

                    @Override
                    public void onFailed(UpdateDeviceBean error) {
                        dismissLoading();
                        // On failure the new name is still saved locally, so the database can
                        // differ from the server.
                        DBHelper.getInstance().updateDevice(device);
                    }
                });
    }

    private void setWarmHttp() {
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        // sign is 1 only when an alert is on and one range is off its end values. Example:
        // humidity 0 and 100 with temperature -20 and 60 gives 0, because both clauses fail on
        // their first test. Temperature 10 and 50 gives 1.
        int sign = 0;
        if (isOpenHumidity || isOpenTemp) {
            if ((humidityMaxMin[1] != 0 && humidityMaxMin[0] != 100) || (tempMaxMin[1] != -20 && tempMaxMin[0] != 100)) {
                sign = 1;
            }
        }
        // Ranges go as "index1_index0" strings, such as "10_50"; both callbacks are empty, so the
        // reply changes nothing here.
        deviceHttpUtils.postUpdateDevice(appUserId, token, device.getDeviceId(),
                device.getRoomId(),
                device.getDeviceName(), sign,
                tempMaxMin[1] + "_" + tempMaxMin[0],
                humidityMaxMin[1] + "_" + humidityMaxMin[0],
                new DeviceHttpUtils.OnUpdateDeviceListener() {
                    @Override
                    public void onSuccess(UpdateDeviceBean deviceBean) {
                    }

                    @Override
                    public void onFailed(UpdateDeviceBean error) {
                    }
                });
    }

    private void showDeleteDialog() {
        // The button set with setOk shows the cancel text, and the one set with setCancel shows
        // the OK text in red. So onCancelListener below is the confirm action that deletes.
        HintDataDialogFragment.newInstance().setTitle(getString(R.string.delete_device_tips_title))
                .setOk(getContext().getResources().getString(R.string.cancel_bt),
                        getContext().getResources().getColor(R.color.public_white))
                .setCancel(getContext().getResources().getString(R.string.ok_bt),
                        getContext().getResources().getColor(R.color.publicWarningRed))
                .setContent(null, true, 0).setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
            @Override
            public void onCancelListener(View view) {
                deleteDevice();
            }

            @Override
            public void onSucceedListener(View view) {

            }
        }).show(getChildFragmentManager());
    }

    /**
     * 删除设备
     */
    public void deleteDevice() {
        showLoading(30);
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        // Success and failure run the same local cleanup: the device, its data in three tables,
        // the stored Wi-Fi name and the dialog flag are removed. The list is refreshed, the main
        // screen opens and this activity finishes.
        deviceHttpUtils.postDeleteDevice(appUserId, token, device.getDeviceId(),
                new DeviceHttpUtils.OnDeleteDeviceListener() {
                    @Override
                    public void onSuccess(DeleteDeviceBean param) {
                        dismissLoading();
                        SPHumiture.getInstance().removeShowDialog();
                        SPHumiture.getInstance().saveWiFiName("");
                        DBHelper.getInstance().getDBTempHumidityHelper().deleteAllData(device.getDeviceId());
                        DBHelper.getInstance().getDbTempHumidityWiFiHelper().delRecord(device.getDeviceId());
                        DBHelper.getInstance().getDBTempHumidityHelperSort().deleteAllData(device.getDeviceId());
                        DBHelper.getInstance().deleteDevice(device);
                        //刷新数据
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
                        //回到主页面
                        ARouter.getInstance().build("/app/MainActivity").navigation();
                        getActivity().finish();
                    }

                    @Override
                    public void onFailed(DeleteDeviceBean error) {
                        dismissLoading();
                        // Local removal does not wait for the server, so a failed request still
                        // deletes the device on this phone.
                        DBHelper.getInstance().deleteDevice(device);
                        SPHumiture.getInstance().saveWiFiName("");
                        DBHelper.getInstance().getDBTempHumidityHelper().deleteAllData(device.getDeviceId());
                        DBHelper.getInstance().getDbTempHumidityWiFiHelper().delRecord(device.getDeviceId());
                        DBHelper.getInstance().getDBTempHumidityHelperSort().deleteAllData(device.getDeviceId());
                        SPHumiture.getInstance().removeShowDialog();
                        //刷新数据
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
                        ARouter.getInstance().build("/app/MainActivity").navigation();
                        getActivity().finish();
                        L.e(TAG, "网络异常");
                    }
                });
    }


    /**
     * Only passes the call to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
