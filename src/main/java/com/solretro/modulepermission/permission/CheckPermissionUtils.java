/*
 * Runs a standard Android runtime-permission request for an array of permissions through a
 * headless fragment attached to a fragment manager the caller supplies. Every constructor ends in
 * setData; unless the caller passes them, the title defaults to a single space and the content is
 * centred. requestPermission attaches the fragment, then reports success at once if everything is
 * already granted; otherwise it shows an explanation dialog whose confirm button launches the
 * multi-permission request. A denial leads to a second dialog, then to a retry or to the app's
 * system settings page. Cancelling either dialog reports failure to the listener.
 */
package com.solretro.modulepermission.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.ui.PermissionDialogFragment;

import java.util.Map;

public class CheckPermissionUtils {


    /**
     * Number of failures after which jumpSettingOrCheckAgain stops launching the request again and
     * sends the user to the app's settings page.
     */
    public final static int CONFIRM_COUNT = 2;
    /**
     * One fragment per helper; its failure count carries over across repeated requestPermission
     * calls.
     */
    private PermissionRequestFragment mPermissionRequestFragment = new PermissionRequestFragment();


    public CheckPermissionUtils(AppCompatActivity activity, String[] permission, String permissionDescription) {
        this(activity, permission, permissionDescription," ");
    }

    public CheckPermissionUtils(AppCompatActivity activity, String[] permission, String permissionDescription,String permissionTitle) {
        this(activity.getSupportFragmentManager(),permission, permissionDescription,permissionTitle);
    }

    public CheckPermissionUtils(Fragment fragment,String[] permission, String permissionDescription) {
        this(fragment.getChildFragmentManager(),permission, permissionDescription," ");
    }

    public CheckPermissionUtils(FragmentManager fragmentManager, Context context,String[] permission, String permissionDescription) {
        this(fragmentManager, permission, permissionDescription," ");
    }

    public CheckPermissionUtils(FragmentManager fragmentManager,String[] permission, String permissionDescription,String permissionTitle) {
        mPermissionRequestFragment.setData(fragmentManager, permission, permissionDescription,permissionTitle, true);
    }

    public CheckPermissionUtils(FragmentManager fragmentManager,String[] permission, String permissionDescription,String permissionTitle,boolean isContentCenter) {
        mPermissionRequestFragment.setData(fragmentManager, permission, permissionDescription,permissionTitle, isContentCenter);
    }
    public void requestPermission(OnPermissionListener listener) {
        if(mPermissionRequestFragment!=null) {
            // The add is skipped when the fragment is already attached, so repeated calls reuse
            // the same instance and launcher.
            mPermissionRequestFragment.initPermissions();
            mPermissionRequestFragment.requestPermission(listener);
        }
    }

    /**
     * Headless fragment, added with container id 0, that holds the launcher, the request settings
     * and the listener for one request flow.
     */
    public static class PermissionRequestFragment extends Fragment {
        private ActivityResultLauncher<String[]> mActivityResultLauncher;
        private String[] mPermission = null ;
        private String mPermissionDescription = "";
        private String mPermissionTitle = " ";
        /**
         * Passed as the second argument of the dialog's setContent, for both dialogs.
         */
        private boolean isContentCenter = true;
        private Context mContext;
        /**
         * Failed-result counter used by jumpSettingOrCheckAgain; it is only ever increased.
         */
        private int mErrNumber;
        private FragmentManager mFragmentManager;
        private OnPermissionListener mOnPermissionListener;


        /**
         * No-arg constructor so the framework can recreate the fragment; such an instance holds no
         * data until setData runs.
         */
        public PermissionRequestFragment() {

        }

        public void setData(FragmentManager fragmentManager,String[] permission,String permissionDescription,String permissionTitle,boolean isContentCenter) {
            mFragmentManager = fragmentManager;
            mPermission = permission;
            mPermissionDescription = permissionDescription;
            mPermissionTitle = permissionTitle;
            this.isContentCenter = isContentCenter;
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mContext = getContext();
            // The launcher is registered only when something is still missing at creation. If
            // everything was granted by then, requestPermission takes the success branch and the
            // launcher stays null, which the dialog's confirm handler checks for.
            if(!checkPermissionIsOk(mContext,mPermission))
                initPermission(this);
        }

