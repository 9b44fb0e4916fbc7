/*
 * Base Activity that runs a Flutter screen on a cached engine looked up by engine id and initial
 * route, and falls back to the default engine when none comes back. When configuring the engine it
 * adds the shared session and notification plugins, then the subclass's own plugins. It also
 * applies the stored language, locks portrait, and pops the current route on destroy.
 */
package com.solretro.fluttermodulebusiness.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.solretro.fluttermodulebusiness.FlutterEngineManager
import com.solretro.fluttermodulebusiness.FlutterFeatureRoutes
import com.solretro.fluttermodulebusiness.core.plugin.NotificationPlugin
import com.solretro.fluttermodulebusiness.core.plugin.SessionPlugin
import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * Flutter Activity 基类
 *
 * 子类只需：
 * - 覆写 [getEngineId]
 * - 覆写 [getDefaultInitialRoute]（可选）
 * - 覆写 [configureBusinessFlutterEngine] 来注册本模块专用插件（可选）
 */
abstract class BaseFlutterActivity : FlutterFragmentActivity() {

    abstract fun getEngineId(): String

    protected open fun getDefaultInitialRoute(): String = FlutterFeatureRoutes.ROOT

    override fun getInitialRoute(): String = getDefaultInitialRoute()

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The cached engine can be configured again by a later Activity, so each shared plugin is
        // added only when the engine holds none of its class yet.
        if (!flutterEngine.plugins.has(SessionPlugin::class.java)) {
            flutterEngine.plugins.add(SessionPlugin())
        }
        if (!flutterEngine.plugins.has(NotificationPlugin::class.java)) {
            flutterEngine.plugins.add(NotificationPlugin())
        }
        // Runs last, so subclass plugins come after the shared ones.
        configureBusinessFlutterEngine(flutterEngine)
    }

    /** 子类覆写此方法来注册本模块专属插件。 */
    protected open fun configureBusinessFlutterEngine(flutterEngine: FlutterEngine) = Unit

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtils.setDefaultLanguage(newBase, SP.getInstance().languageId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** 按路由取缓存引擎，没有则创建。 */
    override fun getFlutterEngine(): FlutterEngine? {
        return FlutterEngineManager.getOrCreateEngineById(
            this,
            FlutterFeatureRoutes.engineId(getEngineId(), getInitialRoute()),
            true,
            getInitialRoute(),
        ) ?: super.getFlutterEngine()
    }

    override fun onDestroy() {
        // The cached engine outlives this Activity, so the route is popped before super.onDestroy;
        // a null engine skips this.
        flutterEngine?.navigationChannel?.popRoute()
        super.onDestroy()
    }
}
