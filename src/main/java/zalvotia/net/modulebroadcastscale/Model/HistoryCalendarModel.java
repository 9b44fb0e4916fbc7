/*
 * Loads the selected sub-user and that user's body-fat records for the current device on a
 * background thread, and keeps the records in memory. It answers calendar queries from that list
 * through baseModel.showData, tagging each result with one of the code constants below.
 * getDataRecord and getDayRecord return without a result until the background load has assigned
 * the list, so callers should wait for downDataSuccess. DelDataRecord asks the server to delete
 * each record and then deletes it locally, while removeData only drops a record from the in-memory
 * list.
 */
package zalvotia.net.modulebroadcastscale.Model;

import zalvotia.net.modulebroadcastscale.Util.HttpUtil;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HistoryCalendarModel extends ModelBase {
    public static final int HistoryData = 0;//返回同一天的历史数据
    public static final int UserData=1;//返回用户数据
    public static final int HistoryDay=2;//返回有历史数据的天数

    /**
     * Assigned by the background thread in getHistory and read by the query methods on the
     * caller's thread; stays null until that load finishes.
     */
    private List<BodyFatRecord> bodyFatRecordList;
    private  User  mUser;

    public HistoryCalendarModel(BaseModel baseModel) {
        super(baseModel);
        getHistory();
    }

    /**
     * 获取到历史数据
     */
    public void getHistory() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The user is looked up with the same stored sub-user id that the record query
                // below uses, so the user and the records refer to the same person.
                mUser = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
                if (mUser!=null){
                    baseModel.showData(UserData,mUser);
                }

                bodyFatRecordList = DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(
                        SPBroadCastBodyFat.getInstance().getDeviceId(), SPBroadCastBodyFat.getInstance().getDataSubUserId(), 1000, 0);

                // downDataSuccess fires only for a non-null, non-empty list; with no records the
                // caller gets no signal.
                if (bodyFatRecordList != null) {
                    if (bodyFatRecordList.size() > 0) {
                        baseModel.downDataSuccess();
                    }
                }
            }
        }).start();
    }

    /**
     * 返回同一天的数据
     *
     * @param time 时间
     */
    public void getDataRecord(long time) {
        if (bodyFatRecordList == null) {
            return;
        }
        List<BodyFatRecord> records = new ArrayList<>();
        for (int i = 0; i < bodyFatRecordList.size(); i++) {
            // Records match when Tools.longtoDate gives the same string for both timestamps, so
            // times that format to the same day are grouped together regardless of the hour.
            if (Tools.longtoDate(time).equals(Tools.longtoDate(
                    bodyFatRecordList.get(i).getCreateTime()))) {
                records.add(bodyFatRecordList.get(i));
            }
        }
        baseModel.showData(HistoryData, records);
    }

    /**
     * 移除数据
     *
     * @param bodyFatRecord 记录
     */
    public void removeData(BodyFatRecord bodyFatRecord) {
        if (bodyFatRecordList == null) {
            return;
        }
        bodyFatRecordList.remove(bodyFatRecord);
    }

    /**
     * 返回有历史数据的时间
     *
     * @param time 时间
     */
    public void getDayRecord(long time) {
        if (bodyFatRecordList == null) {
            return;
        }
        // A set keeps each day once: records on the 3rd, the 3rd again and the 15th of the
        // requested month yield {3, 15}.
        HashSet<Integer> days = new HashSet<Integer>();
        for (int i = 0; i < bodyFatRecordList.size(); i++) {
            if (Tools.longtoMonth(time).equals(Tools.longtoMonth(
                    bodyFatRecordList.get(i).getCreateTime()))) {
                days.add(Integer.parseInt(Tools.longtoDay(bodyFatRecordList.get(i).getCreateTime())));
            }
        }
        baseModel.showData(HistoryDay, days);
    }


    /**
     * 删除所有数据
     */
    public void DelDataRecord(HashMap<Long, BodyFatRecord> delmap){
        if (delmap!=null){
            for (final BodyFatRecord record:delmap.values()) {
                // A record with no server id sends 0 as the id. The local record is deleted in
                // both onSuccess and onFailed, and the in-memory list is not touched here.
                HttpUtil.getHttpUtil().delHistoryRecord(record.getBodyFatId() == null ? 0L : record.getBodyFatId().longValue(), new HttpUtil.ResultCallback() {
                  @Override
                  public void onSuccess(Object data) {
                      DBHelper.getInstance().getBodyFat().deleteBabyData(record);
                  }
                  @Override
                  public void onFailed() {
                      DBHelper.getInstance().getBodyFat().deleteBabyData(record);
                  }
              });
            }
        }
    }

}
