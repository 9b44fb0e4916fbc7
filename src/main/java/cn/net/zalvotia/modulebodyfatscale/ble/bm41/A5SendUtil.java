/*
 * Builds command byte arrays for a support query, for starting and stopping data collection, and
 * for a status query, each as a command code followed by its parameters.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.bm41;

/**
 * 指令类
 */
public class A5SendUtil {

    //是否支持BM40数据测量
    private static final int IS_SUPPORT_BM40 = 0x80;

    //开始采集数据
    private static final int START_COLLECTING_DATA = 0x81;

    //查询状态
    private static final int QUERY_STATUS = 0x84;

    //默认数据采集时间
    public static final long DEFAULT_SECOND_TIME = 60;

    /**
     * 是否支持BM40
     */
    public static byte[] getIsSupportBM40() {
        byte[] data = {(byte) IS_SUPPORT_BM40};
        return data;
    }


    /**
     * 开始采集数据
     * @param times 采集时间，单位秒
     */
    public static byte[] startCollectingData(long times) {
        // Byte 1 = 1 starts collection, and the time follows as four big-endian bytes; e.g. 60
        // gives 00 00 00 3C, and bits above 32 are dropped.
        byte[] data = {(byte) START_COLLECTING_DATA, 1
                , (byte) ((times >> 24) & 0xFF)
                , (byte) ((times >> 16) & 0xFF)
                , (byte) ((times >> 8) & 0xFF)
                , (byte) (times & 0xFF)};

        return data;
    }

    /**
     * 停止采集数据
     */
    public static byte[] stopCollectingData() {
        // The same command with byte 1 = 2 stops collection; the time field is fixed at 0, 0, 0,
        // 60.
        byte[] data = {(byte) START_COLLECTING_DATA, 2
                , (byte) ((0 >> 24) & 0xFF)
                , (byte) ((0 >> 16) & 0xFF)
                , (byte) ((0 >> 8) & 0xFF)
                , (byte) (DEFAULT_SECOND_TIME & 0xFF)};

        return data;
    }

    /**
     * 发送指令查询状态
     */
    public static byte[] queryStatus() {
        byte[] data = {(byte) QUERY_STATUS, 1};
        return data;
    }


}