        public void initPermissions() {
            try {
                // mFragmentManager comes from setData, so setData has to run first.
                // executePendingTransactions normally makes onCreate run now, so that the launcher
                // and mContext exist before the permission check.
                if (!isAdded() && !mFragmentManager.isDestroyed()) {
                    mFragmentManager.beginTransaction().add(0, this).commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        private void initPermission(Fragment fragment)
        {
            // RequestMultiplePermissions returns a map from each permission name to whether it was
            // granted, and delivers it to mActivityResultCallback.
            mActivityResultLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),mActivityResultCallback);
        }
        public void requestPermission(OnPermissionListener listener) {
            mOnPermissionListener = listener;
            // The check runs on every call, so permissions granted elsewhere since creation lead
            // straight to success.
            if (!checkPermissionIsOk(mContext,mPermission)) {
                // Cancelling the dialog ends the flow and reports the refusal to the listener.
                PermissionDialogFragment.newInstance().setContent(mPermissionDescription,isContentCenter).setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                            @Override
                            public void onSucceedListener(View v) {
                                if(mActivityResultLauncher!=null)
                                    mActivityResultLauncher.launch(mPermission);
                            }

                            @Override
                            public void onCancelListener(View v) {
                                onPermissionsFailure();
                            }
                        }).show(mFragmentManager);

            } else {
                onPermissionsOk(mPermission);
            }
        }

        /**
         * A permission missing from the map counts as denied, the same as one mapped to false.
         * Example: {FINE=true, COARSE=false} makes isAllOk false and leads to the dialog or to
         * jumpSettingOrCheckAgain.
         */
        private ActivityResultCallback<Map<String, Boolean>> mActivityResultCallback = new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                boolean isAllOk = true;
                for (String permission : mPermission) {
                    Boolean isGranted = result.get(permission);
                    if (isGranted == null || Boolean.FALSE.equals(isGranted)) {
                        isAllOk = false;
                        break;
                    }
                }
                if (isAllOk) { // 权限通过
                    onPermissionsOk(mPermission);
                } else {
                    // Without a description no second dialog is shown, and the choice between
                    // retrying and opening settings is made at once.
                    if (TextUtils.isEmpty(mPermissionDescription)) {
                        jumpSettingOrCheckAgain();
                        return;
                    }
                    PermissionDialogFragment.newInstance().setContent(mPermissionDescription,isContentCenter)
                            .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                                @Override
                                public void onSucceedListener(View v) {
                                    jumpSettingOrCheckAgain();
                                }

                                @Override
                                public void onCancelListener(View v) {
                                    onPermissionsFailure();
                                }
                            }).show(mFragmentManager);
                }
            }

            // shouldShowRequestPermissionRationale returns false when the system will show no
            // rationale, for example after the user asked not to be asked again, so any such
            // permission goes straight to settings. Otherwise the request is launched again while
            // mErrNumber stays below CONFIRM_COUNT: the first failure (count 1) relaunches, and
            // the second (count 2) opens settings.
            private void jumpSettingOrCheckAgain() {
                mErrNumber += 1;
                boolean otherCount = false;
                for (String permission : mPermission) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                        otherCount = true;
                        break;
                    }
                }

                if (mErrNumber < CONFIRM_COUNT && !otherCount) {
                    // Reached only from the launcher's own result, so the launcher exists here.
                    mActivityResultLauncher.launch(mPermission);
                } else {
                    // Taking the settings route ends the flow without calling the listener; a
                    // later requestPermission call picks up any change made there.
                    startUseSetActivity(mContext);
                }
            }
        };

        private void onPermissionsOk(String[] permission)
        {
            if(mOnPermissionListener!=null)
                mOnPermissionListener.onPermissionsSuccess(permission);
        }

        private void onPermissionsFailure()
        {
            if(mOnPermissionListener!=null)
                mOnPermissionListener.onPermissionsFailure();
        }

        private void startUseSetActivity(Context context) {
            Intent intent = new Intent();
            // NEW_TASK allows the activity to be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI opens this app's own details page in the system settings.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }


    /**
     * Returns false for a null context and true for a null or empty array. Otherwise it returns
     * true only if every permission is granted, and it stops at the first one that is missing.
     */
    public static boolean checkPermissionIsOk(Context context, String[] permission) {
        boolean isAllOk = true;
        if (context == null)
            return false;
        if (permission != null && permission.length > 0) {
            for (String permissionStr : permission) {
                if (ContextCompat.checkSelfPermission(context, permissionStr) != PackageManager.PERMISSION_GRANTED) {
                    isAllOk = false;
                    break;
                }
            }
        }
        return isAllOk;
    }


}
