/*
 * Loads the stored rows of one cook session for SPFood's current device, given the session's
 * create time, and posts them to mList for the screen's observers.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.normevik.greendaolib.bean.FoodTempRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

import java.util.List;

/**
 * The rows of one cook session (same create time), oldest first; an empty session posts nothing.
 */
public class RecordDetailActivityViewModel extends ViewModel {
    private final MutableLiveData<List<FoodTempRecord>> mList = new MutableLiveData<>();

    public MutableLiveData<List<FoodTempRecord>> getList() {
        return mList;
    }

    public void setCreateTime(long createTime) {
        List<FoodTempRecord> list = DBHelper.getInstance().getFoodTempHelper().getDataByCreateTime(SPFood.getDeviceId(), createTime);
        // An empty result leaves any list posted earlier in place, and observers are not called.
        if (!list.isEmpty()) {
            mList.setValue(list);
        }
    }
}
