/*
 * Base activity that hosts a Flutter screen on an engine taken from FlutterEngineManager instead
 * of one created by the activity. The engine is keyed by the subclass's base engine id combined
 * with its initial route, so each route gets its own cached engine. On configuration it registers
 * the session and notification plugins once per engine. It also applies the stored language before
 * the context attaches, locks portrait orientation, keeps a white navigation bar and pops the
 * Flutter route when destroyed.
 */
package com.solretro.fluttermodulebusiness

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import com.solretro.fluttermodulebusiness.core.plugin.NotificationPlugin
import com.solretro.fluttermodulebusiness.core.plugin.SessionPlugin
import com.normevik.modulebase.dialog.LoadingIosDialogFragment
import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine

abstract class BaseFlutterVMActivity<VM : ViewModel> : FlutterFragmentActivity() {

    /**
     * Created on first access, so subclasses must be able to build the view model by the time it
     * is first read.
     */
    protected val mViewModel: VM by lazy { getViewModel() }

    private var mDialogFragment: LoadingIosDialogFragment? = null

    abstract fun getEngineId(): String

    abstract fun getViewModel(): VM

    protected open fun getDefaultInitialRoute(): String = FlutterFeatureRoutes.ROOT

    /**
     * A null initial route falls back to ROOT, so the engine id always includes a route part.
     */
    private fun getRouteEngineId(): String {
        return FlutterFeatureRoutes.engineId(getEngineId(), getInitialRoute() ?: FlutterFeatureRoutes.ROOT)
    }

    @Suppress("DEPRECATION")
    override fun getInitialRoute(): String = getDefaultInitialRoute()

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // Cached engines outlive activities, so without this check a second activity on the same
        // engine would register the plugins again.
        if (!flutterEngine.plugins.has(SessionPlugin::class.java)) {
            flutterEngine.plugins.add(SessionPlugin())
        }

        if (!flutterEngine.plugins.has(NotificationPlugin::class.java)) {
            flutterEngine.plugins.add(NotificationPlugin())
        }
    }

    /**
     * The language has to be applied here, before any resources are loaded through this context.
     */
    override fun attachBaseContext(newBase: Context?) {
        val languageId = SP.getInstance().languageId
        val context = LanguageUtils.setDefaultLanguage(newBase, languageId)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also called in onResume, so the bar style is put back each time the activity returns to
        // the foreground.
        applyLightNavigationBar()
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        applyLightNavigationBar()
    }

    override fun getFlutterEngine(): FlutterEngine? {
        return try {
            // Creates the engine if it is not cached. Falls back to the activity's own engine if
            // the manager returns null or throws.
            FlutterEngineManager.getOrCreateEngineById(
                this,
                getRouteEngineId(),
                true,
                getInitialRoute(),
            ) ?: super.getFlutterEngine()
        } catch (e: Exception) {
            e.printStackTrace()
            super.getFlutterEngine()
        }
    }

    protected fun showLoading() {
        // Reuses one dialog instance, so repeated calls show the same fragment.
        if (mDialogFragment == null) {
            mDialogFragment = LoadingIosDialogFragment()
        }
        mDialogFragment?.show(supportFragmentManager)
    }

    protected fun hideLoading() {
        mDialogFragment?.dismiss()
    }

    override fun onDestroy() {
        try {
            // Goes through the getFlutterEngine override, so it pops a route on the shared cached
            // engine, which stays alive after this activity.
            flutterEngine?.navigationChannel?.popRoute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    private fun applyLightNavigationBar() {
        // White navigation bar with dark icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.WHITE
        // Dark navigation icons are only requested from API 26 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightNavigationBars = true
        }
    }

}
