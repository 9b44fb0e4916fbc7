/*
 * A headless fragment makes sure Bluetooth permissions are granted, then runs caller callbacks
 * when Bluetooth is ready or switching off. ready() leads to attach(), which swaps any earlier
 * helper under the same tag for a new one that holds the callbacks in fields. When the fragment is
 * created it registers an adapter state receiver and either asks for permission or invokes the
 * ready callback straight away. Later STATE_ON and STATE_TURNING_OFF broadcasts are forwarded to
 * the callbacks. In onDestroyView the receiver is unregistered and all callbacks are cleared, so
 * late events do nothing.
 */
package com.normevik.sphygmometer.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils
import com.solretro.modulepermission.permission.OnPermissionListener
import com.normevik.modulebase.utils.L

@SuppressLint("MissingPermission")
class BluetoothReadyHelper : Fragment() {

    companion object {
        /**
         * One tag per fragment manager, so attach() can find and replace the previous helper
         * instead of stacking a second receiver.
         */
        private const val fragmentTag = "BluetoothReadyHelper"
        fun ready(
            activity: FragmentActivity,
            bluetoothReadyAction: () -> Unit,
            bluetoothOffAction: () -> Unit,
            permissionDeniedAction: () -> Unit = {}
        ) {
            attach(
                activity.supportFragmentManager,
                bluetoothReadyAction, bluetoothOffAction,
                permissionDeniedAction
            )
        }

        fun ready(
            fragment: Fragment, bluetoothReadyAction: () -> Unit,
            bluetoothOffAction: () -> Unit,
            permissionDeniedAction: () -> Unit = {}
        ) {
            // The child fragment manager is only available once the host fragment is added
            if (fragment.isAdded)
                // If the host fragment is not added yet, nothing is attached and no callback ever
                // runs.
                attach(
                    fragment.childFragmentManager,
                    bluetoothReadyAction, bluetoothOffAction,
                    permissionDeniedAction
                )
        }

        private fun attach(
            fm: FragmentManager,
            bluetoothReadyAction: () -> Unit,
            bluetoothOffAction: () -> Unit,
            permissionDeniedAction: () -> Unit
        ) {
            val ft = fm.beginTransaction()
            // The callbacks live only in fields of this instance; every call site uses ?.invoke,
            // so a null callback is simply skipped.
            BluetoothReadyHelper().apply {
                this.bluetoothReadyAction = bluetoothReadyAction
                this.bluetoothOffAction = bluetoothOffAction
                this.permissionDeniedAction = permissionDeniedAction
            }.apply {
                // The old helper is removed in the same transaction as the add, so only one helper
                // with this tag stays attached.
                fm.findFragmentByTag(fragmentTag)?.let {
                    ft.remove(it)
                }
                // The commit is queued, not run at once, so onCreate and any callback run after
                // ready() has returned; AllowingStateLoss lets the commit go through even after
                // the host's state is saved.
                ft.add(this, fragmentTag).commitAllowingStateLoss()
            }
        }
    }

    private val permissionRequestCode = 1530
    private val settingCode = 1532
    private val localCode = 1531
    private var bluetoothReadyAction: (() -> Unit)? = null
    private var bluetoothOffAction: (() -> Unit)? = null
    private var permissionDeniedAction: (() -> Unit)? = null

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are dropped unless permission is granted and a location provider is on;
            // for example, STATE_ON while location is off invokes nothing.
            if (checkLocalPermission(context) && locationIsEnable(context)) {
                // The -1 default matches no branch; TURNING_ON and OFF are also ignored, so the
                // off action fires at TURNING_OFF, before the adapter is fully off.
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1).run {
                    when (this) {
                        BluetoothAdapter.STATE_ON -> {
                            L.i("TAG", "蓝牙开启------------------------------- ")
                            bluetoothReadyAction?.invoke()
                        }

                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            L.i("TAG", "蓝牙正在关闭------------------------------- ")
                            bluetoothOffAction?.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true if either the GPS or the network provider is enabled, and false when the
     * service is missing.
     */
    private fun locationIsEnable(context: Context): Boolean {
        // 定位服务是否开启
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
            ) {
                return true
            }
        }
        return false
    }

    private fun checkLocalPermission(context: Context): Boolean {
        return CheckBluetoothPermissionUtils.checkPermissionIsOk(context)
    }

    private fun bluetoothIsEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no context, no receiver is registered and no callback runs.
        context?.let {
            val filter = IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            }
            // androidx.core 1.6.0 (the version this build links) has no ContextCompat.registerReceiver with flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                it.registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                it.registerReceiver(bluetoothReceiver, filter)
            }
            // When permission is missing, the ready action runs only from the listener on success,
            // and the return stops a second, unchecked call below.
            if (!CheckBluetoothPermissionUtils.checkPermissionIsOk(requireContext())) {
                CheckBluetoothPermissionUtils(this).run {
                    checkPermissions(object : OnPermissionListener {
                        override fun onPermissionsSuccess(permissions: Array<out String>?) {
                            bluetoothReadyAction?.invoke()
                        }

                        override fun onPermissionsFailure() {
                            permissionDeniedAction?.invoke()
                        }
                    })
                }
                return
            }
            // Permission is already granted, so ready runs once at creation whatever the adapter
            // state, and again on every later STATE_ON broadcast.
            bluetoothReadyAction?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregisters from the same context used in onCreate; clearing the callbacks
        // afterwards makes late permission results or broadcasts do nothing.
        context?.run { unregisterReceiver(bluetoothReceiver) }
        bluetoothOffAction = null
        bluetoothReadyAction = null
        permissionDeniedAction = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
