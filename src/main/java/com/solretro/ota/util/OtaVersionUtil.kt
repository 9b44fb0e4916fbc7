/*
 * Splits a version at its last "S": "V1S1.0.2" gives head "V1S" and rest "1.0.2"; with no "S" the
 * head is empty.
 */
package com.solretro.ota.util

fun getVersionHead(version: String): String {
    return version.substring(
        0,
        version.lastIndexOf("S") + 1
    )
}

fun getVersion(version: String): String {
    return version.substring(version.lastIndexOf("S") + 1)
}

fun getVersionCodeDefault(version: String): Long {
    return try {
        // "1.0.2" becomes 102; non-numeric input gives 0.
        version.replace(".", "").replace("_", "").toLong()
    } catch (e: Exception) {
        0L
    }
}
