/*
 * Checks asynchronously whether a Health Connect client has granted every permission in a given
 * set. The result goes to a generic callback: onSuccess with a Boolean, or onError with the thrown
 * exception.
 */
package com.solretro.modulepermission.permission

import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HCPermissionHelper {
    companion object{
        interface OnResultCallback<T> {
            fun onSuccess(result: T)
            fun onError(error: Throwable)
        }

        /**
         * 判断权限合集权限是否都同意了
         * @param client HealthConnectClient
         * @param permissions 权限
         * @param callback 回调
         */
        fun isAllPermissionsGranted(client: HealthConnectClient, permissions: Set<String>,callback: OnResultCallback<Boolean>) {
            // Starts in a new scope on the main dispatcher that no lifecycle cancels; both
            // callbacks run on the main thread.
            CoroutineScope(Dispatchers.Main).launch{
                try {
                    val grantedPermissions = client.permissionController.getGrantedPermissions()
                    // containsAll returns true for an empty requested set; extra granted
                    // permissions do not matter.
                    callback.onSuccess(grantedPermissions.containsAll(permissions))
                } catch (e: Exception) {
                    // Any Exception from the permission query is sent to onError instead of being
                    // thrown.
                    callback.onError(e)
                }
            }

        }
    }


}
