/*
 * Shows the connection screen for one stored device and hands off to the test step once the device
 * is ready. onViewCreated loads the device record by its id. It borrows the parent fragment's
 * ELinkBleServer and scans for that record's MAC. When a matching advertisement is seen it
 * connects, then wraps the connection in SphyDevice and asks for version, battery and unit. A
 * start command or any reading from the device passes the address and a user id to the parent's
 * onActivityResult. Two flags gate that hand-off: mConnectStatus tracks the link and startTest
 * marks a pending start. Callbacks are registered in initServer and detached in onDestroy.
 */
package com.normevik.module4GSphygmometer.test.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils
import com.google.gson.Gson
import com.normevik.bluetoothlib.bean.BleValueBean
import com.normevik.bluetoothlib.bean.SupportUnitBean
import com.normevik.bluetoothlib.config.BleConfig
import com.normevik.bluetoothlib.listener.OnBleVersionListener
import com.normevik.bluetoothlib.listener.OnCallbackBle
import com.normevik.bluetoothlib.listener.OnMcuParameterListener
import com.normevik.bluetoothlib.server.ELinkBleServer
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyMainNewActivity
import com.normevik.module4GSphygmometer.ble.SphyDevice
import com.normevik.module4GSphygmometer.db.SPSphy
import com.normevik.module4GSphygmometer.device.SphyUsingHelpActivity
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.widget.SphyConnCircleView
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.widget.AnimationTextView

/**
 * One instance receives both scan and connection callbacks from the shared service and
 * notifications from the SphyDevice wrapper, so every callback shares the fields below.
 */
class SphyScanFragment : Fragment(), SphyDevice.onNotifyData, OnMcuParameterListener, OnBleVersionListener, OnCallbackBle {

    private lateinit var tv_shpy_help: TextView
    private lateinit var sphyConnCircle: SphyConnCircleView
    private lateinit var tv_connect_status: AnimationTextView
    private lateinit var battery: TextView

    /**
     * Taken from the parent TestContainerFragment, not created here; set to null in onDestroy
     * after its callback is removed.
     */
    private var mBluetoothService: ELinkBleServer? = null
    private var mParentFragment: TestContainerFragment? = null
    /**
     * onScanning compares each advertisement's mac with this value, and connectSuccess overwrites
     * it with the address the connection reported.
     */
    private var mAddress: String? = null
    private val TAG = "SphyScanFragment"
    private var mBleDevice: SphyDevice? = null
    private var mDevice: Device? = null
    /**
     * True from onServicesDiscovered, or from initServer finding an already connected device,
     * until the next disconnect, scan start or scan timeout; it decides whether a tap on the
     * circle scans or starts measuring.
     */
    private var mConnectStatus = false
    /**
     * Built on the first bleClose and reused afterwards, so repeated Bluetooth-off events show the
     * same dialog instance.
     */
    private var mHintDataDialogFragment: HintDataDialogFragment? = null

    //开始测量
    private var startTest = false

    /**
     * Taken from the view in onViewCreated; used as the Intent context for the help screen.
     */
    private var mContext: Context? = null
    private val timeOut = 30 * 1000

