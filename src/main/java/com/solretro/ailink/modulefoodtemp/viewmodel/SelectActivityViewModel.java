/*
 * Loads the selected probe's target temperature from SPFood for the selection screen and exposes
 * the probe id, displayed temperature and unit setting as LiveData.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

public class SelectActivityViewModel extends ViewModel {
    private final MutableLiveData<Float> mTemp = new MutableLiveData<>();
    private final MutableLiveData<Integer> mTempUnit = new MutableLiveData<>();
    private final MutableLiveData<Integer> mId = new MutableLiveData<>();

    public MutableLiveData<Float> getTemp() {
        return mTemp;
    }

    public MutableLiveData<Integer> getTempUnit() {
        return mTempUnit;
    }

    public MutableLiveData<Integer> getId() {
        return mId;
    }

    public void setId(int id) {
        // The id is posted first, so its observers run before the temperature and unit are set.
        mId.setValue(id);
        float temp = SPFood.getTargetTemp(id);
        if (temp < 0) {
            // A negative stored target means none is set, so 135 is used, before any unit
            // conversion.
            temp = 135;
        }
        // With unit setting 1 the stored value goes through FoodUtil.getFByC and is rounded to a
        // whole number for display.
        if (SPFood.getTempUnit() == 1) {
            temp = Math.round(FoodUtil.getFByC(temp));
        }
        mTemp.setValue(temp);
        mTempUnit.setValue(SPFood.getTempUnit());
    }

    public int getIdValue() {
        if (mId.getValue() != null) {
            return mId.getValue();
        }
        return 0;
    }

    public float getCurTemp() {
        if (mTemp.getValue() != null) {
            return mTemp.getValue();
        }
        return 0;
    }

}
