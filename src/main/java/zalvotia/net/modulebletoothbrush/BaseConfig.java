package zalvotia.net.modulebletoothbrush;

/**
 * 蓝牙牙刷的公共配置
 */
public class BaseConfig {
    /**
     * 惯用手: 右手
     */
    public static final int HAND_RIGHT = 1;
}
