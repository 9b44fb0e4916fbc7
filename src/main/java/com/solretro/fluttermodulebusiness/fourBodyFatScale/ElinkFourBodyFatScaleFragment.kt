/*
 * Hosts the four-parameter body fat scale's Flutter page in a fragment. Because it implements
 * IFourBodyFatScaleHost itself, it receives the page's history requests through
 * FourBodyFatScalePlugin. The host screen pushes device, user, theme color and weight unit into
 * fields here. Each notify then sends an event built from all of them, so Flutter gets the whole
 * current state, not just the changed value.
 */
package com.solretro.fluttermodulebusiness.fourBodyFatScale

import android.content.Intent
import com.solretro.fluttermodulebusiness.FlutterFeatureRoutes
import com.solretro.fluttermodulebusiness.base.BaseFlutterFragment
import com.solretro.fluttermodulebusiness.core.ElinkDeviceModel
import com.solretro.fluttermodulebusiness.core.ElinkUserModel
import com.solretro.fluttermodulebusiness.core.NativeContextChangeEvent
import com.solretro.fluttermodulebusiness.core.extensions.toElinkDeviceModel
import com.solretro.fluttermodulebusiness.core.extensions.toElinkUserModel
import com.solretro.fluttermodulebusiness.fourBodyFatScale.impl.IFourBodyFatScaleHost
import com.solretro.fluttermodulebusiness.fourBodyFatScale.plugin.FourBodyFatScalePlugin
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.SP
import io.flutter.embedding.engine.FlutterEngine

/**
 * 四参体脂秤历史记录页（Flutter 路由 /four_body_fat_scale/main），由体脂秤主页作为历史标签加入。
 *
 * 打开某条历史记录（FourBodyFatScaleHostApi.openHistoryRecord）交给实现了 [IFourBodyFatScaleHost]
 * 的宿主 Activity；宿主未实现时打开 [newInstance] 传入的历史页（extra "shijan"）。
 * 设备、用户、主题色、单位的变化通过 NativeContextChangeApi 告诉 Flutter。
 */
class ElinkFourBodyFatScaleFragment : BaseFlutterFragment(), IFourBodyFatScaleHost {

    companion object {
        private const val ARG_HISTORY_ACTIVITY = "history_activity"

        @JvmStatic
        fun newInstance(deviceId: Long, subUserId: Long, historyActivityClassName: String): ElinkFourBodyFatScaleFragment {
            return ElinkFourBodyFatScaleFragment().apply {
                // The history Activity's class name goes into the same Bundle as the base
                // arguments, so openHistoryRecord can read it later.
                arguments = createArgs(deviceId, subUserId).apply {
                    putString(ARG_HISTORY_ACTIVITY, historyActivityClassName)
                }
            }
        }
    }

    /**
     * Cached state, null until the host sets it and sent as null until then.
     */
    private var deviceModel: ElinkDeviceModel? = null
    private var userModel: ElinkUserModel? = null
    private var themeColor: Int? = null
    private var weightUnit: Int? = null

    override val engineId: String
        get() = "FourBodyFatScale"

    override val defaultInitialRoute: String
        get() = FlutterFeatureRoutes.FOUR_BODY_FAT_SCALE_MAIN

    override fun configureBusinessFlutterEngine(flutterEngine: FlutterEngine) {
        registerFlutterPlugin(flutterEngine, FourBodyFatScalePlugin(this))
    }

    override fun openHistoryRecord(initialTimeMillis: Long, callback: (Result<Boolean>) -> Unit) {
        val host = activity
        // A host Activity that handles history itself takes priority; otherwise the Activity named
        // in the arguments is started by class name.
        if (host is IFourBodyFatScaleHost) {
            host.openHistoryRecord(initialTimeMillis, callback)
            return
        }
        val className = arguments?.getString(ARG_HISTORY_ACTIVITY)
        // With no attached Activity or no class name, nothing opens and Flutter gets false, not an
        // error.
        if (host == null || className.isNullOrEmpty()) {
            callback(Result.success(false))
            return
        }
        startActivity(Intent().setClassName(host, className).putExtra("shijan", initialTimeMillis))
        callback(Result.success(true))
    }

    /** 宿主当前的设备与用户。 */
    fun updateNativeContext(device: Device?, user: User?) {
        // Only stores the models; Flutter sees them in the next event, such as initData or
        // refresh.
        deviceModel = device?.toElinkDeviceModel()
        userModel = user?.toElinkUserModel(SP.getInstance().token)
    }

    /** 首次数据：主题色与体重单位。 */
    fun initData(themeColor: Int, weightUnit: Int) {
        this.themeColor = themeColor
        this.weightUnit = weightUnit
        notifyNativeContextChanged(event(CONTEXT_CHANGE_TYPE_INIT_DATA))
    }

    fun refresh() {
        notifyNativeContextChanged(event(CONTEXT_CHANGE_TYPE_REFRESH_DATA))
    }

    fun setWeightUnit(weightUnit: Int) {
        this.weightUnit = weightUnit
        notifyNativeContextChanged(event(CONTEXT_CHANGE_TYPE_UNIT_CHANGED))
    }

    fun changeTheme(themeColor: Int) {
        this.themeColor = themeColor
        notifyNativeContextChanged(event(CONTEXT_CHANGE_TYPE_THEME_COLOR))
    }

    /**
     * deviceId falls back to the fragment's own argument when no device model is set. The Int
     * fields become Long; for example, setWeightUnit(1) before any theme sends weightUnit 1 and
     * themeColor null.
     */
    private fun event(type: String) = NativeContextChangeEvent(
        type = type,
        deviceId = deviceModel?.deviceId ?: deviceId,
        subUserId = subUserId,
        device = deviceModel,
        user = userModel,
        themeColor = themeColor?.toLong(),
        weightUnit = weightUnit?.toLong(),
    )
}
