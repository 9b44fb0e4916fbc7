package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

/**
 * @Explain：Aifit体脂蓝牙数据 基类
 */
public abstract class BaseAifitBodyFatData {
    /**
     * Accepts only 8- or 20-byte frames that start with 0xAC and have type byte 2 or 3. Byte 7
     * must equal the checksum of bytes 2 to 6.
     */
    public boolean checkData(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }

        if ((data.length != 0x08 && data.length != 0x14) || data[0] != (byte) 0xAC) {
            return false;
        }
        if (!(data[1] == 2 || data[1] == 3)) {
            return false;
        }
        if (getByteSum(data) != data[7]) {
            return false;

        }
        return true;
    }

    /**
     * 计算校验值
     *
     * @param data 数据
     * @return sum(第2位到第6位数据)
     */
    protected byte getByteSum(byte[] data) {
        // The end index is capped at length - 1 so short arrays are not overrun. For frames that
        // pass the length check it is always 7.
        return getByteSum(data, 2, 7 > data.length - 1 ? (data.length - 1) : 7);
    }

    /**
     * 计算校验值
     *
     * @param data 数据
     * @param st 起始位置(包含)
     * @param end 结束位置(不包含)
     * @return sum(st 到 end 之间的数据)
     */
    protected byte getByteSum(byte[] data, int st, int end) {
        int sum = 0;
        for (int i = st; i < end; i++) {
            sum += data[i];
        }
        // Keeps only the low 8 bits and returns them as a signed byte, matching how data[7] is
        // compared.
        return (byte) (sum & 0xFF);
    }
}
