/*
 * Builds the history list for the record screen from the stored thermometer rows of SPFood's
 * current device. Rows are grouped into sessions, one per run of adjacent rows sharing create time
 * and probe id. Each session keeps its end time, food, doneness and peak internal temperature in
 * the display unit. The sessions are then walked from newest to oldest, with a header item
 * wherever the day changes, and the flat list is posted to mList. refreshData uses setValue, so it
 * must run on the main thread.
 */
package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.normevik.greendaolib.bean.FoodTempRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.ailink.modulefoodtemp.model.FoodRecordBean;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's cook sessions, newest first, each day under a date header. While a session runs
 * (isStart) its newest session is still being written and is left out.
 */
public class RecordAdapterViewModel extends ViewModel {
    private final MutableLiveData<List<FoodRecordBean>> mList = new MutableLiveData<>();

    public MutableLiveData<List<FoodRecordBean>> getList() {
        return mList;
    }

    public void refreshData(boolean isStart) {
        // Oldest row first, so each session's last row is its end and highest time.
        List<FoodTempRecord> records = DBHelper.getInstance().getFoodTempHelper().getAllData(SPFood.getDeviceId());
        List<FoodRecordBean> sessions = new ArrayList<>();
        FoodRecordBean cur = null;
        float maxTemp = 0;
        int unit = 0;
        for (FoodTempRecord record : records) {
            // A session ends where the create time or probe id changes; if another probe's rows
            // fall between rows of one session, that session is split in two.
            if (cur == null || cur.getCreateTime() != record.getCreateTime() || cur.getProbeId() != record.getProbeId()) {
                cur = new FoodRecordBean();
                cur.setCreateTime(record.getCreateTime());
                cur.setProbeId(record.getProbeId());
                sessions.add(cur);
                // Peak and unit restart from the session's first row, and that row's unit is used
                // for the whole session.
                maxTemp = record.getInternalTemp();
                unit = record.getTempUnit();
            }
            cur.setEndTime(record.getDataTime());
            // Overwritten on each row, so the session keeps the food and doneness of its last row.
            cur.setFoodType(record.getFoodType());
            cur.setFoodDegree(record.getFoodDegree());
            maxTemp = Math.max(maxTemp, record.getInternalTemp());
            // Rebuilt on every row, so it ends up showing the final peak; a 63 °C peak with
            // display unit 1 gives 63 × 1.8 + 32 = 145.4, rounded to 145℉.
            cur.setMaxTempStr(Math.round(FoodUtil.getTemp(maxTemp, unit, SPFood.getTempUnit())) + FoodUtil.getTempUnitStr(null, SPFood.getTempUnit()));
        }
        if (isStart && !sessions.isEmpty()) {
            sessions.remove(sessions.size() - 1);
        }
        // Both formatters use the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        List<FoodRecordBean> list = new ArrayList<>();
        String lastDate = null;
        // Walks backwards so the list comes out newest first; a header goes in only when the date
        // differs from the last header's, so all sessions of one day share one header.
        for (int i = sessions.size() - 1; i >= 0; i--) {
            FoodRecordBean session = sessions.get(i);
            String date = dateFormat.format(session.getCreateTime());
            if (!date.equals(lastDate)) {
                FoodRecordBean header = new FoodRecordBean();
                header.setDate(true);
                header.setDateStr(date);
                list.add(header);
                lastDate = date;
            }
            session.setDateStr(date);
            // Start and end clock times, such as 18:05 - 19:40; a session that crosses midnight
            // stays under its start date.
            session.setTimeStr(timeFormat.format(session.getCreateTime()) + " - " + timeFormat.format(session.getEndTime()));
            list.add(session);
        }
        mList.setValue(list);
    }
}
