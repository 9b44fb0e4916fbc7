/*
 * Hosts a Flutter screen in a fragment whose engine is fetched or created through
 * FlutterEngineManager under an id tied to the hosting activity; the engine outlives the view and
 * is removed only in onDestroy, when destroyEngineOnDestroy is set. During attach,
 * provideFlutterEngine resolves and caches that id. configureFlutterEngine then registers the
 * shared plugins once per engine instance and passes the fragment itself to ConfigPlugin and
 * HostUiPlugin as the source of locale, device, user, app id and base URL. Native context changes
 * are queued by type until onFlutterUiDisplayed opens the channel and flushes them. The timing
 * fields only feed debug logs.
 */
package com.solretro.fluttermodulebusiness.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solretro.fluttermodulebusiness.FlutterEngineManager
import com.solretro.fluttermodulebusiness.FlutterFeatureRoutes
import com.solretro.fluttermodulebusiness.core.ElinkDeviceModel
import com.solretro.fluttermodulebusiness.core.ElinkUserModel
import com.solretro.fluttermodulebusiness.core.NativeContextChangeApi
import com.solretro.fluttermodulebusiness.core.NativeContextChangeEvent
import com.solretro.fluttermodulebusiness.core.NativeContextProvider
import com.solretro.fluttermodulebusiness.core.impl.IConfig
import com.solretro.fluttermodulebusiness.core.impl.IHostUi
import com.solretro.fluttermodulebusiness.core.plugin.ConfigPlugin
import com.solretro.fluttermodulebusiness.core.plugin.CustomizeInfoPlugin
import com.solretro.fluttermodulebusiness.core.plugin.DevicePlugin
import com.solretro.fluttermodulebusiness.core.plugin.HostUiPlugin
import com.solretro.fluttermodulebusiness.core.plugin.NotificationPlugin
import com.solretro.fluttermodulebusiness.core.plugin.SessionPlugin
import com.solretro.fluttermodulebusiness.extensions.toMap
import com.normevik.httplib.HttpConfig
import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.android.FlutterTextureView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Flutter Fragment 基类
 *
 * 职责：
 * 1. 通过 [FlutterEngineManager] 按路由引擎 ID 获取或创建 FlutterEngine
 * 2. 通过 [configureFlutterEngine] 统一注入所有插件
 * 3. 通过 IConfig/IHostUi 向插件提供本地数据（device/user/locale）
 * 4. 通过 [notifyNativeContextChanged] 使用 NativeContextChangeApi 将原生上下文变更回传到 Flutter
 *
 * 子类只需：
 * - 覆写 [engineId]
 * - 覆写 [defaultInitialRoute]（可选）
 * - 覆写 [configureBusinessFlutterEngine] 来注册本模块专用插件（可选）
 */
abstract class BaseFlutterFragment : FlutterFragment(), IConfig, IHostUi {

    /**
     * createArgs writes the same keys that the deviceId and subUserId getters read, so renaming
     * one side alone makes both ids fall back to INVALID_ID.
     */
    companion object {

        /**
         * 创建插件所需参数，子类通过 [setArguments] 传入
         */
        fun createArgs(deviceId: Long, subUserId: Long) = Bundle().apply {
            putLong("device_id", deviceId)
            putLong("subUserId", subUserId)
        }

        /** 初始化数据 */
        const val CONTEXT_CHANGE_TYPE_INIT_DATA = "init_data"

        /** 刷新数据 */
        const val CONTEXT_CHANGE_TYPE_REFRESH_DATA = "refresh_data"

        /** 单位变更 */
        const val CONTEXT_CHANGE_TYPE_UNIT_CHANGED = "unit_changed"

        /** 主题/颜色配色变更 */
        const val CONTEXT_CHANGE_TYPE_THEME_COLOR = "theme_color"

        /** 用户变更 */
        private const val CONTEXT_CHANGE_TYPE_USER_CHANGED = "user_changed"

        /**
         * Sentinel for a missing device or user id; it is also the value that makes subUserId fall
         * back to the fragment arguments.
         */
        private const val INVALID_ID = -1L
    }

