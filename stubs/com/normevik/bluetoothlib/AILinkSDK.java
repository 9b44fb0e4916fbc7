/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib;

/**
 * Licences of AiLink modules. A licence comes from the maker's licence data, which is not served
 * here, so no module is licensed.
 */
public class AILinkSDK {
    private static final AILinkSDK INSTANCE = new AILinkSDK();

    public static AILinkSDK getInstance() {
        return INSTANCE;
    }

    /**
     * @return non-null when the module with this CID/VID/PID is licensed; null here for every
     * module, as no licence data is loaded
     */
    public Boolean isLicenseDevice(int cid, int vid, int pid) {
        return null;
    }
}
