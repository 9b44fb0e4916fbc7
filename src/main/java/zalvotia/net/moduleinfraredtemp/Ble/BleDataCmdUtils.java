/*
 * Builds the command packets sent to the infrared thermometer and converts temperatures between
 * Celsius (0) and Fahrenheit (1). Each command is a payload whose first byte names the command.
 * mcu wraps that payload into a SendMcuBean tagged with CID.
 */
package zalvotia.net.moduleinfraredtemp.Ble;

import com.normevik.bluetoothlib.device.SendMcuBean;

/**
 * 测温枪指令(A7, cid 0x20)与单位换算
 */
public class BleDataCmdUtils {
    /**
     * 设备类型 32
     */
    public static final int CID = 0x20;

    public static final int CMD_KEY = 0x01;
    public static final int CMD_EMISSIVITY = 0x02;
    public static final int CMD_SHUTDOWN = 0x03;
    public static final int CMD_PARAMETER = 0x04;

    /**
     * 按键: 1唤醒 2测量 3停止 4复位 5激光 6背光 7手电 8模式 9发射率 10上 11下 12摄氏 13华氏
     */
    public static SendMcuBean setCmd(int key) {
        // The key is cut to one byte, so only values 0-255 reach the device unchanged.
        return mcu(new byte[]{CMD_KEY, (byte) key});
    }

    /**
     * @param emissivity 发射率的百分数, 0.95 为 95
     */
    public static SendMcuBean setEmissivity(int emissivity) {
        return mcu(new byte[]{CMD_EMISSIVITY, (byte) emissivity});
    }

    /**
     * @param shutDown 自动关机, 0 不关机
     */
    public static SendMcuBean setShutDown(int shutDown) {
        // Sent as two bytes, high byte first: 300 becomes 0x01, 0x2C.
        return mcu(new byte[]{CMD_SHUTDOWN, (byte) (shutDown >> 8), (byte) shutDown});
    }

    public static SendMcuBean getDeviceParameter() {
        // Takes no argument; the reply is parsed as the PARAMETER packet.
        return mcu(new byte[]{CMD_PARAMETER});
    }

    private static SendMcuBean mcu(byte[] payload) {
        SendMcuBean bean = new SendMcuBean();
        bean.setHex(CID, payload);
        return bean;
    }

    /**
     * 温度从一个单位换到另一个单位(0 摄氏, 1 华氏)
     */
    public static Float UnitConversion(int value, int fromUnit, int toUnit) {
        // The result is boxed but never null.
        return convert(value, fromUnit, toUnit);
    }

    /**
     * 摄氏温度
     */
    public static float getC(float value, int unit) {
        return convert(value, unit, 0);
    }

    private static float convert(float value, int fromUnit, int toUnit) {
        if (fromUnit == toUnit) {
            return value;
        }
        // Any target other than 1 is treated as Celsius. For example, 36.5 to unit 1 gives 97.7,
        // and 98.6 to unit 0 gives 37.0.
        return toUnit == 1 ? value * 9f / 5f + 32f : (value - 32f) * 5f / 9f;
    }

    public static String UnitStr(int unit) {
        // Any unit other than 1 shows ℃.
        return unit == 1 ? "℉" : "℃";
    }

    /**
     * 测量模式: 1表面 2最大 3最小 4平均 5差值
     */
    public static String ModeStr(int mode) {
        switch (mode) {
            case 1:
                return "SURF";
            case 2:
                return "MAX";
            case 3:
                return "MIN";
            case 4:
                return "AVG";
            case 5:
                return "DIF";
            default:
                // Unknown modes give an empty string.
                return "";
        }
    }
}
