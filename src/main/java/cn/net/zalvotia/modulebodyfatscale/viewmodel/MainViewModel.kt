/*
 * Holds seven SingleLiveData holders, six of Boolean and bleVersionData of String; six are created
 * lazily on first access, and otaUpdatingData is created with the view model.
 */
package cn.net.zalvotia.modulebodyfatscale.viewmodel

import androidx.lifecycle.ViewModel

import com.normevik.modulebase.utils.SingleLiveData

class MainViewModel : ViewModel() {
    val changeGoalData by lazy { SingleLiveData<Boolean>() }
    val changeUnitData by lazy { SingleLiveData<Boolean>() }
    val checkGoalDialog by lazy { SingleLiveData<Boolean>() }
    val refreshRecordData by lazy { SingleLiveData<Boolean>() }
    val newVersionData by lazy { SingleLiveData<Boolean>() }
    val bleVersionData by lazy { SingleLiveData<String>() }
    val otaUpdatingData = SingleLiveData<Boolean>()
}
