/*
 * Callback that receives granted permissions as a set; the failure callback defaults to doing
 * nothing.
 */
package com.solretro.modulepermission.permission;

import java.util.Set;

public interface OnHCPermissionListener {
    void onPermissionsSuccess(Set<String> permissions);

    default void onPermissionsFailure() {
    }
}
