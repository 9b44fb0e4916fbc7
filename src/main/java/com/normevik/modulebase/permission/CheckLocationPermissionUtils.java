/*
 * Requests fine and coarse location, then makes sure a location provider is switched on before
 * telling the caller. The constructor attaches a headless PermissionRequestFragment to the
 * activity and builds a CheckPermissionUtils helper for the permission pair. checkPermissions runs
 * the helper; on a grant it either reports success directly or shows a dialog that sends the user
 * to the system location settings through the fragment's launcher. On return from settings the
 * fragment rechecks the providers and reports to the registered listener, or asks again.
 */
package com.normevik.modulebase.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normevik.modulebase.R;
import com.normevik.modulebase.dialog.HintDataDialogFragment;

/**
 * Describe:检查定位权限
 */
public class CheckLocationPermissionUtils {
    /**
     * Read by the dialog callbacks in checkPermissions; stays null if initialization threw, in
     * which case a grant produces no callback.
     */
    PermissionRequestFragment mPermissionRequestFragment;
    private Context mContext;
    /**
     * Both entries must be granted: the helper's result callback treats a missing or false entry
     * for either one as a refusal.
     */
    private String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private CheckPermissionUtils mCheckPermissionUtils;
    private AppCompatActivity mActivity;


    public CheckLocationPermissionUtils(AppCompatActivity mActivity) {
        mContext = this.mActivity = mActivity;
        initPermissions();
    }

    private void initPermissions() {
        try {
            String permissionDescription = mContext.getString(R.string.open_local_permission);
            String[] permission = LOCATION_PERMISSION;
            // Attached before the helper is built, so its launcher is already registered when the
            // user may need location settings.
            mPermissionRequestFragment = new PermissionRequestFragment(mActivity, LOCATION_PERMISSION);
            mCheckPermissionUtils = new CheckPermissionUtils(mActivity, permission, permissionDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查定位权限
     *
     * @param listener
     */
    public void checkPermissions(OnPermissionListener listener) {
        // Stays silent when initialization failed; the listener is not called.
        if (mCheckPermissionUtils == null) {
            return;
        }
        // Runs only after the helper reports every permission granted, whether already held or
        // granted just now.
        mCheckPermissionUtils.requestPermission(requestPermissions -> {
            if (mPermissionRequestFragment == null) {
                return;
            }
            // Stored before the provider check, so both the immediate path and the later return
            // from settings end at the same listener.
            mPermissionRequestFragment.setOnPermissionListener(listener);
            if (!mPermissionRequestFragment.isLocServiceEnable(mContext)) {
                // Providers off: confirming launches location settings, and cancelling ends
                // without any callback.
                HintDataDialogFragment.newInstance().setTitle(mContext.getString(R.string.deactivate_tips_title)).setContent(mContext.getString(R.string.open_location), true)
                        .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                            @Override
                            public void onSucceedListener(View view) {
                                mPermissionRequestFragment.startLocationActivity();
                            }

                            @Override
                            public void onCancelListener(View view) {

                            }
                        }).show(mActivity.getSupportFragmentManager());
            } else {
                if (listener != null) {
                    // Reports the array from the helper, which is the same LOCATION_PERMISSION
                    // array.
                    listener.onPermissionsSuccess(requestPermissions);
                }
            }
        });
    }


    /**
     * 打开系统定位设置
     */
    public static class PermissionRequestFragment extends Fragment {

        /**
         * Lets a settings request made before onCreate be replayed once the launcher is
         * registered.
         */
        private boolean mStartLocation = false;
        private Context mContext;
        private String[] mPermissions;
        private OnPermissionListener mOnPermissionListener;

        public void setOnPermissionListener(OnPermissionListener onPermissionListener) {
            mOnPermissionListener = onPermissionListener;
        }

        private ActivityResultLauncher<Intent> mActivityResultLauncher;

        public PermissionRequestFragment() {
            super();
        }

        public PermissionRequestFragment(AppCompatActivity mActivity, String[] permissions) {
            // Added with no container view and executed immediately, so the fragment is attached
            // before the helper and checkPermissions use it.
            if (!isAdded() && mActivity != null) {
                FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(0, this).commitAllowingStateLoss();
                mActivity.getSupportFragmentManager().executePendingTransactions();
            }
            mPermissions = permissions;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mContext = getContext();
            initLocationActivity();
        }

        private void initLocationActivity() {
            // Each return from location settings lands here, whatever the result code, and the
            // provider state is checked afresh.
            mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                //判断定位开关是否打开
                if (!isLocServiceEnable(mContext)) {
                    // Still off: the dialog is shown on the child manager, and confirming loops
                    // back to settings.
                    HintDataDialogFragment.newInstance().setTitle(mContext.getString(R.string.deactivate_tips_title)).setContent(mContext.getString(R.string.open_location), true)
                            .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                                @Override
                                public void onSucceedListener(View view) {
                                    startLocationActivity();
                                }

                                @Override
                                public void onCancelListener(View view) {

                                }
                            }).show(getChildFragmentManager());
                } else {
                    if (mOnPermissionListener != null) {
                        mOnPermissionListener.onPermissionsSuccess(mPermissions);
                    }
                }
            });

            // Replays a request recorded by startLocationActivity while the launcher was still
            // null.
            if (mStartLocation) {
                startLocationActivity();
            }
        }

        /**
         * 调起系统定位
         */
        final void startLocationActivity() {
            //调转系统定位界面
            mStartLocation = true;
            if (mActivityResultLauncher != null) {
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivityResultLauncher.launch(locationIntent);
            }
        }

        /**
         * Unlike the Bluetooth variant, this has no version shortcut and always queries the
         * providers; it returns true when GPS or network is enabled.
         */
        public boolean isLocServiceEnable(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps || network) {
                return true;
            } else {
                return false;
            }
        }
    }
}
