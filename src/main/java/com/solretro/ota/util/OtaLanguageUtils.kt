/*
 * Returns a context whose configuration uses the given locale, and also makes that locale the JVM
 * default; locale keeps the default seen when the object loads.
 */
package com.solretro.ota.util

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList

import java.util.Locale

object OtaLanguageUtils {
    var locale = Locale.getDefault()

    // 包裹上下文
    fun wrap(context: Context, newLocale: Locale): Context {
        val config = Configuration(context.resources.configuration)
        Locale.setDefault(newLocale)
        config.setLocales(LocaleList(newLocale))
        config.setLocale(newLocale)
        return context.createConfigurationContext(config)
    }
}
