/*
 * Wraps runtime permission requests in a headless fragment hosted by the caller's fragment
 * manager. A CheckPermissionUtils instance only stores the request data in that fragment. Each
 * requestPermission call attaches the fragment if needed, and its onCreate then registers a
 * multiple-permission launcher when something is still missing. The call then either reports
 * success at once or launches the system prompt. The result callback accepts only when every
 * requested permission is granted; otherwise it asks again, through an optional rationale dialog,
 * and from the second refusal on opens the app's settings screen instead.
 */
package com.normevik.modulebase.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normevik.modulebase.dialog.HintDataDialogFragment;

import java.util.Map;

/**
 * Describe:申请权限的Fragment，这个Fragment必须要放在调用的框架里面
 */
public class CheckPermissionUtils {
    private PermissionRequestFragment mPermissionRequestFragment;

    public CheckPermissionUtils(AppCompatActivity context, String[] permission, String permissionDescription) {
        this(context, permission, permissionDescription, " ");
    }

    public CheckPermissionUtils(AppCompatActivity context, String[] permission, String permissionDescription, String title) {
        this(context.getSupportFragmentManager(), context, permission, permissionDescription, title);
    }

    public CheckPermissionUtils(Fragment fragment, String[] permission, String permissionDescription) {
        // Uses the child manager, so the request fragment lives inside the given fragment rather
        // than its activity; the fragment's context is read now, at construction.
        this(fragment.getChildFragmentManager(), fragment.getContext(), permission, permissionDescription, " ");
    }

    public CheckPermissionUtils(FragmentManager childFragmentManager, Context context, String[] permission, String permissionDescription) {
        this(childFragmentManager, context, permission, permissionDescription, " ");
    }

    public CheckPermissionUtils(FragmentManager childFragmentManager, Context context, String[] permission, String permissionDescription, String title) {
        // Only stores data; no fragment transaction happens until requestPermission.
        mPermissionRequestFragment = new PermissionRequestFragment();
        mPermissionRequestFragment.setData(childFragmentManager, context, permission, permissionDescription,title);
    }

