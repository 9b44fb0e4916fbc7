package com.normevik.tpmslibrary;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;

import java.util.Locale;
import java.util.UUID;

/**
 * 扫描胎压传感器的广播: 传感器以服务 TPMS_SERVICE 广播, 地址为其 MAC, 厂商数据为
 * 气压(2byte, 小端, 原始值) 气压小数位(1byte) 温度(1byte, 有符号, ℃) 电压(1byte, 0.1V) 状态(1byte);
 * 状态 bit0 漏气, bit1 电量低, bit2 信号丢失.
 * 只回调 startScan 传入的地址的读数
 */
public class TpmsScan implements OnScanFilterListener {
    public static final UUID TPMS_SERVICE = UUID.fromString("000027A5-0000-1000-8000-00805F9B34FB");

    private TpmsScanListener listener;
    private String[] addresses = new String[0];

    public TpmsScan(TpmsScanListener listener) {
        this.listener = listener;
    }

    public void startScan(String[] addresses) {
        this.addresses = addresses.clone();
        AILinkBleManager.getInstance().addOnScanFilterListener(this);
        AILinkBleManager.getInstance().startScan(0, null, TPMS_SERVICE);
    }

    public void stopScan() {
        AILinkBleManager.getInstance().removeOnScanFilterListener(this);
        AILinkBleManager.getInstance().stopScan();
    }

    public void destroy() {
        stopScan();
        listener = null;
    }

    @Override
    public void onScanRecord(BleValueBean bean) {
        byte[] data = bean.getManufacturerData();
        String address = bean.getMac() == null ? "" : bean.getMac().toUpperCase(Locale.US);
        if (listener == null || data == null || data.length < 6 || !wanted(address)) {
            return;
        }
        int raw = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        int decimalDigits = data[2] & 0xFF;
        float pressure = (float) (raw / Math.pow(10, decimalDigits));
        int temperature = data[3];
        float voltage = (data[4] & 0xFF) / 10f;
        int status = data[5] & 0xFF;
        listener.onGetData(bean.getName(), address, decimalDigits, pressure, voltage, temperature, status, temperature, 0, 0, -1, 0);
    }

    private boolean wanted(String address) {
        for (String a : addresses) {
            if (a != null && a.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    public interface TpmsScanListener {
        /**
         * @param name           传感器名
         * @param address        传感器地址
         * @param decimalDigits  气压小数位
         * @param mPressure      气压(kPa)
         * @param voltage        电压(V)
         * @param mTemperature   温度(℃)
         * @param tyreStatus     状态位
         * @param preciseTemperature 温度(℃, 小数)
         * @param decimalDigitsT 温度小数位
         * @param manyAlarm      多轮报警
         * @param manyAlarmId    报警的轮胎序号, -1 无
         * @param reserved       保留
         */
        void onGetData(String name, String address, int decimalDigits, float mPressure, float voltage, int mTemperature, int tyreStatus, float preciseTemperature, int decimalDigitsT,
                       int manyAlarm, int manyAlarmId, float reserved);
    }
}
