/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevik.bluetoothlib.bean.SupportUnitBean;

import java.util.ArrayList;
import java.util.List;

public class BleUnitUtils {
    /**
     * The units of one type from a device's stored unit list (JSON of SupportUnitBean); empty when
     * the list holds none for that type.
     */
    public static List<Integer> getUnits(String type, String supportUnitJson) {
        List<Integer> units = new ArrayList<>();
        if (supportUnitJson == null || supportUnitJson.isEmpty()) {
            return units;
        }
        List<SupportUnitBean> list = new Gson().fromJson(supportUnitJson, new TypeToken<List<SupportUnitBean>>() {
        }.getType());
        if (list != null) {
            for (SupportUnitBean bean : list) {
                if (type.equals(bean.getType()) && bean.getSupportUnit() != null) {
                    units.addAll(bean.getSupportUnit());
                }
            }
        }
        return units;
    }
}
