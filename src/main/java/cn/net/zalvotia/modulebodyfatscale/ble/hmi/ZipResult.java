/*
 * Immutable result from readAndZipBin: the entry kind, a count (for DIFF_RGB, the whole literal
 * group's size) and one pixel value.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

public class ZipResult {
    public final ContentInfoTypeVal type;
    public final int dataLength;
    public final int content;

    public ZipResult(ContentInfoTypeVal type, int dataLength, int content) {
        this.type = type;
        this.dataLength = dataLength;
        this.content = content;
    }
    
}
