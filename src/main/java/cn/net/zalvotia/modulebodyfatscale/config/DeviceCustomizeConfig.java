/*
 * Decides whether a device offers unit switching: supplier 57 never does, nor does supplier 14
 * with model 2 and device type 1. Every other combination does.
 */
package cn.net.zalvotia.modulebodyfatscale.config;

/**
 * 设备定制化配置
 */
public class DeviceCustomizeConfig {

    /**
     * 是否支持单位切换
     */
    public static boolean supportUnitCutover(int supplierId, int model, int deviceType) {
        // 部分设备不支持单位切换
        if (supplierId == 14
                && model == 2
                && deviceType == 1) {
            return false;
        }

        if (supplierId == 57) {
            return false;
        }

        return true;
    }
}
