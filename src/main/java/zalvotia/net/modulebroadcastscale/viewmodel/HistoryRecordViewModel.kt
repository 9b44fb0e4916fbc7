package zalvotia.net.modulebroadcastscale.viewmodel

import zalvotia.net.modulebroadcastscale.Util.HttpUtil
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import zalvotia.net.modulebroadcastscale.Util.UnitUtil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SingleLiveData
import com.normevik.modulebase.utils.TimeUtils

import kotlinx.coroutines.launch
import kotlin.math.abs

/*
 * HistoryRecordViewModel responsibilities:
 * Obtain and provide the historical measurement list for the current device and current sub-user.
 * Manage the selection mode and the selected records of the list.
 * Compare selected records when VS mode is enabled; when records are deleted, also update the list state.
 *
 * LiveData and SingleLiveData:
 * LiveData: observable values that should remain displayed, such as selection mode, selection set and VS panel.
 * SingleLiveData: one-off events (record list, unit mismatch, maximum compare count exceeded).
 */
class HistoryRecordViewModel : ViewModel() {

    // Current sub-user, looked up on demand by the stored dataSubUserId.
    val user: User? by lazy {
        // lazy runs once, so a later change to dataSubUserId is not picked up here.
        DBHelper.getInstance()
            .findUserId(SPBroadCastBodyFat.getInstance().dataSubUserId)
    }

    // Historical list data, used by the adapter.
    val recordList = SingleLiveData<List<BodyFatRecord>>()

    // Selection mode state: NONE/DELETE/VS.
    private val _selectionMode = MutableLiveData(HistorySelectionMode.NONE)
    val selectionMode: LiveData<HistorySelectionMode> = _selectionMode

    // Selected set: createTime values of the records selected for deleting/comparing.
    private val _selectedIds =
        MutableLiveData<Set<Long>>(emptySet())
    val selectedIds: LiveData<Set<Long>> = _selectedIds

    // Comparison panel UI state.
    private val _vsPanelState = MutableLiveData(VsPanelState.idle())
    val vsPanelState: LiveData<VsPanelState> = _vsPanelState

    // One-off event for a weight unit mismatch between compared records.
    val vsUnitMismatch = SingleLiveData<Unit>()

    // One-off event when more than the allowed number of records is selected in VS mode.
    val vsMaxSelectionExceeded = SingleLiveData<Unit>()



    /*
     * Load the historical list under the current device and current sub-user.
     * The result is posted via recordList.postValue(list).
     */
    fun getAllData() {
        viewModelScope.launch {
            // A null query result becomes an empty list, so observers always receive a list.
            val arrayList = DBHelper.getInstance().bodyFat.getBabyDataByDeviceAndSubUserId(
                SPBroadCastBodyFat.getInstance().deviceId,
                SPBroadCastBodyFat.getInstance().dataSubUserId,
                1000,
                0
            )?.let { ArrayList(it) } ?: ArrayList()
            // postValue applies the list later on the main thread. Until then, recordList.value,
            // which selection and delete read, still holds the previous list.
            recordList.postValue(arrayList)
        }
    }

    /*
     * Switch NONE/DELETE/VS. When leaving VS, the panel is reset;
     * when entering VS, the panel is rebuilt from the current selection.
     */
    fun setSelectionMode(mode: HistorySelectionMode) {
        // The mode must be set first, because refreshVsPanelState returns early unless the mode is
        // already VS.
        _selectionMode.value = mode
        if (mode != HistorySelectionMode.VS) {
            _vsPanelState.value = VsPanelState.idle()
            return
        }
        // Selected ids are kept across mode changes. If more than two carry over from DELETE, the
        // panel uses the two earliest.
        refreshVsPanelState()
    }

    // Whether currently in VS mode.
    fun isVsMode(): Boolean = _selectionMode.value == HistorySelectionMode.VS

    // Whether currently in delete mode.
    fun isDeleteMode(): Boolean = _selectionMode.value == HistorySelectionMode.DELETE

    /*
     * Toggle the record selection state by createTime.
     * Ignored in NONE mode; in VS mode, at most 2 items can be selected
     * and the comparison panel is refreshed after each change.
     */
    fun toggleSelection(createTime: Long) {
        // A null mode counts as NONE.
        val mode = _selectionMode.value ?: HistorySelectionMode.NONE
        if (mode == HistorySelectionMode.NONE) return

        // Work on a copy so the LiveData receives a new set instance.
        val next = _selectedIds.value?.toMutableSet() ?: mutableSetOf()
        when {
            // If already selected, deselect it.
            next.contains(createTime) -> next.remove(createTime)
            // Deselecting is checked first, so a full pair can always shrink. DELETE mode has no
            // limit.
            mode == HistorySelectionMode.VS && next.size >= VS_MAX_SELECTION -> {
                // Do not expand the selection once 2 items are selected; the prompt is sent by vsMaxSelectionExceeded.
                vsMaxSelectionExceeded.call()
                // Returns without touching the selection or the panel.
                return
            }
            else -> next.add(createTime)
        }
        _selectedIds.value = next
        if (mode == HistorySelectionMode.VS) {
            refreshVsPanelState()
        }
    }

