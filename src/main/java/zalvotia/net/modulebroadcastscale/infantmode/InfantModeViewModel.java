/*
 * Activity-scoped state for the infant screen. It holds a lazily created SingleLiveData that
 * carries Bluetooth connection states to observers, and an upload path that sends a saved infant
 * record to the server. On success the returned id is stored locally and the sub-user's weight is
 * recorded. The HTTP helper is created on the first upload and reused afterwards.
 */
package zalvotia.net.modulebroadcastscale.infantmode;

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

    private BodyFatScaleHttpUtils mBodyFatScaleHttpUtils;

    /**
     * 用来监听蓝牙连接状态
     */
    private SingleLiveData<Integer> bleStatusSingleLiveData;

    public SingleLiveData<Integer> getBleStatusSingleLiveData() {
        // Created on first request, so every later caller shares one instance.
        if (bleStatusSingleLiveData == null) {
            bleStatusSingleLiveData = new SingleLiveData<>();
        }
        return bleStatusSingleLiveData;
    }

    /**
     * 上传数据到服务器并更新数据的返回Id
     *
     * @param bodyFatRecord 婴儿模式数据
     */
    public void uploadRecord(final BodyFatRecord bodyFatRecord) {
        if (mBodyFatScaleHttpUtils == null) {
            mBodyFatScaleHttpUtils = new BodyFatScaleHttpUtils();
        }
        // The record is converted by SaveInfantDataUtil and sent with the stored token; the
        // callback keeps this same record object and updates it later.
        mBodyFatScaleHttpUtils.addHistoryRecord(SaveInfantDataUtil.changeToHttpBean(bodyFatRecord), SP.getInstance().getToken(), new OnHttpNewListener() {
            @Override
            public <T> void onSuccess(T o) {
                AddBodyFatBean addBodyFatBean = (AddBodyFatBean) o;
                // Without response data nothing is written, so the local record keeps no server
                // id.
                if (addBodyFatBean.getData() == null || addBodyFatBean.getData() == null) {
                    return;
                }
                //获取上传的数据相关返回的ID，更新本地数据
                bodyFatRecord.setBodyFatId(addBodyFatBean.getData().getBodyFatId());
                // Writes the server id back into the local baby record.
                DBHelper.getInstance().getBodyFat().updateBabyDataId(bodyFatRecord);

                //保存用户体重
                User user = DBHelper.getInstance().findUserId(bodyFatRecord.getSubUserId());
                // The weight is saved only if the sub-user is found locally.
                if (user != null) {
                    UserDataHelper.getInstance().saveWeight(bodyFatRecord.getCreateTime(), bodyFatRecord.getAppUserId(),
                            bodyFatRecord.getSubUserId(), bodyFatRecord.getDeviceId(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightUnit(),
                            bodyFatRecord.getWeightPoint(),user);
                }

            }

            // Failures are ignored: the local record stays without a server id and no weight is
            // saved.
            @Override
            public <T> void onFailed(T o) {

            }
        });
    }
}