    // ────────────────────────────────────────────────────────────────────────
    // 子类提供或可覆写的成员
    // ────────────────────────────────────────────────────────────────────────

    /** 引擎 ID，与宿主和初始路由组合成路由引擎 ID */
    abstract val engineId: String

    /** 默认初始路由，同时参与路由引擎 ID 的生成 */
    protected open val defaultInitialRoute: String
        get() = "/"

    /**
     * Tag for every log line below; subclasses may override it.
     */
    protected open val logTag: String
        get() = this::class.java.simpleName

    /** 是否在 Fragment 销毁时移除路由引擎，默认 true */
    protected open val destroyEngineOnDestroy: Boolean = true

    // ────────────────────────────────────────────────────────────────────────
    // deviceId / subUserId
    // ────────────────────────────────────────────────────────────────────────

    /** 当前处理的设备id */
    protected val deviceId: Long
        get() = arguments?.getLong("device_id", INVALID_ID) ?: INVALID_ID

    /** 当前处理的用户id */
    private var activeSubUserId: Long = INVALID_ID
    /**
     * The id set by updateSubUserId wins over the argument unless it is INVALID_ID, so
     * updateSubUserId(-1) restores the argument value; for example, args subUserId 7 followed by
     * updateSubUserId(9) gives 9.
     */
    protected val subUserId: Long
        get() = activeSubUserId.takeIf { it != INVALID_ID }
            ?: arguments?.getLong("subUserId", INVALID_ID) ?: INVALID_ID

    /**
     * The engine that this fragment last configured; it is compared by identity to skip repeat
     * configuration and is cleared in onDestroyView, so a recreated view registers its plugins
     * again.
     */
    private var configuredFlutterEngine: FlutterEngine? = null
    /**
     * elapsedRealtime mark from markDisplayRequestStart, with 0 meaning no request pending; it is
     * only used for log timing.
     */
    private var displayRequestStartMs = 0L
    private var flutterUiDisplayed = false
    /**
     * Cached result of resolveRouteEngineId, kept from the first provideFlutterEngine call until
     * onDestroy.
     */
    private var boundRouteEngineId: String? = null
    /**
     * Set only by onFlutterUiDisplayed and cleared on view teardown or a dispatch failure; while
     * false, events are queued.
     */
    private var nativeContextChannelReady = false
    /**
     * Pending events keyed by type, so only the latest event of each type survives, while the map
     * keeps the first insertion order; queuing init_data, user_changed and then init_data again
     * leaves two entries, with init_data first holding the newer value.
     */
    private val pendingNativeContextEvents = linkedMapOf<String, NativeContextChangeEvent>()

    /**
     * Before an id is bound, this falls back to an id built from engineId and defaultInitialRoute
     * without any host part; onDestroy uses this getter.
     */
    private val routeEngineId: String
        get() = boundRouteEngineId ?: FlutterFeatureRoutes.engineId(engineId, defaultInitialRoute)

    /**
     * The first call binds the id; later calls return it unchanged even if a different context is
     * passed.
     */
    private fun resolveRouteEngineId(context: Context): String {
        boundRouteEngineId?.let { return it }
        // The host part is the identity hash of the Activity, or 0 when no activity is available,
        // so two activities showing the same engineId get separate engines.
        val hostId = if (context is Activity) {
            System.identityHashCode(context)
        } else {
            activity?.let { System.identityHashCode(it) } ?: 0
        }
        // For example, engineId "weight", host hash 12345 and the default route "/" give
        // FlutterFeatureRoutes.engineId("weight_12345", "/").
        val routeEngineId = FlutterFeatureRoutes.engineId("${engineId}_$hostId", defaultInitialRoute)
        boundRouteEngineId = routeEngineId
        return routeEngineId
    }

    /**
     * 更新当前Flutter需要操作的UserId
     *
     * 用于已存在 Flutter 实例复用或切换用户时同步当前用户上下文。
     */
    fun updateSubUserId(subUserId: Long) {
        activeSubUserId = subUserId
    }

