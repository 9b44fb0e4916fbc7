/*
 * Asks for write access to external storage only below API 29; from API 29 every check reports
 * success at once. A constructor builds a CheckPermissionUtils for an activity or fragment.
 * checkPermissions either forwards the request to that helper or calls the listener directly.
 */
package com.solretro.modulepermission.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;

public class CheckStorageWritePermissionUtils {
    private static final String[] STORAGE_WRITE_PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private String mPermissionDescription = "";
    private CheckPermissionUtils mCheckPermissionUtils;

    public CheckStorageWritePermissionUtils(AppCompatActivity activity) {
        // The description must be assigned before initPermissions, which hands it to the helper's
        // constructor.
        mPermissionDescription = activity.getString(R.string.permission_request_storage);
        initPermissions(activity.getSupportFragmentManager(), activity);
    }

    public CheckStorageWritePermissionUtils(Fragment fragment) {
        mPermissionDescription = fragment.getString(R.string.permission_request_storage);
        initPermissions(fragment.getChildFragmentManager(), fragment.getContext());
    }

    private void initPermissions(FragmentManager fragmentManager, Context context) {
        try {
            mCheckPermissionUtils = new CheckPermissionUtils(fragmentManager, context, STORAGE_WRITE_PERMISSION, mPermissionDescription);
        } catch (Exception e) {
            // A failure here leaves mCheckPermissionUtils null, which checkPermissions treats as
            // success.
            e.printStackTrace();
        }
    }

    public void checkPermissions(OnPermissionListener hcPermissionListener) {
        try {
            // The listener is told of success without any request when the API level is 29 or
            // higher. It is also told of success when the helper is null because its construction
            // failed.
            if (mCheckPermissionUtils != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mCheckPermissionUtils.requestPermission(hcPermissionListener);
            } else {
                hcPermissionListener.onPermissionsSuccess(STORAGE_WRITE_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkPermissionIsOk(Context context) {
        // Mirrors checkPermissions: the permission is actually checked only below API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return CheckPermissionUtils.checkPermissionIsOk(context, STORAGE_WRITE_PERMISSION);
        } else {
            return true;
        }
    }

}
