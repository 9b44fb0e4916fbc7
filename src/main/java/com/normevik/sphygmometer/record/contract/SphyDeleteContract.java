/*
 * View and presenter pair for deleting records, either selected ones or all of a member's records
 * on one device.
 */
package com.normevik.sphygmometer.record.contract;

import com.normevik.greendaolib.bean.SphyRecord;

import java.util.List;

/**
 * 删除血压记录(服务器和本地)
 */
public interface SphyDeleteContract {
    interface View {
        void onDeleteSuccess();

        void onDeleteFailure();
    }

    interface Presenter {
        void deleteSphyData(long appUserId, String token, List<SphyRecord> list, String ids);

        /**
         * Note the parameter order, subUserId then deviceId, which is also the order
         * SphyDataModel.deleteAllSphyDataInDb takes.
         */
        void deleteAllSphyData(long appUserId, String token, long subUserId, long deviceId);

        void detachView();
    }
}
