/*
 * Chooses at construction which helper handles a request. On Android 12 and later it is a
 * CheckPermissionUtils for the three Bluetooth permissions; below that it is a
 * CheckLocationPermissionUtils. Only one of the two fields is set, and checkPermissions forwards
 * the listener to whichever exists. The static methods check state without asking:
 * checkPermissionIsOk follows the same version split, and hasBluetooth and requestBluetooth deal
 * with the adapter being switched on.
 */
package com.solretro.modulepermission.permission;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solretro.modulepermission.R;

/**
 * On Android 12+ this asks for the Bluetooth runtime permissions. Below that it asks for location
 * and also requires a location provider to be switched on (CheckLocationPermissionUtils).
 */
public class CheckBluetoothPermissionUtils {
    /**
     * Request code for the enable-Bluetooth screen; the answer returns to the activity's
     * onActivityResult with it.
     */
    public static final int REQUEST_BLUETOOTH = 1500;
    private static final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static final String[] BLUETOOTH_PERMISSION = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,};
    private CheckPermissionUtils mCheckPermissionUtils;
    private CheckLocationPermissionUtils mCheckLocationPermissionUtils;

    public CheckBluetoothPermissionUtils(AppCompatActivity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mCheckPermissionUtils = new CheckPermissionUtils(activity, BLUETOOTH_PERMISSION, activity.getString(R.string.permission_request_bluetooth));
            } else {
                mCheckLocationPermissionUtils = new CheckLocationPermissionUtils(activity);
            }
        } catch (Exception e) {
            // If building the helper throws, both fields stay null and checkPermissions returns
            // without calling the listener.
            e.printStackTrace();
        }
    }

    public CheckBluetoothPermissionUtils(Fragment fragment) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mCheckPermissionUtils = new CheckPermissionUtils(fragment, BLUETOOTH_PERMISSION, fragment.getString(R.string.permission_request_bluetooth));
            } else {
                // requireActivity throws when the fragment is not attached, and the cast throws
                // when its activity is not an AppCompatActivity; both cases land in the catch
                // below.
                mCheckLocationPermissionUtils = new CheckLocationPermissionUtils((AppCompatActivity) fragment.requireActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查蓝牙权限
     */
    public void checkPermissions(OnPermissionListener listener) {
        if (mCheckPermissionUtils != null) {
            mCheckPermissionUtils.requestPermission(listener);
        } else if (mCheckLocationPermissionUtils != null) {
            mCheckLocationPermissionUtils.checkPermissions(listener);
        }
    }

    public static boolean checkPermissionIsOk(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return CheckPermissionUtils.checkPermissionIsOk(context, BLUETOOTH_PERMISSION);
        } else {
            // Below Android 12 the location permission alone is not enough: a GPS or network
            // location provider must also be on.
            return CheckPermissionUtils.checkPermissionIsOk(context, LOCATION_PERMISSION) && isLocServiceEnable(context);
        }
    }

    /**
     * From S the location service is not needed for scanning, so this is true there.
     */
    public static boolean isLocServiceEnable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 判断蓝牙是否打开
     */
    public static boolean hasBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False both when the device has no Bluetooth adapter and when the adapter is switched
        // off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 弹出打开蓝牙的窗口, result code REQUEST_BLUETOOTH
     */
    public static void requestBluetooth(Activity activity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH);
    }
}
