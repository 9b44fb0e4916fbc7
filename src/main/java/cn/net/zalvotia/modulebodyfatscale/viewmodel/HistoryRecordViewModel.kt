/*
 * Loads body-fat records for the stored device and sub-user into recordList, then lets the page
 * select records by createTime in DELETE or VS mode. The selection lives in _selectedIds alongside
 * _selectionMode. In VS mode, each mode or selection change rebuilds _vsPanelState from at most
 * two chosen records. deleteSelectedRecords removes the chosen records locally, calls HttpUtil for
 * each one, clears the selection and republishes the shorter list. Selected ids are resolved
 * against recordList.value, so they only match records once getAllData has delivered.
 */
package cn.net.zalvotia.modulebodyfatscale.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil

import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SingleLiveData
import com.normevik.modulebase.utils.TimeUtils

import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * 历史记录页面 ViewModel
 *
 * 管理历史数据列表的加载、删除模式切换和选中记录的删除操作。
 */
class HistoryRecordViewModel : ViewModel() {

    companion object {
        /**
         * One day in milliseconds, 86,400,000, used to turn zero stamps into day indices.
         */
        private const val MILLIS_PER_DAY = 24L * 60L * 60L * 1000L
        /**
         * Only adding is capped at this count, so a full VS pair can still be changed by
         * deselecting one record first.
         */
        private const val VS_MAX_SELECTION = 2
    }

    /**
     * Resolved once on first access from the stored sub-user id, so later changes to that id are
     * not picked up.
     */
    val user: User by lazy {
        DBHelper.getInstance().findUserId(SPbodyfat.getInstance().dataSubUserId)
    }

    /** 历史记录列表 */
    val recordList = SingleLiveData<List<BodyFatRecord>>()

    private val _selectionMode = MutableLiveData(HistorySelectionMode.NONE)
    val selectionMode: LiveData<HistorySelectionMode> = _selectionMode

    /** 批量模式选中记录的 createTime 集合 */
    private val _selectedIds = MutableLiveData<Set<Long>>(emptySet())
    val selectedIds: LiveData<Set<Long>> = _selectedIds

    private val _vsPanelState = MutableLiveData(VsPanelState.idle())
    val vsPanelState: LiveData<VsPanelState> = _vsPanelState

    /** VS 模式突破单位限制事件 */
    val vsUnitMismatch = SingleLiveData<Unit>()

    /** VS 模式选择上限事件 */
    val vsMaxSelectionExceeded = SingleLiveData<Unit>()

    /** 从数据库加载全部历史记录 */
    fun getAllData() {
        viewModelScope.launch {
            // A null query result becomes an empty list, so observers always receive a list.
            val list = DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(
                SPbodyfat.getInstance().deviceId,
                SPbodyfat.getInstance().dataSubUserId,
                1000,
                0
            )?.toMutableList() ?: mutableListOf()
            // postValue delivers later on the main thread, so recordList.value can still be stale
            // right after getAllData returns.
            recordList.postValue(list)
        }
    }

    fun setSelectionMode(mode: HistorySelectionMode) {
        _selectionMode.value = mode
        // Leaving VS resets the panel to idle but keeps selectedIds, so the selection carries over
        // between modes.
        if (mode != HistorySelectionMode.VS) {
            _vsPanelState.value = VsPanelState.idle()
        } else {
            refreshVsPanelState()
        }
    }

    fun isVsMode(): Boolean = _selectionMode.value == HistorySelectionMode.VS

    fun isDeleteMode(): Boolean = _selectionMode.value == HistorySelectionMode.DELETE

    /** 切换记录选中状态 */
    fun toggleSelection(createTime: Long) {
        // In NONE mode taps change nothing.
        val mode = _selectionMode.value ?: HistorySelectionMode.NONE
        if (mode == HistorySelectionMode.NONE) return
        val current = _selectedIds.value?.toMutableSet() ?: mutableSetOf()
        if (current.contains(createTime)) {
            current.remove(createTime)
        } else {
            // Example: with two records already selected in VS, a third tap fires
            // vsMaxSelectionExceeded and leaves the set unchanged.
            if (mode == HistorySelectionMode.VS && current.size >= VS_MAX_SELECTION) {
                vsMaxSelectionExceeded.call()
                return
            }
            current.add(createTime)
        }
        // A new set is assigned instead of mutating the old one, so observers receive a fresh
        // value.
        _selectedIds.value = current
        if (mode == HistorySelectionMode.VS) {
            refreshVsPanelState()
        }
    }

