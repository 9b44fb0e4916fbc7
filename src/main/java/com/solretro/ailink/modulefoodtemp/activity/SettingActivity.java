/*
 * Shows and edits the current device's settings: its name, alert type, cook mode and temperature
 * unit, plus a button that removes the device. The view model holds the values as LiveData, and
 * observe() renders them; alert, mode and unit changes are written to SPFood first and then pushed
 * into that LiveData. Rename and removal go to the server through DeviceHttpUtils, and only a 200
 * reply updates the local database and sends REFRESH_DEVICE_DATA. The device id comes from SPFood,
 * and the device row is read from DBHelper once in onCreate.
 */
package com.solretro.ailink.modulefoodtemp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivitySettingBinding;
import com.solretro.ailink.modulefoodtemp.util.DialogUtil;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;
import com.solretro.ailink.modulefoodtemp.util.ScreenUtil;
import com.solretro.ailink.modulefoodtemp.viewmodel.SettingActivityViewModel;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.DeleteDeviceBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.SP;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private FoodActivitySettingBinding mBinding;
    private SettingActivityViewModel mViewModel;

    private Device mDevice;
    /**
     * Device id read once from SPFood in onCreate; httpRename treats -1 as no device.
     */
    private long mDeviceId;
    /**
     * Taps on the version row since the last reveal.
     */
    private int mClickVersionCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.food_activity_setting);
        mViewModel = ViewModelProviders.of(this).get(SettingActivityViewModel.class);
        ScreenUtil.setViewTopMargin(mBinding.consTop);

        // Observers are attached before any listener can push new values into the view model.
        observe();

        mDeviceId = SPFood.getDeviceId();
        mDevice = DBHelper.getInstance().findDevice(mDeviceId);

        mBinding.unitTemp.setWidth(30);
        mBinding.unitTemp.setColorBgSelect(ContextCompat.getColor(this,R.color.food_color_alert));
        // Switch values 0 and 1 use the same codes as SPFood.getTempUnit: 0 for Celsius, 1 for
        // Fahrenheit.
        mBinding.unitTemp.setUnits(new ArrayList<Pair<Integer, String>>() {
            {
                add(new Pair<>(0,"℃"));
                add(new Pair<>(1,"℉"));
            }
        });
        mBinding.unitTemp.setOnSwitchListener((position, unit) -> {
            // Picking the unit that is already set returns at once, so no broadcast goes out.
            if(unit == SPFood.getTempUnit()){
                return;
            }
            SPFood.setTempUnit(unit);
            mViewModel.getTempUnit().setValue(unit);
            // Local broadcast so other screens registered for this action can redraw in the new
            // unit.
            Intent intent = new Intent("BROADCAST_SET_TEMP_UNIT");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBinding.ivBack.getId()) {
            finish();
        } else if (v.getId() == mBinding.consDevice.getId()) {
            // The dialog opens with the current name; the entered string goes to httpRename.
            DialogUtil.showDeviceNameDialog(this, mDevice.getDeviceName(), new DialogUtil.DialogListener() {
                @Override
                public void onString(String str) {
                    httpRename(str);
                }
            });
        } else if (v.getId() == mBinding.consAlert.getId()) {
            DialogUtil.showAlertTypeDialog(this, SPFood.getAlertType(), new DialogUtil.DialogListener() {
                @Override
                public void onInteger(int i) {
                    // The choice is stored first, then pushed to the LiveData so the observer
                    // redraws tvAlert from the same value.
                    SPFood.setAlertType(i);
                    mViewModel.getAlertType().setValue(i);
                }
            });
        } else if (v.getId() == mBinding.consMode.getId()) {
            DialogUtil.showCookModeDialog(this, SPFood.getCookMode(), new DialogUtil.DialogListener() {
                @Override
                public void onInteger(int i) {
                    SPFood.setCookMode(i);
                    mViewModel.getCookMode().setValue(i);
                }
            });
        } else if(v.getId() == mBinding.consVersion.getId()){
            // Five taps on the version row show the device identifiers
            mClickVersionCount++;
            if(mClickVersionCount >= 5){
                // The counter restarts, so the next reveal again takes five taps.
                mClickVersionCount = 0;
                long deviceId = SPFood.getDeviceId();
                // The device is read again from the database rather than from mDevice, and the
                // toast appears only when that row exists.
                Device device = DBHelper.getInstance().findDevice(deviceId);
                if(device != null){
                    Toast.makeText(this,"CID："+device.getType() + "，VID：" + device.getVid() + "，PID：" + device.getPid(),Toast.LENGTH_LONG).show();
                }
            }
        } else if (v.getId() == mBinding.tvRemoveDevice.getId()) {
            DialogUtil.showTipsDialog(this, getResources().getString(R.string.food_prompt),
                    getResources().getString(R.string.food_confirm_remove_device),
                    getResources().getString(R.string.food_confirm), new DialogUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            DeviceHttpUtils deviceHttpUtils = new DeviceHttpUtils();
                            deviceHttpUtils.postDeleteDevice(SP.getInstance().getAppUserId(),
                                    SP.getInstance().getToken(), SPFood.getDeviceId(), new DeviceHttpUtils.OnDeleteDeviceListener() {
                                        @Override
                                        public void onSuccess(DeleteDeviceBean deleteDeviceBean) {
                                            // The device row and its local records are deleted
                                            // only when the server removed the device (200).
                                            int code = deleteDeviceBean.getCode();
                                            if (code == 200) {
                                                // Food-temperature records are removed before the
                                                // device row, both keyed by the stored device id;
                                                // screens listening for REFRESH_DEVICE_DATA are then
                                                // told, and the main activity route opens.
                                                DBHelper.getInstance().getFoodTempHelper().removeAllData(SPFood.getDeviceId());
                                                DBHelper.getInstance().deleteDevice(SPFood.getDeviceId());
                                                Intent intent = new Intent(BroadcastConfig.REFRESH_DEVICE_DATA);
                                                LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(intent);
                                                ARouter.getInstance().build("/app/MainActivity").navigation();
                                            } else {
                                                // Any other server code goes to the shared
                                                // HttpCodeIm handler.
                                                HttpCodeIm.getInstance().onCode(code);
                                            }
                                        }

                                        @Override
                                        public void onFailed(DeleteDeviceBean deleteDeviceBean) {
                                            // A failed request is always reported as code 400,
                                            // whatever the bean holds.
                                            HttpCodeIm.getInstance().onCode(400);
                                        }
                                    });
                        }
                    });
        }

    }

    private void observe() {
        // Each observer turns a null value into an empty text or into the label for code 0, so a
        // missing setting still shows a valid entry.
        mViewModel.getDeviceName().observe(this, s -> {
            if (s != null) {
                mBinding.tvDeviceName.setText(s);
            } else {
                mBinding.tvDeviceName.setText("");
            }
        });
        mViewModel.getDeviceMac().observe(this, s -> {
            if (s != null) {
                mBinding.tvDeviceMac.setText(s);
            } else {
                mBinding.tvDeviceMac.setText("");
            }
        });
        mViewModel.getFirmwareVersion().observe(this, s -> {
            if (s != null) {
                mBinding.tvVersion.setText(s);
            } else {
                mBinding.tvVersion.setText("");
            }
        });
        mViewModel.getAlertType().observe(this, integer -> {
            if (integer != null) {
                mBinding.tvAlert.setText(FoodUtil.getAlertTypeStr(this, integer));
            } else {
                mBinding.tvAlert.setText(FoodUtil.getAlertTypeStr(this, 0));
            }
        });
        mViewModel.getTempUnit().observe(this, unit -> {
            if (unit != null) {
                mBinding.unitTemp.setSelectValue(unit);
            } else {
                mBinding.unitTemp.setSelectValue(0);
            }
        });
        mViewModel.getCookMode().observe(this, integer -> {
            if (integer != null) {
                mBinding.tvMode.setText(FoodUtil.getCookModeStr(this, integer));
            } else {
                mBinding.tvMode.setText(FoodUtil.getCookModeStr(this, 0));
            }
        });
    }

    /**
     * Sends the new name to the server and, on a 200 reply, applies it locally.
     */
    private void httpRename(String name) {
        DeviceHttpUtils deviceHttpUtils = new DeviceHttpUtils();
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // Without a user id, a non-empty token and a device id, nothing is sent and the new name
        // is dropped without a message.
        if (appUserId == 0 || token == null || token.equals("") || mDeviceId == -1) {
            return;
        }
        // The update sends every device field again with only the name changed; room, MAC, type,
        // VID and PID come from mDevice.
        deviceHttpUtils.postUpdateDevice(appUserId, token, mDeviceId, mDevice.getRoomId(),
                name, mDevice.getMac(), mDevice.getType(), mDevice.getVid(), mDevice.getPid(), new DeviceHttpUtils.OnUpdateDeviceListener() {
                    @Override
                    public void onSuccess(UpdateDeviceBean updateDeviceBean) {
                        if (updateDeviceBean.getCode() == 200) {
                            // On 200 the new name goes into the in-memory device, the label, the
                            // REFRESH_DEVICE_DATA broadcast and the database row.
                            mDevice.setDeviceName(name);
                            mBinding.tvDeviceName.setText(name);
                            Intent intent = new Intent(BroadcastConfig.REFRESH_DEVICE_DATA);
                            LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(intent);
                            DBHelper.getInstance().updateDevice(mDevice);
                        } else {
                            HttpCodeIm.getInstance().onCode(updateDeviceBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(UpdateDeviceBean updateDeviceBean) {
                        // A failed request passes the bean's own code to HttpCodeIm.
                        HttpCodeIm.getInstance().onCode(updateDeviceBean.getCode());
                    }
                });
    }

}