    /**
     * Starts the timer that the lifecycle logs report as displayRequestElapsed; the timer is reset
     * once the Flutter UI is shown.
     */
    fun markDisplayRequestStart(reason: String) {
        displayRequestStartMs = SystemClock.elapsedRealtime()
        Log.d(logTag, "$this display request start, reason=$reason")
    }

    // ────────────────────────────────────────────────────────────────────────
    // 引擎配置核心
    // ────────────────────────────────────────────────────────────────────────

    override fun getInitialRoute(): String = defaultInitialRoute

    /**
     * 基类统一从 [FlutterEngineManager] 获取引擎。
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        val t0 = SystemClock.elapsedRealtime()
        val routeEngineId = resolveRouteEngineId(context)
        // createIfNotExists is true, so a missing engine is created with getInitialRoute(); the
        // result may still be null, which the log records as success=false.
        val engine = FlutterEngineManager.getOrCreateEngineById(
            context = context,
            engineId = routeEngineId,
            createIfNotExists = true,
            initialRoute = getInitialRoute(),
        )
        Log.d(logTag, "$this provideFlutterEngine cost=${SystemClock.elapsedRealtime() - t0}ms, routeEngineId=$routeEngineId, success=${engine != null}")
        return engine
    }

    /**
     * 注册插件；同类插件已存在时先移除再添加。
     */
    protected fun registerFlutterPlugin(flutterEngine: FlutterEngine, plugin: FlutterPlugin) {
        val pluginClass = plugin::class.java
        // The old instance is removed first so that the engine keeps the new instance built here,
        // such as one bound to this fragment, and not a same-class plugin from an earlier
        // registration.
        if (flutterEngine.plugins.has(pluginClass)) {
            flutterEngine.plugins.remove(pluginClass)
        }
        flutterEngine.plugins.add(plugin)
    }

    /**
     * 注册基础插件；同一引擎重复配置时跳过。
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        val t0 = SystemClock.elapsedRealtime()
        // super runs before the identity check, so the base FlutterFragment configuration happens
        // on every call, even when plugin registration is skipped.
        super.configureFlutterEngine(flutterEngine)
        if (configuredFlutterEngine === flutterEngine) {
            Log.d(logTag, "$this configureFlutterEngine skipped, cost=${SystemClock.elapsedRealtime() - t0}ms")
            return
        }
        // This is recorded before the plugins are added, and configuredFlutterEngine being
        // non-null is also one of the two conditions that let notifyNativeContextChanged dispatch
        // directly.
        configuredFlutterEngine = flutterEngine

        // 1. 本地账号/设备/环境获取（传入 IConfig 实例，插件内部按需调用）
        registerFlutterPlugin(flutterEngine, ConfigPlugin(this))
        // requireActivity() on the next registration throws if the fragment is not attached;
        // FlutterFragment calls this method during attach, so an activity is present there.
        registerFlutterPlugin(flutterEngine, DevicePlugin())

        // 2. 自定义信息插件
        registerFlutterPlugin(flutterEngine, CustomizeInfoPlugin(requireActivity()))

        // 3. Native UI 控制插件（控制底部导航栏）
        registerFlutterPlugin(flutterEngine, HostUiPlugin(this))

        // 4. Session 插件
        registerFlutterPlugin(flutterEngine, SessionPlugin())

        // 5. 通知插件
        registerFlutterPlugin(flutterEngine, NotificationPlugin())

        // 6. 业务级自定义插件（由子类按需覆写此钩子）
        configureBusinessFlutterEngine(flutterEngine)
        Log.d(logTag, "$this configureFlutterEngine cost=${SystemClock.elapsedRealtime() - t0}ms")
    }

    /**
     * 子类覆写此方法来注册本模块专属插件，无需调用 super。
     *
     * 示例：
     * ```
     * override fun configureBusinessFlutterEngine(flutterEngine: FlutterEngine) {
     *     registerFlutterPlugin(flutterEngine, MyBusinessPlugin())
     * }
     * ```
     */
    protected open fun configureBusinessFlutterEngine(flutterEngine: FlutterEngine) = Unit

