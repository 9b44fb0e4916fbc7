/*
 * Holds the food-type picker's list and tracks the chosen entry as a check flag on each bean.
 * setId must run first: it loads the list and checks the probe's saved type. setCurType moves the
 * check, and getCurType and getCurIndex read it back; before the list is loaded, both return 0.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solretro.ailink.modulefoodtemp.model.FoodTypeBean;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

import java.util.List;

/**
 * The food types of the picker, with the probe's saved type checked (the first when none).
 */
public class TypeAdapterViewModel extends ViewModel {
    private final MutableLiveData<List<FoodTypeBean>> mList = new MutableLiveData<>();

    public MutableLiveData<List<FoodTypeBean>> getList() {
        return mList;
    }

    public void setId(int id) {
        List<FoodTypeBean> list = FoodUtil.getFoodTypeList();
        mList.setValue(list);
        int type = SPFood.getFoodType(id);
        // A saved type of 0 means none was chosen, so the first entry's type is checked.
        setCurType(type == 0 ? list.get(0).getType() : type);
    }

    public void setCurType(int type) {
        List<FoodTypeBean> list = mList.getValue();
        if (list != null) {
            for (FoodTypeBean bean : list) {
                // Sets flags on the same beans in place, and setting the same list again notifies
                // observers; a type not in the list leaves nothing checked.
                bean.setCheck(bean.getType() == type);
            }
            mList.setValue(list);
        }
    }

    public int getCurType() {
        List<FoodTypeBean> list = mList.getValue();
        if (list != null) {
            for (FoodTypeBean bean : list) {
                if (bean.isCheck()) {
                    return bean.getType();
                }
            }
        }
        // Returns 0, which is no type code, when the list is not loaded or nothing is checked.
        return 0;
    }

    public int getCurIndex() {
        List<FoodTypeBean> list = mList.getValue();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    return i;
                }
            }
        }
        // Also 0 when nothing is checked, which looks the same as the first entry being checked.
        return 0;
    }
}
