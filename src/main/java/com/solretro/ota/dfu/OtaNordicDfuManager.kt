/*
 * Runs a Nordic DFU firmware update over BLE for one device and passes the library's progress,
 * completion and error events to the caller's OnOtaBleListener. Builder gathers the context, MAC,
 * package path and listener, and build() hands them to the constructor. The constructor registers
 * the progress listener and, on Android O and later, creates the DFU notification channel.
 * startOta then launches DfuService with a zip package. Calls must run in the order construct,
 * startOta, clear, because clear removes the listener registered during construction.
 */
package com.solretro.ota.dfu

import android.content.Context
import android.os.Build
import android.util.Log
import com.solretro.ota.listener.OnOtaBleListener
import com.solretro.ota.manager.IOtaManager
import com.normevik.bluetoothlib.AILinkBleManager
import java.util.Locale
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class OtaNordicDfuManager(private val builder: Builder) : IOtaManager {

    /**
     * Keeps the controller returned by start(); it stays null when the package is not a zip.
     */
    private var controller: DfuServiceController? = null
    val TAG = "OtaNordicDfuManager"
    /**
     * Lazy, so init and clear use the same instance; unregistering needs the object that was
     * registered.
     */
    private val dfuProgressListener: DfuProgressListener by lazy {
        object : DfuProgressListenerAdapter() {
            override fun onDeviceConnecting(deviceAddress: String) {
                Log.i(TAG, "int dfu onDeviceConnecting....")
            }

            override fun onDeviceConnected(deviceAddress: String) {
                Log.i(TAG, "int dfu onDeviceConnected....")
            }

            override fun onDfuProcessStarting(deviceAddress: String) {
                Log.i(TAG, "int dfu onDfuProcessStarting....")
            }

            override fun onDfuProcessStarted(deviceAddress: String) {
                Log.i(TAG, "int dfu onDfuProcessStarted....")
            }

            override fun onEnablingDfuMode(deviceAddress: String) {
                Log.i(TAG, "int dfu onEnablingDfuMode....")
            }

            override fun onProgressChanged(
                deviceAddress: String,
                percent: Int,
                speed: Float,
                avgSpeed: Float,
                currentPart: Int,
                partsTotal: Int
            ) {
                Log.i(TAG, "int dfu onProgressChanged.... $percent")
                // currentPart and partsTotal come straight from the library, so a multi-part zip
                // can show which part is being sent.
                builder.onOtaBleListener?.onOtaProgress(percent.toFloat(), currentPart, partsTotal)
            }

            override fun onFirmwareValidating(deviceAddress: String) {
                Log.i(TAG, "int dfu onFirmwareValidating....")
            }

            override fun onDeviceDisconnecting(deviceAddress: String?) {
                Log.i(TAG, "int dfu onDeviceDisconnecting....")
            }

            override fun onDeviceDisconnected(deviceAddress: String) {
                Log.e(TAG, "int dfu onDeviceDisconnected....")
            }

            override fun onDfuCompleted(deviceAddress: String) {
                Log.e(TAG, "int dfu onDfuCompleted....")
                // Completion is the only path that reports success to the caller.
                builder.onOtaBleListener?.onOtaSuccess()
            }

            /**
             * An abort is only logged, so the listener receives no callback in this case.
             */
            override fun onDfuAborted(deviceAddress: String) {
                Log.e(TAG, "int dfu onDfuAborted....")
            }

            override fun onError(
                deviceAddress: String,
                error: Int,
                errorType: Int,
                message: String?
            ) {
                Log.e(TAG, "int dfu onError....")
                // Forwards errorType rather than the error code, and message may be null.
                builder.onOtaBleListener?.onOtaFailure(errorType, message)
            }

        }
    }

    init {
        //注册进度监听
        DfuServiceListenerHelper.registerProgressListener(builder.context, dfuProgressListener)
        // Notification channels exist only from API 26 onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(
                builder.context!!
            )
        }
    }

    override fun startOta() {
        val bleDevice =
            AILinkBleManager.getInstance().getBleDevice(builder.deviceMac)
        // If the BLE manager does not know the device, a connection is requested, but DFU setup
        // continues at once without waiting for it.
        if (bleDevice == null) {
            AILinkBleManager.getInstance().connectDevice(builder.deviceMac)
        }
        // Uses three retries and a 300 ms object delay, and asks for a receipt every 8 packets.
        // The library's own notification is disabled and the service does not run in the
        // foreground.
        val starter = DfuServiceInitiator(builder.deviceMac)
            .setDeviceName("")
            .setKeepBond(false)
            .setDisableNotification(true)
            .setForeground(false)
            .setNumberOfRetries(3)
            .setPrepareDataObjectDelay(300L)
            .setPacketsReceiptNotificationsValue(8)
            .setPacketsReceiptNotificationsEnabled(true)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // The check ignores case, so "fw.ZIP" passes. For any other ending, such as "fw.hex",
        // nothing starts and no callback fires.
        if (builder.otaFilePath.lowercase(Locale.US).endsWith("zip")) {
            // The null Uri makes the library read the package from the file path.
            starter?.setZip(null, builder.otaFilePath)
            controller = starter.start(builder.context, DfuService::class.java)
        }
    }

    override fun clear() {
        DfuServiceListenerHelper.unregisterProgressListener(builder.context, dfuProgressListener)
    }

    class Builder(
        val context: Context,
        val deviceMac: String,
        val otaFilePath: String,
        var onOtaBleListener: OnOtaBleListener?
    ) {
        fun build(): OtaNordicDfuManager {
            return OtaNordicDfuManager(this)
        }
    }
}
