/*
 * Keeps one-shot LiveData channels for goal, unit, BLE scan, user network requests, offline
 * support, user mode and user sync, and sends user and device updates to the server. Each channel
 * and HTTP helper is created lazily on first access and then reused. Both update methods pass null
 * as the listener, so nothing here sees the server's reply.
 */
package zalvotia.net.eightscale.viewmodel

import zalvotia.net.eightscale.Utils.toHttpUser
import androidx.lifecycle.ViewModel
import com.solretro.moduleuser.utils.UserModeEight
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User
import com.normevik.httplib.app.bean.HttpUser
import com.normevik.httplib.app.user.SubUserHttpUtils
import com.normevik.httplib.device.DeviceHttpUtils
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.SingleLiveData

class MainViewModel : ViewModel() {
    /**
     * Each channel is built by lazy, so it exists only once something reads it.
     */
    val changeGoalData by lazy { SingleLiveData<Boolean>() }
    val changeUnitData by lazy { SingleLiveData<Boolean>() }
    val scanBleData by lazy { SingleLiveData<Boolean>() }
    val requestUserNetData by lazy { SingleLiveData<Boolean>() }
    val supportOffLineData by lazy { SingleLiveData<Boolean>() }
    val userModeData by lazy { SingleLiveData<UserModeEight>() }
    val syncUserListData by lazy { SingleLiveData<Boolean>() }
    val syncCurUserData by lazy { SingleLiveData<Boolean>() }

    private val subUserHttpUtils by lazy { SubUserHttpUtils() }
    private val deviceHttpUtils by lazy { DeviceHttpUtils() }


    /**
     * 更新用户数据
     */
    fun updateUserInfo(user: User) {
        // The local User is converted with toHttpUser, then posted with the token read from SP.
        val httpUser = user.toHttpUser()
        subUserHttpUtils.postUpdateSubUser(SP.getInstance().token, httpUser, null)
    }

    /**
     * 更新设备配置
     */
    fun updateDeviceConfig(device: Device) {
        // Sends the device's id, configuration, room id and name in that order.
        deviceHttpUtils.postUpdateDeviceConf(
            device.deviceId,
            device.deviceConf,
            device.roomId,
            device.deviceName,
            null
        )
    }
}
