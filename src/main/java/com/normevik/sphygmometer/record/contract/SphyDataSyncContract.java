/*
 * View and presenter pair for syncing blood pressure records with the server.
 */
package com.normevik.sphygmometer.record.contract;

/**
 * 与服务器同步血压记录
 */
public interface SphyDataSyncContract {
    interface View {
        void onSyncDataComplete(boolean isChanged);
    }

    interface Presenter {
        void syncData();

        /**
         * Lets the presenter drop its view when the screen goes away.
         */
        void detachView();
    }
}
