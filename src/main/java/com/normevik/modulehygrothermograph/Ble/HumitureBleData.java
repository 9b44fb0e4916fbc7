/*
 * Bridges an app to one Bluetooth LE temperature and humidity device through a single shared
 * instance that init creates and getInstance returns. The constructor asks for a faster connection
 * and a larger MTU, then hooks the device's version, connection and Wi-Fi listeners so their
 * events go to a BleDataCallBack and two Wi-Fi listeners. Incoming notifications reach
 * onNotifyData, which picks a parser by the first byte and hands decoded values to the callback.
 * Outgoing commands are byte arrays sent in one of two ways: prefixed with the cid by dataSend, or
 * as raw frames through SendBleBean. Listeners must be registered on the current instance, because
 * events that arrive while a listener is null are dropped.
 */
package com.normevik.modulehygrothermograph.Ble;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.modulebase.WiFiBaseInfo.WiFiConfigListener;
import com.normevik.modulebase.WiFiBaseInfo.WiFiInfoListener;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class HumitureBleData extends BaseBleDeviceData {
    /**
     * Kept so sendOfflineStatus can call sendDataNow on the device directly instead of going
     * through sendData.
     */
    private BleDevice bleDevice;
    /**
     * Replaced by init and cleared by setNull; getInstance returns null before the first init and
     * after setNull.
     */
    private static HumitureBleData humitureBleData;
    private WiFiInfoListener wiFiInfoListener;
    private WiFiConfigListener wiFiConfigListener;
    private HumitureBleData selfReference;

    /**
     * Channel id given to init; dataSend and sendOfflineStatus place it in each SendMcuBean frame
     * they build.
     */
    private int cid;

    private HumitureBleData(BleDevice bleDevice, int cid) {
        super(bleDevice);
        this.bleDevice = bleDevice;
        this.cid = cid;

        // The MTU and priority requests are made only when a GATT connection already exists; a
        // larger MTU lets one notification carry more bytes, such as several 8-byte offline
        // records.
        if (null != bleDevice.getBluetoothGatt()) {
            bleDevice.getBluetoothGatt().requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            bleDevice.getBluetoothGatt().requestMtu(150);
        }
        bleDevice.setOnBleVersionListener(new OnBleVersionListener() {
            @Override
            public void onBmVersion(String v) {
                if (null != bleDataCallBack) {
                    bleDataCallBack.onVersion(v);
                }
            }
        });

        // Both listeners get the status; the Wi-Fi config listener gets -1 as result because this
        // path has no result byte, unlike the 0x17 frame parsed in onNotifyData.
        bleDevice.setOnBleConnectListener(new OnBleConnectStatus() {
            @Override
            public void onBleConnectStatus(int connectCode, int status, int result) {
                if (null != bleDataCallBack) {
                    bleDataCallBack.onBleConnectStatus(status);
                }
                if (wiFiConfigListener != null) {
                    wiFiConfigListener.onBleConnectStatus(status, -1);
                }
            }
        });
        bleDevice.setOnWifiInfoListener(new OnWifiInfoListener() {
            @Override
            public void onWifiListInfo(int no, String mac, int rssi, int type, int channel) {
                if (wiFiInfoListener != null) {
                    wiFiInfoListener.onWifiListInfo(no, mac, rssi, type, channel);
                }
            }

            @Override
            public void onSetWifiNameOrPawOrConnectCallback(int cmdType, int status) {
                if (wiFiConfigListener != null) {
                    wiFiConfigListener.onConfigState(cmdType, status);
                }
            }

            @Override
            public void getSN(long callback) {
                if (wiFiConfigListener != null) {
                    wiFiConfigListener.onDid(callback);
                }
            }

            // The connected Wi-Fi name goes to every listener that is set: both Wi-Fi listeners
            // and the data callback.
            @Override
            public void onConnectedWifiName(String name) {
                if (wiFiInfoListener != null) {
                    wiFiInfoListener.onWiFiCurrentName(name);
                }
                if (wiFiConfigListener != null) {
                    wiFiConfigListener.onWiFiName(name);
                }
                if (null != bleDataCallBack) {
                    bleDataCallBack.onWifiName(name);
                }
            }

            @Override
            public void onWifiListName(int status, String wifiName) {
                if (wiFiInfoListener != null) {
                    wiFiInfoListener.onWifiListName(status, wifiName);
                }
            }

            @Override
            public void onWifiScanFinish(int state) {

            }

            @Override
            public void onScanWiFiStatus(int status) {

            }
        });
    }

    /**
     * A new instance re-registers its own listeners on the device, so a callback or Wi-Fi listener
     * set on the previous instance stops receiving events until it is set again.
     */
    public static void init(BleDevice bleDevice, int cid) {
        humitureBleData = null;
        humitureBleData = new HumitureBleData(bleDevice, cid);
    }

    public static HumitureBleData getInstance() {
        return humitureBleData;
    }

    /**
     * Clears only the static reference; the listeners this object registered on the device stay in
     * place.
     */
    public void setNull() {
        humitureBleData = null;
    }

    /***************************************蓝牙数据回调***************************************/
    private BleDataCallBack bleDataCallBack;

    public void setBleDataCallBack(BleDataCallBack bleDataCallBack) {
        this.bleDataCallBack = bleDataCallBack;
    }

    public interface BleDataCallBack {
        /**
         * 状态指令
         *
         * @param type        0状态 1低电压报警
         * @param deviceId    设备id
         * @param temperature 温度
         * @param humidity    湿度
         */
        void onDeviceStatus(int type, long deviceId, float temperature, float humidity);

        /**
         * 获取离线记录
         *
         * @param timestamp   时间戳
         * @param temperature 温度
         * @param humidity    湿度
         */
        void onOffLineRecord(long timestamp, float temperature, float humidity);

        /**
         * 获取离线记录上报此条时的序号和总共要发数据的序号
         *
         * @param curNum 当前序号
         * @param allNum 总共要发的序号数
         */
        void onOffLineRecordNum(long curNum, long allNum);

        /**
         * 获取预警状态指令
         *
         * @param isOpen                是否开启 ture 开启 false 关闭
         * @param leastTemperature      最低值
         * @param highestTemperature    最高值
         * @param isOpenHumidity        是否开启湿度 ture 开启 false 关闭
         * @param leastHumidity         最低值湿度
         * @param highestHumidity       最高值湿度
         */
        void onWarmConfig(boolean isOpen, float leastTemperature, float highestTemperature,
                          boolean isOpenHumidity, float leastHumidity, float highestHumidity);

        /**
         * 获取上报间隔时间指令
         *
         * @param time 上报间隔时间
         */
        void onReportTime(int time);

        /**
         * 获取版本
         *
         * @param version
         */
        void onVersion(String version);

        /**
         *蓝牙连接状态
         *
         * @param status 同步状态
         */
        void onBleConnectStatus(int status);

        /**
         *当前连接的wifi名
         *
         * @param wifiName
         */
        void onWifiName(String wifiName);

    }

    @Override
    public void onNotifyData(String uuid, byte[] value, int frameType) {
        // The raw frame is logged as hex before any check, so empty and ignored frames still show
        // up in the log.
        BleLog.e("接收到的数据" + BleStrUtils.byte2HexStr(value));
        // With no data callback set, every frame is dropped, including 0x17, which would otherwise
        // also reach the Wi-Fi config listener.
        if (null == bleDataCallBack) {
            return;
        }
        if (null == value || value.length < 1) {
            return;
        }
        /*
          1byte（请求枚举识别码）
          2byte-N（自定义数据）
         */
        int cid = value[0] & 0xff;
        // This local cid is the frame's first byte and hides the field of the same name, which is
        // used only for outgoing frames.
        switch (cid) {
            case 0x02:
                // Each case checks the minimum length its fixed fields need and silently skips
                // shorter frames.
                if (value.length < 10) {
                    break;
                }
                int s = value[1] & 0xff;

                // Little-endian 32-bit value in bytes 2..5; the top byte is widened as a long
                // (0xffL) so that values of 0x80000000 and above stay positive rather than
                // wrapping to a negative int.
                long timestamp1 = ((value[5] & 0xffL) << 24) + ((value[4] & 0xff) << 16) + ((value[3] & 0xff) << 8) + ((value[2] & 0xff));

                // Bit 7 of the high byte is the sign, and the other 15 bits hold tenths. Example:
                // value[7]=0x80, value[6]=0xFA gives 250/10 = 25.0, then the sign bit makes it
                // -25.0.
                float temperature = ((((value[7]) & 0x7F) << 8) + (value[6] & 0xff)) / 10f;
                if ((value[7] & 0x80) >> 7 == 1) {
                    temperature = 0 - temperature;
                }
                // Unsigned tenths, little-endian: value[9]=0x02, value[8]=0x58 gives 600, which is
                // 60.0.
                float humidity = (((value[9] & 0xff) << 8) + (value[8] & 0xff)) / 10f;

                // Formatting to "%.1f" in Locale.US and parsing back rounds each value to one
                // decimal and keeps a dot separator whatever the device locale is.
                bleDataCallBack.onDeviceStatus(s, timestamp1, Float.parseFloat(String.format(Locale.US, "%.1f", temperature)), Float.parseFloat(String.format(Locale.US, "%.1f", humidity)));
                break;
            case 0x06: {
                offLineRecord(value);
            }
            break;
            case 0x12: {
                //结果(1byte)最低温度(2byte)最高温度(2byte)是否启动湿度预警(1byte)最低湿度(2byte)最高湿度(2byte)
                /*结果(1byte)0.失败 1.成功
                  最低温度(2byte) 最高位为符号位，其他为值，0正1负，然后乘以10
                  最高温度(2byte) 值规则同上
                  是否启动湿度预警(1byte) 0.不开启 1.开启
                  最低湿度(2byte) 值乘以10
                  最高湿度(2byte) 值乘以10
                 */
                if (value.length < 11) {
                    break;
                }

                // Unlike 0x02, the thresholds in this frame are big-endian: value[2]=0x80,
                // value[3]=0x32 gives 0x0032 = 50, so -5.0. Only a byte equal to 1 counts as
                // enabled.
                boolean isOpen = (value[1] & 0xff) == 1;
                float leastTemperature = ((((value[2]) & 0x7F) << 8) + (value[3] & 0xff)) / 10f;
                if ((value[2] & 0x80) >> 7 == 1) {
                    leastTemperature = 0 - leastTemperature;
                }
                float highestTemperature = ((((value[4]) & 0x7F) << 8) + (value[5] & 0xff)) / 10f;
                if ((value[4] & 0x80) >> 7 == 1) {
                    highestTemperature = 0 - highestTemperature;
                }

                boolean isOpenHumidity = (value[6] & 0xff) == 1;
                float leastHumidity = (((value[7] & 0xff) << 8) + (value[8] & 0xff)) / 10f;
                float highestHumidity = (((value[9] & 0xff) << 8) + (value[10] & 0xff)) / 10f;

                bleDataCallBack.onWarmConfig(isOpen, leastTemperature, highestTemperature, isOpenHumidity, leastHumidity, highestHumidity);
            }
            break;
            case 0x15: {
                //上报间隔时间(2byte)
                if (value.length < 3) {
                    break;
                }
                // Big-endian unsigned 16-bit value: bytes 0x01, 0x2C give 300.
                int time = ((value[1] & 0xff) << 8) + (value[2] & 0xff);
                bleDataCallBack.onReportTime(time);
            }
            break;
            case 0x17: {
                if (value.length < 4) {
                    break;
                }
                // Byte 2 is skipped; only bytes 1 and 3 are read.
                int status = value[1] & 0xff;
                int result = value[3] & 0xff;
                if (null != wiFiConfigListener) {
                    wiFiConfigListener.onBleConnectStatus(status, result);
                }
                if (null != bleDataCallBack) {
                    bleDataCallBack.onBleConnectStatus(status);
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Frame layout: a cid byte, a 4-byte total count, a 4-byte remaining count (both
     * little-endian), then 8-byte records, each holding a 4-byte timestamp, 2-byte signed
     * temperature and 2-byte humidity, decoded as in case 0x02.
     */
    private void offLineRecord(byte[] value) {
        if (value.length < 9) {
            return;
        }
        //总共记录条数 4 byte
        long total = ((value[4] & 0xffL) << 24) + ((value[3] & 0xff) << 16) + ((value[2] & 0xff) << 8) + ((value[1] & 0xff));

        //剩余未上传记录条数4 byte
        long residueUpload = ((value[8] & 0xffL) << 24) + ((value[7] & 0xff) << 16) + ((value[6] & 0xff) << 8) + ((value[5] & 0xff));
        /*
           时间戳 4 byte
           温度 2 byte 最高位为符号位，其他为值，0正1负，然后乘以10
           湿度 2 byte 值乘以10
         */
        int dY = value.length - 9;
        byte[] data = new byte[dY];
        System.arraycopy(value, 9, data, 0, dY);
        // The record count is the payload length divided by 8, rounded down. Example: a 38-byte
        // frame leaves 29 bytes, which gives 3 records, and the last 5 bytes are ignored.
        for (int i = 0; i < dY / 8; i++) {
            long timestamp1 = ((data[3 + (i * 8)] & 0xffL) << 24) + ((data[2 + (i * 8)] & 0xff) << 16) + ((data[1 + (i * 8)] & 0xff) << 8) + ((data[0 + (i * 8)] & 0xff));
            float temperature = ((((data[5 + (i * 8)]) & 0x7F) << 8) + (data[4 + (i * 8)] & 0xff)) / 10f;
            if ((data[5 + (i * 8)] & 0x80) >> 7 == 1) {
                temperature = 0 - temperature;
            }
            float humidity = (((data[7 + (i * 8)] & 0xff) << 8) + (data[6 + (i * 8)] & 0xff)) / 10f;
            bleDataCallBack.onOffLineRecord(timestamp1, Float.parseFloat(String.format(Locale.US, "%.1f", temperature)), Float.parseFloat(String.format(Locale.US, "%.1f", humidity)));
        }
        // Called once after the records, even when the frame held no complete record.
        bleDataCallBack.onOffLineRecordNum(total, residueUpload);
    }

    public void getOffLineRecord(long timestamp) {
        /*
        1byte（起始CID标志位  0x05）
        2byte-5byte（时间戳 4byte）
         */
        byte[] data = new byte[5];
        data[0] = 0x05;
        // Writes the timestamp little-endian into bytes 1..4 after the 0x05 marker; the byte casts
        // keep only the low 32 bits.
        data[4] = (byte) ((timestamp & 0xff000000) >> 24);
        data[3] = (byte) ((timestamp & 0x00ff0000) >> 16);
        data[2] = (byte) ((timestamp & 0x0000ff00) >> 8);
        data[1] = (byte) ((timestamp & 0x000000ff));
        Log.e("BleDebug", BleStrUtils.byte2HexStr(data));
        dataSend(data);
    }

    /**
     * 发送离线记录状态
     *
     * @param state 记录状态
     */
    public void sendOfflineStatus(int state) {
        // Builds a frame with the cid and an empty payload, marks it with setTop, and sends it
        // through bleDevice.sendDataNow rather than the sendData path.
        SendMcuBean sendMcuBean = new SendMcuBean();
        byte[] bytes = {};
        sendMcuBean.setHex(cid, bytes);
        sendMcuBean.setTop(true);
        if (null != bleDevice) {
            bleDevice.sendDataNow(sendMcuBean);
        }
    }


    public void getDeviceStatus() {
        // Sends a frame holding only the cid, with no payload.
        dataSend(new byte[0]);
    }

    /**
     * //获取WiFi名 94
     */
    public void getConnectWifiName() {
        // A raw one-byte command with no cid prefix, sent through SendBleBean.
        byte[] buf = {(byte) 0x94};
        SendBleBean sendBleBean = new SendBleBean();
        sendBleBean.setHex(buf);
        sendData(sendBleBean);
    }

    /**
     * 获取蓝牙状态
     */
    public void getBleState() {
        dataSend(new byte[0]);
    }

    /**
     * 查询配网状态
     */
    public void queryBleStatus() {
        byte cmdType;
        cmdType = 0x26;
        byte[] buf = {cmdType};
        SendBleBean sendBleBean = new SendBleBean();
        sendBleBean.setHex(buf);
        sendData(sendBleBean);
    }

    /**
     * 获取预警状态
     */
    public void getWarmConfig() {
        dataSend(new byte[0]);
    }

    public void setWarmConfig(boolean isOpen, int leastTemperature, int highestTemperature, boolean isOpenHumidity, int leastHumidity, int highestHumidity) {
        int i = 1;
        /*
            0byte  (cid 0x13)
            1byte  是否启动温度预警  0.不开启 1.开启
            2byte-3byte 最低温度  最高位为符号位，其他为值，0正1负，然后乘以10
            4byte-5byte 最高温度  值规则同上
            6byte 是否启动湿度预警  0.不开启 1.开启
            7byte-8byte 最低湿度  值乘以10
            9byte-10byte 最高湿度  值乘以10
         */
        byte[] data = new byte[11];
        // Thresholds are whole units scaled by 10 and written big-endian, matching how case 0x12
        // reads them. Example: leastTemperature -5 gives |−50| = 50, so data[2] = 0x80 (sign bit)
        // and data[3] = 0x32.
        data[0] = 0x13;
        data[1] = (byte) (isOpen ? 1 : 0);
        //不取负号的最低温度
        int temperature = Math.abs(leastTemperature * 10);
        //获取是否有负号的最低温度
        i = leastTemperature < 0 ? 1 : 0;
        // The magnitude keeps only 15 bits (0x7f00 mask), and bit 7 of the high byte is set only
        // for negative input.
        data[2] = (byte) ((byte) ((temperature & 0x7f00) >> 8) + (i == 0 ? 0 : 0x80));
        data[3] = (byte) ((temperature & 0x00ff));

        //不取负号的最高温度
        temperature = Math.abs(highestTemperature * 10);
        //获取是否有负号的最高温度
        i = highestTemperature < 0 ? 1 : 0;
        data[4] = (byte) ((byte) ((temperature & 0x7f00) >> 8) + (i == 0 ? 0 : 0x80));
        data[5] = (byte) ((temperature & 0x00ff));

        data[6] = (byte) (isOpenHumidity ? 1 : 0);
        // Humidity has no sign bit. Example: 45 becomes 450 = 0x01C2, so data[7] = 0x01 and
        // data[8] = 0xC2.
        data[7] = (byte) ((leastHumidity * 10 & 0xff00) >> 8);
        data[8] = (byte) ((leastHumidity * 10 & 0x00ff));
        data[9] = (byte) ((highestHumidity * 10 & 0xff00) >> 8);
        data[10] = (byte) ((highestHumidity * 10 & 0x00ff));

        dataSend(data);
    }

    /**
     * 上报时间间隔
     *
     * @param time 间隔时间
     */
    public void setReportTime(int time) {
        // Keeps the low 16 bits of time, big-endian, after 0x14. Example: 300 becomes 0x14, 0x01,
        // 0x2C.
        dataSend(new byte[]{0x14, (byte) (time >> 8), (byte) time});
    }


    /**
     * Wraps the payload with the instance's cid in a SendMcuBean and passes it to the base class
     * sendData.
     */
    private void dataSend(byte[] data) {
        SendMcuBean sendMcuBean = new SendMcuBean();
        sendMcuBean.setHex(cid, data);
        sendData(sendMcuBean);
    }


    public void synTime() {
        SendBleBean sendBleBean = new SendBleBean();
        TimeZone defaultTimeZone = TimeZone.getDefault();
        //设置时区为0时区
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+0"));
        //获取日历实例对象
        Calendar ca = Calendar.getInstance();
        //秒数
        long timestamp = ca.getTime().getTime() / 1000;
        Log.e("BleDebug", ca.getTime().toString() + " " + timestamp);
        byte[] data = new byte[5];
        data[0] = 0x45;
        // Seconds go little-endian into bytes 1..4 after the 0x45 marker, with only the low 32
        // bits kept.
        data[4] = (byte) ((timestamp & 0xff000000) >> 24);
        data[3] = (byte) ((timestamp & 0x00ff0000) >> 16);
        data[2] = (byte) ((timestamp & 0x0000ff00) >> 8);
        data[1] = (byte) (timestamp & 0x000000ff);
        sendBleBean.setHex(data);
        sendData(sendBleBean);

        // Puts back the zone saved at the start so the rest of the process keeps its original
        // default.
        TimeZone.setDefault(defaultTimeZone);
    }

    public void setWiFiInfoListener(WiFiInfoListener wiFiInfoListener) {
        this.wiFiInfoListener = wiFiInfoListener;
    }

    public void setWiFiConfigListener(WiFiConfigListener wiFiConfigListener) {
        this.wiFiConfigListener = wiFiConfigListener;
    }

    /**
     * 获取软件版本
     */
    public void getVersion() {
        SendBleBean sendBleBean;
        // The version request bytes come from BleSendCmdUtil, and the reply arrives through the
        // OnBleVersionListener set in the constructor.
        sendBleBean = new SendBleBean(BleSendCmdUtil.getInstance().getBleVersion());
        sendData(sendBleBean);
    }

    public void environmentIp(int dns, byte[] ip) {
        byte[] bytes;
        // With a null ip, only the one-byte 0x8B command is sent; otherwise the frame is 0x8B, the
        // low byte of dns, and then every ip byte.
        if (null != ip) {
            bytes = new byte[2 + ip.length];
            bytes[0] = (byte) 0x8B;
            bytes[1] = (byte) dns;
            System.arraycopy(ip, 0, bytes, 2, ip.length);
        } else {
            bytes = new byte[]{(byte) 0x8B};
        }
        sendA6(bytes);
    }

    public void environmentUrl(int port, byte[] url) {
        byte[] bytes;
        if (null != url) {
            bytes = new byte[2 + url.length];
            bytes[0] = (byte) 0x96;
            // Only the low 8 bits of port fit in this byte, so 8080 (0x1F90) is sent as 0x90.
            bytes[1] = (byte) port;
            System.arraycopy(url, 0, bytes, 2, url.length);
        } else {
            bytes = new byte[]{(byte) 0x96};
        }
        sendA6(bytes);
    }

    /**
     * 配网 端口信息
     * @param port
     */
    public void environmentPort(int port) {
        byte[] bytes = {};
        sendA6(bytes);
    }

    /**
     * Sends the bytes exactly as given, with no cid prefix, as a SendBleBean.
     */
    private void sendA6(byte[] bytes) {
        SendBleBean sendBleBean = new SendBleBean();
        sendBleBean.setHex(bytes);
        sendData(sendBleBean);
    }
}
