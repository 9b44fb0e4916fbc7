/*
 * Checks and requests the Bluetooth prerequisites for the running Android release. From Android 12
 * (S) these are the three nearby-device permissions, requested through CheckPermissionUtils alone.
 * Earlier releases need fine location plus an enabled location provider, so after the grant the
 * flow may send the user through a dialog and the system location settings before the caller's
 * listener fires. The nested headless fragment owns the settings launcher and reports the final
 * result. The static helpers check this state without prompting, or ask the user to switch the
 * adapter on.
 */
package com.normevik.modulebase.permission;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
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

public class CheckBluetoothPermissionUtils {
    /**
     * Request code sent with the enable-adapter intent; the user's answer comes back to the
     * activity's onActivityResult under this value.
     */
    public static final int REQUEST_BLUETOOTH = 1500;
    private Context mContext;
    private static final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Runtime permissions that exist only from S; checkPermissionIsOk requires every one of them
     * to be granted.
     */
    private static final String[] BLUETOOTH_PERMISSION = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,};
    private CheckPermissionUtils mCheckPermissionUtils;
    private AppCompatActivity mActivity;
    /**
     * Created only below S, so on S and later it stays null and only the direct permission path
     * runs.
     */
    private PermissionRequestFragment mPermissionRequestFragment;

    public CheckBluetoothPermissionUtils(AppCompatActivity mActivity) {
        // Both fields hold the same activity: mContext for resources and system services,
        // mActivity for its fragment manager.
        mContext = this.mActivity = mActivity;
        initPermissions();
    }

    private void initPermissions() {
        try {
            String permissionDescription;
            String[] permission;
            //检查版本是否是Android 12及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permission = BLUETOOTH_PERMISSION;
                permissionDescription = mContext.getString(R.string.request_permission_bluetooth);
            } else {
                permissionDescription = mContext.getString(R.string.open_local_permission);
                permission = LOCATION_PERMISSION;
                // Attached to the activity right away so its settings launcher is registered
                // before checkPermissions needs it.
                mPermissionRequestFragment = new PermissionRequestFragment(mActivity, LOCATION_PERMISSION);
            }
            mCheckPermissionUtils = new CheckPermissionUtils(mActivity, permission, permissionDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查蓝牙权限
     */
    public void checkPermissions(OnPermissionListener listener) {
        // Without a helper nothing is requested and the listener is never called.
        if (mCheckPermissionUtils == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mCheckPermissionUtils.requestPermission(listener);
        } else {
            // Below S the grant alone is not enough: this wrapper adds the location-service check
            // before it reports to the caller.
            mCheckPermissionUtils.requestPermission(new OnPermissionListener() {
                @Override
                public void onPermissionsSuccess(String[] requestPermissions) {
                    if (mPermissionRequestFragment == null) {
                        return;
                    }
                    // Handed to the fragment first, so a later return from location settings
                    // reports to the same caller.
                    mPermissionRequestFragment.setOnPermissionListener(listener);
                    //检查定位服务是否开启
                    if (!isLocServiceEnable(mContext)) {
                        // Location services off: confirming the dialog opens system location
                        // settings through the fragment's launcher, and cancelling ends the flow
                        // with no callback.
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
                        // Services are already on, so success is reported now with the array the
                        // helper granted.
                        if (listener != null) {
                            listener.onPermissionsSuccess(requestPermissions);
                        }
                    }
                }
            });
        }
    }

    public static boolean checkPermissionIsOk(Context context) {
        // Mirrors the request path without prompting: S and later need all three permissions,
        // earlier releases need fine location and at least one enabled provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return CheckPermissionUtils.checkPermissionIsOk(context, BLUETOOTH_PERMISSION);
        } else {
            return CheckPermissionUtils.checkPermissionIsOk(context, LOCATION_PERMISSION) && isLocServiceEnable(context);
        }
    }

    public static boolean isLocServiceEnable(Context context) {
        // From S the location-service check is skipped and counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough; for example, network on with GPS off still returns true.
        if (gps || network) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断蓝牙是否打开
     */
    public static boolean hasBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth hardware has no default adapter, so this returns false.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 弹出打开蓝牙的窗口
     */
    public static void requestBluetooth(Activity mActivity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        mActivity.startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH);
    }


    /**
     * 打开系统定位设置
     */
    public static class PermissionRequestFragment extends Fragment {

        /**
         * Records that settings were requested, so a call made while the launcher was still null
         * is replayed by initLocationActivity once onCreate registers it.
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
            // Adds itself with container id 0, meaning no view, and runs the transaction at once
            // so the fragment is attached before the caller goes on.
            if (!isAdded() && mActivity != null) {
                FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(0, this).commitAllowingStateLoss();
                mActivity.getSupportFragmentManager().executePendingTransactions();
            }
            // This array is reported unchanged to the listener after the user returns from
            // settings.
            mPermissions = permissions;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mContext = getContext();
            initLocationActivity();
        }

        private void initLocationActivity() {
            // Registered during onCreate, as the activity result API requires registration before
            // the fragment is started.
            mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                //判断定位开关是否打开
                if (!isLocServiceEnable(mContext)) {
                    // Still off after returning: the dialog is shown again on the child manager,
                    // so the user can loop through settings until a provider is on or they cancel.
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
                    // Success reports mPermissions, the location array passed to the constructor,
                    // not the array the helper granted.
                    if (mOnPermissionListener != null) {
                        mOnPermissionListener.onPermissionsSuccess(mPermissions);
                    }
                }
            });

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
            // A null launcher means onCreate has not run yet; the flag set above lets it launch
            // later.
            if (mActivityResultLauncher != null) {
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivityResultLauncher.launch(locationIntent);
            }
        }
    }
}
