/*
 * Reads the settings screen's values once, in the constructor: name, MAC and firmware version from
 * the stored device row, and alert type, unit and cook mode from SPFood. Each is exposed as
 * MutableLiveData. The class stores nothing back, so a changed value reaches SPFood only if the
 * caller saves it.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

/**
 * The settings screen's values, read from the device row of SPFood's device and from SPFood.
 */
public class SettingActivityViewModel extends ViewModel {
    private final MutableLiveData<String> mDeviceName = new MutableLiveData<>();
    private final MutableLiveData<String> mDeviceMac = new MutableLiveData<>();
    private final MutableLiveData<String> mFirmwareVersion = new MutableLiveData<>();
    private final MutableLiveData<Integer> mAlertType = new MutableLiveData<>();
    private final MutableLiveData<Integer> mTempUnit = new MutableLiveData<>();
    private final MutableLiveData<Integer> mCookMode = new MutableLiveData<>();

    /**
     * Runs the database and preferences reads when the ViewModel is created; later changes in
     * SPFood are not picked up.
     */
    public SettingActivityViewModel() {
        Device device = DBHelper.getInstance().findDevice(SPFood.getDeviceId());
        // With no device row for the id, for example -1 before any device is set, the three device
        // fields get no value, and their observers are never called.
        if (device != null) {
            mDeviceName.setValue(device.getDeviceName());
            mDeviceMac.setValue(device.getMac());
            mFirmwareVersion.setValue(device.getVersion());
        }
        mAlertType.setValue(SPFood.getAlertType());
        mTempUnit.setValue(SPFood.getTempUnit());
        mCookMode.setValue(SPFood.getCookMode());
    }

    public MutableLiveData<String> getDeviceName() {
        return mDeviceName;
    }

    public MutableLiveData<String> getDeviceMac() {
        return mDeviceMac;
    }

    public MutableLiveData<String> getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public MutableLiveData<Integer> getAlertType() {
        return mAlertType;
    }

    public MutableLiveData<Integer> getTempUnit() {
        return mTempUnit;
    }

    public MutableLiveData<Integer> getCookMode() {
        return mCookMode;
    }
}
