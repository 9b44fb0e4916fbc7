/*
 * Carries one NORMAL_TWO item: an int title and tips, a status colour, a value defaulting to 0f,
 * and status text.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

data class NormalItemBeanTwo(
    val metricType: Int,
    val title: Int,
    val statusColor: Int,
    val value: Float = 0f,
    val status: Int = 0,
    val statusShow: String,
    val tips: Int,
    val tipsStr: String = "",
) : MainItemBean(MainItemType.NORMAL_TWO)