    /**
     * 请求权限
     */
    public void requestPermission(OnPermissionListener listener) {
        if (mPermissionRequestFragment != null) {
            // Attaching must come first: the attach triggers onCreate, which registers the
            // launcher that requestPermission then uses.
            mPermissionRequestFragment.initPermissions();
            mPermissionRequestFragment.requestPermission(listener);
        }

    }
    /**
     * 检查权限是否允许
     * @param context 上下文
     * @param permission 权限
     * @return true 已允许
     */
    public static boolean checkPermissionIsOk(Context context, String[] permission) {
        // Below Android 6 (M) permissions are granted at install, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        // A null context counts as not granted, while a null or empty array counts as granted.
        if (context == null) return false;
        if (permission != null && permission.length > 0) {
            for (String s : permission) {
                // Stops at the first missing permission; for example, with A granted and B denied
                // the loop returns false at B.
                if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }




    public static class PermissionRequestFragment extends Fragment {

        /**
         * Hosts both this fragment and the rationale dialog; it must be set through setData before
         * initPermissions uses it.
         */
        private FragmentManager mFragmentManager;
        private Context mContext;
        private String[] mPermission = null;
        private String mPermissionDescription = "";
        private String mPermissionTitle = " ";
        private OnPermissionListener mOnPermissionListener;
        /**
         * Refusal counter for this fragment instance; it decides between prompting again (count 1)
         * and opening app settings (count 2 or more).
         */
        private int mErrNumber;

        public void setData(AppCompatActivity context, String[] permission, String permissionDescription, String permissionTitle) {
            setData(context.getSupportFragmentManager(), context, permission, permissionDescription, permissionTitle);
        }

        public void setData(Fragment fragment, String[] permission, String permissionDescription, String permissionTitle) {
            setData(fragment.getChildFragmentManager(), fragment.getContext(), permission, permissionDescription, permissionTitle);
        }

        public void setData(FragmentManager fragmentManager, Context context, String[] permission, String permissionDescription, String permissionTitle) {
            mFragmentManager = fragmentManager;
            mPermission = permission;
            mPermissionDescription = permissionDescription;
            mPermissionTitle = permissionTitle;
            mContext = context;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The launcher is registered only while something is missing; when everything is
            // granted it stays null and requestPermission takes the success path instead.
            if (!checkPermissionIsOk(mContext, mPermission)) {
                initPermission(this);
            }
        }

        /**
         * 初始化权限申请，将当前Fragment添加到FragmentManager中
         */
        public void initPermissions() {
            try {
                // Guards against adding twice and against a destroyed manager; a thrown error is
                // printed and swallowed, leaving the fragment detached.
                if (!isAdded() && !mFragmentManager.isDestroyed()) {
                    FragmentTransaction transaction = mFragmentManager.beginTransaction();
                    // Container id 0 adds the fragment without a view, and
                    // executePendingTransactions runs the add now rather than asynchronously.
                    transaction.add(0, this).commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 注册多权限申请的回调
         *
         * @param fragment Fragment
         */
        private void initPermission(Fragment fragment) {
            // Registration has to happen during onCreate or earlier; results go to
            // mActivityResultCallback.
            mActivityResultLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), mActivityResultCallback);
        }

        private ActivityResultLauncher<String[]> mActivityResultLauncher;

        /**
         * 请求权限
         **/
        public void requestPermission(OnPermissionListener onPermissionListener) {
            // Replaced on each call; the result callback reports to whichever listener was stored
            // last.
            mOnPermissionListener = onPermissionListener;
            if (!checkPermissionIsOk(mContext, mPermission)) {
                // With no registered launcher the request is dropped and the listener is not
                // called.
                if (mActivityResultLauncher != null) {
                    mActivityResultLauncher.launch(mPermission);
                }
            } else {
                // Already granted: success is reported synchronously, before requestPermission
                // returns.
                onPermissionsOk(mPermission);
            }
        }
        /**
         * 权限通过，继续操作
         */
        private void onPermissionsOk(String[] permissions) {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionsSuccess(permissions);
            }
        }

        /**
         * 启动应用的设置
         *
         * @param context 上下文
         */

        private void startUseSetActivity(Context context) {
            Intent mIntent = new Intent();
            // Needed when the context is not an activity, since other contexts can only start an
            // activity in a new task.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI for this app opens its own details page, where the user can grant the
            // permission by hand.
            mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(mIntent);
        }

        /**
         * 权限回调
         */
        private ActivityResultCallback<Map<String, Boolean>> mActivityResultCallback = new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                boolean isPermissionOK = true;
                for (String str : mPermission) {
                    Boolean permissionOK = result.get(str);
                    // Every requested permission must be present and true; an absent entry counts
                    // as a refusal, so a result of only A=true for a request of A and B fails.
                    if (permissionOK == null || Boolean.FALSE.equals(permissionOK)) {
                        isPermissionOK = false;
                        break;
                    }
                }
                if (isPermissionOK) {
                    onPermissionsOk(mPermission);
                } else {
                    // An empty rationale skips the dialog and prompts again or redirects straight
                    // away.
                    if (TextUtils.isEmpty(mPermissionDescription)) {
                        mErrNumber++;
                        // Trace: the first refusal moves the count from 0 to 1 and relaunches the
                        // prompt; the next makes it 2 and opens app settings, as every later
                        // refusal does.
                        if(mErrNumber >= 2){
                            startUseSetActivity(mContext);
                        }else{
                            mActivityResultLauncher.launch(mPermission);
                        }
                    } else {
                        // With a rationale, the dialog is shown on mFragmentManager using the
                        // stored title, which defaults to a single space.
                        HintDataDialogFragment.newInstance().setTitle(mPermissionTitle, 0)
                                .setContent(mPermissionDescription, true)
                                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                                    @Override
                                    public void onSucceedListener(View view) {
                                        // Confirming applies the same counter rule as the
                                        // empty-rationale path.
                                        mErrNumber++;
                                        if(mErrNumber >= 2){
                                            startUseSetActivity(mContext);
                                        }else{
                                            mActivityResultLauncher.launch(mPermission);
                                        }
                                    }

                                    // Cancelling ends the flow, and the listener gets no call
                                    // about the refusal.
                                    @Override
                                    public void onCancelListener(View view) {

                                    }
                                }).show(mFragmentManager);
                    }

                }
            }
        };
    }
}
