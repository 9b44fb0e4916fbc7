/*
 * Loads and edits the order of the display cards on the scale. getCurOrder registers this
 * ViewModel as the listener and requests the order. onCardOrder keeps the reply in lastOrderArray
 * and turns it into an edit list: shown cards in device order, a divider after the fourth, then
 * the other supported cards. checkOrderChange compares the edited list with that reply so
 * sendOrder is needed only on a change, and a set reply posts sync status 1.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi

import androidx.lifecycle.ViewModel

import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIBodyFatBleUtils
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIListener
import cn.net.zalvotia.modulebodyfatscale.hmi.bean.CardBean

import com.normevik.modulebase.utils.SingleLiveData

class HMIViewModel : ViewModel(), HMIListener {

    /**
     * 上次指令返回的卡片顺序
     */
    private var lastOrderArray: ArrayList<Int>? = null

    val cardListData = SingleLiveData<List<CardBean>>()

    //同步状态，0：同步中；1：成功
    val syncStatusData = SingleLiveData<Int>()

    /**
     * 获取卡片列表顺序
     */
    fun getCurOrder() {
        HMIBodyFatBleUtils.getInstance()?.let {
            it.setHmiListener(this)
            it.getCardOrder()
        }
    }

    /**
     * 比较顺序，是否有变化，避免重复下发
     */
    fun checkOrderChange(editList: List<CardBean>): Boolean {
        // With no order reply yet, the result is always false.
        lastOrderArray?.let {
            // 取编辑列表前面的展示项（最多 4 个）
            val newOrderArray = ArrayList<Int>()
            // Compares at most 4 leading ids; a last order of [1, 3, 5, 7] against an edited [1,
            // 5, 3, 7] gives different strings and returns true.
            val endCount = it.size.coerceAtMost(4).coerceAtMost(editList.size)
            repeat(endCount) { i ->
                newOrderArray.add(editList[i].order)
            }

            // 与上次返回的顺序比较
            if (it.toString() != newOrderArray.toString()) {
                // 不相同则说明有排序变化的
                return true
            }
        }
        return false
    }

    /**
     * 卡片列表排序下发
     */
    fun sendOrder(editArray: IntArray) {
        syncStatusData.postValue(0)
        HMIBodyFatBleUtils.getInstance()?.editCardOrder(editArray)
    }


    /**
     * 返回卡片顺序状态
     */
    override fun onCardOrder(isSet: Boolean, arrayList: ArrayList<Int>) {
        // Stored for both get and set replies, so after a successful set the new order becomes the
        // base for the next comparison.
        lastOrderArray = arrayList
        if (isSet) {
            // 设置成功
            syncStatusData.postValue(1)
        } else {
            // 获取到接口顺序
            arrayList.apply {
                // An empty reply, or no stored support list, leaves cardListData unchanged.
                if (isNotEmpty()) {
                    // 获取当前支持的卡片列表
                    HMIManagerUtil.getSupportCardList()?.let { localList ->
                        val editList = ArrayList<CardBean>()
                        // 先按顺序插入展示卡片
                        this.forEach { id ->
                            HMIManagerUtil.cardBeanDefaultArray[id]?.let { cardBean ->
                                if (localList.contains(id)) {
                                    // Ids the device reports but the local support list lacks are
                                    // skipped, and ids unknown to cardBeanDefaultArray are
                                    // ignored.
                                    editList.add(cardBean)
                                }
                                // 4个展示卡片后插入一个“以下为不展示的卡片”分割项
                                if (editList.size == 4) {
                                    // Runs at most once, because the list grows to 5 right after;
                                    // with fewer than 4 shown cards no divider is added.
                                    editList.add(HMIManagerUtil.dividerCard)
                                }
                            }
                        }
                        // 后面插入剩下的非展示卡片
                        localList.forEach { id ->
                            if (!this.contains(id)) {
                                // Supported ids missing from the device order go after the shown
                                // cards, in local list order.
                                HMIManagerUtil.cardBeanDefaultArray[id]?.let { editList.add(it) }
                            }
                        }
                        cardListData.postValue(editList)
                    }
                }
            }
        }
    }

    override fun onCardSupport(arrayList: ArrayList<Int>) {
    }
}
