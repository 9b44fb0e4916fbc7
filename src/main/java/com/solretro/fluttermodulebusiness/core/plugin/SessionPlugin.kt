/*
 * Handles Flutter's exit-to-login request by calling SP.getInstance().clear() and then
 * AppStart.login(), in that order, and returns nothing to Flutter. It registers on attach and
 * unregisters on detach.
 */
package com.solretro.fluttermodulebusiness.core.plugin

import com.solretro.fluttermodulebusiness.core.SessionApi
import com.normevik.modulebase.utils.AppStart
import com.normevik.modulebase.utils.SP
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** SessionApi 实现：退出登录，忘记登录信息并打开登录页（同登录过期时）。 */
class SessionPlugin : SessionApi, FlutterPlugin {

    override fun exitToLogin() {
        SP.getInstance().clear()
        AppStart.login()
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        SessionApi.setUp(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        SessionApi.setUp(binding.binaryMessenger, null)
    }
}
