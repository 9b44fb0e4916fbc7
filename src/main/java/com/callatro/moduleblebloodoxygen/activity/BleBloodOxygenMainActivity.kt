/*
 * Runs the screen for one BLE blood oxygen device, picked by the "device_id" intent extra. It
 * hosts three tab fragments (home, record, settings) and receives both the Bluetooth service
 * callbacks and the device data callbacks. onCreate loads the device and user and builds the tabs.
 * When the service binds, bleReconnect checks Bluetooth and permissions, then scans. onScanning
 * connects to the stored MAC, and onServicesDiscovered wraps the device in
 * BleBloodOxygenDeviceData. Readings from onResult go to the home fragment and into cached last
 * values, which saveData stores. The flags mIsConnected, mIsScanning and mBleIsOpen decide what
 * each callback does, and mNoDataComeStamp is shared with a background watchdog thread.
 */
package com.callatro.moduleblebloodoxygen.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.bean.BleBloodOxygenMainTabLayoutBean
import com.callatro.moduleblebloodoxygen.ble.BleBloodOxygenDeviceData
import com.callatro.moduleblebloodoxygen.fragment.BaseFragment
import com.callatro.moduleblebloodoxygen.fragment.BleBloodOxygenHomeFragment
import com.callatro.moduleblebloodoxygen.fragment.BleBloodOxygenRecordFragment
import com.callatro.moduleblebloodoxygen.fragment.BleBloodOxygenSettingFragment
import com.callatro.moduleblebloodoxygen.util.SPBleBloodOxygen
import com.callatro.moduleblebloodoxygen.util.ScreenUtil
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils
import com.google.android.material.tabs.TabLayout
import com.normevik.bluetoothlib.bean.BleValueBean
import com.normevik.bluetoothlib.config.BleConfig
import com.normevik.bluetoothlib.listener.OnCallbackBle
import com.normevik.greendaolib.bean.BleBloodOxygenRecord
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.bean.UserDataBloodOxygen
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.menu.MenuAdapter
import com.normevik.modulebase.menu.MenuUtils
import com.normevik.modulebase.utils.AppStart
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.UserDataHelper
import com.normevik.modulethird.HealthConnectUtil
import com.normevik.modulethird.utils.SPThird

