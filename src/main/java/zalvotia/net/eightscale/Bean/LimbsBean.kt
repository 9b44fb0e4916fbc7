/*
 * Groups per-limb items with a centre image id, balance texts and status entries; every field
 * except the item list has a default.
 */
package zalvotia.net.eightscale.Bean

class LimbsBean(
    val itemList: List<LimbsItemBean>,
    val centerImgId: Int = 0,
    val balanceResultTitle: String = "",
    val balanceResultTips: String = "",
    val statusList: List<LimbsStatusBean> = arrayListOf()
)
