/*
 * Shows a view-less fragment that waits for Bluetooth permission and then runs caller callbacks
 * when Bluetooth is usable or is being turned off. The companion `ready` functions build a new
 * instance holding the three lambdas. They replace any earlier instance under the same tag in the
 * activity's or host fragment's manager. In `onCreate` the instance registers for adapter state
 * broadcasts and then either runs the ready callback at once or requests permission, sending the
 * result to the ready or denied callback. Later, broadcasts keep calling the ready and off
 * callbacks until `onDestroyView` unregisters the receiver and clears them.
 */
package com.normevik.module4GSphygmometer.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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

class BluetoothReadyHelper : Fragment() {

    /**
     * Callback for a refused permission request; `attach` sets all three callbacks before the
     * fragment is added, and `onDestroyView` nulls them.
     */
    private var permissionDeniedAction: (() -> Unit)? = null
    private var bluetoothReadyAction: (() -> Unit)? = null
    private var bluetoothOffAction: (() -> Unit)? = null

    /**
     * Reacts only to STATE_ON and STATE_TURNING_OFF. STATE_OFF, STATE_TURNING_ON and any other
     * value run nothing, and so do all broadcasts that arrive while permission is missing.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!CheckBluetoothPermissionUtils.checkPermissionIsOk(activity)) {
                //蓝牙权限未开启
                return
            }
            // With -1 as default, a broadcast without the extra matches no branch.
            val bluetoothState = intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                -1
            )
            when (bluetoothState) {
                //蓝牙开启
                BluetoothAdapter.STATE_ON -> {
                    L.i("TAG", "蓝牙开启------------------------------- ")
                    bluetoothReadyAction?.invoke()
                }
                //蓝牙正在关闭
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    L.i("TAG", "蓝牙正在关闭------------------------------- ")
                    bluetoothOffAction?.invoke()
                }
            }
        }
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

        // The receiver is registered before the permission check, so it is already listening while
        // a permission request is pending.
        context?.let { context ->
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            // Exported because ACTION_STATE_CHANGED is sent by the system, not by this app.
            // androidx.core 1.6.0 (the version this build links) has no ContextCompat.registerReceiver with flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(bluetoothReceiver, filter)
            }
            // The `return` keeps the ready callback from running here as well as in
            // `onPermissionsSuccess`.
            if (!CheckBluetoothPermissionUtils.checkPermissionIsOk(context)) {
                //蓝牙权限未开启
                CheckBluetoothPermissionUtils(this).checkPermissions(object : OnPermissionListener {
                    override fun onPermissionsSuccess(permissions: Array<out String>?) {
                        bluetoothReadyAction?.invoke()
                    }

                    override fun onPermissionsFailure() {
                        permissionDeniedAction?.invoke()
                    }
                })
                return
            }
            // Permission is already held, so ready runs during `onCreate`, which happens when the
            // committed transaction executes rather than inside the `ready` call.
            bluetoothReadyAction?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in `onCreate`, and nulling the callbacks makes any late
        // permission result call nothing.
        context?.unregisterReceiver(bluetoothReceiver)
        bluetoothOffAction = null
        bluetoothReadyAction = null
        permissionDeniedAction = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Shared by `attach` to find and replace an earlier helper, so repeated `ready` calls
         * leave one instance per fragment manager.
         */
        private const val fragmentTag = "BluetoothReadyHelper"

        fun ready(
            activity: FragmentActivity,
            bluetoothReadyAction: () -> Unit,
            bluetoothOffAction: () -> Unit,
            permissionDeniedAction: () -> Unit = {}
        ) {
            val fm = activity.supportFragmentManager
            attach(
                fm,
                bluetoothReadyAction,
                bluetoothOffAction,
                permissionDeniedAction
            )
        }

        /**
         * This variant returns without calling any callback when the host fragment is not added.
         */
        fun ready(
            fragment: Fragment,
            bluetoothReadyAction: () -> Unit,
            bluetoothOffAction: () -> Unit,
            permissionDeniedAction: () -> Unit = {}
        ) {
            // The child fragment manager is only usable once the host fragment is attached
            if (!fragment.isAdded) return
            val fm = fragment.childFragmentManager
            attach(
                fm,
                bluetoothReadyAction,
                bluetoothOffAction,
                permissionDeniedAction
            )
        }

        private fun attach(
            fm: FragmentManager,
            bluetoothReadyAction: () -> Unit,
            bluetoothOffAction: () -> Unit,
            permissionDeniedAction: () -> Unit
        ) {
            // The lambdas are stored on the new instance before it is added, so they are in place
            // when `onCreate` reads them.
            fm.beginTransaction().run {
                val fragment =
                    BluetoothReadyHelper().apply {
                        this.bluetoothReadyAction = bluetoothReadyAction
                        this.bluetoothOffAction = bluetoothOffAction
                        this.permissionDeniedAction = permissionDeniedAction
                    }
                // Removing the old helper in the same transaction ends its lifecycle, which
                // unregisters its receiver and drops its callbacks.
                fm.findFragmentByTag(fragmentTag)?.let { remove(it) }
                add(fragment, fragmentTag)
                // The commit is asynchronous and is allowed after state is saved, so the callbacks
                // start only once the fragment manager runs the transaction.
                commitAllowingStateLoss()
            }
        }
    }

}
