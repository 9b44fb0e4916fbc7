/*
 * Background service in which the Nordic DFU library carries out the firmware transfer. It sends
 * notification taps to NotificationActivity and turns the library's debug output off. Its
 * notification overrides only call the base class.
 */
package com.solretro.ota.dfu

import android.app.Activity
import androidx.core.app.NotificationCompat
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity?> {
        return NotificationActivity::class.java
    }

    override fun updateProgressNotification() {
        super.updateProgressNotification()
    }

    override fun updateErrorNotification(builder: NotificationCompat.Builder) {
        super.updateErrorNotification(builder)
    }

    override fun updateForegroundNotification(builder: NotificationCompat.Builder) {
        super.updateForegroundNotification(builder)
    }

    override fun isDebug(): Boolean {
        return false
    }
}