    /**
     * Forwards to the host activity only when it implements IHostUi; otherwise the call does
     * nothing.
     */
    override fun setBottomBarCovered(covered: Boolean) {
        (activity as? IHostUi)?.setBottomBarCovered(covered)
    }

    // ────────────────────────────────────────────────────────────────────────
    // 主动通知 Flutter 原生数据变更
    // ────────────────────────────────────────────────────────────────────────

    /**
     * 通知 Flutter 原生上下文发生变化。
     *
     * 通道未就绪时按事件类型缓存，待 Flutter UI 显示后补发。
     */
    protected fun notifyNativeContextChanged(event: NativeContextChangeEvent) {
        // Events are dispatched directly only when the channel is ready and an engine is
        // configured; otherwise each is queued under its type.
        if (!nativeContextChannelReady || configuredFlutterEngine == null) {
            pendingNativeContextEvents[event.type] = event
            Log.d(logTag, "$this notifyNativeContextChanged queued, type=${event.type}, pending=${pendingNativeContextEvents.size}")
            return
        }
        dispatchNativeContextChanged(event)
    }

    /**
     * Every failure path puts the event back into the queue, where it waits for the next
     * onFlutterUiDisplayed flush.
     */
    private fun dispatchNativeContextChanged(event: NativeContextChangeEvent) {
        val flutterEngine = configuredFlutterEngine ?: return
        // An invalid engine drops the engine reference and closes the channel, so every later
        // notify also queues until a new engine is configured and displayed.
        if (!FlutterEngineManager.isValidEngine(flutterEngine)) {
            Log.w(logTag, "$this notifyNativeContextChanged skipped, engine invalid")
            configuredFlutterEngine = null
            pendingNativeContextEvents[event.type] = event
            nativeContextChannelReady = false
            return
        }
        // The reply arrives asynchronously; only a connection failure re-queues the event, and any
        // other error is dropped.
        NativeContextChangeApi(flutterEngine.dartExecutor.binaryMessenger).onNativeContextChanged(event) { result ->
            result.exceptionOrNull()?.let { error ->
                if ((error.message ?: "").contains("Unable to establish connection on channel")) {
                    pendingNativeContextEvents[event.type] = event
                    nativeContextChannelReady = false
                }
            }
        }
    }

    /**
     * Called from onFlutterUiDisplayed, after the channel is marked ready.
     */
    private fun flushPendingNativeContextEvents() {
        if (pendingNativeContextEvents.isEmpty()) return
        // The events are copied and the map is cleared before dispatching, because dispatch can
        // put events back into this same map, which would break iteration over it.
        val events = pendingNativeContextEvents.values.toList()
        pendingNativeContextEvents.clear()
        Log.d(logTag, "$this flushPendingNativeContextEvents size=${events.size}")
        events.forEach(::dispatchNativeContextChanged)
    }

