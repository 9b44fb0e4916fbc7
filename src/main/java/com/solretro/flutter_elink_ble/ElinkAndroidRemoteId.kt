/*
 * Turns a remote id into a case-insensitive lookup key by uppercasing it with a fixed US locale.
 */
package com.solretro.flutter_elink_ble

import java.util.Locale

internal fun String.elinkAndroidRemoteIdKey(): String {
    return uppercase(Locale.US)
}
