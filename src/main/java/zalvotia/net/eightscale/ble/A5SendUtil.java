/*
 * Builds command payloads for the measuring device. 0x80 asks whether BM40 is supported, and 0x81
 * with type 1 or 2 starts or stops collection. The command is followed by a 4-byte big-endian
 * duration in seconds.
 */
package zalvotia.net.eightscale.ble;

public class A5SendUtil {

    //单位是秒
    public static final long DEFAULT_SECOND_TIME = 60L;

    /**
     * 获取是否支持BM40
     */
    public static byte[] getIsSupportBM40() {
        return new byte[]{(byte) 0x80};
    }

    /**
     * 开始测量并传入时间
     */
    public static byte[] startCollectingData(long time) {
        byte[] otherHead = new byte[]{(byte) 0x81};
        byte type = 0x01;

        // Only the low 32 bits of time are sent, high byte first. Example: 300 becomes 00 00 01
        // 2C.
        byte h4 = (byte) ((time >> 24) & 0xff);
        byte h3 = (byte) ((time >> 16) & 0xff);
        byte h2 = (byte) ((time >> 8) & 0xff);
        byte h1 = (byte) (time & 0xff);
        byte[] data = new byte[]{otherHead[0], type, h4, h3, h2, h1};
        return data;
    }

    /**
     * 停止测量
     */
    public static byte[] stopCollectingData() {
        byte[] otherHead = new byte[]{(byte) 0x81};
        byte type = 0x02;

        // Stop still fills the duration field, with 60, which is sent as 00 00 00 3C.
        long time = DEFAULT_SECOND_TIME;
        byte h4 = (byte) ((time >> 24) & 0xff);
        byte h3 = (byte) ((time >> 16) & 0xff);
        byte h2 = (byte) ((time >> 8) & 0xff);
        byte h1 = (byte) (time & 0xff);
        byte[] data = new byte[]{otherHead[0], type, h4, h3, h2, h1};
        return data;
    }

}
