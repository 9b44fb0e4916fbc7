/*
 * Registers one host method on attach and clears it on detach; the lookup goes through
 * CustomizeInfoUtils, built from the Activity passed in.
 */
package com.solretro.fluttermodulebusiness.core.plugin

import android.app.Activity
import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils
import com.solretro.fluttermodulebusiness.core.CorePigeonsPigeonUtils
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** 自定义信息：CustomizeInfoApi.getDeviceBindName(cid, name) 取客户给设备起的名字。 */
class CustomizeInfoPlugin(private val activity: Activity) : FlutterPlugin {

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The id may arrive as any Number and is narrowed with toInt(). A missing argument or
        // wrong type throws, and setUpHostMethod sends that back as an error.
        CorePigeonsPigeonUtils.setUpHostMethod(binding.binaryMessenger, "CustomizeInfoApi.getDeviceBindName") { args ->
            CustomizeInfoUtils.getInstance(activity).getDeviceBindNameByClient((args[0] as Number?)?.toInt(), args[1] as String?)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        CorePigeonsPigeonUtils.setUpHostMethod(binding.binaryMessenger, "CustomizeInfoApi.getDeviceBindName", null)
    }
}
