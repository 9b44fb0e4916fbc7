/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.bean;

import java.util.List;

/**
 * The units a device supports for one kind of value (stored as JSON with the device).
 */
public class SupportUnitBean {
    private String type;
    private List<Integer> supportUnit;

    public SupportUnitBean(String type, List<Integer> supportUnit) {
        this.type = type;
        this.supportUnit = supportUnit;
    }

    public String getType() {
        return type;
    }

    public List<Integer> getSupportUnit() {
        return supportUnit;
    }
}
