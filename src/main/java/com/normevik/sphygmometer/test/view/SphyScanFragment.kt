/*
 * Finds and connects to one blood-pressure device over Bluetooth LE, then hands control to the
 * parent fragment once a measurement begins. The device comes from the database by the "device_id"
 * argument, and its MAC is the only address it connects to. In onViewCreated it gets an
 * ELinkBleServer from the parent TestContainerFragment and registers itself as the service
 * callback in initServer. It then either reuses an existing connection or scans; a matching scan
 * result leads to connectBle, and onServicesDiscovered leads to connectSuccess, which wraps the
 * device in SphyDevice and subscribes to its data, MCU and version listeners. Measurement
 * callbacks set the startTest flag, and startTest() passes the address and sub-user id to the
 * parent only while mConnectStatus is also true.
 */
package com.normevik.sphygmometer.test.view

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
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.widget.AnimationTextView
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyMainNewActivity
import com.normevik.sphygmometer.ble.SphyDevice
import com.normevik.sphygmometer.db.SPSphy
import com.normevik.sphygmometer.device.SphyUsingHelpActivity
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.widget.SphyConnCircleView

/**
 * One instance receives scan and connection events from the service as well as measurement,
 * battery and version events from SphyDevice, so every callback shares the same flags and views.
 */
class SphyScanFragment : Fragment(), SphyDevice.onNotifyData, OnMcuParameterListener, OnBleVersionListener, OnCallbackBle {

    private val TAG = "SphyScanFragment"

    private var mContext: Context? = null

    //设备
    private var mDevice: Device? = null
    /**
     * Set by measurement callbacks and cleared after a handoff to the parent, so later readings do
     * not repeat the handoff; it stays true if no parent fragment is attached.
     */
    private var startTest = false

    /**
     * 使用帮助
     */
    private lateinit var tv_shpy_help: TextView

    /**
     * 连接圆圈
     */
    private lateinit var sphyConnCircle: SphyConnCircleView

    /**
     * 连接状态提示
     */
    private lateinit var tv_connect_status: AnimationTextView

    /**
     * MAC地址
     */
    private var mAddress: String? = null

    /**
     * Borrowed from the parent fragment rather than created here; this fragment's callback is
     * attached in initServer and detached in onDestroy.
     */
    private var mBluetoothService: ELinkBleServer? = null

    /**
     * 是否连接
     */
    private var mConnectStatus = false
    /**
     * Null until connectSuccess finds the connected device, so a circle tap before then cannot
     * start a measurement.
     */
    private var mBleDevice: SphyDevice? = null
    private lateinit var battery:TextView

    /**
     * 蓝牙打开提示弹窗
     */
    private var mHintDataDialogFragment: HintDataDialogFragment? = null
    private val timeOut = 30 * 1000