    // Clear the selection set while keeping the current mode.
    fun clearSelection() {
        _selectedIds.value = emptySet()
        if (_selectionMode.value == HistorySelectionMode.VS) {
            refreshVsPanelState()
        }
    }

    /*
     * Return the selected records, sorted by createTime.
     */
    fun getSelectedVsRecords(): List<BodyFatRecord> {
        // Selection is keyed by createTime, so records sharing a createTime are selected together.
        // Ids missing from the list match nothing.
        val ids = _selectedIds.value ?: emptySet()
        return (recordList.value ?: emptyList())
            .filter { ids.contains(it.createTime) }
            .sortedBy { it.createTime }
    }

    /*
     * Delete the selected records from the database and the server, then remove them from the list.
     *
     * Returns whether anything was deleted:
     * - Matching records deleted and removed from the list -> true, the selection is cleared.
     * - Nothing selected or no selected ID matches the list -> false, no processing is done.
     */
    fun deleteSelectedRecords(): Boolean {
        val ids = _selectedIds.value ?: return false
        if (ids.isEmpty()) return false
        val list = recordList.value ?: return false
        val removing = list.filter { ids.contains(it.createTime) }
        if (removing.isEmpty()) return false

        val dbHelper = DBHelper.getInstance()
        removing.forEach { record ->
            dbHelper.bodyFat.deleteBabyData(record)
            // A null bodyFatId is sent to the server as 0.
            val id = record.bodyFatId ?: 0L
            // The server result is not awaited. The local deletion and the list update happen
            // whatever it returns.
            HttpUtil.getHttpUtil().delHistoryRecord(
                id,
                object : HttpUtil.ResultCallback<Any?> {
                    override fun onSuccess(data: Any?) {
                    }

                    override fun onFailed() {
                    }
                }
            )
        }

        // removing holds instances taken from list, so removeAll drops exactly those entries.
        val newList = list.toMutableList().apply { removeAll(removing.toSet()) }
        // Clearing the selection also resets the VS panel to idle when in VS mode.
        clearSelection()
        // setValue, not postValue, so the new list is visible at once. This must run on the main
        // thread.
        recordList.value = newList
        return true
    }

    // Rebuild VsPanelState from the current selection; only done in VS mode.
    private fun refreshVsPanelState() {
        if (_selectionMode.value != HistorySelectionMode.VS) return
        _vsPanelState.value = buildVsPanelState(getSelectedVsRecords())
    }

    /*
     * Calculate VsPanelState from the selected records:
     * - 0 items: idle panel
     * - 1 item: first weight and date, second weight shown as "--"
     * - 2 items: both weights and dates in ascending time order, plus the difference in natural days
     */
    private fun buildVsPanelState(selected: List<BodyFatRecord>): VsPanelState {
        if (selected.isEmpty()) {
            return VsPanelState.idle()
        }
        val sorted = selected.sortedBy { it.createTime }
        // The earliest record always fills the first slot.
        val first = sorted[0]
        val aWeight = formatWeight(first)

        // Date line formatted with "/" as separator.
        val aDate = TimeUtils.getTimeMinuteAll(first.createTime, "/")
        if (sorted.size < 2) {
            return VsPanelState(aWeight, aDate, "--", "", true, 0, false)
        }
        val second = sorted[1]
        val bWeight = formatWeight(second)
        val bDate = TimeUtils.getTimeMinuteAll(second.createTime, "/")
        // Example: 23:50 on one day and 00:10 the next give 1, though they are only 20 minutes
        // apart.
        val diffDays = daysBetween(first.createTime, second.createTime)
        return VsPanelState(aWeight, aDate, bWeight, bDate, false, diffDays, true)
    }

    // Format the weight of a historical record as a string with its unit; the unit comes from weightUnit of the record.
    private fun formatWeight(record: BodyFatRecord): String {
        // weightUnit must be non-null; the !! throws NullPointerException otherwise.
        return record.weight + UnitUtil.weightUnitToString(record.weightUnit!!.toInt())
    }

    // Difference in natural days between two timestamps: truncate to day start by zeroStamp and divide by MILLIS_PER_DAY.
    private fun daysBetween(time1: Long, time2: Long): Int {
        val day1 = TimeUtils.getZeroStamp(time1) / MILLIS_PER_DAY
        val day2 = TimeUtils.getZeroStamp(time2) / MILLIS_PER_DAY
        // abs makes the result independent of argument order.
        return abs((day1 - day2).toInt())
    }

    companion object {
        /**
         * 86,400,000 ms; the 1000L makes the product a Long.
         */
        private const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L
        /**
         * Checked only by toggleSelection in VS mode.
         */
        private const val VS_MAX_SELECTION = 2
    }
}
