/*
 * Uploads a user's offline eight-electrode records one at a time through a single shared instance.
 * uploadOfflineRecord loads the device's offline rows into dataList and stores the user and a
 * height in whole centimetres. uploadRecord then takes the head record, first sends its add-on
 * cache through Bm40HttpUtils when there is one, and passes the resulting JSON to
 * HttpUtil.addHistoryRecord. Every outcome, success or failure, reaches uploadNextData, which
 * drops the head and starts the next record, so records go out strictly in order until the list is
 * empty.
 */
package zalvotia.net.eightscale.Utils;

import zalvotia.net.eightscale.Bean.AddHistoryBean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.bm40.Bm40HttpUtils;
import com.normevik.httplib.device.bm40.bean.AddBm40Bean;
import com.normevik.httplib.device.bm40.bean.HttpBm40Bean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UserDataHelper;

import java.util.List;

public class LocalDataHelper {
    /**
     * Queue of pending records. Index 0 is the record in flight and is removed only after its
     * requests finish.
     */
    private List<EightBodyFatRecord> dataList;
    private Gson gson = new Gson();
    private Bm40HttpUtils bm40HttpUtils;
    /**
     * Height truncated to whole centimetres; for example, 170.8 cm becomes 170.
     */
    private int heightCm; //身高
    //上传本地离线数据
    public void uploadOfflineRecord(User user, long deviceId) {
        this.user = user;
        // Replaces any earlier queue. Nothing is uploaded when the query returns no rows.
        dataList = DBHelper.getInstance().getEightBodyFat().getOffLineData(user.getAppUserId(), user.getSubUserId(), deviceId);

        if (dataList != null && dataList.size() > 0) {
            // Without both a height and a height unit, nothing is uploaded at all, not even
            // records that have no add-on data.
            if (!TextUtils.isEmpty(user.getHeight()) && !TextUtils.isEmpty(user.getHeightUnit())) {
                // The unit string must parse as an int; otherwise parseInt throws here, outside
                // any catch.
                String heightToCm = AllUnitUtils.getHeightToCm(Integer.parseInt(user.getHeightUnit()), user.getHeight(), 1);
                this.heightCm = (int) Float.parseFloat(heightToCm);
                uploadRecord();
            }
        }
    }

    private User user;

    private void uploadRecord() {
        if (dataList.size() == 0) {
            return;
        }
        if (bm40HttpUtils == null) {
            bm40HttpUtils = new Bm40HttpUtils();
        }
        // The head is read here but not removed; uploadNextData removes it once its requests
        // complete.
        final EightBodyFatRecord record = dataList.get(0);
        String bm40CacheData = record.getBm40CacheData();
        if (TextUtils.isEmpty(bm40CacheData)) {
            uploadScaleData(record, null);
            return;
        }
        try {
            // 缓存格式: 数据_数量
            int i = bm40CacheData.lastIndexOf("_");
            // For "abc_3", data becomes "abc" and bconNumber 3. With no underscore, or one at
            // index 0 (no samples, "_0"), the record is uploaded without add-on data.
            if (i > 0) {
                int bconNumber = Integer.parseInt(bm40CacheData.substring(i + 1));
                bm40CacheData = bm40CacheData.substring(0, i);
                String weightToKg = AllUnitUtils.getWeightToKg(record.getWeightUnit(), record.getWeight(), record.getWeightPoint());
                // Weight in kg is truncated to an int; for example, 72.9 becomes 72.
                int weight = (int) Float.parseFloat(weightToKg);
                String measurementTime = TimeUtils.getTimeSecondAll(record.getCreateTime());
                bm40HttpUtils.saveData(record.getAppUserId(), record.getSubUserId(),
                        SP.getInstance().getToken(),
                        record.getDeviceId(), TimeUtils.getAge(user.getBirthday()), user.getSex(), heightCm,
                        weight, measurementTime, bm40CacheData, "FEFEFEFEFEFEFEFE",

                        bconNumber, "", "", new OnHttpListener<AddBm40Bean>() {
                            @Override
                            public void onSuccess(AddBm40Bean bean) {
                                if (bean.getCode() == 200) {
                                    // The server's add-on result is serialized to JSON and sent
                                    // with the record as deDataBm40Json.
                                    String s = gson.toJson(bean.getData(), HttpBm40Bean.class);
                                    uploadScaleData(record, s);
                                } else {
                                    // A non-200 add-on reply skips the record entirely; it is not
                                    // uploaded without the add-on data.
                                    uploadNextData();
                                }

                            }

                            @Override
                            public void onFailed(AddBm40Bean bean) {
                                uploadNextData();
                            }
                        });
            } else {
                uploadScaleData(record, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse or conversion errors, such as a non-numeric count after the underscore, skip
            // this record and continue with the next one.
            uploadNextData();
        }

    }

    private void uploadScaleData(final EightBodyFatRecord record, final String jsonResult) {
        HttpUtil.getHttpUtil().addHistoryRecord(record, SP.getInstance().getToken(), jsonResult, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                AddHistoryBean addHistoryBean = (AddHistoryBean) bean;
                // The local row and the user's saved record are replaced with the server's data.
                if (addHistoryBean != null && addHistoryBean.getData() != null) {
                    DBHelper.getInstance().getEightBodyFat().updateEightBodyFat(addHistoryBean.getData());
                    if (user != null) {
                        UserDataHelper.getInstance().saveUserEightBodyFat(addHistoryBean.getData(), user);
                    }
                }
                // Called whether or not data came back, so the queue advances either way.
                uploadNextData();
            }

            @Override
            public void onFailed() {
                uploadNextData();
            }
        });

    }

    private void uploadNextData() {
        // The size check keeps remove(0) from throwing on an empty list. The recursion through
        // uploadRecord stops once the list is empty.
        if (dataList != null && dataList.size() > 0) {
            dataList.remove(0);
            uploadRecord();
        }

    }

    private LocalDataHelper() {
    }

    public static LocalDataHelper getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when getInstance first reads it, and class initialization makes that
     * happen only once.
     */
    private static class SingleHolder {
        private static LocalDataHelper INSTANCE = new LocalDataHelper();
    }
}
