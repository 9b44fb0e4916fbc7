/*
 * Turns BLE advertisement packets from a body-fat scale into measurement data for the stored
 * device, and loads the device, the current measuring user and the latest server records. The
 * constructor reads the device from the database, which leads to user selection and then a server
 * sync through getAllData. ConnectBlue must run before BroadCast for decoded packets to reach the
 * BroadcastScaleDeviceData singleton, which reports through the onNotifyData callback passed in.
 * BroadCast filters packets by the stored device MAC, checks a checksum, picks a decryption
 * routine from the device's ids and forwards the result.
 */
package zalvotia.net.modulebroadcastscale.Model;

import zalvotia.net.modulebroadcastscale.Bean.HistoryBean;
import zalvotia.net.modulebroadcastscale.BroadcastScale.BroadcastScaleDeviceData;
import zalvotia.net.modulebroadcastscale.Util.HttpUtil;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;

import android.text.TextUtils;
import android.util.Log;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.pinwang.ailinkble.AiLinkPwdUtil;

import java.util.List;

public class MainModel extends ModelBase {
    /**
     * Null until ConnectBlue runs; BroadCast checks it before each use, so packets arriving
     * earlier are parsed but dropped.
     */
    private BroadcastScaleDeviceData bodyfatbleUtils;
    private long deviceId;
    private BroadcastScaleDeviceData.onNotifyData refreshUICallback;
    private Device mDevice;
    private List<User> mUsers;
    private User user;
    // 占位密钥
    private int TianShengKey[] = {0x00000000, 0x00000000, 0x00000000, 0x00000000};
    private int mOldNumberId = -1;

    public MainModel(BaseModel baseModel, BroadcastScaleDeviceData.onNotifyData refreshUICallback, long deviceId) {
        super(baseModel);
        this.deviceId = deviceId;
        this.refreshUICallback = refreshUICallback;
        getDevice(deviceId);
    }

    /**
     * 获取到这台设备
     *
     * @param deviceId 设备id
     */
    private void getDevice(long deviceId) {
        // showData code 3 is sent only when the device exists, but getUserData runs either way.
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        if (mDevice != null) {
            baseModel.showData(3, mDevice);
        }
        getUserData();
    }


    /**
     * 存储单位
     */
    public void saveUnit(int unit) {
        mDevice.setUnit1(unit);
        DBHelper.getInstance().updateDevice(mDevice);

    }


    /**
     * 获取用户数据
     */
    public void getUserData() {
        /*
         * 获取用户数据
         */
        mUsers = DBHelper.getInstance().findUser();
        // With no users, no user is chosen and neither showData, downDataSuccess nor the server
        // sync in getAllData runs.
        if (mUsers == null || mUsers.isEmpty()) {
            return;
        }
        /*
         * 设置当前测量人
         * 判断存储测量人是否存在
         */
        long userId = SPBroadCastBodyFat.getInstance().getDataSubUserId();
        // The stored sub-user id is reused only when it is set and still exists in the database;
        // the loop then saves that user's position in mUsers as the body id.
        if (userId != -1 && DBHelper.getInstance().findUserId(userId) != null) {
            for (int i = 0; i < mUsers.size(); i++) {
                if (mUsers.get(i).getSubUserId() == userId) {
                    user = mUsers.get(i);
                    SPBroadCastBodyFat.getInstance().setUserBodyId(i);
                }
            }

        } else {
            /*
             * 设置对应测量人的第一个
             */
            SPBroadCastBodyFat.getInstance().setDataSubUserId(mUsers.get(0).getSubUserId());
            user = mUsers.get(0);
            SPBroadCastBodyFat.getInstance().setUserBodyId(0);
        }
        baseModel.showData(8, user);
        baseModel.downDataSuccess();
        getAllData();
    }

    /**
     * 连接到体脂秤
     */
    public void ConnectBlue() {
        bodyfatbleUtils = BroadcastScaleDeviceData.getInstance();
        bodyfatbleUtils.setOnNotifyData(refreshUICallback);
    }

