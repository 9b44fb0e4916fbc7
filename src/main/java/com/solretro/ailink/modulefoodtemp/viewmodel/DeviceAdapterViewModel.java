/*
 * Holds the probe cards shown by the device adapter as a LiveData list of FoodDeviceBean, seeded
 * with one entry whose food type and degree come from SPFood. Each refresh method changes beans in
 * place, merging connection count, live readings, stored settings and cooking timers, then sets
 * the same list again to notify observers. SPFood acts as shared persistent state: refreshDevice
 * clears a probe's stored settings once its timer has expired, and refreshType rereads them.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapterViewModel extends ViewModel {
    private final MutableLiveData<List<FoodDeviceBean>> mList = new MutableLiveData<>();

    public MutableLiveData<List<FoodDeviceBean>> getList() {
        return mList;
    }

    public DeviceAdapterViewModel() {
        // One bean with id 0 is created here, so the list starts with a single entry.
        List<FoodDeviceBean> list = new ArrayList<>();
        FoodDeviceBean bean = new FoodDeviceBean();
        bean.setId(0);
        bean.setConnect(false);
        bean.setType(SPFood.getFoodType(bean.getId()));
        bean.setDegree(SPFood.getDegree(bean.getId()));
        list.add(bean);
        mList.setValue(list);
    }

    public void refreshDevice(int size, int typeFish, int typeBeef, int typeSteak, int typeSalmon) {
        List<FoodDeviceBean> list = mList.getValue();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FoodDeviceBean bean = list.get(i);
                // Beans at positions below the reported count are marked connected.
                bean.setConnect(i < size);
                int timing;
                int deTiming;
                // A timer counts as running only while a start stamp exists and the stop stamp is
                // still ahead of now.
                if (SPFood.getStartStamp(bean.getId()) != 0 && SPFood.getStopStamp(bean.getId()) > System.currentTimeMillis()) {
                    // Both values are whole seconds by integer division; e.g. a start 90 500 ms
                    // ago with a 600 000 ms window gives timing 90 and deTiming 600.
                    timing = Math.round((System.currentTimeMillis() - SPFood.getStartStamp(bean.getId())) / 1000L);
                    deTiming = Math.round((SPFood.getStopStamp(bean.getId()) - SPFood.getStartStamp(bean.getId())) / 1000L);
                } else {
                    // An absent or expired timer resets the stored food type, degree and target,
                    // so the next refreshType shows these defaults.
                    SPFood.setFoodType(bean.getId(), 0);
                    SPFood.setDegree(bean.getId(), 3);
                    SPFood.setTargetTemp(bean.getId(), -1);
                    timing = 0;
                    deTiming = 0;
                }
                // Less than one second elapsed also truncates to 0, so such a probe keeps its
                // plain connection state.
                if (timing == 0 || deTiming == 0) {
                    continue;
                }
                bean.setTiming(timing);
                bean.setDeTiming(deTiming);
                bean.setDeTiming(true);
                // A running timer keeps the card connected even when its position is beyond the
                // reported count.
                bean.setConnect(true);
            }
        }
        mList.setValue(list);
    }

    public void refreshResult(int index, int internalUnit, int internalTemp, int ambientUnit, int ambientTemp, int targetUnit, int targetTemp, int targetInternalTemp, int reserved, int cookingStatus, int version, int cookMode, int errStatus) {
        List<FoodDeviceBean> list = mList.getValue();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // index is 1-based here, unlike refreshAlert and the other index methods, and
                // readings for a disconnected card are dropped.
                if (index - 1 == i && list.get(i).isConnect()) {
                    list.get(i).setInternalTemp(internalTemp);
                    // A negative reading hides that field instead of showing a value.
                    list.get(i).setShowInternal(internalTemp >= 0);
                    list.get(i).setTargetTemp(targetTemp);
                    list.get(i).setShowTarget(targetTemp >= 0);
                    list.get(i).setAmbientTemp(ambientTemp);
                    list.get(i).setShowAmbient(ambientTemp >= 0);
                }
            }
        }
        mList.setValue(list);
    }

    public void refreshAll(boolean isC) {
        refreshType(isC);
        refreshTargetTemp(isC);
    }

    public void refreshType(boolean isC) {
        List<FoodDeviceBean> list = mList.getValue();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // SPFood is read by list position, which matches the bean id only while ids follow
                // positions, as the seeded id 0 does.
                list.get(i).setType(SPFood.getFoodType(i));
                list.get(i).setDegree(SPFood.getDegree(i));
                // Target temperature is reloaded only for connected cards and only when isC is
                // true.
                if (list.get(i).isConnect() && isC) {
                    list.get(i).setTargetTemp(SPFood.getTargetTemp(i));
                }
            }
        }
        mList.setValue(list);
    }

    public void refreshTargetTemp(boolean isC) {
        List<FoodDeviceBean> list = mList.getValue();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isConnect() && isC) {
                    float temp = SPFood.getTargetTemp(i);
                    list.get(i).setTargetTemp(temp);
                    list.get(i).setShowTarget(temp >= 0);
                }
            }
        }
        mList.setValue(list);
    }

    public void refreshAlert(int index, boolean isAlert) {
        List<FoodDeviceBean> list = mList.getValue();
        if (list != null) {
            // index is 0-based and must be in range; the list size is not checked.
            list.get(index).setAlert(isAlert);
        }
        mList.setValue(list);
    }

    public void refreshComplete(int index, boolean isComplete) {
        List<FoodDeviceBean> list = mList.getValue();
        if (list != null) {
            list.get(index).setCompleted(isComplete);
        }
        mList.setValue(list);
    }

    public void clearTiming(int index) {
        List<FoodDeviceBean> list = mList.getValue();
        if (list != null) {
            list.get(index).setTiming(0);
            // Both setDeTiming overloads are called: the int one zeroes the duration and the
            // boolean one clears the timing flag that refreshDevice sets.
            list.get(index).setDeTiming(0);
            list.get(index).setDeTiming(false);
        }
        mList.setValue(list);
    }
}
