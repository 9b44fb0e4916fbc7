/*
 * Gates the activity-recognition runtime permission, which the platform only requires from Android
 * 10 (Q). Each instance wraps a CheckPermissionUtils helper, built for either an activity or a
 * fragment, together with a localized rationale. checkPermissions hands the request to that
 * helper, or on older releases reports success at once. The static check answers the same question
 * without prompting.
 */
package com.normevik.modulebase.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normevik.modulebase.R;

/**
 * Describe:Google Fit步数权限
 */
public class CheckActivityRecognitionPermissionUtils {
    private static final String[] PERMISSION_ACTIVITY_RECOGNITION = new String[]{
            Manifest.permission.ACTIVITY_RECOGNITION
    };
    /**
     * Stays null if building the helper threw; checkPermissions then takes its success branch
     * without prompting.
     */
    private CheckPermissionUtils mCheckPermissionUtils;
    private String mPermissionDescription = "";

    public CheckActivityRecognitionPermissionUtils(AppCompatActivity mActivity) {
        mPermissionDescription = mActivity.getString(R.string.open_premission_for_google_fit);
        // The rationale must be read before initPermissions, because the helper receives it at
        // construction.
        initPermissions(mActivity);
    }

    public CheckActivityRecognitionPermissionUtils(Fragment fragment) {
        mPermissionDescription = fragment.getString(R.string.open_premission_for_google_fit);
        initPermissions(fragment);
    }

    private void initPermissions(Fragment fragment) {
        try {
            mCheckPermissionUtils = new CheckPermissionUtils(fragment, PERMISSION_ACTIVITY_RECOGNITION, mPermissionDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPermissions(AppCompatActivity mActivity) {
        try {
            mCheckPermissionUtils = new CheckPermissionUtils(mActivity, PERMISSION_ACTIVITY_RECOGNITION, mPermissionDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void checkPermissions(OnPermissionListener listener) {
        try {
            // Both conditions must hold to prompt; below Q the permission is not a runtime
            // permission, so the listener gets the array as if it were granted.
            if (mCheckPermissionUtils != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mCheckPermissionUtils.requestPermission(listener);
            } else {
                listener.onPermissionsSuccess(PERMISSION_ACTIVITY_RECOGNITION);
            }
        } catch (Exception e) {
            // If the request or the listener throws, the error is only printed and no further
            // callback follows.
            e.printStackTrace();
        }
    }


    /**
     * 检查活动识别权限是否允许
     *
     * @param mContext
     * @return 返回true表示允许
     */
    public static boolean checkPermissionIsOk(Context mContext) {
        // Below Q this returns true without a lookup; from Q the single permission must be
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return CheckPermissionUtils.checkPermissionIsOk(mContext, PERMISSION_ACTIVITY_RECOGNITION);
        } else {
            return true;
        }
    }

}
