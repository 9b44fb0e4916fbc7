/*
 * Four status values with which a firmware update can be reported.
 */
package com.solretro.ota.dfu

enum class DfuUpdateStatus {
    SUCCESS, FAIL, UPDATIGN, NULL
}
