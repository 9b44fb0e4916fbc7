/*
 * Serves five read-only ConfigApi methods to Flutter by forwarding each to the given IConfig;
 * arguments from Flutter are ignored.
 */
package com.solretro.fluttermodulebusiness.core.plugin

import com.solretro.fluttermodulebusiness.core.CorePigeonsPigeonUtils
import com.solretro.fluttermodulebusiness.core.impl.IConfig
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** 本地账号/设备/环境：ConfigApi 各方法读取 [IConfig]。 */
class ConfigPlugin(private val config: IConfig) : FlutterPlugin {

    /**
     * One table drives both attach and detach, so a name added here is registered and cleared with
     * no other change.
     */
    private val methods: Map<String, (List<Any?>) -> Any?> = mapOf(
        "ConfigApi.getLocale" to { _ -> config.getLocale() },
        "ConfigApi.getDevice" to { _ -> config.getDevice() },
        "ConfigApi.getUser" to { _ -> config.getUser() },
        "ConfigApi.getAppId" to { _ -> config.getAppId() },
        "ConfigApi.getBaseUrl" to { _ -> config.getBaseUrl() },
    )

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methods.forEach { (name, handler) -> CorePigeonsPigeonUtils.setUpHostMethod(binding.binaryMessenger, name, handler) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // A null handler clears the same channels that attach set up.
        methods.keys.forEach { CorePigeonsPigeonUtils.setUpHostMethod(binding.binaryMessenger, it, null) }
    }
}
