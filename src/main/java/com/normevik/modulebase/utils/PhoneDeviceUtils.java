package com.normevik.modulebase.utils;

import android.os.Build;

/**
 * Mobile device types, by identifying device brand
 *
 */
public class PhoneDeviceUtils {


    /**
     * Determine if the phone is a Huawei phone
     *
     * @return
     */
    public static boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        // The match ignores case, and either field alone is enough.
        return "HUAWEI".equalsIgnoreCase(manufacturer) || "HUAWEI".equalsIgnoreCase(brand);
    }

    /**
     * Determine if the phone is a Honor phone
     *
     * @return
     */
    public static boolean isHonorDevice() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        return "HONOR".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(brand);
    }

    /**
     * To determine if a mobile phone is an EMUI-based mobile
     *
     * @return
     */
    public static boolean isEMUI() {
        boolean result = false;
        try {
            // The device is treated as EMUI if this class can be loaded. Class.forName never
            // returns null, so the result is true whenever the class is found and false on
            // ClassNotFoundException.
            Class cls = Class.forName("com.huawei.android.os.BuildEx");
            result = cls != null;
        } catch (ClassNotFoundException exception) {
        }
        return result;
    }

    /**
     * Determine whether the phone is equipped with Magic UI
     *
     * @return
     */
    public static boolean isMagicUI() {
        return isHonorDevice() && isEMUI();
    }

    /**
     * Determine if the phone is a Huawei / Honor phone
     *
     * @return
     */
    public static boolean isHuaweiOrHonorDevice() {
        // isEMUI() alone is enough, so a device of another brand that has the EMUI class also
        // counts.
        return isHuaweiDevice() || isHonorDevice() || isEMUI();
    }
}
