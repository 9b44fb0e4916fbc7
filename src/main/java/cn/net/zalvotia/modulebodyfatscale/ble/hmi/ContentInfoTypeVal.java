/*
 * Two content-type tags, SAME_RGB coded 0x01 and DIFF_RGB coded 0x02, each exposing its integer
 * code.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

enum ContentInfoTypeVal {
    SAME_RGB(0x01),
    DIFF_RGB(0x02);

    private final int value;

    ContentInfoTypeVal(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
