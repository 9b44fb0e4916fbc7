/*
 * Asks for the exact-alarm permission through a headless fragment that owns the activity-result
 * launcher and the listener. checkPermission hands the listener to that fragment. If the fragment
 * is attached it asks at once; otherwise it is added to the given manager and asks from onCreate.
 * Asking reports success straight away when exact alarms may already be scheduled, which below
 * Android 12 is always the case. Otherwise an explanation dialog either opens the system page for
 * this app or reports failure, and the state is read again on return whatever result code the page
 * gives.
 */
package com.solretro.modulepermission.permission;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;
import com.solretro.modulepermission.ui.PermissionDialogFragment;

/**
 * Exact alarms (Android 12+): explains, opens the system page for this app, and reports the state
 * found on return. Below Android 12 exact alarms need no grant.
 */
public class CheckExactAlarmPermissionUtils {
    private static final String[] ALARM_PERMISSION = new String[]{"android.permission.SCHEDULE_EXACT_ALARM"};
    private final PermissionRequestFragment mPermissionRequestFragment = new PermissionRequestFragment();

    public CheckExactAlarmPermissionUtils(FragmentManager fragmentManager, Context context) {
        mPermissionRequestFragment.mFragmentManager = fragmentManager;
    }

    public void checkPermission(OnPermissionListener listener) {
        mPermissionRequestFragment.requestPermission(listener);
    }

    public static boolean hasAlarmPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return am != null && am.canScheduleExactAlarms();
        }
        return true;
    }

    public static class PermissionRequestFragment extends Fragment {
        private FragmentManager mFragmentManager;
        private ActivityResultLauncher<Intent> mActivityResultLauncher;
        private OnPermissionListener mOnPermissionListener;

        public PermissionRequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The launcher is registered in onCreate because registerForActivityResult has to be
            // called before the fragment reaches the started state.
            mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onResult(hasAlarmPermission(requireContext())));
            ask();
        }

        void requestPermission(OnPermissionListener listener) {
            mOnPermissionListener = listener;
            if (isAdded()) {
                ask();
            } else if (mFragmentManager.isDestroyed()) {
                onResult(false);
            } else {
                // Asked from a fragment's creation, the manager is running its transactions: this
                // fragment is added after them and asks in onCreate, once it has its context.
                mFragmentManager.beginTransaction().add(0, this).commitAllowingStateLoss();
            }
        }

        private void ask() {
            Context context = requireContext();
            // Already granted, which includes every version below Android 12, ends with success
            // and no dialog.
            if (hasAlarmPermission(context)) {
                onResult(true);
                return;
            }
            PermissionDialogFragment.newInstance()
                    .setContent(context.getString(R.string.permission_request_exact_alarm), true)
                    .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                        @Override
                        public void onSucceedListener(View v) {
                            // The package URI opens the setting for this app rather than the list
                            // of all apps.
                            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                    Uri.fromParts("package", context.getPackageName(), null));
                            mActivityResultLauncher.launch(intent);
                        }

                        @Override
                        public void onCancelListener(View v) {
                            onResult(false);
                        }
                    }).show(getParentFragmentManager());
        }

        private void onResult(boolean granted) {
            // With no listener stored, the result is dropped.
            if (mOnPermissionListener == null) {
                return;
            }
            if (granted) {
                mOnPermissionListener.onPermissionsSuccess(ALARM_PERMISSION);
            } else {
                mOnPermissionListener.onPermissionsFailure();
            }
        }
    }
}
