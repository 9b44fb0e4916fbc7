/*
 * Keeps the infant-mode screen's state and uploads a newly saved infant record. When the server
 * accepts the record, its returned id is written back into the local database row. The user's
 * weight history is then saved, but only if the owning user still exists locally.
 */
package cn.net.zalvotia.modulebodyfatscale.infantmode;

import androidx.lifecycle.ViewModel;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpNewListener;
import com.normevik.httplib.device.bodyFatScale.BodyFatScaleHttpUtils;
import com.normevik.httplib.device.bodyFatScale.bean.AddBodyFatBean;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.SingleLiveData;
import com.normevik.modulebase.utils.UserDataHelper;

public class InfantModeViewModel extends ViewModel {

    /**
     * 当前婴儿模式状态
     */
    public int infantMode = -1;

    private BodyFatScaleHttpUtils mBodyFatScaleHttpUtils;

    private SingleLiveData<Integer> bleStatusSingleLiveData;

    /**
     * The LiveData is created lazily on the first call, so every later caller observes the same
     * instance.
     */
    public SingleLiveData<Integer> getBleStatusSingleLiveData() {
        if (null == bleStatusSingleLiveData) {
            bleStatusSingleLiveData = new SingleLiveData<>();
        }
        return bleStatusSingleLiveData;
    }

    public void uploadRecord(BodyFatRecord record){
        // The HTTP helper is created on the first upload and reused for later uploads.
        if (mBodyFatScaleHttpUtils == null) {
            mBodyFatScaleHttpUtils = new BodyFatScaleHttpUtils();
        }
        mBodyFatScaleHttpUtils.addHistoryRecord(SaveInfantDataUtil.changeToHttpBean(record), SP.getInstance().getToken(), new OnHttpNewListener() {
            @Override
            public <T> void onSuccess(T result) {
                // The cast assumes the listener always delivers an AddBodyFatBean.
                AddBodyFatBean bean = (AddBodyFatBean) result;
                // When the server returns no data, the record keeps its local id of -1 and nothing
                // more is saved.
                if(bean.getData() == null || bean.getData() == null){
                    return;
                }
                record.setBodyFatId(bean.getData().getBodyFatId());
                // Persists the server-issued bodyFatId onto the row that was already inserted by
                // addBabyData.
                DBHelper.getInstance().getBodyFat().updateBabyDataId(record);
                // The weight is copied into the user's data only when a user with the record's
                // subUserId is found.
                User user = DBHelper.getInstance().findUserId(record.getSubUserId());
                if (user != null) {
                    UserDataHelper.getInstance().saveWeight(record.getCreateTime(), record.getAppUserId(),
                            record.getSubUserId(),record.getDeviceId(), record.getWeight(), record.getWeightUnit(), record.getWeightPoint(), user);
                }
            }
            // Failures are ignored, so the record stays in the database with id -1.
            @Override
            public <T> void onFailed(T result) {
            }
        });
    }



}
