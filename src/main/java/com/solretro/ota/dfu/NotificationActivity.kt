package com.solretro.ota.dfu

import android.app.Activity
import android.os.Bundle

/**
 * Opened when the DFU progress notification is tapped: brings the app to the front (its launcher
 * screen when no screen of it is open) and closes.
 */
class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTaskRoot) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        finish()
    }
}
