/*
 * Decodes notifications from the infrared thermometer into BleUICallback and BleResultCallBack
 * calls. One instance lives in a static field set by init, and screens register their callbacks on
 * it. onNotifyData dispatches on the packet's first byte. It unpacks flags bit by bit and reads
 * two-byte values high byte first.
 */
package zalvotia.net.moduleinfraredtemp.Ble;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;

/**
 * 红外测温枪的蓝牙数据(A7, cid 0x20)
 * 0x81 状态: 标志(bit0 扫描, bit1 华氏, bit2 激光, bit3 背光, bit4 低电, bit5 高温报警, bit6 低温报警, bit7 手电),
 * 模式, 主显示(标志 bit0 显示 bit1 负 bit2 一位小数, 数值2字节), 副显示(同上), 发射率, 自动关机(2字节)
 * 0x82 状态: 扫描, 露点(标志, 2字节, 65535 没有), 湿度(255 没有), 环境温度(标志, 2字节, 65535 没有)
 * 0x83 设置结果: 指令, 结果(0 成功)
 * 0x84 参数: 发射率, 自动关机(2字节), 高温报警(标志 bit0 负 bit1 华氏, 2字节), 低温报警(同上)
 */
public class HpInfraredTempBleDeviceData extends BaseBleDeviceData {
    public static final int STATUS = 0x81;
    public static final int STATUS_1 = 0x82;
    public static final int RESULT = 0x83;
    public static final int PARAMETER = 0x84;

    private static HpInfraredTempBleDeviceData sInstance;

    private BleUICallback mBleUICallback;
    private BleResultCallBack mBleResultCallBack;

    private HpInfraredTempBleDeviceData(BleDevice bleDevice) {
        super(bleDevice);
    }

    public static void init(BleDevice bleDevice) {
        // Each init replaces the instance, and with it any callbacks set on the old one.
        sInstance = new HpInfraredTempBleDeviceData(bleDevice);
    }

    /**
     * 未连接时为 null
     */
    public static HpInfraredTempBleDeviceData getInstance() {
        return sInstance;
    }

    public void setBleUICallback(BleUICallback bleUICallback) {
        mBleUICallback = bleUICallback;
    }

    public void setBleResultCallBack(BleResultCallBack bleResultCallBack) {
        mBleResultCallBack = bleResultCallBack;
    }

    @Override
    public void onNotifyData(String uuid, byte[] hex, int type) {
        // Packets from another device type, and empty ones, are dropped.
        if (type != BleDataCmdUtils.CID || hex == null || hex.length == 0) {
            return;
        }
        switch (hex[0] & 0xFF) {
            case STATUS:
                // Twelve bytes are needed because the last field, auto shutdown, is read from
                // bytes 10 and 11. A shorter packet, or one arriving with no UI callback set, is
                // skipped silently.
                if (hex.length >= 12 && mBleUICallback != null) {
                    int flag = u8(hex, 1);
                    // The main display flag is byte 3 with its value in bytes 4-5. The sub display
                    // flag is byte 6 with its value in bytes 7-8, and emissivity is byte 9.
                    mBleUICallback.onDeviceStatus(bit(flag, 0), bit(flag, 1), bit(flag, 2), bit(flag, 3), bit(flag, 4),
                            bit(flag, 5), bit(flag, 6), bit(flag, 7), u8(hex, 2),
                            bit(hex[3], 0), bit(hex[3], 1), bit(hex[3], 2), bit(hex[6], 0), bit(hex[6], 1), bit(hex[6], 2),
                            u16(hex, 4), u16(hex, 7), u8(hex, 9), u16(hex, 10));
                }
                break;
            case STATUS_1:
                if (hex.length >= 9 && mBleUICallback != null) {
                    // Only bits 1 and 2 of each flag byte are passed, as the sign and one-decimal
                    // marks. The 65535 and 255 "absent" values pass through unchanged.
                    mBleUICallback.onDeviceStatus1(u8(hex, 1), bit(hex[2], 1), bit(hex[2], 2), u16(hex, 3), u8(hex, 5),
                            bit(hex[6], 1), bit(hex[6], 2), u16(hex, 7));
                }
                break;
            case RESULT:
                if (hex.length >= 3 && mBleResultCallBack != null) {
                    mBleResultCallBack.onResult(u8(hex, 1), u8(hex, 2));
                }
                break;
            case PARAMETER:
                if (hex.length >= 10 && mBleUICallback != null) {
                    // Emissivity is byte 1 and shutdown bytes 2-3. The high alarm flag is byte 4
                    // with its value in bytes 5-6, and the low alarm flag is byte 7 with its value
                    // in bytes 8-9.
                    mBleUICallback.onDeviceParameter(u8(hex, 1), u16(hex, 2), bit(hex[4], 0), bit(hex[4], 1),
                            bit(hex[7], 0), bit(hex[7], 1), u16(hex, 5), u16(hex, 8));
                }
                break;
            default:
                break;
        }
    }

    private static int u8(byte[] hex, int i) {
        return hex[i] & 0xFF;
    }

    private static int u16(byte[] hex, int i) {
        // For example, bytes 0x01, 0x6D give 365.
        return ((hex[i] & 0xFF) << 8) | (hex[i + 1] & 0xFF);
    }

    private static int bit(int flag, int bit) {
        // Passing a signed byte works because sign extension only sets bits above 7, and callers
        // read bits 0-7 only.
        return (flag >> bit) & 0x01;
    }

    /**
     * 设置指令的结果
     */
    public interface BleResultCallBack {
        void onResult(int cmd, int result);
    }
}
