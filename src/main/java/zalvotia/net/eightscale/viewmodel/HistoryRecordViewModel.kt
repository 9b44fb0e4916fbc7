/*
 * Holds history screen state. It loads records for the current device and sub-user, and tracks a
 * selection keyed by createTime under one of three modes. toggleSelection and clearSelection
 * update the shared id set. In VS mode each change rebuilds the comparison panel from the selected
 * records in recordList. deleteSelectedRecords removes those records from local storage and over
 * the network, then publishes the trimmed list. Selections resolve to records only after
 * getAllData has filled recordList.
 */
package zalvotia.net.eightscale.viewmodel

import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.Utils.HttpUtil
import zalvotia.net.eightscale.Utils.UnitUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SingleLiveData
import com.normevik.modulebase.utils.TimeUtils
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 历史记录页的列表与选择状态管理
 *
 * - 加载当前设备下的历史测量记录
 * - 维护 VS 选择状态（最多选 2 条）
 * - 输出面板所需的日期/重量文案
 */
class HistoryRecordViewModel : ViewModel() {

    /**
     * Resolved on first access from the current sub-user id and then kept, so later sub-user
     * changes are not seen here.
     */
    val user: User? by lazy {
        DBHelper.getInstance()
            .findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId())
    }

    /** 当前展示的历史数据 */
    val recordList = SingleLiveData<List<EightBodyFatRecord>>()

    private val _selectionMode = MutableLiveData(HistorySelectionMode.NONE)
    val selectionMode: LiveData<HistorySelectionMode> = _selectionMode

    /**
     * Because ids are createTime values, records sharing a createTime are selected, compared and
     * deleted together.
     */
    private val _selectedIds = MutableLiveData<Set<Long>>(emptySet())
    val selectedIds: LiveData<Set<Long>> = _selectedIds

    private val _vsPanelState = MutableLiveData(VsPanelState.idle())
    val vsPanelState: LiveData<VsPanelState> = _vsPanelState

    fun getAllData() {
        viewModelScope.launch {
            val eightBodyFat = DBHelper.getInstance().eightBodyFat
            val currentDeviceId = SPEightbodyfat.getInstance().deviceId
            // 仅查询当前设备下、对应用户的历史记录
            val list = eightBodyFat.getBodyDataByDeviceAndSubUserId(
                currentDeviceId,
                user?.subUserId ?: 0L,
                1000,
                0
            )
            // The queried list replaces recordList whole. When no user was found, the query ran
            // with sub-user id 0.
            recordList.postValue(list)
        }
    }

    fun setSelectionMode(mode: HistorySelectionMode) {
        _selectionMode.value = mode
        // Switching modes keeps the selected ids. Only the panel changes: it resets to idle
        // outside VS and is rebuilt from the current selection on entering VS.
        if (mode != HistorySelectionMode.VS) {
            _vsPanelState.value = VsPanelState.idle()
        } else {
            refreshVsPanelState()
        }
    }

    fun isVsMode(): Boolean = _selectionMode.value == HistorySelectionMode.VS

    fun isDeleteMode(): Boolean = _selectionMode.value == HistorySelectionMode.DELETE

    fun toggleSelection(createTime: Long) {
        val mode = _selectionMode.value ?: HistorySelectionMode.NONE
        if (mode == HistorySelectionMode.NONE) return

        val currentSet = _selectedIds.value.orEmpty().toMutableSet()
        if (currentSet.contains(createTime)) {
            currentSet.remove(createTime)
        } else {
            // Deselecting is always allowed. In VS mode a third selection is silently dropped,
            // while DELETE mode has no cap.
            if (mode == HistorySelectionMode.VS && currentSet.size >= VS_MAX_SELECTION) {
                return
            }
            currentSet.add(createTime)
        }
        _selectedIds.value = currentSet
        if (mode == HistorySelectionMode.VS) {
            refreshVsPanelState()
        }
    }

    fun clearSelection() {
        _selectedIds.value = emptySet()
        if (_selectionMode.value == HistorySelectionMode.VS) {
            refreshVsPanelState()
        }
    }

    fun getSelectedIdList(): List<Long> = _selectedIds.value.orEmpty().toList()

    fun getSelectedRecords(source: List<EightBodyFatRecord>): List<EightBodyFatRecord> {
        val selectedIds = _selectedIds.value.orEmpty()
        // The result follows the order of source, not the order of selection.
        return source.filter { selectedIds.contains(it.createTime) }
    }

    fun getSelectedVsRecords(): List<EightBodyFatRecord> {
        val source = recordList.value.orEmpty()
        return getSelectedRecords(source).sortedBy { it.createTime }
    }

    fun deleteSelectedRecords(): Boolean {
        val selectedIds = _selectedIds.value.orEmpty()
        // Returns false without touching anything when nothing is selected, no list has been
        // loaded, or no loaded record matches the selection.
        if (selectedIds.isEmpty()) return false
        val sourceList = recordList.value?.toMutableList() ?: return false
        val selectedRecords = sourceList.filter { selectedIds.contains(it.createTime) }
        if (selectedRecords.isEmpty()) return false

        val dbHelper = DBHelper.getInstance()
        // Each record is removed from the local table, from the BM40 store when it has a bm40Id,
        // and by a network call with a null callback, so that call's outcome is not observed here.
        selectedRecords.forEach { record ->
            dbHelper.eightBodyFat.deleteBodyData(record)
            record.bm40Id?.let { dbHelper.dbBm40Helper.deleteBM40Data(it) }
            deleteNetRecord(record.bodyFatId!!)
        }
        // clearSelection runs before the trimmed copy is published, so in VS mode the panel is
        // already idle when the list changes.
        sourceList.removeAll(selectedRecords.toSet())
        clearSelection()
        recordList.value = sourceList
        return true
    }

    private fun deleteNetRecord(recordId: Long) {
        HttpUtil.getHttpUtil().delHistoryRecord(recordId, null)
    }

    private fun refreshVsPanelState() {
        if (_selectionMode.value != HistorySelectionMode.VS) return
        _vsPanelState.value = buildVsPanelState(getSelectedRecords(recordList.value.orEmpty()))
    }

    /** 生成 VS 面板所需的文案（按创建时间升序） */
    private fun buildVsPanelState(selected: List<EightBodyFatRecord>): VsPanelState {
        if (selected.isEmpty()) {
            return VsPanelState.idle()
        }

        // Sorting puts the older record first. toggleSelection caps VS at two, so only ordered[0]
        // and ordered[1] are read.
        val ordered = selected.sortedBy { it.createTime }
        val earlier = ordered[0]
        val earlierDate = TimeUtils.getTimeMinuteAll(earlier.createTime, "/")
        val earlierWeight = formatWeight(earlier)

        // With one record, the later slot shows "--" with an empty date, the day gap is 0, and
        // both boolean arguments are the reverse of the two-record case.
        if (ordered.size < 2) {
            return VsPanelState(
                earlierWeight,
                earlierDate,
                "--",
                "",
                true,
                0,
                false,
            )
        }

        val later = ordered[1]
        val laterDate = TimeUtils.getTimeMinuteAll(later.createTime, "/")
        val laterWeight = formatWeight(later)
        val diffDays = daysBetween(earlier.createTime, later.createTime)

        return VsPanelState(
            earlierWeight,
            earlierDate,
            laterWeight,
            laterDate,
            false,
            diffDays,
            true,
        )
    }

    /** 将记录转换为面板展示用的重量文案 */
    private fun formatWeight(record: EightBodyFatRecord): String {
        // Appends the unit label to the raw weight string; weightUnit must be non-null.
        return record.weight + UnitUtil.weightUnitToString(record.weightUnit!!)
    }

    /** 计算两条记录创建时间之间自然日差值（绝对值，上限受限于 Int） */
    private fun daysBetween(time1: Long, time2: Long): Int {
        // Example: zero stamps 0 and 172,800,000 give days 0 and 2, so the result is 2 whichever
        // argument is later.
        val day1 = TimeUtils.getZeroStamp(time1) / MILLIS_PER_DAY
        val day2 = TimeUtils.getZeroStamp(time2) / MILLIS_PER_DAY
        return abs((day1 - day2).toInt())
    }

    companion object {
        private const val MILLIS_PER_DAY = 86_400_000L
        private const val VS_MAX_SELECTION = 2
    }
}
