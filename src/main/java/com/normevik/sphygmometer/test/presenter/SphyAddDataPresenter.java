/*
 * Saves a finished measurement. addSphyDataToDb inserts the row with no bpId and then starts the
 * upload. On success, the server's bean is converted with SphyTableUtil and written back through
 * addSphyData. The insert runs on the calling thread, and upload failures are only logged.
 */
package com.normevik.sphygmometer.test.presenter;

import com.normevik.greendaolib.bean.SphyRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.sphy.SphyHttpUtils;
import com.normevik.httplib.device.sphy.bean.AddSphyBean;
import com.normevik.modulebase.utils.L;
import com.normevik.sphygmometer.db.SphyTableUtil;
import com.normevik.sphygmometer.test.contract.SphyAddDataContract;

/**
 * 一次测量的结果: 先存本地数据库, 再上传服务器; 上传成功后写回服务器的记录(bpId)
 */
public class SphyAddDataPresenter implements SphyAddDataContract.Presenter, SphyHttpUtils.OnAddSphyListener {

    private SphyAddDataContract.View view;

    public SphyAddDataPresenter(SphyAddDataContract.View view) {
        this.view = view;
    }

    @Override
    public void addSphyDataToDb(long appUserId, String token, long deviceId, long subUserId, String dia, String sys,
                                int pul, int unit, int point, long createTime) {
        // The constructor takes sys before dia, while this method's parameters list dia first.
        // bpId, medicine and feel are null for a fresh measurement.
        SphyRecord record = new SphyRecord(createTime, null, appUserId, subUserId, deviceId, sys, dia, pul, point, unit,
                null, null);
        // Inserting before the upload keeps the measurement even if the upload fails.
        DBHelper.getInstance().getSphy().addSphyData(record);
        uploadSphyData(appUserId, token, record);
    }

    @Override
    public void uploadSphyData(long appUserId, String token, SphyRecord record) {
        // This presenter is the callback, so the result arrives in onSuccess or onFailed.
        new SphyHttpUtils().postAddSphy(appUserId, token, record.getDeviceId(), record.getSubUserId(), record.getDia(),
                record.getUnit(), record.getPoint(), record.getSys(), record.getPul(), record.getMedicine(),
                record.getFeel(), record.getCreateTime(), this);
    }

    @Override
    public void onSuccess(AddSphyBean data) {
        // Only code 200 with non-null data is stored; any other code is logged.
        if (data.getCode() == 200 && data.getData() != null) {
            DBHelper.getInstance().getSphy().addSphyData(SphyTableUtil.getSphyRecord(data.getData()));
        } else {
            L.e("SphyAddDataPresenter", "上传血压记录失败:" + data.getCode());
        }
    }

    @Override
    public void onFailed(AddSphyBean data) {
        L.e("SphyAddDataPresenter", "上传血压记录失败");
    }

    @Override
    public void detachView() {
        view = null;
    }
}
