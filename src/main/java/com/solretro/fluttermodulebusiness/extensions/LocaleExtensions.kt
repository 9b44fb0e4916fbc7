package com.solretro.fluttermodulebusiness.extensions

import java.util.Locale

/** languageCode and countryCode of the locale (the country only when set). */
fun Locale.toMap(): Map<String, String> {
    val map = linkedMapOf("languageCode" to language)
    if (country.isNotEmpty()) map["countryCode"] = country
    return map
}
