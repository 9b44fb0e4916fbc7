/*
 * Pack mode with an integer code; MODE1, value 1, is the only constant.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

enum BinPackMode {
    MODE1(1);

    private final int value;

    BinPackMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
