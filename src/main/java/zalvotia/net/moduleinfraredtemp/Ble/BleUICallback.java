package zalvotia.net.moduleinfraredtemp.Ble;

/**
 * 测温枪上报的数据
 */
public interface BleUICallback {

    /**
     * 状态: 主副显示温度、单位、指示灯、模式、发射率、自动关机
     */
    void onDeviceStatus(int scanOrHold, int tempUnit, int laser, int backlamp, int lowbattery, int alarmH, int alarmL,
                        int flashlight, int mode, int mainTag, int mainSign, int mainDecimal, int subTag, int subSign,
                        int subDecimal, int mainValue, int subValue, int ems, int shutdown);

    /**
     * 状态: 露点温度、湿度、环境温度(65535 / 255 表示没有)
     */
    void onDeviceStatus1(int scanOrHold, int dewTempSigin, int dewTempDecimal, int dewTemp, int humidity,
                         int envTempSigin, int envTempDecimal, int envTemp);

    /**
     * 设备参数: 发射率、自动关机、高低温报警
     */
    void onDeviceParameter(int emissivity, int shutdown, int alarmHSigin, int alarmHUnit, int alarmLSigin,
                           int alarmLUnit, int alarmH, int alarmL);
}
