package com.solretro.modulepermission.permission;

/**
 * Result of a runtime permission request. Success carries the permissions that were asked for.
 */
public interface OnPermissionListener {
    void onPermissionsSuccess(String[] permissions);

    /**
     * No-op by default, so implementers only need the success callback.
     */
    default void onPermissionsFailure() {
    }
}
