/*
 * Shows a local notification when Flutter asks, using the application context held while attached
 * to an engine.
 */
package com.solretro.fluttermodulebusiness.core.plugin

import android.content.Context
import com.solretro.fluttermodulebusiness.core.NotificationApi
import com.normevik.modulebase.utils.AppStart
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** NotificationApi 实现：显示本地通知，点开进入首页（带设备 ID）。 */
class NotificationPlugin : NotificationApi, FlutterPlugin {

    private var context: Context? = null

    override fun showLocalNotification(title: String, content: String, notificationId: Long, deviceId: Long?, callback: (Result<Boolean>) -> Unit) {
        val ctx = context
        if (ctx == null) {
            // Before attach or after detach there is no context, so the call reports false instead
            // of failing.
            callback(Result.success(false))
            return
        }
        // Uses the app's own icon, and a null device id becomes -1.
        AppStart.showNotification(ctx, title, content, ctx.applicationInfo.icon, deviceId ?: -1L)
        callback(Result.success(true))
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        NotificationApi.setUp(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The handler is removed before the context is cleared.
        NotificationApi.setUp(binding.binaryMessenger, null)
        context = null
    }
}
