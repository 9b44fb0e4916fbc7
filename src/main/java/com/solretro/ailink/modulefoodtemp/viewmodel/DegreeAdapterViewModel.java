/*
 * Keeps a list of degree options in LiveData and tracks which one is selected through each item's
 * check flag. setId rebuilds the list for a food type and carries over the previously checked
 * degree. The setters re-check items either by position or by degree value. Items are changed in
 * place, so each change ends by setting the same list again, which notifies observers.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;

import java.util.List;

public class DegreeAdapterViewModel extends ViewModel {
    private final MutableLiveData<List<FoodDegreeBean>> mList = new MutableLiveData<>();

    public MutableLiveData<List<FoodDegreeBean>> getList() {
        return mList;
    }

    public void setId(int id, int type) {
        // Read before the new list is built, so the degree checked in the previous list survives
        // the rebuild; with no list yet it is 3.
        int degree = getCurDegree();
        List<FoodDegreeBean> degreeList = FoodUtil.getFoodDegreeList(type);
        // 设置默认温度类型
        boolean isCheckDegree = false;
        for (FoodDegreeBean bean : degreeList) {
            if (degree == bean.getType()) {
                bean.setCheck(true);
                isCheckDegree = true;
            } else {
                bean.setCheck(false);
            }
        }
        // Falls back to the first item when the old degree is not offered for this type, so the
        // list from FoodUtil must hold at least one item.
        if (!isCheckDegree) {
            degreeList.get(0).setCheck(true);
        }
        mList.setValue(degreeList);
    }

    public void setCurIndex(int curIndex) {
        if (mList.getValue() != null) {
            List<FoodDegreeBean> list = mList.getValue();
            for (int i = 0; i < list.size(); i++) {
                // An index outside the list leaves every item unchecked.
                if (i == curIndex) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
            mList.setValue(list);
        }
    }

    public int getCurIndex() {
        if (mList.getValue() != null) {
            List<FoodDegreeBean> list = mList.getValue();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    return i;
                }
            }
        }
        // Also 0 when nothing is checked, so callers cannot tell that case from a real first item.
        return 0;
    }

    public void setCurDegree(int degree) {
        if (mList.getValue() != null) {
            List<FoodDegreeBean> list = mList.getValue();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == degree) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
            mList.setValue(list);
        }
    }

    public int getCurDegree() {
        if (mList.getValue() != null) {
            List<FoodDegreeBean> list = mList.getValue();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    return list.get(i).getType();
                }
            }
        }
        // Default used when no list exists or no item is checked; DeviceAdapterViewModel stores
        // the same 3 when it resets a probe's degree.
        return 3;
    }
}
