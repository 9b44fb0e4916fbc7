/*
 * Requests the storage permission that fits the running Android version through a
 * CheckPermissionUtils built for an activity or a fragment. A constructor picks the prompt text,
 * then initPermissions picks the permission set and builds the helper. checkPermissions later
 * forwards a request to that helper. The static checkPermissionIsOk answers without any request,
 * using the same API tiers below 33.
 */
package com.solretro.modulepermission.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;

public class CheckStoragePermissionUtils {

    private CheckPermissionUtils mCheckPermissionUtils;
    private static final String[] STORAGE_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] READ_EXTERNAL_STORAGE_PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Must be set before initPermissions runs, because that method passes it to the
     * CheckPermissionUtils constructor.
     */
    private String mPermissionDescription = "";

    /**
     * API 33 and up get the media-images text and older versions the read-storage text. The
     * fragment constructor does the same but uses the child fragment manager.
     */
    public CheckStoragePermissionUtils(AppCompatActivity activity){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            mPermissionDescription = activity.getString(R.string.permission_request_media_images);
        }else {
            mPermissionDescription = activity.getString(R.string.permission_request_read_storage);
        }
        initPermissions(activity.getSupportFragmentManager(), activity);
    }

    public CheckStoragePermissionUtils(Fragment fragment){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            mPermissionDescription = fragment.getString(R.string.permission_request_media_images);
        }else {
            mPermissionDescription = fragment.getString(R.string.permission_request_read_storage);
        }
        initPermissions(fragment.getChildFragmentManager(), fragment.getContext());
    }

    private void initPermissions(FragmentManager fragmentManager, Context context) {
        try {
            // Below API 29 both read and write are requested; from 29 to 32 only read; from 33 media images.
            String[] permissions = STORAGE_PERMISSION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions = READ_EXTERNAL_STORAGE_PERMISSION;
            }
            mCheckPermissionUtils = new CheckPermissionUtils(fragmentManager, permissions
                    , mPermissionDescription, " ", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkPermissions(OnPermissionListener hcPermissionListener) {
        try {
            // When the helper is null, the listener is not called at all.
            if (mCheckPermissionUtils != null) {
                mCheckPermissionUtils.requestPermission(hcPermissionListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkPermissionIsOk(Context context) {
        // From API 33 this returns true without querying any permission. From 29 to 32 only read
        // access is checked, and below 29 both read and write are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return CheckPermissionUtils.checkPermissionIsOk(context, READ_EXTERNAL_STORAGE_PERMISSION);
        } else {
            return CheckPermissionUtils.checkPermissionIsOk(context, STORAGE_PERMISSION);
        }
    }

}