class BleBloodOxygenMainActivity : BaseBleActivity(), MenuAdapter.OnItemClickListener,
    OnCallbackBle, BleBloodOxygenDeviceData.DataCallback {
    private val TAG = "Tag1"
    /**
     * Request code that onRequestPermissionsResult matches to retry bleReconnect.
     */
    private val REQUEST_LOCATION_PERMISSION = 200
    private lateinit var tab_layout: TabLayout
    private lateinit var drawer_layout: DrawerLayout
    private var mMenuUtils: MenuUtils? = null
    /**
     * List index equals tab position equals the showFragment position (0 home, 1 record, 2
     * settings).
     */
    private val mTabLayoutBeanList = ArrayList<BleBloodOxygenMainTabLayoutBean>()

    /**
     * Created lazily by showFragment, so a tab never shown leaves its field null and the ?. calls
     * on it do nothing.
     */
    private var mHomeFragment: BleBloodOxygenHomeFragment? = null
    private var mRecordFragment: BleBloodOxygenRecordFragment? = null
    private var mSettingFragment: BleBloodOxygenSettingFragment? = null

    /**
     * The fragment currently shown; showFragment hides it before showing the next one.
     */
    private var mCurFragment: BaseFragment? = null

    /**
     * -1 means the intent had no device id, and getDeviceInfo then finishes the activity.
     */
    private var mDeviceId: Long = -1
    /**
     * Passed to setA7Encryption on discovery; getDeviceInfo clears it when the device vid is 18.
     */
    private var mEncryption = true
    private var mDevice: Device? = null

    private var mSubUserId: Long = -1
    /**
     * Compared with scan results and discovery callbacks, so only this device is connected.
     */
    private var mDeviceMac: String? = null

    /**
     * True from onServicesDiscovered until a disconnect, Bluetooth close or non-matching scan;
     * while true, bleReconnect returns at once.
     */
    private var mIsConnected = false

    private var mBleBloodOxygenDeviceData: BleBloodOxygenDeviceData? = null

    private var mBleIsOpen = true
    /**
     * onScanning ignores results unless this is set, so results after a timeout or a match are
     * dropped.
     */
    private var mIsScanning = false

    /**
     * Watchdog counter in ms: -1 is off and 0 starts it. onServicesDiscovered sets 0, and every
     * onResult sets -1, so it only runs between discovery and the first packet.
     */
    private var mNoDataComeStamp: Long = -1

    /**
     * Last reading with spo2 > 0; saveData stores these only when mLastSpo2 > 0 and then zeroes
     * all four.
     */
    private var mLastSpo2 = 0
    private var mLastPi = 0f
    private var mLastPr = 0
    private var mLastRr = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getDeviceInfo and getUserInfo, which read and write SPBleBloodOxygen.
        SPBleBloodOxygen.init(applicationContext)
        setContentView(R.layout.activity_ble_bloodoxygen_main)
        ScreenUtil.setBlackStateBar(window)
        tab_layout = findViewById(R.id.tab_layout)
        drawer_layout = findViewById(R.id.drawer_layout)
        // finish() only schedules the close, so the rest of onCreate still runs when the device is
        // missing.
        getDeviceInfo()
        // Must precede MenuUtils.init, which receives mSubUserId.
        getUserInfo()
        mMenuUtils = MenuUtils(mContext)
        mMenuUtils!!.init(false, mSubUserId, this, mActivity)

        mTabLayoutBeanList.add(
            BleBloodOxygenMainTabLayoutBean(
                getString(R.string.oximeter_homepage),
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ble_bloodoxygen_main_tab_layout_home_ic
                )
            )
        )
        mTabLayoutBeanList.add(
            BleBloodOxygenMainTabLayoutBean(
                getString(R.string.oximeter_record),
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ble_bloodoxygen_main_tab_layout_record_ic
                )
            )
        )
        mTabLayoutBeanList.add(
            BleBloodOxygenMainTabLayoutBean(
                getString(R.string.oximeter_setup),
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ble_bloodoxygen_main_tab_layout_setting_ic
                )
            )
        )
        // Each tab gets a custom view with the bean's icon and title, added in list order.
        val size = mTabLayoutBeanList.size
        for (i in 0 until size) {
            val inflate =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_ble_bloodoxygen_main_tab_layout, null)
            val iv_img = inflate.findViewById<ImageView>(R.id.iv_img)
            val tv_title = inflate.findViewById<TextView>(R.id.tv_title)
            iv_img.setImageDrawable(mTabLayoutBeanList[i].img)
            tv_title.text = mTabLayoutBeanList[i].title
            tab_layout.addTab(tab_layout.newTab().setCustomView(inflate))
        }
        // Attached after the tabs are added, so adding them does not call showFragment;
        // reselecting a tab does nothing.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                showFragment(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Shows home first, which also creates mHomeFragment for the BLE callbacks to update.
        showFragment(0)

        // Re-enable notifications when no data has arrived for 3 seconds
        Thread {
            while (!isDestroyed) {
                // Example: discovery sets 0 and no packet arrives; the ticks give 1000, 2000, then
                // 3000, which calls reNotify and resets to 0, so it repeats every 3 s until
                // onResult sets -1.
                if (mNoDataComeStamp >= 0) {
                    mNoDataComeStamp += 1000
                    if (mNoDataComeStamp >= 3000) {
                        mNoDataComeStamp = 0
                        mBleBloodOxygenDeviceData?.reNotify()
                    }
                }
                Thread.sleep(1000)
            }
        }.start()
    }

    /**
     * Registers this activity as the service callback before reconnecting, so scan and connect
     * events arrive here.
     */
    override fun onServiceSuccess() {
        Log.i(TAG, "onServiceSuccess()")
        mBluetoothService?.setOnCallback(this)
        bleReconnect()
    }

    override fun onServiceErr() {
        Log.i(TAG, "onServiceErr()")
    }

    override fun unbindServices() {
        Log.i(TAG, "unbindServices()")
    }

    /**
     * Bluetooth came back on: record it and retry, since bleClose left mIsConnected false.
     */
    override fun bleOpen() {
        super<OnCallbackBle>.bleOpen()
        Log.i(TAG, "bleOpen()")
        mBleIsOpen = true
        bleReconnect()

    }

    override fun onConnecting(mac: String?) {
        super<OnCallbackBle>.onConnecting(mac)
        Log.i(TAG, "onConnecting()" + System.currentTimeMillis())
    }

    /**
     * 蓝牙关闭
     */
    override fun bleClose() {
        // Resets every connection flag and stops the watchdog, so the next bleOpen starts a full
        // reconnect.
        super<OnCallbackBle>.bleClose()
        Log.i(TAG, "BleClose()")
        mHomeFragment?.setBleState(getString(R.string.oximeter_bluetooth_off))
        mBleIsOpen = false
        mIsConnected = false
        mNoDataComeStamp = -1
        mIsScanning = false
    }

    override fun onStartScan() {
        super<OnCallbackBle>.onStartScan()
        Log.i(TAG, "onStartScan()" + System.currentTimeMillis())
        mIsScanning = true
    }

    /**
     * Clearing the flag makes onScanning ignore late results; no new scan starts here.
     */
    override fun onScanTimeOut() {
        super<OnCallbackBle>.onScanTimeOut()
        Log.i(TAG, "onScanTimeOut()")
        mHomeFragment?.setBleState(getString(R.string.oximeter_link_timeout))
        mIsScanning = false
    }


    /**
     * After a disconnect, clears the display and starts a 30000 ms scan; the flag is set so
     * onScanning handles its results.
     */
    override fun onDisConnected(mac: String?, code: Int) {
        super<OnCallbackBle>.onDisConnected(mac, code)
        Log.i(TAG, "onDisConnected()：$code")

        mHomeFragment?.setBleState(getString(R.string.oximeter_search_device))
        mHomeFragment?.clearData()
        mHomeFragment?.hideBattery()
        mBluetoothService?.scanLeDevice(30000)

        mIsScanning = true
        mIsConnected = false

        mNoDataComeStamp = -1
    }

    /**
     * Callbacks for other MACs are ignored; for the stored device this is where the activity
     * counts itself connected.
     */
    override fun onServicesDiscovered(mac: String?) {
        super<OnCallbackBle>.onServicesDiscovered(mac)
        if (mac.equals(mDeviceMac)) {
            Log.i(TAG, "onServicesDiscovered()" + System.currentTimeMillis())
            mHomeFragment?.setBleState(getString(R.string.oximeter_connected))
            // The !! throws if the service is missing or returns no device for this MAC.
            val bleDevice = mBluetoothService?.getBleDevice(mac)!!
            bleDevice.setA7Encryption(mEncryption)
            mBleBloodOxygenDeviceData = BleBloodOxygenDeviceData.getInstance(bleDevice)
            mBleBloodOxygenDeviceData?.setDataCallback(this)
            // Its answer arrives in onBmVersion.
            mBleBloodOxygenDeviceData?.getBmVersion()

            mIsScanning = false
            mIsConnected = true

            mNoDataComeStamp = 0
        }

    }

    override fun onConnectionSuccess(mac: String?) {
        super<OnCallbackBle>.onConnectionSuccess(mac)
        Log.i(TAG, "onConnectionSuccess()" + System.currentTimeMillis())
    }

    /**
     * Each result while scanning marks the device disconnected and stops the watchdog.
     */
    override fun onScanning(data: BleValueBean?) {
        super<OnCallbackBle>.onScanning(data)

        if (!mIsScanning) {
            return
        }

        Log.i(TAG, "onScanning()")

        mHomeFragment?.setBleState(getString(R.string.oximeter_search_device))

        mIsConnected = false

        mNoDataComeStamp = -1

        if (data?.mac.equals(mDeviceMac)) {
            // Cleared before connecting, so further results for the same MAC that arrive before
            // stopScan do not connect again.
            mIsScanning = false

            Log.i(TAG, "onScanning()：$mDeviceMac")
            Log.i(TAG, "onScanning()" + System.currentTimeMillis())
            mBluetoothService?.connectDevice(mDeviceMac)
            mBluetoothService?.stopScan()
        }
    }

    /**
     * A null user is the "add user" entry; adding is allowed only while fewer than 8 users exist,
     * and 33 is the request code checked in onActivityResult.
     */
    override fun onItemClick(position: Int, user: User?) {
        if (user == null) {
            //添加用户
            //判断有几个用户
            val list = DBHelper.getInstance().findUserNum()
            if (list < 8) {
                AppStart.addFamilyPeople(mActivity, 33)
            } else {
                MyToast.makeText(mContext, R.string.user_data_add_eight_user, Toast.LENGTH_SHORT)
            }
            return
        }
        // Saves before the switch because saveData reads the sub-user id from SPBleBloodOxygen,
        // which is changed below; the pending reading stays with the previous user.
        saveData()
        //切换用户
        drawer_layout.closeDrawers()

        SPBleBloodOxygen.setSubUserId(user.subUserId)
        mHomeFragment?.refreshHeadPic()
        mRecordFragment?.refresh()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stores any pending reading, then reloads the menu so the new user appears.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            //成功添加用户
            saveData()
            mMenuUtils?.refreshData()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries whatever the grant result is; bleReconnect checks the permissions again itself.
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                bleReconnect()
            }
        }
    }

    /**
     * Handles one data packet. Example: spo2=97, py=50, wearStatus=1 shows "testing", plots 50 and
     * caches 97. Then spo2=0, wearStatus=0 shows "test done" (mLastSpo2 is still 97), clears the
     * display, and saveData stores 97 and zeroes the cache, so the next empty packet does not show
     * "test done" again.
     */
    override fun onResult(
        status: Int,
        spo2: Int,
        pr: Int,
        pi: Float,
        battery: Int,
        rr: Float,
        py: Int,
        pyTrough: Int,
        wearStatus: Int
    ) {
        // Packets can still arrive after destroy; the fragments must not be touched then.
        if (isDestroyed) {
            return
        }

        mNoDataComeStamp = -1

        mHomeFragment?.setBattery(battery)

        if (py >= 0 && wearStatus > 0) {
            mHomeFragment?.setBleState(getString(R.string.oximeter_testing))
            mHomeFragment?.addLineData(py)
        } else {
            if (mLastSpo2 > 0) {
                mHomeFragment?.setBleState(getString(R.string.oximeter_test_down))
            }
        }

        if (spo2 > 0) {
            mHomeFragment?.addData(spo2, pi, pr, rr)

            mLastSpo2 = spo2
            mLastPi = pi
            mLastPr = pr
            mLastRr = rr
        } else {
            if (wearStatus == 0) {
                mHomeFragment?.clearData()
            }
            saveData()
        }

        // A status of 0xFF also saves and shows "test done", even when spo2 was positive.
        if (status == 0xFF) {
            saveData()
            mHomeFragment?.setBleState(getString(R.string.oximeter_test_down))
        }
    }

    override fun onSetResult(result: Int) {
        // 0 means the device accepted the setting; any other value is shown as a failure.
        if (result == 0) {
            MyToast.makeText(mContext, getString(R.string.oximeter_set_success), Toast.LENGTH_SHORT)
        } else {
            MyToast.makeText(mContext, getString(R.string.oximeter_set_fail), Toast.LENGTH_SHORT)
        }
    }

    override fun onErrorCode(code: Int) {
        // Codes 0 to 3 each show a toast; other codes are ignored.
        when (code) {
            0 -> {
                MyToast.makeText(mContext, getString(R.string.oximeter_spo2_unstable), Toast.LENGTH_SHORT)
            }
            1 -> {
                MyToast.makeText(mContext, getString(R.string.oximeter_pr_unstable), Toast.LENGTH_SHORT)
            }
            2 -> {
                MyToast.makeText(mContext, getString(R.string.oximeter_test_error), Toast.LENGTH_SHORT)
            }
            3 -> {
                MyToast.makeText(mContext, getString(R.string.oximeter_device_low_power), Toast.LENGTH_SHORT)
            }
            else -> {

            }
        }
    }

    /**
     * Shows the version in settings and writes it into the stored device record.
     */
    override fun onBmVersion(bmVersion: String) {
        mSettingFragment?.setBmVersion(bmVersion)

        mDevice?.let {
            it.version = bmVersion
            DBHelper.getInstance().addDevice(it)
        }
    }

    override fun onDestroy() {
        // Saves before disconnecting; the callback is cleared afterwards so no packet arrives
        // during teardown.
        saveData()
        mBleBloodOxygenDeviceData?.disconnect()
        mBleBloodOxygenDeviceData?.setDataCallback(null)
        super.onDestroy()
    }

    /**
     * Finishes the activity when the extra is missing or no device matches. A vid of 18 turns off
     * the handshake for this MAC and the encryption.
     */
    private fun getDeviceInfo() {
        mDeviceId = intent.getLongExtra("device_id", -1)
        if (mDeviceId == -1L) {
            finish()
            return
        }

        DBHelper.getInstance().findDevice(mDeviceId)?.let {
            mDevice = it
            mDeviceMac = it.mac
            SPBleBloodOxygen.setDeviceId(mDeviceId)

            val vid: Int? = it.vid
            if (vid != null && vid == 18) {
                BleConfig.setHandshakeStatus(mDeviceMac, false)
                mEncryption = false
            }
        } ?: let {
            finish()
        }
    }

    /**
     * Falls back to the main user when no sub-user id is stored or the stored user no longer
     * exists, and saves that choice.
     */
    private fun getUserInfo() {
        mSubUserId = SPBleBloodOxygen.getSubUserId()
        if (mSubUserId == -1L) {
            mSubUserId = DBHelper.getInstance().findUserMain().subUserId
            SPBleBloodOxygen.setSubUserId(mSubUserId)
        } else {
            DBHelper.getInstance().findUserId(mSubUserId)?.let {} ?: let {
                mSubUserId = DBHelper.getInstance().findUserMain().subUserId
                SPBleBloodOxygen.setSubUserId(mSubUserId)
            }
        }
    }

    /**
     * Hides the current fragment, creates the target on first use, adds it to frame_layout once
     * and only shows it afterwards. Any position other than 0 to 2 throws. Each step commits its
     * own transaction.
     */
    private fun showFragment(pos: Int) {
        if (mCurFragment != null) {
            supportFragmentManager.beginTransaction().hide(mCurFragment!!).commit()
        }

        val fragment: BaseFragment
        when (pos) {
            0 -> {
                if (mHomeFragment == null) {
                    mHomeFragment = BleBloodOxygenHomeFragment()
                }
                fragment = mHomeFragment!!
            }
            1 -> {
                if (mRecordFragment == null) {
                    mRecordFragment = BleBloodOxygenRecordFragment()
                }
                fragment = mRecordFragment!!
            }
            2 -> {
                if (mSettingFragment == null) {
                    mSettingFragment = BleBloodOxygenSettingFragment()
                }
                fragment = mSettingFragment!!
            }
            else -> {
                throw Exception("我觉得不应该")
            }
        }
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.frame_layout, fragment).commit()
        }
        mCurFragment = fragment
    }

    /**
     * Lets the fragments reach the drawer.
     */
    fun getDrawerLayout(): DrawerLayout {
        return drawer_layout
    }

    /**
     * Writes the cached reading to the local BLE record table (with rr) and through UserDataHelper
     * (without rr). Both use the time of saving as the timestamp, and the sub-user comes from
     * SPBleBloodOxygen. Zeroing the cache at the end makes a repeated call do nothing.
     */
    private fun saveData() {
        // 判断是否有数据
        if (mLastSpo2 <= 0) return
        val appUserId = SP.getInstance().getAppUserId()
        val subUserId = SPBleBloodOxygen.getSubUserId()
        val token = SP.getInstance().getToken()
        //保存到ble
        BleBloodOxygenRecord().apply {
            this.appUserId = appUserId
            this.subUserId = subUserId
            this.stamp = System.currentTimeMillis()
            this.spo2 = mLastSpo2
            this.pi = mLastPi
            this.pr = mLastPr
            this.rr = mLastRr
            DBHelper.getInstance().getBleBloodOxygenHelper().add(this)
        }

        UserDataBloodOxygen().apply {
            this.appUserId = appUserId
            this.subUserId = subUserId
            this.deviceId = mDeviceId
            this.stamp = System.currentTimeMillis()
            this.spo2 = mLastSpo2
            this.pi = mLastPi
            this.pr = mLastPr
            UserDataHelper.getInstance()
                .saveBloodOxygen(appUserId, subUserId, mDeviceId, token, this)
        }

        mRecordFragment?.refresh()

        //统一保存到第三方
        if (SPThird.getInstance()
                .isOpenHealthkit(SPBleBloodOxygen.getSubUserId(), SPBleBloodOxygen.getDeviceId())
        ) {
            // Must run before the reset below, since saveToGoogleFit returns when mLastSpo2 is 0.
            saveToGoogleFit()
        }

        mLastSpo2 = 0
        mLastPi = 0f
        mLastPr = 0
        mLastRr = 0f
    }

    /**
     * Sends only spo2, with the current time as the timestamp, through HealthConnectUtil.
     */
    private fun saveToGoogleFit() {
        if (mLastSpo2 <= 0) return
        Log.e(TAG, "saveToGoogleFit3");
        HealthConnectUtil.getInstance()
            .addBloodOxygen(this, mLastSpo2.toFloat(), System.currentTimeMillis())
    }

    public fun bleReconnect() {
        // Guards in order: already connected, then Bluetooth off (which asks to enable it), then
        // permissions.
        if (mIsConnected) {
            return
        }

        if (!mBleIsOpen) {
            mHomeFragment?.setBleState(getString(R.string.oximeter_bluetooth_off))
            CheckBluetoothPermissionUtils.requestBluetooth(this)
            return
        }

        // The scan starts only from the callback, once the permission check calls it.
        CheckBluetoothPermissionUtils(this).
            checkPermissions {
                onPermissionsOk()
            }
    }

    private fun onPermissionsOk() {
        // Scans for 30000 ms, then sets the flag so onScanning handles the results.
        startScanBle(30000)
        mIsScanning = true
    }

    /**
     * Lets the fragments ask for the version again; it does nothing before the first discovery.
     */
    fun getBmVersion() {
        mBleBloodOxygenDeviceData?.getBmVersion()
    }
}
