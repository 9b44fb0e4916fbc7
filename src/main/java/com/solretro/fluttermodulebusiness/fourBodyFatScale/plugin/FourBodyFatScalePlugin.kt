/*
 * A Flutter plugin that serves FourBodyFatScaleHostApi by handing every call to the injected
 * IFourBodyFatScaleHost. Attaching to an engine registers this instance as the channel handler,
 * and detaching clears that handler.
 */
package com.solretro.fluttermodulebusiness.fourBodyFatScale.plugin

import com.solretro.fluttermodulebusiness.fourBodyFatScale.FourBodyFatScaleHostApi
import com.solretro.fluttermodulebusiness.fourBodyFatScale.impl.IFourBodyFatScaleHost
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * 四参体脂称 Flutter 插件实现。
 *
 * 这个类实现了 Pigeon 定义的 FourBodyFatScaleHostApi 接口。
 * 真正的执行操作转发给 IFourBodyFatScaleHost 接口的实现类。
 */
class FourBodyFatScalePlugin(private val host: IFourBodyFatScaleHost) : FourBodyFatScaleHostApi, FlutterPlugin {

    override fun openHistoryRecord(initialTimeMillis: Long, callback: (Result<Boolean>) -> Unit) {
        // The callback goes through unchanged, so whatever Result the host passes to it becomes
        // the reply to Dart.
        host.openHistoryRecord(initialTimeMillis, callback)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Uses the default empty suffix, so the handler listens on the base channel name.
        FourBodyFatScaleHostApi.setUp(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The null api unregisters the handler, so messages arriving after detach no longer reach
        // this instance.
        FourBodyFatScaleHostApi.setUp(binding.binaryMessenger, null)
    }
}
