/*
 * Holds the module version as one string constant.
 */
package cn.net.zalvotia.modulebodyfatscale.config;

public class ModelConfig {

    /**
     * 版本
     * Version
     */
    public static final String VERSION = "1.8";
}