    //接受父类
    private var mParentFragment: TestContainerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sphy_scan, container, false)
    }

    /**
     * Every listener and the whole connection flow are wired only when arguments exist and the id
     * matches a stored device; otherwise the screen stays inert. A missing key in a non-null
     * bundle reads as 0L.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        mContext = view.context
        //设备ID
        val deviceId = arguments?.getLong("device_id")
        if (deviceId != null) {
            val findDevice = DBHelper.getInstance()?.findDevice(deviceId)
            if (findDevice != null) {
                mDevice = findDevice
                mAddress = findDevice.mac
                // Requires the host to be a TestContainerFragment, because the hard cast fails for
                // any other parent.
                mParentFragment = parentFragment as TestContainerFragment
                tv_shpy_help.setOnClickListener {
                    startActivity(Intent(mContext, SphyUsingHelpActivity::class.java))
                }
                // One tap does different work by state: it starts a scan while disconnected and
                // asks the device to measure once connected.
                sphyConnCircle.setOnClickListener {
                    if (!mConnectStatus) {
                        mBluetoothService?.scanLeDevice(0, BleConfig.UUID_SERVER_AILINK)
                    } else {
                        mBleDevice?.startMeasuring()
                    }
                }

                //获取服务
                mBluetoothService = mParentFragment?.getMBluetoothService()
                // The parent may not have its service yet, so lookup is retried once after 500 ms;
                // if it is still null, no scan ever starts.
                if (mBluetoothService == null) {
                    //延迟再次获取
                    sphyConnCircle.postDelayed({
                        mBluetoothService = mParentFragment?.getMBluetoothService()
                        if (mBluetoothService != null) {
                            onServiceSuccess(mBluetoothService!!)
                        }
                    }, 500)
                } else {
                    onServiceSuccess(mBluetoothService!!)
                }
                tv_connect_status.setTextSize(14f)
            }
        }
    }

    private fun initView(view: View) {
        tv_shpy_help = view.findViewById(R.id.tv_shpy_help)
        sphyConnCircle = view.findViewById(R.id.sphyConnCircle)
        tv_connect_status = view.findViewById(R.id.tv_connect_status)
        battery=view.findViewById(R.id.battery)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TAG", "111111111111111111111111111111111111111")
    }

    /**
     * Hands off only when both a connection and a measurement start are known. A stored sphyId of
     * -1 means no chosen user, so the main user's id is used instead; for example, -1 with a main
     * user whose subUserId is 5 sends 5. The result goes to the parent's onActivityResult with
     * request code 11 and RESULT_OK.
     */
    private fun startTest() {
        if (mConnectStatus && startTest) {
            var subUserId = SPSphy.getInstance().sphyId
            if (subUserId == -1L) {
                val userMain = DBHelper.getInstance().findUserMain()
                if (userMain != null) {
                    subUserId = userMain.subUserId
                }
            }
            val fragment = parentFragment
            if (fragment != null) {
                val intent = Intent()
                intent.putExtra("address", mAddress)
                intent.putExtra("subUserID", subUserId)
                fragment.onActivityResult(11, Activity.RESULT_OK, intent)
                //避免多次调用
                startTest = false
            }
        }
    }


    /**
     * The heartbeat animation starts on every call, but the service is set up only when not
     * already connected.
     */
    private fun onServiceSuccess(bluetoothService: ELinkBleServer) {
        //开始圆圈的心跳动画
        sphyConnCircle.startAnim()
        if (!mConnectStatus) {
            initServer(bluetoothService)
        }
    }

    private fun initServer(bluetoothService: ELinkBleServer?) {
        mBluetoothService = bluetoothService
        mBluetoothService?.setOnCallback(this)
        //根据MAC判断是否已连接，已连接的话就获取实例
        val bleDeviceBle = mBluetoothService?.getBleDevice(mAddress)
        // A device counts as connected only when the service holds an object for this MAC and that
        // object reports isConnectSuccess.
        mConnectStatus = (bleDeviceBle != null && bleDeviceBle.isConnectSuccess)
        if (!mConnectStatus) {
            //mac没连接，就必须扫描一次
            mBluetoothService?.scanLeDevice(0, BleConfig.UUID_SERVER_AILINK)
        } else {
            // An existing connection skips scanning and goes straight to wiring up the device.
            connectSuccess(bleDeviceBle!!.mac)
        }
    }

    /**
     * After Bluetooth is switched back on, the screen returns to the unconnected state and scans
     * again.
     */
    override fun bleOpen() {
        sphyConnCircle?.setIsConned(false)
        sphyConnCircle?.startAnim()
        mBluetoothService?.scanLeDevice(0, BleConfig.UUID_SERVER_AILINK)
    }

    override fun bleClose() {
        tv_connect_status?.text = getString(R.string.sphy_ble_close)
        tv_connect_status?.stopAnim()
        sphyConnCircle?.setIsConned(false)
        sphyConnCircle?.cancelAnim()
        // The dialog is built once and reused on later Bluetooth-off events; its confirm button
        // asks the system to enable Bluetooth through the permission utility.
        if (mHintDataDialogFragment == null) {
            mHintDataDialogFragment = HintDataDialogFragment.newInstance()
                    ?.setTitle(null)
                    ?.setContent(context?.getString(R.string.bluetooth_off_tips_txt), true)
                    ?.setCancel(
                        context?.getString(R.string.cancel_bt), context?.resources!!.getColor(
                            R.color.lightGrayTextColor
                        )
                    )
                    ?.setOk(context?.getString(R.string.turn_on_bt_txt), context?.resources!!.getColor(R.color.public_white))
                    ?.setBottom(true)
                    ?.setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {
                        override fun onSucceedListener(view: View) {
                            val appCompatActivity = activity as? AppCompatActivity
                            appCompatActivity?.let {
                                CheckBluetoothPermissionUtils.requestBluetooth(it)
                            }
                        }
                    })
        }
        // Showing is skipped when the fragment has no fragment manager.
        mHintDataDialogFragment?.apply {
            fragmentManager?.let {
                show(it)
            }
        }
    }

    /**
     * Every new scan marks the link as down, so a circle tap during scanning starts another scan
     * instead of a measurement.
     */
    override fun onStartScan() {
        mConnectStatus = false
        L.i(TAG, "开始搜索")
        sphyConnCircle.setIsConned(false)
        sphyConnCircle.startAnim()
        tv_connect_status.visibility = View.VISIBLE
        tv_connect_status.text = getString(R.string.connecting_device)
        tv_connect_status.startAnim()
    }

    /**
     * Any disconnect, whatever its address or code, immediately starts a new scan.
     */
    override fun onDisConnected(address: String, code: Int) {
        L.i(TAG, "连接断开")
        mConnectStatus = false
        mBluetoothService?.scanLeDevice(0, BleConfig.UUID_SERVER_AILINK)
    }

    /**
     * The link counts as established only after service discovery and not on connect. The
     * "connected" label is hidden after 3000 ms.
     */
    override fun onServicesDiscovered(address: String) {
        mConnectStatus = true
        connectSuccess(address)
        tv_connect_status.text = getString(R.string.connected)
        tv_connect_status.stopAnim()
        tv_connect_status.postDelayed({
            tv_connect_status.visibility = View.GONE
        }, 3000)
    }

    /**
     * A result is taken only if its MAC equals the stored address and its cid is 1; all other
     * advertisers are ignored.
     */
    override fun onScanning(data: BleValueBean) {
        if (mAddress == data.mac && data.cid == 1) {
            //扫描到并连接
            connectBle(data)
        }
    }

    /**
     * A timeout only resets the display and does not rescan; a tap on the circle scans again.
     */
    override fun onScanTimeOut() {
        mConnectStatus = false
        scanBle()
    }

    /**
     * Only command 0 starts the handoff; commands 1 to 3 are only logged, and any other value is
     * ignored.
     */
    override fun getSphyCmd(cmd: Byte) {
        if (cmd == 0.toByte()) {
            L.i(TAG, "开始测量")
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

    override fun onSysTime(status: Int, times: IntArray) {
    }
    /**
     * A live reading also counts as a measurement start; the values themselves are not used here.
     */
    override fun sphyDataNow(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        //测试开始
        startTest=true
        startTest()
    }

    /**
     * 血压测量常规数据接口
     */
    override fun sphyData(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        startTest=true
        startTest()
    }

    override fun onData(hex: ByteArray) {
    }

    /**
     * Only 1 to 100 is shown as a percentage; for example, 0 or 255 hides the label and leaves "-
     * -%" as its text.
     */
    override fun onMcuBatteryStatus(status: Int, battery:Int) {
        val prefix = context?.getString(R.string.device_electricity_nm)
        if (battery in 1..100) {
            this.battery.setVisibility(View.VISIBLE)
            this.battery.setText("${prefix} ${battery}%")
        } else {
            this.battery.setVisibility(View.INVISIBLE)
            this.battery.setText("${prefix} - -%")
        }
    }

    /**
     * Scanning is stopped before the connect request is sent.
     */
    private fun connectBle(valueBean: BleValueBean) {
        mBluetoothService?.stopScan()
        mBluetoothService?.connectDevice(valueBean.mac)
    }

    /**
     * 扫描超时后重置连接显示
     */
    private fun scanBle() {
        sphyConnCircle.setIsConned(false)
        sphyConnCircle.cancelAnim()
        battery.visibility=View.INVISIBLE
    }


    /**
     * Reached both from an already-open connection and from onServicesDiscovered. After the
     * listeners are attached, it requests the firmware version and battery level and sends the
     * stored unit1 as the unit, using 0 when the device or unit is null. goToTest runs even when
     * no device object is found, and it requires the host activity to be SphyMainNewActivity.
     */
    private fun connectSuccess(address: String) {
        mAddress = address
        sphyConnCircle.setIsConned(true)
        sphyConnCircle.cancelAnim()
        //获取实例
        val bleDevice = mBluetoothService?.getBleDevice(mAddress)
        if (bleDevice != null) {
            mBleDevice = SphyDevice.getInstance(bleDevice)
            mBleDevice?.setOnNotifyData(this)
            mBleDevice?.setOnMcuParameterListener(this)
            mBleDevice?.setOnBleVersionListener(this)
            //读取固件版本
            mBleDevice?.getDeviceVersion()
            //读取电量
            mBleDevice?.getDeviceBatteryStatus()
            //获取单位
            val unit: Byte = mDevice?.unit1?.toByte() ?: 0
            //设置单位
            mBleDevice?.setUnit(unit)
        }
        (activity as SphyMainNewActivity).goToTest()
    }

    /**
     * Writes the reported firmware version into the stored device record.
     */
    override fun onBmVersion(version: String) {
        mDevice?.let {
            it.version = version
            DBHelper.getInstance()?.updateDevice(it)
        }
    }

    /**
     * The supported units are stored as a JSON string; Gson turns a null list into the text
     * "null".
     */
    override fun onSupportUnit(list: List<SupportUnitBean>?) {
        mDevice?.let {
            //更新设备单位
            it.supportUnit=Gson().toJson(list)
            DBHelper.getInstance().updateDevice(it)
        }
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
        // The callback set on the service in initServer is removed before the reference is dropped.
        mBluetoothService?.setOnCallback(null)
        mBluetoothService = null
    }

    companion object {
        /**
         * The id is stored under "device_id", the same key onViewCreated reads.
         */
        fun newInstance(deviceId: Long): SphyScanFragment {
            val fragment = SphyScanFragment()
            val args = Bundle()
            args.putLong("device_id", deviceId)
            fragment.arguments = args
            return fragment
        }
    }
}
