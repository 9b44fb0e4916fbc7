package zalvotia.net.modulebroadcastscale.viewmodel

import androidx.lifecycle.ViewModel

import com.normevik.modulebase.utils.SingleLiveData

/*
 * Shared one-off events for the broadcast scale screens, delivered through SingleLiveData.
 */
class MainViewModel : ViewModel() {

    // Event that the goal data has changed.
    val changeGoalData: SingleLiveData<Boolean> by lazy {
        // by lazy creates the instance on first access, and later reads share it.
        SingleLiveData()
    }

    // Event to check whether the goal dialog should be shown.
    val checkGoalDialog: SingleLiveData<Boolean> by lazy {
        SingleLiveData()
    }
}