    companion object {
        /**
         * onViewCreated reads the id back under the same "device_id" key.
         */
        fun newInstance(deviceId: Long): SphyScanFragment {
            val fragment = SphyScanFragment()
            val bundle = Bundle()
            bundle.putLong("device_id", deviceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sphymometer_4g_fragment_sphy_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)

        mContext = view.context
        val arguments = arguments
        // These early returns leave the click listeners unset and no service bound, so the screen
        // stays inert when the argument is missing or the id is not in the database.
        if (arguments == null) {
            return
        }
        val deviceId = arguments.getLong("device_id")
        val device = DBHelper.getInstance().findDevice(deviceId)
        if (device == null) {
            return
        }
        this.mDevice = device
        mAddress = device.mac
        mParentFragment = parentFragment as TestContainerFragment

        tv_shpy_help.setOnClickListener {
            startActivity(Intent(mContext, SphyUsingHelpActivity::class.java))
        }

        // The first argument passed to scanLeDevice is 0L, and the scan is filtered by the AILINK
        // service UUID.
        sphyConnCircle.setOnClickListener {
            if (!mConnectStatus) {
                if (mBluetoothService != null) {
                    mBluetoothService!!.scanLeDevice(
                        0L,
                        BleConfig.UUID_SERVER_AILINK
                    )
                }
            } else {
                mBleDevice?.startMeasuring()
            }
        }

        // The parent's service may not exist yet, so one retry runs after 500 ms. If it is still
        // null then, this screen registers no callbacks and never scans.
        mBluetoothService = mParentFragment?.mBluetoothService
        if (mBluetoothService == null) {
            sphyConnCircle.postDelayed(Runnable {
                mBluetoothService =
                    mParentFragment?.mBluetoothService
                if (mBluetoothService != null) {
                    onServiceSuccess(mBluetoothService!!)
                }
            }, 500L)
        } else {
            onServiceSuccess(mBluetoothService!!)
        }

        tv_connect_status.setTextSize(14f)
    }

    private fun initView(view: View) {
        tv_shpy_help = view.findViewById(R.id.tv_shpy_help)
        sphyConnCircle = view.findViewById(R.id.sphyConnCircle)
        tv_connect_status = view.findViewById(R.id.tv_connect_status)
        battery = view.findViewById(R.id.battery)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TAG", "111111111111111111111111111111111111111")
    }

    /**
     * 开始测试
     */
    private fun startTest() {
        // If the device is not connected, startTest stays true after this return.
        if (!mConnectStatus || !startTest) {
            return
        }
        // -1 means SPSphy holds no user. The main user's subUserId is used instead, and -1 is sent
        // on when no main user exists either.
        var userId = SPSphy.getInstance().sphyId
        if (userId == -1L) {
            val user = DBHelper.getInstance().findUserMain()
            if (user != null) {
                userId = user.subUserId
            }
        }

        val parentFragment = parentFragment
        if (parentFragment != null) {
            val intent = Intent()
            intent.putExtra("address", mAddress)
            intent.putExtra("subUserID", userId)
            // The parent's onActivityResult is called directly with request code 11 and RESULT_OK.
            // startTest is cleared only when a parent exists, so each event produces one hand-off.
            parentFragment.onActivityResult(11, Activity.RESULT_OK, intent)
            startTest = false
        }


    }

    /**
     * The circle animation starts on every call, but callbacks are registered and a scan begins
     * only while not connected.
     */
    private fun onServiceSuccess(mBluetoothService: ELinkBleServer) {
        sphyConnCircle.startAnim()
        if (!mConnectStatus) {
            initServer(mBluetoothService)
        }
    }

    private fun initServer(mBluetoothService: ELinkBleServer?) {
        this.mBluetoothService = mBluetoothService
        if (this.mBluetoothService != null) {
            // The callback is registered before the device is queried, so the scan and connection
            // events that follow are routed to this fragment.
            this.mBluetoothService!!.setOnCallback(this)
        }
        val bleDevice = this.mBluetoothService?.getBleDevice(mAddress)
        // If the shared service already holds a connected device for this address, scanning is
        // skipped and connectSuccess runs with that device's mac.
        mConnectStatus = bleDevice != null && bleDevice.isConnectSuccess

        if (!mConnectStatus) {
            this.mBluetoothService?.scanLeDevice(
                0L,
                BleConfig.UUID_SERVER_AILINK
            )
        } else {
            bleDevice?.let { connectSuccess(it.mac) }
        }
    }


    /**
     * When Bluetooth comes back on, the circle is reset to its searching state and a new scan
     * starts.
     */
    override fun bleOpen() {
        sphyConnCircle.setIsConned(false)
        sphyConnCircle.startAnim()
        mBluetoothService?.scanLeDevice(
            0L,
            BleConfig.UUID_SERVER_AILINK
        )
    }

    override fun bleClose() {
        tv_connect_status.text = getString(R.string.sphy_ble_close)
        tv_connect_status.stopAnim()

        sphyConnCircle.setIsConned(false)
        sphyConnCircle.cancelAnim()

        // The dialog's OK button requests Bluetooth through CheckBluetoothPermissionUtils, but
        // only when the host activity is an AppCompatActivity.
        if (mHintDataDialogFragment == null) {
            mHintDataDialogFragment = HintDataDialogFragment.newInstance().setTitle(null)
                .setContent(
                    context?.getString(R.string.bluetooth_off_tips_txt),
                    true
                )
                .setCancel(
                    context?.getString(R.string.cancel_bt),
                    context?.resources!!.getColor(R.color.lightGrayTextColor)
                )
                .setOk(
                    context?.getString(R.string.turn_on_bt_txt),
                    context?.resources!!.getColor(R.color.public_white)
                )
                .setBottom(true).setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {
                    override fun onSucceedListener(v: View) {

                        (activity as? AppCompatActivity)?.let {
                            CheckBluetoothPermissionUtils.requestBluetooth(it)
                        }
                    }
                })
        }
        val fragmentManager = fragmentManager
        // The same dialog is shown again on every Bluetooth-off event while a fragment manager is
        // available.
        if (fragmentManager != null && mHintDataDialogFragment != null) {
            mHintDataDialogFragment!!.show(fragmentManager)
        }
    }

    override fun onStartScan() {
        // A scan means there is no link. The status text stays visible and animated until
        // onServicesDiscovered hides it.
        mConnectStatus = false
        L.i(TAG, "开始搜索")
        sphyConnCircle.setIsConned(false)
        sphyConnCircle.startAnim()

        tv_connect_status.visibility = View.VISIBLE
        tv_connect_status.text = getString(R.string.connecting_device)
        tv_connect_status.startAnim()
    }

    override fun onDisConnected(address: String, code: Int) {
        L.i(TAG, "连接断开")
        // Every disconnect starts a new scan, so the fragment keeps reconnecting to the same
        // address without a user tap.
        mConnectStatus = false
        //重新扫描
        mBluetoothService?.scanLeDevice(
            0L,
            BleConfig.UUID_SERVER_AILINK
        )
    }

