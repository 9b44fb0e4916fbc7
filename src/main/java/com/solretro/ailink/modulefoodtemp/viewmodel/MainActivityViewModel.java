/*
 * Holds main-screen status values (alert count, Bluetooth state, battery state and battery level)
 * as LiveData. Plain getters return a default while no value has been posted yet.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MainActivityViewModel extends ViewModel {
    private final MutableLiveData<Integer> mAlertNum = new MutableLiveData<>();
    private final MutableLiveData<Integer> mBleState = new MutableLiveData<>();
    private final MutableLiveData<Integer> mBatteryState = new MutableLiveData<>();
    private final MutableLiveData<Integer> mBatteryNum = new MutableLiveData<>();

    public MutableLiveData<Integer> getAlertNum() {
        return mAlertNum;
    }

    public MutableLiveData<Integer> getBleState() {
        return mBleState;
    }

    public MutableLiveData<Integer> getBatteryState() {
        return mBatteryState;
    }

    public MutableLiveData<Integer> getBatteryNum() {
        return mBatteryNum;
    }

    public int getAlertNumValue() {
        if (mAlertNum.getValue() != null) {
            return mAlertNum.getValue();
        }
        // -1 marks an unset count, while the two state getters fall back to 0.
        return -1;
    }

    public int getBleStateValue() {
        if (mBleState.getValue() != null) {
            return mBleState.getValue();
        }
        return 0;
    }

    public int getBatteryStateValue() {
        if (mBatteryState.getValue() != null) {
            return mBatteryState.getValue();
        }
        return 0;
    }

    public int getBatteryNumValue() {
        if (mBatteryNum.getValue() != null) {
            return mBatteryNum.getValue();
        }
        // Uses the same -1 default as the alert count, so a level of 0 stays distinguishable from
        // no reading.
        return -1;
    }
}
