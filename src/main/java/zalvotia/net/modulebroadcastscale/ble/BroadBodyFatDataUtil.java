package zalvotia.net.modulebroadcastscale.ble;

/**
 * Status codes. IMPEDANCE_SUCCESS is 0xFF, outside the 0x00-0x04 run of the others.
 */
public class BroadBodyFatDataUtil {
    //体重测量状态
    public static final int WEIGHT_TESTING=0x00;//体重测量中
    //阻抗状态
    public static final int IMPEDANCE_TESTING=0x01;//阻抗测量中
    public static final int IMPEDANCE_SUCCESS_DATA=0x02;//阻抗测量成功
    public static final int IMPEDANCE_FAIL=0x03;//阻抗测量失败
    public static final int IMPEDANCE_SUCCESS=0xFF;//阻抗测量完全成功
    //设备上报模式
    public static final int DEVICE_REPORTING_MODE=0x04;//设备上报模式
}
