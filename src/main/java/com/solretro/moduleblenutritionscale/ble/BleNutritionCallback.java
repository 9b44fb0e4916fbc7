package com.solretro.moduleblenutritionscale.ble;

import com.normevik.bluetoothlib.bean.SupportUnitBean;

import java.util.List;

/**
 * What the nutrition scale reports, whichever of its three protocols it speaks.
 */
public interface BleNutritionCallback {

    void mcuBmVersion(String version);

    /**
     * @param result the scale's answer to a unit command (0 done, 1 failed, 2 not supported)
     */
    void mcuUnitResult(int result);

    void mcuSupportUnit(List<SupportUnitBean> list);

    /**
     * @param status   0 still changing, 1 stable
     * @param weight   the weight without its decimal point
     * @param unit     the weight unit ({@link BleNutritionConfig} UNIT_*)
     * @param decimal  digits after the decimal point
     * @param symbol   0 positive, 1 negative
     * @param dataType 0 a weight reading, 1 a unit notice (the weight is repeated unchanged)
     */
    void mcuWeight(int status, int weight, int unit, int decimal, int symbol, int dataType);

    /**
     * @param weightErr  0 none, 1 overload
     * @param batteryErr 0 none, 1 low battery
     */
    void mcuErr(int weightErr, int batteryErr);
}
