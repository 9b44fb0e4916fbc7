/*
 * Open base class for the anemometer screens, built on BleBaseActivity. onCreate keeps the
 * activity as mContext and lays the screen out under a transparent status bar; subclasses then
 * choose light or dark status icons. mAneBroadcastReceiver forwards each local broadcast to
 * aneBroadcastReceiver, which subclasses override, and onDestroy unregisters it. The Bluetooth
 * service callbacks are left empty for subclasses to fill.
 */
package cn.net.zalvotia.moudleAnemometer.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevik.mbluetoothlib.BleBaseActivity

/**
 * 风速仪页面基类：绑定蓝牙服务，状态栏，以及子类注册的本地广播接收者
 */
open class BaseActivity : BleBaseActivity() {
    protected lateinit var mContext: Context

    protected val mAneBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            aneBroadcastReceiver(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        // Uses mContext, which onCreate sets, to take the receiver off LocalBroadcastManager
        // before the activity goes.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mAneBroadcastReceiver)
        super.onDestroy()
    }

    open fun aneBroadcastReceiver(context: Context, intent: Intent?) {
    }

    override fun onServiceSuccess() {
    }

    override fun onServiceErr() {
    }

    override fun unbindServices() {
    }

    protected fun startScanBle() {
        startScanBle(30000)
    }

    protected fun connectBle(mac: String) {
        // Scanning stops before connecting; when no service is bound, both calls are skipped.
        mBluetoothService?.stopScan()
        mBluetoothService?.connectDevice(mac)
    }

    protected fun setWhiteStateBar() {
        // Clearing the light-status-bar flag gives light icons; all other flags are kept.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    protected fun setBlackStateBar() {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    protected fun getStatusHeight(context: Context): Int {
        // Returns 0 when the system has no such dimen.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
