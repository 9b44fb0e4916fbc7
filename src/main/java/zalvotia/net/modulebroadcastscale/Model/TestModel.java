/*
 * Supplies the measuring screen with the current sub-user and that user's latest records for the
 * current device, and uploads new measurements. The constructor sends the user first, then either
 * the newest one or two records as a TwoRecordBean or a NULLDATA notice; uploadRecord later writes
 * the server's copy of a record back to the database.
 */
package zalvotia.net.modulebroadcastscale.Model;

import zalvotia.net.modulebroadcastscale.Bean.AddHistoryBean;
import zalvotia.net.modulebroadcastscale.Bean.TwoRecordBean;
import zalvotia.net.modulebroadcastscale.Util.HttpUtil;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

import java.util.List;

/**
 * 测量时的model
 */
public class TestModel extends ModelBase {
    public static final int USERDATA = 10;//返回用户数据
    private User mUser;
    public static final int HISTORYDATA = 11;//返回最新两条历史数据

    public static final int HISTORYSECONDDATA = 14;//返回最新历史数据

    public static final int NULLDATA = 15;//没有数据

    public static final int HIEDHISTORYSECONDDATA = 16;//隐藏最新记录的界面

    public TestModel(BaseModel baseModel) {
        super(baseModel);
        getUserData();
        getNewTwoData();
    }

    private void getUserData() {
        long UserId = SPBroadCastBodyFat.getInstance().getDataSubUserId();
        mUser = DBHelper.getInstance().findUserId(UserId);
        // No USERDATA message is sent when the stored sub-user id has no matching user.
        if (mUser != null) {
            baseModel.showData(USERDATA, mUser);
        }
    }

    /**
     * 从数据库获取前两条数据
     */
    public void getNewTwoData() {
        List<BodyFatRecord> bodyFatRecordList = DBHelper.getInstance().getBodyFat().getNewSecondData(SPBroadCastBodyFat.getInstance().getDataSubUserId(), SPBroadCastBodyFat.getInstance().getDeviceId(), false);
        if (bodyFatRecordList != null && !bodyFatRecordList.isEmpty()) {
            // With a single record the second slot of TwoRecordBean is null, so the receiver must
            // handle a missing older record.
            if (bodyFatRecordList.size() == 1) {
                TwoRecordBean recordBean = new TwoRecordBean(bodyFatRecordList.get(0), null);
                baseModel.showData(HISTORYDATA, recordBean);
            } else {
                TwoRecordBean recordBean = new TwoRecordBean(bodyFatRecordList.get(0), bodyFatRecordList.get(1));
                baseModel.showData(HISTORYDATA, recordBean);
            }
        } else {
            //没有数据显示
            baseModel.showData(NULLDATA, null);
        }
    }

    public void uploadRecord(User user, BodyFatRecord bodyFatRecord) {
        // The record is uploaded with the device id stored in SPBroadCastBodyFat, not one taken
        // from the record.
        HttpUtil.getHttpUtil().addHistoryRecord(user, SPBroadCastBodyFat.getInstance().getDeviceId(), bodyFatRecord, SP.getInstance().getToken(), new HttpUtil.ResultCallback<AddHistoryBean>() {
            @Override
            public void onSuccess(AddHistoryBean data) {
                // On success the returned record is marked as not offline and passed to
                // updateBabyDataId; on failure nothing changes locally.
                if (data.getData() != null) {
                    data.getData().setIsofflineRecord(0);
                    DBHelper.getInstance().getBodyFat().updateBabyDataId(data.getData());
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
