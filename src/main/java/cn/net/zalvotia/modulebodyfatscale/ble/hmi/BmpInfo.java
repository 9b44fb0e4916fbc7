/*
 * Holds BMP header values (type, size, dimensions, bit depth, data offset) and the raw header
 * bytes in final fields set once; the array is stored by reference, not copied.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

public class BmpInfo {
    public final String fileType;
    public final int fileSize;
    public final int width;
    public final int height;
    public final int bitCount;
    public final int offsetToData;
    public final byte[] totalHeader;

    public BmpInfo(String fileType, int fileSize, int width, int height, int bitCount, int offsetToData, byte[] totalHeader) {
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.width = width;
        this.height = height;
        this.bitCount = bitCount;
        this.offsetToData = offsetToData;
        this.totalHeader = totalHeader;
    }
}
