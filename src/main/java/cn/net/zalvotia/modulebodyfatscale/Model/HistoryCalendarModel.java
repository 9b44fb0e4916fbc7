/*
 * Caches the current sub user's body-fat records for the stored device and answers calendar
 * queries from that cache through the BaseModel callbacks. The constructor starts getHistory on a
 * background thread, which reports the user with tag UserData and calls downDataSuccess once any
 * records exist. getDataRecord and getDayRecord then filter the cached list by day or by month and
 * report HistoryData or HistoryDay. Queries made before the load finishes return without any
 * callback. DelDataRecord deletes records on the server and in the local database, while
 * removeData only drops one from the cache.
 */
package cn.net.zalvotia.modulebodyfatscale.Model;

import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryCalendarModel extends ModelBase{

    /**
     * Written by the background thread in getHistory and read by the query methods; it stays null
     * until that load completes.
     */
    private List<BodyFatRecord> bodyFatRecordList;
    private User mUser;

    public HistoryCalendarModel(BaseModel baseModel) {
        super(baseModel);
        getHistory();
    }

    public static final int HistoryData = 0;
    public static final int UserData = 1;
    public static final int HistoryDay = 2;


    /**
     * 获取数据
     */
    public void getHistory(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                mUser = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
                if (mUser != null) {
                    baseModel.showData(UserData ,mUser);
                }
                // Both the device id and the sub user id come from the stored preferences, so
                // switching either needs a new getHistory call to refresh the cache.
                bodyFatRecordList = DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(SPbodyfat.getInstance().getDeviceId(), SPbodyfat.getInstance().getDataSubUserId(), 1000, 0);
                if (bodyFatRecordList != null && bodyFatRecordList.size() > 0) {
                    baseModel.downDataSuccess();
                }
            }
        }).start();
    }

    /**
     * 根据日期查询记录
     */
    public void getDataRecord(long time){
        if (bodyFatRecordList == null) {
            return;
        }
        List<BodyFatRecord> bfList = new ArrayList<>();
        for(int i = 0 ;i<bodyFatRecordList.size() ;i++){
            // Records match when their formatted date strings are equal, so any time on the same
            // calendar day counts.
            if (Tools.longtoDate(time).equals(Tools.longtoDate(bodyFatRecordList.get(i).getCreateTime()))) {
                bfList.add(bodyFatRecordList.get(i));
            }
        }
        baseModel.showData(HistoryData ,bfList);
    }

    public void removeData(BodyFatRecord bodyFatRecord) {
        if (bodyFatRecordList == null) {
            return;
        }
        bodyFatRecordList.remove(bodyFatRecord);
    }

    /**
     * 根据月份给出有记录得日期天数
     * @param time 月份的时间轴
     */
    public void getDayRecord(long time){
        if (bodyFatRecordList == null) {
            return;
        }
        // The set collapses duplicates, so records on the 3rd, the 3rd again and the 17th report
        // {3, 17}.
        Set<Integer> storeDataDay = new HashSet<>();
        for(int i = 0 ;i<bodyFatRecordList.size() ;i++){
            if (Tools.longtoMonth(time).equals(Tools.longtoMonth(bodyFatRecordList.get(i).getCreateTime()))) {
                storeDataDay.add(Integer.parseInt(Tools.longtoDay(bodyFatRecordList.get(i).getCreateTime())));
            }
        }
        baseModel.showData(HistoryDay ,storeDataDay);
    }

    public void DelDataRecord(HashMap<Long, BodyFatRecord> deleteData) {
        if (deleteData != null) {
            for (BodyFatRecord bodyFatRecord : deleteData.values()) {
                // A record without a server id is sent with id 0, and the local row is deleted
                // whether the server call succeeds or fails.
                HttpUtil.getHttpUtil().delHistoryRecord(bodyFatRecord.getBodyFatId() == null ? 0L : bodyFatRecord.getBodyFatId(), new HttpUtil.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        DBHelper.getInstance().getBodyFat().deleteBabyData(bodyFatRecord);
                    }

                    @Override
                    public void onFailed() {
                        DBHelper.getInstance().getBodyFat().deleteBabyData(bodyFatRecord);
                    }
                });
            }
        }
    }

}
