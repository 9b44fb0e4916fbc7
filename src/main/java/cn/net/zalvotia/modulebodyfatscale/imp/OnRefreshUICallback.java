/*
 * Callback contract through which the body fat scale side reports sync progress, live weight,
 * unit, test state, users, offline records and ADC readings to a UI. The default methods do
 * nothing, so an implementer overrides only the ones it needs.
 */
package cn.net.zalvotia.modulebodyfatscale.imp;

import cn.net.zalvotia.modulebodyfatscale.Bean.AppHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.ble.BleWeightDataBean;

public interface OnRefreshUICallback {
    void syncRecordsStatus(int amount);
    void getMcuParameter(int mcu, int data);
    void refreshWeight(BleWeightDataBean bleWeightDataBean);
    void syncUnit(int hmi);
    void testStatus(int testStatus);
    void testFinish(Object object);
    void updateUserAndUserList(int amount);

    void syncUser(int userId);
    void getOffLineRecordsApp(AppHistoryRecordBean appHistoryRecordBean);
    void getOffLineRecordsMcu(McuHistoryRecordBean mcuHistoryRecordBean);
    void getAdc(int adc);
    /**
     * Empty default bodies: callers can invoke these on any implementer, and nothing happens
     * unless it overrides them.
     */
    default void  queryInfantResult(int result){};

    default void  onVersion46(String version46){};
    default void  onVersion(String version){};
    default void  A6order(byte[] data){};
    default void  needBmiData( boolean isNeed){};
}
