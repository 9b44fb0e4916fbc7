/*
 * Runs a Health Connect permission request through a headless fragment that owns an
 * activity-result launcher for a contract the caller supplies; the contract maps the requested
 * permission set to the set that was granted. requestPermission first attaches the fragment to the
 * given fragment manager, so that onCreate registers the launcher. It then asks HCPermissionHelper
 * whether every permission is already granted. When some are missing, a dialog showing the
 * description leads to the contract launch. The result callback compares the granted set with the
 * requested one, then reports success, retries, or opens the Health Connect app.
 */
package com.solretro.modulepermission.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.health.connect.client.HealthConnectClient;

import com.solretro.modulepermission.ui.PermissionDialogFragment;

import java.util.Set;

public class CheckPermissionHCUtils  {
    /**
     * Number of failed results after which the flow stops launching the request again and opens
     * the Health Connect app instead.
     */
    public final static int CONFIRM_COUNT = 2;
    /**
     * One fragment instance per helper; repeated requestPermission calls reuse it, along with its
     * failure count.
     */
    private final PermissionRequestFragment mPermissionRequestFragment = new PermissionRequestFragment();

    public CheckPermissionHCUtils(FragmentManager fragmentManager,Context context,Set<String> permission,
                                  String content, ActivityResultContract<Set<String>, Set<String>> contract
                                ) {
        mPermissionRequestFragment.setData(fragmentManager, permission, content,contract);
    }

    public void requestPermission(OnHCPermissionListener listener) {
        if(mPermissionRequestFragment!=null)
        {
            // The fragment is added only if it is not added yet, so calling requestPermission
            // again does not add it twice.
            mPermissionRequestFragment.initPermissions();
            mPermissionRequestFragment.requestPermission(listener);
        }
    }


    public static class PermissionRequestFragment extends Fragment {
        private ActivityResultLauncher<Set<String>> mActivityResultLauncher;
        private String mPermissionDescription = "";
        private Context mContext;
        private Set<String> mPermission = null ;
        private ActivityResultContract<Set<String>, Set<String>> mContract;
        /**
         * Counts the failed results handled by jumpSettingOrCheckAgain; the count builds up across
         * attempts on this fragment instance.
         */
        private int mErrNumber;
        private FragmentManager mFragmentManager;
        private OnHCPermissionListener mOnPermissionListener;


        public PermissionRequestFragment() {

        }

        public void setData(FragmentManager fragmentManager,Set<String> permission,String permissionDescription,ActivityResultContract<Set<String>,
                Set<String>> contract
                            ) {
            mFragmentManager = fragmentManager;
            mPermission = permission;
            mPermissionDescription = permissionDescription;
            mContract = contract;
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mContext = getContext();
            // The launcher has to be registered before the fragment is started, and mContract must
            // already be set by setData. The helper's constructor therefore calls setData before
            // the fragment is ever added.
            initPermission(this);
        }

        public void initPermissions() {
            try {
                // isDestroyed guards against adding the fragment to a manager whose host is gone.
                // executePendingTransactions makes the add, and with it onCreate, happen now, so
                // the launcher and mContext are normally ready before the query below.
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
            mActivityResultLauncher = fragment.registerForActivityResult(mContract,mActivityResultCallback);
        }
        public void requestPermission(OnHCPermissionListener listener) {
            mOnPermissionListener = listener;
            // The grant check is asynchronous; its callback chooses between reporting success and
            // showing the explanation dialog.
            HCPermissionHelper.Companion.isAllPermissionsGranted(
                    HealthConnectClient.getOrCreate(mContext),
                    mPermission, new HCPermissionHelper.Companion.OnResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isAllGranted) {
                            // A null result ends the flow with no dialog and no listener call.
                            if(isAllGranted==null){
                                return; // 权限检测异常
                            }
                            if(isAllGranted){  // 全部权限已授权
                                onPermissionsOk(mPermission);
                            }else{ // 部分权限未授权
                                PermissionDialogFragment.newInstance()
                                        .setContent(mPermissionDescription,true)
                                        .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                                            @Override
                                            public void onSucceedListener(View v) {
                                                // The launch hands the whole requested set to the
                                                // contract, and the result comes back to
                                                // mActivityResultCallback.
                                                if(mActivityResultLauncher!=null)
                                                    mActivityResultLauncher.launch(mPermission);
                                            }

                                            // Cancelling ends the flow; nothing is reported.
                                            @Override
                                            public void onCancelListener(View v) {

                                            }
                                        })
                                        .show(mFragmentManager);

                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            // Errors from the check are only logged; the listener is not called.
                            Log.i("yesp","error : "+throwable.getMessage());
                        }
                    });
        }

    /**
     * Receives the set of permissions the contract reports as granted. Example: requested {A, B}
     * with result {A} differ in size, so the request counts as failed. The loop also catches a set
     * of equal size with a different member.
     */
    private final ActivityResultCallback<Set<String>> mActivityResultCallback = new ActivityResultCallback<Set<String>>(){
        @Override
        public void onActivityResult(Set<String> result) {
            boolean isAllOk = true;
            if (result.size() != mPermission.size()) {
                isAllOk = false;
            } else {
                for (String permission : mPermission) {
                    if (!result.contains(permission)) {
                        isAllOk = false;
                        break;
                    }
                }
            }
            if (isAllOk)  // 权限申请通过
                onPermissionsOk(mPermission);
            else {  // 权限申请不通过
                // With no description there is nothing to show, so the choice between retrying and
                // opening the app is made at once.
                if (TextUtils.isEmpty(mPermissionDescription)) {
                    jumpSettingOrCheckAgain();
                    return;
                }
                // 显示授权弹窗
                PermissionDialogFragment.newInstance()
                        .setContent(mPermissionDescription,true)
                        .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                            @Override
                            public void onSucceedListener(View v) {
                                jumpSettingOrCheckAgain();

                            }

                            @Override
                            public void onCancelListener(View v) {

                            }
                        }).show(mFragmentManager);
            }
        }


        // Launches the request again while fewer than CONFIRM_COUNT failures have happened and the
        // system would still show a rationale for every permission; otherwise it opens Health
        // Connect. Example: a first failure with all rationales true gives mErrNumber 1 and a
        // relaunch. A second failure gives 2, which is not below 2, so the app opens. If any
        // permission has no rationale, the retry is skipped even on the first failure.
        private void jumpSettingOrCheckAgain() {
            mErrNumber += 1;
            boolean otherCount = false;
            for (String permission : mPermission) {
                // requireActivity throws if the fragment is no longer attached to an activity.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                    otherCount = true;
                    break;
                }
            }

            if (mErrNumber < CONFIRM_COUNT && !otherCount) {
                mActivityResultLauncher.launch(mPermission);
            } else {
                startUseSetActivity(mContext);
            }
        }
    };
    /**
     * Shared by the pre-check and the launch result; with a null listener, success goes
     * unreported.
     */
    private void onPermissionsOk(Set<String> permission)
    {
        if(mOnPermissionListener!=null)
            mOnPermissionListener.onPermissionsSuccess(permission);
    }

    private void startUseSetActivity(Context context) {
        try {
            // getLaunchIntentForPackage returns null when the Health Connect app is not installed.
            // Then nothing opens and nothing is reported.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.healthdata");
            if (intent != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("HealthConnect", "打开 Health Connect 失败", e);
        }
    }
}
}
