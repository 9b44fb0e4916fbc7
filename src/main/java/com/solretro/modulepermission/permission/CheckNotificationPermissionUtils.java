/*
 * Requests the permission to post notifications through CheckPermissionUtils, from either an
 * activity or a fragment host. A static check treats the permission as granted before Android 13,
 * where it is not a runtime permission.
 */
package com.solretro.modulepermission.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;

public class CheckNotificationPermissionUtils {
    private final static String[] NOTIFICATION_PERMISSION = new String[]{
            Manifest.permission.POST_NOTIFICATIONS
    };
    private String mPermissionDescription = "";
    private CheckPermissionUtils mCheckPermissionUtils;

    /**
     * An activity host uses its support fragment manager; the fragment constructor below uses the
     * child fragment manager and the fragment's context.
     */
    public CheckNotificationPermissionUtils(AppCompatActivity activity)
    {
        mPermissionDescription = activity.getString(R.string.permission_request_notification);
        initPermissions(activity.getSupportFragmentManager(),activity);
    }

    public CheckNotificationPermissionUtils(Fragment fragment)
    {
        mPermissionDescription = fragment.getString(R.string.permission_request_notification);
        initPermissions(fragment.getChildFragmentManager(),fragment.getContext());
    }
    private void initPermissions(FragmentManager fragmentManager,Context context)
    {
        try
        {
            // If construction throws, the trace is printed and mCheckPermissionUtils stays null,
            // so checkPermissions does nothing and the listener is never called.
            mCheckPermissionUtils = new CheckPermissionUtils(fragmentManager,
                    context,
                    NOTIFICATION_PERMISSION,
                    mPermissionDescription
            );
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public void checkPermissions(OnPermissionListener listener)
    {
        try {
            if(mCheckPermissionUtils!=null)
                mCheckPermissionUtils.requestPermission(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkPermissionIsOk(Context context) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions return true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return CheckPermissionUtils.checkPermissionIsOk(context, NOTIFICATION_PERMISSION);
        }
        return true;
    }
}