    public void BroadCast(BleValueBean valueBean) {
        //数据转换
        int cid = mDevice.getType(), vid = mDevice.getVid(), pid = mDevice.getPid();
        if (valueBean.isBroadcastModule()) {
            if (mDevice.getMac().equalsIgnoreCase(valueBean.getMac())) {
                byte manufacturerData[] = valueBean.getManufacturerData();
                // In this layout byte 9 is a checksum and bytes 10 to 19 are the ten-byte payload;
                // shorter packets are ignored.
                if (manufacturerData != null && manufacturerData.length >= 20) {
                    byte sum = manufacturerData[9];
                    byte ex_source[] = new byte[10];
                    System.arraycopy(manufacturerData, 10, ex_source, 0, 10);
                    /*
                     * 判断校验和
                     */
                    if (cmdSum(ex_source) != sum) {
                        L.i("校验和错误");
                        return;
                    }
                    if (bodyfatbleUtils != null) {
                        bodyfatbleUtils.testStatus();
                    }
                    /*
                     * 设置设备状态
                     */
                    byte ex = ex_source[0];
                    int cid_1 = cid;
                    int vid_1 = vid;
                    int pid_1 = pid;
                    /*
                     * 生产蓝牙MAC不解密
                     */
                    if (cid_1 == 0 && vid_1 == 0 && pid_1 == 0) {

                    } else if (cid_1 == 65557 && vid_1 == 21 && (pid_1 == 1 || pid_1 == 2)) {
                        /*
                         * 特殊设备单独解密
                         */
                        ex_source = AiLinkPwdUtil.decryptLingYang(ex_source);
                    } else {
                        if (vid_1 == 16) {
                            ex_source = AiLinkPwdUtil.decryptKeyInt(TianShengKey, ex_source, true);
                        } else {
                            ex_source = AiLinkPwdUtil.decryptBroadcast(valueBean.getCid(), valueBean.getVid(), valueBean.getPid(), ex_source);
                        }
                    }

                    if (bodyfatbleUtils != null) {
                        // The decrypted payload is forwarded with the fixed value 65537 as the
                        // second argument.
                        bodyfatbleUtils.onNotifyData(ex_source, 65537);
                    }
                }
            }
        } else {
            String mac = null;
            // Other packets carry the scale MAC in bytes 9 to 14 of a fifteen-byte manufacturer
            // data block; any other length leaves mac null and the packet is ignored.
            if (valueBean.getManufacturerData() != null && valueBean.getManufacturerData().length == 15) {
                byte[] macDatas = new byte[6];
                System.arraycopy(valueBean.getManufacturerData(), 9, macDatas, 0, 6);
                String rMac = BleStrUtils.byte2HexStr(macDatas);
                // Spaces become colons and letters upper case so the string can be compared with
                // the stored MAC.
                mac = rMac.trim().replace(" ", ":").toUpperCase();
            }
            if (!TextUtils.isEmpty(mac)) {
                if (mDevice.getMac().equalsIgnoreCase(mac)) {
                    /*
                     * vid为16的设备
                     */
                    if (vid == 16) {
                        byte[] mData = valueBean.getManufacturerData();
                        if (mData != null && mData.length >= 15) {
                            Log.e("MainModel: ", BleStrUtils.byte2HexStr(mData));
                            // Byte 7 is read as unsigned, so a raw 0xFF gives 255 rather than -1
                            // and is rejected by the check below.
                            int numberID = 0xFF & mData[7];
                            /*
                             * 只处理编号为2的数据
                             */
                            if (numberID > 2) {
                                return;
                            }
                            // Numbers 0 and 1 pass the guard above but are not forwarded; only
                            // number 2 reaches onNotifyDataLeaOne, with the whole undecrypted
                            // manufacturer data.
                            if (numberID == 2) {
                                if (mDevice != null) {
                                    if (bodyfatbleUtils != null) {
                                        bodyfatbleUtils.testStatus();
                                    }
                                    if (bodyfatbleUtils != null) {
                                        bodyfatbleUtils.onNotifyDataLeaOne(mData);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 计算校验和
     *
     * @param data 数据
     * @return byte类型的校验和
     */
    private static byte cmdSum(byte[] data) {
        // Byte addition wraps modulo 256: 0x80 plus 0x90 is 0x110, of which 0x10 is kept.
        byte len = 0x00;
        for (int i = 0; i < data.length; i++) {
            len += data[i];
        }
        return len;
    }

    /**
     * 获取最新一条数据
     */
    public void getAllData() {
        // The newest local record for this sub-user, device and app user gives the starting id for
        // the server query; 0 is sent when there is none or it has no server id.
        BodyFatRecord Lastdata = DBHelper.getInstance().getBodyFat().getLastData(SPBroadCastBodyFat.getInstance().getDataSubUserId(), deviceId, SP.getInstance().getAppUserId());
        long id = 0;
        if (Lastdata != null) {
            if (Lastdata.getBodyFatId() != null) {
                id = Lastdata.getBodyFatId();
            }
        }
        /*
         * 获取服务器数据
         */
        HttpUtil.getHttpUtil().getHistoryRecord(SP.getInstance().getAppUserId(),
                SPBroadCastBodyFat.getInstance().getDataSubUserId(),
                SPBroadCastBodyFat.getInstance().getDeviceId(), (int) id, SP.getInstance().getToken(), new HttpUtil.ResultCallback<HistoryBean>() {
                    @Override
                    public void onSuccess(final HistoryBean data) {
                        // Records are stored on a new thread; each is marked as not offline before
                        // being added, and showData code 121 is sent even when the response
                        // carries no records.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (data.getData() != null) {
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        data.getData().get(i).setIsofflineRecord(0);
                                    }
                                    DBHelper.getInstance().getBodyFat().addBabyData(data.getData());
                                }
                                baseModel.showData(121, null);
                            }
                        }).start();
                    }

                    // A failed request leaves local data unchanged and sends no notification.
                    @Override
                    public void onFailed() {

                    }
                });

    }
}
