/*
 * Builds one CheckPermissionHCUtils from the activity's support fragment manager, the requested
 * permission set, the explanatory text and the caller's contract. checkPermissions only forwards
 * the listener, so every call on an instance asks for the same set through the same contract.
 */
package com.solretro.modulepermission.permission;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import com.solretro.modulepermission.R;

import java.util.Set;

/**
 * Health Connect permission request for an activity, through CheckPermissionHCUtils.
 */
public class CheckHealthConnectPermissionUtils {
    private final CheckPermissionHCUtils mCheckPermissionHCUtils;

    public CheckHealthConnectPermissionUtils(AppCompatActivity activity, Set<String> permission,
                                             ActivityResultContract<Set<String>, Set<String>> contract) {
        mCheckPermissionHCUtils = new CheckPermissionHCUtils(activity.getSupportFragmentManager(), activity,
                permission, activity.getString(R.string.permission_request_health_connect), contract);
    }

    public void checkPermissions(OnHCPermissionListener listener) {
        mCheckPermissionHCUtils.requestPermission(listener);
    }
}
