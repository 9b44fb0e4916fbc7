/*
 * Presenter contract for saving one measurement: addSphyDataToDb stores it and uploadSphyData
 * sends a stored record, while the view needs no callbacks.
 */
package com.normevik.module4GSphygmometer.test.contract;

import com.normevik.greendaolib.bean.SphyRecord;

/**
 * 保存一次测量: 本地数据库, 再上传服务器
 */
public interface SphyAddDataContract {
    interface View {
    }

    interface Presenter {
        void addSphyDataToDb(long appUserId, String token, long deviceId, long subUserId, String dia, String sys,
                             int pul, int unit, int point, long createTime);

        void uploadSphyData(long appUserId, String token, SphyRecord record);

        void detachView();
    }
}
