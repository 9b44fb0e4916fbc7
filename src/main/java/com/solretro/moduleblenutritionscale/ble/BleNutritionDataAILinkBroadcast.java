package com.solretro.moduleblenutritionscale.ble;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.pinwang.ailinkble.AiLinkPwdUtil;

/**
 * The broadcast nutrition scale (65539): it cannot be connected and sends nothing but its
 * advertisement: cid(2) vid(2) pid(2) 3 bytes, sum at byte 9, then the enciphered 10-byte weight
 * payload (the AILink weight payload without its command byte, dataType included).
 */
public class BleNutritionDataAILinkBroadcast extends BaseBleNutritionData {

    public void onNotifyData(BleValueBean valueBean) {
        byte[] data = valueBean.getManufacturerData();
        if (!valueBean.isBroadcastModule() || data == null || data.length < 20) {
            return;
        }
        byte[] source = new byte[10];
        System.arraycopy(data, 10, source, 0, 10);
        int sum = 0;
        for (byte b : source) {
            sum += b & 0xFF;
        }
        if ((byte) sum != data[9]) {
            return;
        }
        byte[] plain = AiLinkPwdUtil.decryptBroadcast(valueBean.getCid(), valueBean.getVid(), valueBean.getPid(), source);
        byte[] payload = new byte[plain.length + 1];
        payload[0] = (byte) BleNutritionConfig.CMD_WEIGHT;
        System.arraycopy(plain, 0, payload, 1, plain.length);
        onPayload(payload);
    }

    /**
     * A broadcast scale takes no commands.
     */
    @Override
    protected void send(byte[] payload) {
    }
}
