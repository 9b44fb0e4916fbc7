package com.solretro.moduleblenutritionscale.ble;

import com.solretro.moduleblenutritionscale.bean.DeviceElementBean;

/**
 * The protocol of one kind of nutrition scale: parses what it sends into
 * {@link BleNutritionCallback}, and builds the commands the screens send.
 */
public abstract class BaseBleNutritionData {
    protected BleNutritionCallback mCallback;

    public void setBleNutritionCallback(BleNutritionCallback callback) {
        mCallback = callback;
    }

    public void setZero() {
        send(new byte[]{(byte) BleNutritionConfig.CMD_ZERO});
    }

    public void setUnit(int unit) {
        send(new byte[]{(byte) BleNutritionConfig.CMD_UNIT, (byte) unit});
    }

    /**
     * Sends the nutrients of the food on the scale, in the order kcal, protein, fat, fat energy,
     * carbohydrate, saturated fat, trans fat, cholesterol, sodium, potassium, sugar, dietary fibre.
     */
    public void sendElement(DeviceElementBean bean) {
        float[] values = {bean.getKcal(), bean.getPro(), bean.getFat(), bean.getFatCal(), bean.getCarbohydrate(),
                bean.getFatSaturated(), bean.getFatTrans(), bean.getCholesterol(), bean.getNa(), bean.getK(),
                bean.getSugar(), bean.getDietary()};
        byte[] payload = new byte[1 + values.length * 3];
        payload[0] = (byte) BleNutritionConfig.CMD_ELEMENT;
        for (int i = 0; i < values.length; i++) {
            int v = Math.max(0, Math.min(0xFFFFFF, Math.round(values[i] * 10)));
            payload[1 + i * 3] = (byte) (v >> 16);
            payload[2 + i * 3] = (byte) (v >> 8);
            payload[3 + i * 3] = (byte) v;
        }
        send(payload);
    }

    /**
     * Sends one command payload in this scale's framing.
     */
    protected abstract void send(byte[] payload);

    /**
     * Hands one command payload of the scale (first byte the command) to the callback.
     */
    protected void onPayload(byte[] p) {
        if (mCallback == null || p == null || p.length == 0) {
            return;
        }
        switch (p[0] & 0xFF) {
            case BleNutritionConfig.CMD_WEIGHT:
                if (p.length >= 8) {
                    int weight = ((p[2] & 0xFF) << 16) | ((p[3] & 0xFF) << 8) | (p[4] & 0xFF);
                    mCallback.mcuWeight(p[1] & 0xFF, weight, p[5] & 0xFF, p[6] & 0xFF, p[7] & 0xFF, p.length > 8 ? p[8] & 0xFF : 0);
                }
                break;
            case BleNutritionConfig.CMD_ERR:
                if (p.length >= 3) {
                    mCallback.mcuErr(p[1] & 0xFF, p[2] & 0xFF);
                }
                break;
            case BleNutritionConfig.CMD_UNIT:
                if (p.length >= 2) {
                    mCallback.mcuUnitResult(p[1] & 0xFF);
                }
                break;
            default:
                break;
        }
    }
}
