/*
 * Lets Flutter tell the host whether its page covers the bottom bar, through one method registered
 * on attach and cleared on detach.
 */
package com.solretro.fluttermodulebusiness.core.plugin

import com.solretro.fluttermodulebusiness.core.CorePigeonsPigeonUtils
import com.solretro.fluttermodulebusiness.core.impl.IHostUi
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** Native UI 控制：HostUiApi.setBottomBarCovered 交给 [IHostUi]。 */
class HostUiPlugin(private val hostUi: IHostUi) : FlutterPlugin {

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        CorePigeonsPigeonUtils.setUpHostMethod(binding.binaryMessenger, "HostUiApi.setBottomBarCovered") { args ->
            hostUi.setBottomBarCovered(args[0] as Boolean)
            // Returns null, so Flutter gets a one-entry list holding null; a non-Boolean argument
            // throws and comes back as an error.
            null
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        CorePigeonsPigeonUtils.setUpHostMethod(binding.binaryMessenger, "HostUiApi.setBottomBarCovered", null)
    }
}
