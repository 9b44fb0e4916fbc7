/*
 * Holds an icon resource, a name resource and an order value, all read-only outside the class.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi.bean

class CardBean(iconRes: Int, nameRes: Int, order: Int) {
    var iconRes = 0
        private set
    var nameRes = 0
        private set
    var order = 0
        private set

    init {
        this.iconRes = iconRes
        this.nameRes = nameRes
        this.order = order
    }
}