    /**
     * The link counts as ready only after service discovery. The "connected" label is hidden 3000
     * ms later.
     */
    override fun onServicesDiscovered(address: String) {
        mConnectStatus = true
        connectSuccess(address)

        tv_connect_status.text = getString(R.string.connected)
        tv_connect_status.stopAnim()
        tv_connect_status.postDelayed({ tv_connect_status.setVisibility(View.GONE) }, 3000)
    }

    override fun onScanning(data: BleValueBean) {
        if (mAddress == data.mac) {

            // Only advertisements whose mac equals mAddress and whose cid equals 1 lead to a
            // connection; all others are ignored.
            if (data.cid == 1) {
                connectBle(data)
            }
        }
    }

    /**
     * On timeout no new scan is started: the circle stops and the battery is hidden until the user
     * taps the circle.
     */
    override fun onScanTimeOut() {
        mConnectStatus = false
        scanBle()
    }


    private fun connectBle(bleValueBean: BleValueBean) {
        // The scan is stopped before connecting; the outcome arrives through onServicesDiscovered
        // or onDisConnected.
        mBluetoothService?.stopScan() //停止搜索
        mBluetoothService?.connectDevice(bleValueBean.mac)
    }

    private fun scanBle() {
        sphyConnCircle.setIsConned(false)
        sphyConnCircle.cancelAnim()
        battery.visibility = View.INVISIBLE
    }

    private fun connectSuccess(address: String) {
        mAddress = address


        sphyConnCircle.setIsConned(true)
        sphyConnCircle.cancelAnim()
        // If no device is found for the address, no wrapper or listeners are set up, yet the
        // activity still moves on to the test step.
        val device = mBluetoothService?.getBleDevice(mAddress)

        if (device != null) {
            mBleDevice = SphyDevice.getInstance(device)
            mBleDevice?.setOnNotifyData(this)
            mBleDevice?.setOnMcuParameterListener(this)
            mBleDevice?.setOnBleVersionListener(this)

            mBleDevice?.getDeviceVersion()
            mBleDevice?.getDeviceBatteryStatus()
            // The stored unit1 is sent as a byte, with 0 when mDevice or unit1 is null; for
            // example, a unit1 of 1 sends 0x01.
            mBleDevice?.setUnit((mDevice?.unit1 ?: 0).toByte())
        }

        (activity as SphyMainNewActivity).goToTest()

    }


    override fun getSphyCmd(cmd: Byte) {
        // Only command 0 sets startTest and tries the hand-off. Commands 1, 2 and 3 are only
        // logged, and other values are ignored.
        if (cmd.toInt() == 0x00) {
            L.i(TAG, "开始测量")
            //测试
            startTest = true
            startTest()
        } else if (cmd == 1.toByte()) {
            L.i(TAG, "停止测试")
        } else if (cmd == 2.toByte()) {
            L.i(TAG, "mcu 开机")
        } else if (cmd == 3.toByte()) {
            L.i(TAG, "mcu 关机")
        }
    }

    override fun getErr(status: Byte) {

    }

    /**
     * A live reading also triggers the hand-off; its values are not used here.
     */
    override fun sphyDataNow(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        startTest = true
        startTest()
    }

    override fun onData(hex: ByteArray?) {

    }

    /**
     * A final reading triggers the same hand-off, again without using its values.
     */
    override fun sphyData(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        startTest = true
        startTest()
    }

    override fun onMcuBatteryStatus(status: Int, battery: Int) {
        val text = context?.getString(R.string.device_electricity_nm)
        // A battery of 75 shows "<label> 75%"; a value of 0 or 101 hides the view and sets the
        // text to "- -%".
        if (battery in 1..100) {
            this.battery.visibility = View.VISIBLE
            this.battery.text = "$text $battery%"
        } else {
            this.battery.visibility = View.INVISIBLE
            this.battery.text = "$text - -%"
        }
    }

    override fun onBmVersion(version: String) {
        if (mDevice != null) {
            // Stores the reported version on the device record and writes it to the database.
            mDevice!!.version = version
            DBHelper.getInstance().updateDevice(mDevice)
        }
    }

    override fun onSupportUnit(list: List<SupportUnitBean>?) {
        if (mDevice != null) {
            // The list is stored as JSON text; Gson turns a null list into the string "null".
            mDevice!!.supportUnit = Gson().toJson(list)
            DBHelper.getInstance().updateDevice(mDevice)
        }
    }

    override fun onSysTime(status: Int, times: IntArray?) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        log_i("TAG", "SphyScanFragment onDestroy ")
        // Detaches this fragment from the shared service and from the wrapper's MCU and version
        // listeners so they stop calling it after destruction.
        mBluetoothService?.setOnCallback(null)
        mBleDevice?.setOnMcuParameterListener(null)
        mBleDevice?.setOnBleVersionListener(null)
        mBluetoothService = null
    }
}