    /** 通知 Flutter 当前设备与用户已变更 */
    fun notifyUserChanged(deviceId: Long, subUserId: Long) {
        // The user-changed type is private, so this method is the only way to send it.
        notifyNativeContextChanged(
            NativeContextChangeEvent(
                type = CONTEXT_CHANGE_TYPE_USER_CHANGED,
                deviceId = deviceId,
                subUserId = subUserId,
            ),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(logTag, "$this onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag, "$this onViewCreated, displayRequestElapsed=${elapsedSinceDisplayRequest()}ms")
    }

    override fun onFlutterSurfaceViewCreated(flutterSurfaceView: FlutterSurfaceView) {
        super.onFlutterSurfaceViewCreated(flutterSurfaceView)
        Log.d(logTag, "$this onFlutterSurfaceViewCreated, displayRequestElapsed=${elapsedSinceDisplayRequest()}ms")
    }

    override fun onFlutterTextureViewCreated(flutterTextureView: FlutterTextureView) {
        super.onFlutterTextureViewCreated(flutterTextureView)
        Log.d(logTag, "$this onFlutterTextureViewCreated, displayRequestElapsed=${elapsedSinceDisplayRequest()}ms")
    }

    /**
     * This callback is the only place that opens the channel, so queued events go out only after
     * Flutter has rendered.
     */
    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        flutterUiDisplayed = true
        nativeContextChannelReady = true
        Log.d(logTag, "$this onFlutterUiDisplayed, displayRequestElapsed=${elapsedSinceDisplayRequest()}ms")
        // The timer is reset so that later lifecycle logs report -1 until markDisplayRequestStart
        // is called again.
        displayRequestStartMs = 0L
        flushPendingNativeContextEvents()
    }

    override fun onFlutterUiNoLongerDisplayed() {
        super.onFlutterUiNoLongerDisplayed()
        flutterUiDisplayed = false
        Log.d(logTag, "$this onFlutterUiNoLongerDisplayed")
    }

    /**
     * Hiding the fragment releases any bottom-bar cover the Flutter page set through HostUiPlugin.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(logTag, "$this, onHiddenChanged: $hidden")
        if (hidden) {
            setBottomBarCovered(false)
        }
        // When the fragment becomes visible with Flutter already rendered, no onFlutterUiDisplayed
        // follows, so the pending display request is logged and closed here.
        if (!hidden && flutterUiDisplayed && displayRequestStartMs > 0L) {
            Log.d(logTag, "$this onHiddenChanged visible with displayed Flutter UI, displayRequestElapsed=${elapsedSinceDisplayRequest()}ms")
            displayRequestStartMs = 0L
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "$this, onCreate")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(logTag, "$this, onAttach")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(logTag, "$this, onDetach")
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "$this, onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(logTag, "$this, onPause")
    }

    /**
     * The cover is released before super, while the activity is still reachable through activity.
     */
    override fun onDestroyView() {
        setBottomBarCovered(false)
        super.onDestroyView()
        // The engine survives the view because shouldDestroyEngineWithHost returns false; clearing
        // these fields makes the next view configure it again and queue events until it renders.
        configuredFlutterEngine = null
        nativeContextChannelReady = false
        Log.d(logTag, "$this, onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The id passed here comes from the routeEngineId getter; clearing the bound id afterwards
        // makes a later attach resolve a fresh id.
        if (destroyEngineOnDestroy) {
            FlutterEngineManager.removeEngineById(routeEngineId, true)
        }
        boundRouteEngineId = null
        Log.d(logTag, "$this, onDestroy")
    }

    /**
     * 引擎由 [FlutterEngineManager] 管理，不随宿主销毁。
     */
    override fun shouldDestroyEngineWithHost(): Boolean = false

    // ────────────────────────────────────────────────────────────────────────
    // IConfig 实现：供 ConfigPlugin 读取数据
    // ────────────────────────────────────────────────────────────────────────

    override fun getLocale(): Map<String, String> = LanguageUtils.getCurLocale(SP.getInstance().languageId).toMap()

    /**
     * deviceId is INVALID_ID when no arguments were set.
     */
    override fun getDevice(): ElinkDeviceModel? = NativeContextProvider.getDevice(deviceId)

    /**
     * The lookup uses subUserId, so updateSubUserId changes what ConfigPlugin sees without
     * recreating the fragment.
     */
    override fun getUser(): ElinkUserModel? = NativeContextProvider.getUser(subUserId)

    /**
     * App ID，小于 0 时视为未配置，返回 null。
     */
    override fun getAppId(): Long? = HttpConfig.appId.takeIf { it >= 0 }?.toLong()

    /**
     * API 基础 URL，为空白时返回 null。
     */
    override fun getBaseUrl(): String? = HttpConfig.HTTP_API.takeIf { it.isNotBlank() }

    /**
     * Returns -1 when no display request is pending, which sets these log values apart from real
     * durations.
     */
    private fun elapsedSinceDisplayRequest(): Long = if (displayRequestStartMs > 0L) {
        SystemClock.elapsedRealtime() - displayRequestStartMs
    } else {
        -1L
    }
}
