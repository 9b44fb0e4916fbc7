/*
 * Drives one scale that speaks the Aifit frame format over BLE. A singleton made by init wraps the
 * BleDevice. It builds outgoing frames with AifitBodyFatSendData and queues them on the write
 * characteristic, and it hands each notified packet, with the UI callback, to
 * AifitBodyFatParseData. getInstance returns null until init runs, and each init call replaces the
 * previous instance. setWeightUnit and setUser pass the unit and the user to the parser before
 * they send their frames.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

import cn.net.zalvotia.modulebodyfatscale.ble.BaseBodyFatDevice;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDeviceUtils;
import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser;
import cn.net.zalvotia.modulebodyfatscale.imp.OnRefreshUICallback;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendDataBean;
import com.normevik.bluetoothlib.listener.OnBleOtherDataListener;
import com.normevik.modulebase.utils.L;

import java.util.List;

public class AifitBodyFatDevice extends BaseBodyFatDevice implements OnBleOtherDataListener {

    private AifitBodyFatParseData mAifitBodyFatParseData;
    private AifitBodyFatSendData mAifitBodyFatSendData;

    private boolean mFirstSyncUser = true;

    /**
     * Read once from the BleDevice at construction and given to the parser with every notified
     * packet.
     */
    private String mMac;

    /**
     * Holds the instance from the latest init call.
     */
    private static AifitBodyFatDevice sAifitBodyFatDevice;


    private AifitBodyFatDevice(BleDevice bleDevice) {
        super(bleDevice);
        // Without this registration the scale's packets would never reach onNotifyOtherData.
        bleDevice.setNotify(AifitBodyFatConfig.ZALVOTIA_SERVICE_UUID, AifitBodyFatConfig.ZALVOTIA_NOTIFY_CHARACTERISTIC_UUID);
        // The library spaces queued sends by 200, which matters because setDateAndTime, setUser
        // and setUserList each queue several frames in a row.
        bleDevice.setSendDataInterval(200);

        mMac = bleDevice.getMac();
        mAifitBodyFatParseData = new AifitBodyFatParseData();
        mAifitBodyFatSendData = new AifitBodyFatSendData();
        // 不加密
        bleDevice.setA7Encryption(false);
        // Routes notified bytes from the library to onNotifyOtherData.
        bleDevice.setOnBleOtherDataListener(this);

        mAifitBodyFatSendData.getDecimalInfo();
    }

    /**
     * 初始化
     *
     * @param bleDevice 蓝牙设备
     */
    public static void init(BleDevice bleDevice) {
        // Builds a new device each time; the earlier instance is replaced but is not disconnected
        // here.
        sAifitBodyFatDevice = new AifitBodyFatDevice(bleDevice);
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static AifitBodyFatDevice getInstance() {
        return sAifitBodyFatDevice;
    }

    /**
     * 数据解析
     *
     * @param mac  设备地址
     * @param data 数据
     */
    @Override
    public void onNotifyOtherData(String mac, byte[] data) {
        // Passes the mac stored at construction rather than the mac argument, along with the
        // callback last set through setOnRefreshUICallback.
        mAifitBodyFatParseData.parseData(mMac, data, mOnRefreshUICallback);
    }

    @Override
    public void setWeightUnit(int ailinkUnit) {
        L.i("设置单位:" + ailinkUnit + " APP当前单位:" + ailinkUnit);
        // Converts the app's unit code to the scale's code; the parser receives both codes before
        // the sync frame is queued.
        int aifitUnint = BodyFatDeviceUtils.getUnitAilinkToAifit(ailinkUnit);
        if (mAifitBodyFatParseData != null) {
            mAifitBodyFatParseData.setUnit(ailinkUnit, aifitUnint);
        }
        byte[] data = mAifitBodyFatSendData.syncUnit(aifitUnint);
        sendAifitData(data);
    }

    @Override
    public void setDateAndTime() {
        L.i("设置日期和时间");
        // The date frame is queued before the time frame, and each one reads the clock on its own.
        sendAifitData(mAifitBodyFatSendData.syncDate());
        sendAifitData(mAifitBodyFatSendData.syncTime());
    }

    @Override
    public void setUser(DeviceUser deviceUser) {
        L.i("设置用户");
        mAifitBodyFatParseData.setDeviceUser(deviceUser);
        // The user id is fixed at 1, and the id frame is queued ahead of the info frame.
        byte[] syncUserId = mAifitBodyFatSendData.syncUserId(1);
        byte[] syncUserInfo = mAifitBodyFatSendData.syncUserInfo(deviceUser);

        sendAifitData(syncUserId);
        sendAifitData(syncUserInfo);
    }

    @Override
    public void getVersion() {
        L.i("获取版本");
        sendAifitData(mAifitBodyFatSendData.getVersion());
    }

    @Override
    public void getVersion46() {

    }

    @Override
    public void infantMode(int mode) {

    }

    /**
     * 发送用户列表给体脂称
     *
     * @param deviceUserList 用户列表
     */
    @Override
    public void setUserList(List<DeviceUser> deviceUserList) {
        for (DeviceUser deviceUser : deviceUserList) {
            L.i("设置用户列表:" + deviceUser.toString());
        }
        // Only the first 8 users are sent, two per 20-byte frame; for example, 5 users give 3
        // frames, and the last one holds a single user.
        List<byte[]> list = mAifitBodyFatSendData.syncUserList(deviceUserList);
        for (byte[] bytes : list) {
            sendAifitData(bytes);
        }
    }

    @Override
    public void requestSyncHistory() {

        L.i("请求同步历史");
        sendAifitData(mAifitBodyFatSendData.getHistory());
    }

    /**
     * 断开连接
     */
    @Override
    public void disconnect() {
        // Closes only the BLE link; the singleton stays set.
        if (mBleDevice != null) {
            mBleDevice.disconnect();
        }
    }


    @Override
    public void setOnRefreshUICallback(OnRefreshUICallback onRefreshUICallback) {
        mOnRefreshUICallback = onRefreshUICallback;
    }


    /**
     * 直接发送数据给体脂称
     *
     * @param bytes 数据
     */
    private void sendAifitData(byte[] bytes) {
        // Each frame goes to the write characteristic of the same service whose notify
        // characteristic the constructor registered.
        SendDataBean sendDataBean = new SendDataBean(bytes,
                AifitBodyFatConfig.ZALVOTIA_WRITE_CHARACTERISTIC_UUID,
                2, AifitBodyFatConfig.ZALVOTIA_SERVICE_UUID);
        sendData(sendDataBean);
    }

}
