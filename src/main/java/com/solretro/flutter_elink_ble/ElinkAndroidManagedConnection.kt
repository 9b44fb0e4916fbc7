/*
 * Pairs a remote device id with a connection phase that callers update in place.
 */
package com.solretro.flutter_elink_ble

internal data class ElinkAndroidManagedConnection(
    val remoteId: String,
    var phase: ElinkAndroidConnectionPhase,
)
