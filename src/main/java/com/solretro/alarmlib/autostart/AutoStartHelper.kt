/*
 * Opens the most specific screen the device offers for letting this app auto-start or run in the
 * background, choosing a route by the brand DeviceBrand.fromBuild reports. Each brand method tries
 * explicit component or action intents in a fixed order. It stops at the first startActivity that
 * does not throw, and falls back to this app's system details page when its candidates fail. The
 * object keeps no state, so calls are independent.
 */
package com.solretro.alarmlib.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AutoStartHelper {

    /**
     * Brands without their own case, such as OTHER, go straight to the app details page.
     */
    fun openAutoStartSettings(context: Context) {
        val brand = DeviceBrand.fromBuild()
        try {
            when (brand) {
                DeviceBrand.HUAWEI -> openHuawei(context)
                DeviceBrand.HONOR -> openHonor(context)
                DeviceBrand.XIAOMI -> openXiaomi(context)
                DeviceBrand.OPPO -> openOppo(context)
                DeviceBrand.VIVO -> openVivo(context)
                DeviceBrand.SAMSUNG -> openSamsung(context)
                DeviceBrand.GOOGLE -> openGoogle(context)
                else -> openAppDetails(context)
            }
        } catch (e: Exception) {
            openAppDetails(context)
        }
    }

    private fun openHuawei(context: Context) {
        // One Intent is reused for every attempt and only its component is swapped, so the
        // NEW_TASK flag added once applies to all three candidates.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 1：启动管理列表
        try {
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
            // startActivity throws when the component is not installed or not exported, and the
            // empty catch moves on to the next candidate.
            context.startActivity(intent)
            return
        } catch (e: Exception) {
        }

        // 2：应用启动管理页
        try {
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
            context.startActivity(intent)
            return
        } catch (e: Exception) {
        }

        // 3：受保护应用页
        try {
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
            context.startActivity(intent)
            return
        } catch (e: Exception) {
        }

        // 兜底：系统管家主页
        val launchIntent = context.packageManager.getLaunchIntentForPackage("com.huawei.systemmanager")
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // entry, and that is the case that ends at the details page.
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        } else {
            openAppDetails(context)
        }
    }

    private fun openHonor(context: Context) {
        // Two screens from the first package are tried, then the startup list that openHuawei
        // tries first, then the first package's launcher entry.
        val intent = Intent()

        // 优先尝试荣耀后台跑管理页
        try {
            intent.component = ComponentName(
                "com.hihonor.systemmanager",
                "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
            context.startActivity(intent)
            return
        } catch (e: Exception) {
        }

        // 荣耀 appcontrol 后台跑管理页
        try {
            intent.component = ComponentName(
                "com.hihonor.systemmanager",
                "com.hihonor.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
            context.startActivity(intent)
            return
        } catch (e: Exception) {
        }

        // 再尝试华为后台跑管理页
        try {
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
            context.startActivity(intent)
            return
        } catch (e: Exception) {
        }

        // 都失败后，兜底打开荣耀系统管理主页
        val launchIntent = context.packageManager.getLaunchIntentForPackage("com.hihonor.systemmanager")
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        } else {
            openAppDetails(context)
        }
    }

    private fun openXiaomi(context: Context) {
        val intent = Intent()
        // If the explicit activity is missing, an implicit action is tried next, carrying this
        // app's package name in the packageName extra. Only after that does it fall back to the
        // details page.
        try {
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val actionIntent = Intent("miui.intent.action.OP_AUTO_START")
                actionIntent.addCategory(Intent.CATEGORY_DEFAULT)
                actionIntent.putExtra("packageName", context.packageName)
                context.startActivity(actionIntent)
            } catch (ex: Exception) {
                openAppDetails(context)
            }
        }
    }

    private fun openOppo(context: Context) {
        // There is a single candidate; any failure goes directly to the details page.
        try {
            val intent = Intent()
            intent.component = ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.startupapp.StartupAppListActivity"
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            openAppDetails(context)
        }
    }

    private fun openVivo(context: Context) {
        val intent = Intent()
        try {
            intent.component = ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            openAppDetails(context)
        }
    }

    private fun openSamsung(context: Context) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Candidates are tried in array order, and the first that starts returns from the method.
        // The last entry keeps the same activity class under a different package.
        val components = arrayOf(
            "com.samsung.android.sm" to "com.samsung.android.sm.ui.ram.AutoRunActivity",
            "com.samsung.android.sm" to "com.samsung.android.sm.ui.battery.BatteryActivity",
            "com.samsung.android.lool" to "com.samsung.android.sm.ui.battery.BatteryActivity"
        )

        for ((pkg, cls) in components) {
            try {
                intent.component = ComponentName(pkg, cls)
                context.startActivity(intent)
                return
            } catch (e: Exception) {
            }
        }

        // Reached only when every component above threw. The generic battery-optimization list
        // comes before the details page.
        try {
            context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        } catch (e: Exception) {
            openAppDetails(context)
        }
    }

    private fun openMeizu(context: Context) {
        // An implicit action that receives this app's package name as an extra, with the details
        // page as the fallback.
        val intent = Intent("com.meizu.safe.security.SHOW_APP_LIST_ACTIVITY")
        intent.putExtra("packageName", context.packageName)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            openAppDetails(context)
        }
    }

    private fun openGoogle(context: Context) {
        try {
            // This asks for the per-app battery page through a package: URI. If that throws, the
            // generic optimization list without a URI is tried.
            val intent = Intent("android.settings.APP_BATTERY_SETTINGS")
            intent.data = Uri.parse("package:${context.packageName}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (ex: Exception) {
                openAppDetails(context)
            }
        }
    }

    private fun openAppDetails(context: Context) {
        // There is no try here, so a failure propagates. When the call comes from inside a brand
        // method, the outer catch in openAutoStartSettings calls this once more before letting the
        // exception escape.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${context.packageName}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
