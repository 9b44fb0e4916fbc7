/*
 * Names three connection stages: connecting, connected and disconnecting.
 */
package com.solretro.flutter_elink_ble

internal enum class ElinkAndroidConnectionPhase {
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