    /** 清空选中集合（保持模式不变） */
    fun clearSelection() {
        _selectedIds.value = emptySet()
        if (_selectionMode.value == HistorySelectionMode.VS) {
            refreshVsPanelState()
        }
    }

    fun getSelectedVsRecords(): List<BodyFatRecord> {
        val ids = _selectedIds.value ?: emptySet()
        val list = recordList.value ?: emptyList()
        // Ids without a matching loaded record are dropped, and the result is ordered oldest
        // first.
        return list.filter { ids.contains(it.createTime) }.sortedBy { it.createTime }
    }

    /**
     * 删除所有选中的记录，返回是否成功执行了删除
     *
     * @return true 表示成功触发删除；false 表示没有可删除的记录
     */
    fun deleteSelectedRecords(): Boolean {
        val ids = _selectedIds.value ?: emptySet()
        if (ids.isEmpty()) return false

        // Returns false when no list has been delivered yet.
        val currentList = recordList.value?.toMutableList() ?: return false
        val toDelete = currentList.filter { ids.contains(it.createTime) }
        if (toDelete.isEmpty()) return false

        val dbHelper = DBHelper.getInstance()
        toDelete.forEach { babyData ->
            dbHelper.getBodyFat().deleteBabyData(babyData)
            // The local row is deleted first, and the remote result is not awaited; a null
            // bodyFatId is sent as 0.
            HttpUtil.getHttpUtil().delHistoryRecord(babyData.bodyFatId ?: 0L, object : HttpUtil.ResultCallback<Any?> {
                override fun onSuccess(data: Any?) {}
                override fun onFailed() {}
            })
        }

        currentList.removeAll(toDelete.toSet())
        // Selection is cleared before the list is replaced; setValue here requires the main
        // thread.
        clearSelection()
        recordList.value = currentList
        return true
    }

    private fun refreshVsPanelState() {
        if (_selectionMode.value != HistorySelectionMode.VS) return
        _vsPanelState.value = buildVsPanelState(getSelectedVsRecords())
    }

    private fun buildVsPanelState(selected: List<BodyFatRecord>): VsPanelState {
        if (selected.isEmpty()) {
            return VsPanelState.idle()
        }
        val sorted = selected.sortedBy { it.createTime }
        val first = sorted[0]
        val firstWeight = formatWeight(first)
        val firstDate = TimeUtils.getTimeMinuteAll(first.createTime, "/")
        if (sorted.size < 2) {
            // With one record, the second weight shows "--" and the interval is 0.
            return VsPanelState(firstWeight, firstDate, "--", "", true, 0, false)
        }
        val second = sorted[1]
        val secondWeight = formatWeight(second)
        val secondDate = TimeUtils.getTimeMinuteAll(second.createTime, "/")
        val intervalDays = daysBetween(first.createTime, second.createTime)
        return VsPanelState(firstWeight, firstDate, secondWeight, secondDate, false, intervalDays, true)
    }

    private fun formatWeight(record: BodyFatRecord): String {
        // The unit text is appended with no space after the weight value.
        val unit = UnitUtil.weightUnitToString(record.weightUnit.toInt())
        return "${record.weight}$unit"
    }

    private fun daysBetween(time1: Long, time2: Long): Int {
        val d1 = TimeUtils.getZeroStamp(time1) / MILLIS_PER_DAY
        val d2 = TimeUtils.getZeroStamp(time2) / MILLIS_PER_DAY
        // Example: zero stamps of 172,800,000 and 0 give day indices 2 and 0, so the result is 2
        // in either argument order.
        return abs((d1 - d2).toInt())
    }
}
