/*
 * Abstract base for a Bluetooth body-fat scale connection. It initialises encryption for the
 * device on construction and stores a cid and two callbacks set from outside. It turns the app's
 * User record into a DeviceUser and sends the current-user packet built by BodyFatDataUtil.
 * Subclasses supply the protocol-specific commands: user list, time, unit, version, history sync,
 * infant mode and disconnect. Some hooks are empty by default so that only the device types that
 * need them override them.
 */
package cn.net.zalvotia.modulebodyfatscale.ble;

import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.ble.bm41.BM41Callback;
import cn.net.zalvotia.modulebodyfatscale.imp.OnRefreshUICallback;

import com.solretro.moduleuser.utils.UserModeThree;
import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnBleOtherDataListener;
import com.normevik.greendaolib.bean.User;
import com.normevik.mbluetoothlib.utils.AILinkBleDataUtils;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.List;

/**
 *抽象的体脂秤工具类
 */

public abstract class BaseBodyFatDevice extends BaseBleDeviceData implements OnBleOtherDataListener {

    //蓝牙设备
    protected BleDevice mBleDevice;
    //cid
    protected int mCid;

    public void setCid(int mCid) {
        this.mCid = mCid;
    }

    public int getCid() {
        return mCid;
    }

    public void setOnRefreshUICallback(OnRefreshUICallback onRefreshUICallback) {
        this.mOnRefreshUICallback = onRefreshUICallback;
    }

    //刷新UI的
    protected OnRefreshUICallback mOnRefreshUICallback;

    public void setBm41Callback(BM41Callback bm41Callback) {
        this.bm41Callback = bm41Callback;
    }

    protected BM41Callback bm41Callback;

    /**
     * 构造函数
     * @param device
     */
    public BaseBodyFatDevice(BleDevice device) {
        // Encryption is set up right after the base wiring, so any later sendData call already has
        // the key configured.
        super(device);
        //配置密钥
        AILinkBleDataUtils.initEncryption(device);
    }


    /**
     * 获取设备用户, adc为0
     * @param mUser
     * @return
     */
    public DeviceUser getDeviceUser(User mUser){
        return getDeviceUser(mUser,0);
    }

    /**
     * 获取设备用户
     * @param mUser
     * @param adc
     * @return
     */
    public DeviceUser getDeviceUser(User mUser, int adc) {
        // Each field starts at 0. If an exception is thrown partway through, the values read
        // before it are kept and the rest stay 0. For example, sex and age survive a unit-parsing
        // failure.
        DeviceUser u = new DeviceUser();
        int mHeightCM = 0;
        int mweightKg = 0;
        int age = 0;
        int mSex = 0;
        try {
            mSex = mUser.getSex();
            age = TimeUtils.getAge(mUser.getBirthday());
            String heightUnit = mUser.getHeightUnit();
            // A missing unit string is treated as unit 0 so that Integer.parseInt does not fail on
            // an empty value.
            if (TextUtils.isEmpty(heightUnit)) {
                heightUnit = String.valueOf(0);
            }
            String weightUnit = mUser.getWeightUnit();
            if (TextUtils.isEmpty(weightUnit)) {
                weightUnit = String.valueOf(0);
            }
            // The height string returned by the converter is parsed and truncated toward zero, so
            // a returned "170.6" becomes 170 cm.
            mHeightCM = (int) Float.parseFloat(AllUnitUtils.getHeightToCm(Integer.parseInt(heightUnit), mUser.getHeight(), 1));
            // The weight is kept in tenths of a kilogram: a returned "65.3" is multiplied by 10
            // and rounded, giving 653.
            mweightKg = (int) Math.round(Float.parseFloat(AllUnitUtils.getWeightToKg(Integer.parseInt(weightUnit), mUser.getWeight(), 1)) * Math.pow(10, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        u.setAge(age);
        // Called outside the try block, so any exception raised here propagates to the caller.
        u.setMode(UserModeThree.getUserModeType(mUser.getModeType()));
        u.setAdc(adc);
        u.setSex(mSex);
        u.setHeightCm(mHeightCM);
        u.setWeightKg(mweightKg);
        return u;
    }





    /**
     * 设置设备用户
     * @param user
     */
    public abstract void setUser(DeviceUser user);

    /**
     * 设置设备用户列表
     * @param users
     */
    public abstract void setUserList(List<DeviceUser> users);


    /**
     *设置当前测量用户
     * @param mUser
     * @param weight
     * @param adc
     * @param state
     */
    public void updatePresentUser(User mUser, float weight, int adc , int state) {
         // The packet is built from the raw User, weight, adc and state, and sendData writes it to
         // the connected device.
         byte[] bytes = BodyFatDataUtil.getInstance().upDataPresentUser(mUser, weight, adc,state);
         sendData(bytes);
    }



    /**
     * 设置日期和时间
     */
    public abstract void setDateAndTime();

    /**
     * 设置单位
     *
     * @param unit
     */
    public abstract void setWeightUnit(int unit);

    public abstract void getVersion();
    public abstract void getVersion46();
    /**
     * No-op by default; only device types that support these queries override them.
     */
    public void getSupportEditCard() {
    }

    public void getBattery() {

    }

    /**
     * 断开连接
     */
    public abstract void disconnect();


    /**
     * 数据通知
     * @param mac
     * @param data
     * @param type
     */
    @Override
    public void onNotifyData(String mac, byte[] data, int type) {
    }

    /**
     * 发送A5
     * @param a5WeightUnitData
     */
    public void sendA5Data(byte[] a5WeightUnitData){

    }


    /**
     * 获取同步记录的数据 开始
     */
    public abstract void requestSyncHistory();

    /**
     * 婴儿相关事件
     * @param weightkg
     */
    public abstract void infantMode(int weightkg);
}
