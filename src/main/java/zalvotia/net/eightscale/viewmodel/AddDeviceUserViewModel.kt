/*
 * Keeps a reactive set of chosen sub-user ids: toggleSelection adds or removes one id,
 * clearSelection empties it, and getSelectedIdList returns a snapshot of it.
 */
package zalvotia.net.eightscale.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 添加设备共享用户页的选择状态管理
 *
 * - 选中用户集合（subUserId）
 * - 选中态切换
 * - 选中集合响应式输出
 */
class AddDeviceUserViewModel : ViewModel() {

    private val _selectedIds = MutableLiveData<Set<Long>>(emptySet())
    val selectedIds: LiveData<Set<Long>> = _selectedIds

    fun toggleSelection(subUserId: Long) {
        // The set is copied and then reassigned, so observers receive a new set instance; a null
        // value counts as empty.
        val current = _selectedIds.value.orEmpty().toMutableSet()
        if (current.contains(subUserId)) {
            current.remove(subUserId)
        } else {
            current.add(subUserId)
        }
        _selectedIds.value = current
    }

    fun clearSelection() {
        _selectedIds.value = emptySet()
    }

    fun getSelectedIdList(): List<Long> = _selectedIds.value.orEmpty().toList()
}
