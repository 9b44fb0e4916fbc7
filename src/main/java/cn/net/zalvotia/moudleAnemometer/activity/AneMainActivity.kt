/*
 * Hosts three pages (measure, history, settings) in a tabbed ViewPager and keeps a Bluetooth link
 * to one anemometer, looked up in the database from the "device_id" extra. Once the Bluetooth
 * service is ready, a permission check starts a scan, a result whose MAC matches the stored device
 * triggers a connect, and service discovery binds the AneDevice listener. Each reading that
 * arrives in onGetData is saved as an AnemometerRecord, and pages are told to refresh through
 * local broadcasts. mStartTime, startRecord and sampling are shared between the page listener, the
 * reset broadcast and onGetData to decide which records are flagged valid.
 */
package cn.net.zalvotia.moudleAnemometer.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.adapter.BaseViewPagerAdapter
import cn.net.zalvotia.moudleAnemometer.bean.AneMainTabLayoutBean
import cn.net.zalvotia.moudleAnemometer.ble.AneDevice
import cn.net.zalvotia.moudleAnemometer.config.AneBroadcastConfig
import cn.net.zalvotia.moudleAnemometer.fragment.AneHistoryFragment
import cn.net.zalvotia.moudleAnemometer.fragment.AneMeasureFragment
import cn.net.zalvotia.moudleAnemometer.fragment.AneSettingFragment
import cn.net.zalvotia.moudleAnemometer.util.SPAne
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils
import com.google.android.material.tabs.TabLayout
import com.normevik.bluetoothlib.bean.BleValueBean
import com.normevik.bluetoothlib.listener.OnCallbackBle
import com.normevik.greendaolib.bean.AnemometerRecord
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.HintDataDialog

class AneMainActivity : BaseActivity(), OnCallbackBle, AneDevice.AneDeviceListener {


    private lateinit var view_pager: ViewPager
    private lateinit var tab_layout: TabLayout
    private var mAneMeasureFragment: AneMeasureFragment? = null
    /**
     * Page order is fixed as measure, history, settings, and the tab beans below must follow the
     * same order because tab i gets bean i.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private lateinit var mViewPagerAdapter: BaseViewPagerAdapter

    private val mTabLayoutBeanList = ArrayList<AneMainTabLayoutBean>()

    //请求开启蓝牙弹窗
    private var bleopneDialog: HintDataDialog? = null

    /**
     * Assigned only in getDeviceInfo from the stored device, and compared against scan results to
     * choose what to connect.
     */
    private lateinit var mDeviceMac : String

    /**
     * -1 means no id was passed, and getDeviceInfo then closes the activity.
     */
    private var mDeviceId = -1L

    /**
     * Start of the current session, written into every record and restarted by the ANE_RESET
     * broadcast.
     */
    private var mStartTime = System.currentTimeMillis()

    /**
     * Time of the last record flagged valid; 0 lets the next reading count as valid at once.
     */
    var startRecord = 0L

    /**
     * Minimum milliseconds between valid records, computed as 60f / SPAne.sampling * 1000, so a
     * setting of 30 gives 2000 ms. The division is in floats, so a setting of 0 gives Infinity and
     * no later record passes the check.
     */
    private var sampling = 1f

    private var mDevice: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getDeviceInfo, which reads SPAne.sampling and writes SPAne.deviceId.
        SPAne.init(applicationContext)
        setContentView(R.layout.activity_ane_main)
        view_pager = findViewById(R.id.view_pager)
        tab_layout = findViewById(R.id.tab_layout)
        getDeviceInfo()
        mFragmentList.clear()
        mAneMeasureFragment = AneMeasureFragment()
        mAneMeasureFragment?.let { mFragmentList.add(it) }
        mFragmentList.add(AneHistoryFragment())
        mFragmentList.add(AneSettingFragment())
        mViewPagerAdapter = BaseViewPagerAdapter(supportFragmentManager, mFragmentList)
        view_pager.adapter = mViewPagerAdapter
        // Creates one tab per adapter page, so getTabAt(0..2) below returns tabs that can take
        // custom views.
        tab_layout.setupWithViewPager(view_pager)

        mTabLayoutBeanList.clear()
        mTabLayoutBeanList.add(AneMainTabLayoutBean(getString(R.string.anemometer_measuring), ContextCompat.getDrawable(mContext, R.drawable.main_tab_layout_measure_ic)))
        mTabLayoutBeanList.add(AneMainTabLayoutBean(getString(R.string.anemometer_data), ContextCompat.getDrawable(mContext, R.drawable.main_tab_layout_data_ic)))
        mTabLayoutBeanList.add(AneMainTabLayoutBean(getString(R.string.anemometer_setup), ContextCompat.getDrawable(mContext, R.drawable.main_tab_layout_setting_ic)))

        val tabLayoutCount = mTabLayoutBeanList.size
        for (i in 0 until tabLayoutCount) {
            // Inflated without a parent because the tab attaches the view itself.
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_ane_main_tab_layout, null)
            val ivImg = view.findViewById<ImageView>(R.id.iv_img)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            ivImg.setImageDrawable(mTabLayoutBeanList[i].img)
            tvTitle.text = mTabLayoutBeanList[i].title
            tab_layout.getTabAt(i)?.customView = view
        }

        // With three pages, a limit of 3 keeps every fragment loaded while swiping.
        view_pager.offscreenPageLimit = 3
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Rounds the scroll to the page mostly on screen, e.g. position 0 with offset 0.6
                // counts as page 1. Whenever the measure page is current, sampling is read again
                // so a change made on the settings page takes effect on return.
                val inquiresPosition = position + if (positionOffset > 0.5f) 1 else 0
                if (inquiresPosition == 0) {
                    setWhiteStateBar()
                    sampling = 60f / SPAne.sampling * 1000
                } else {
                    setBlackStateBar()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
            }
        })

        val filter = IntentFilter()
        filter.addAction(AneBroadcastConfig.ANE_START)
        filter.addAction(AneBroadcastConfig.ANE_RESET)
        filter.addAction(AneBroadcastConfig.ANE_CONNECT_RECONNECT)
        filter.addAction(AneBroadcastConfig.ANE_REQUEST_OPEN_BLE)
        //注册广播
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(mAneBroadcastReceiver, filter)
    }

     /**
      * Handles the broadcasts registered in onCreate, and ANE_START has no branch here.
      */
     override fun aneBroadcastReceiver(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
             if (action == AneBroadcastConfig.ANE_RESET){
                 Log.i("Tag1","重置")
                 // Starts a new session, and clearing startRecord makes the next reading valid
                 // immediately.
                 mStartTime = System.currentTimeMillis()
                 startRecord = 0L
             }else
            if (action == AneBroadcastConfig.ANE_CONNECT_RECONNECT) { //重新连接设备
                // Runs the permission check again, which leads to a fresh scan.
                initPermissions()
            }   //请求打开蓝牙
            else if (action == AneBroadcastConfig.ANE_REQUEST_OPEN_BLE) {
                requestOpenBle()
            }
        }
    }

    override fun onGetData(
        humidity: Int,
        dewTemp: Int,
        chill: Int,
        altitude: Int,
        temp: Int,
        wind: Int,
        windLv: Int,
        pressure: Int,
        unitTemp: Int,
        unitPressure: Int,
        unitAltitude: Int,
        unitWind: Int,
        wsd: Int,
        mma: Int
    ) {


        // Valid only when more than sampling ms have passed since the last valid record. With
        // sampling 2000 and startRecord 10000, a reading at 11500 is not valid, while one at 12100
        // is valid and moves startRecord to 12100.
        val valid =
            if ((mStartTime >= 0 && System.currentTimeMillis() - startRecord > sampling)) {
                startRecord = System.currentTimeMillis()
                true
            } else {
                false
            }

        val record = AnemometerRecord();
        record.deviceId = mDeviceId;
        record.startTime = mStartTime;
        record.endTime = System.currentTimeMillis();
        record.humidity = humidity;
        record.valid = valid;
        record.dewTemp = dewTemp;
        record.chill = chill;
        record.altitude = altitude;
        record.temp = temp;
        record.wind = wind;
        record.windLv = windLv;
        record.pressure = pressure;
        record.unitTemp = unitTemp;
        record.unitPressure = unitPressure;
        record.unitAltitude = unitAltitude;
        record.unitWind = unitWind;
        record.wsd = wsd;
        record.mma = mma;

        // Every reading is stored, and valid only flags which ones passed the sampling interval.
        DBHelper.getInstance().anemometer.add(record)

        // Plain refresh on every reading, while the line refresh below fires only for valid
        // records.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent(AneBroadcastConfig.ANE_REFRESH_DATA))

        if (valid) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent(AneBroadcastConfig.ANE_REFRESH_DATA_LINE))
        }
    }


    /**
     * Closes the activity when the extra is missing or no device matches. Otherwise it fills
     * mDevice and mDeviceMac, saves the id to SPAne and computes sampling.
     */
    private fun getDeviceInfo() {
        mDeviceId = intent.getLongExtra("device_id", -1)
        if (mDeviceId == -1L) {
            finish()
            return
        }
        val tmp = DBHelper.getInstance().findDevice(mDeviceId)
        if (tmp != null) {
            mDevice = tmp
            mDeviceMac = tmp.mac
            SPAne.deviceId = mDeviceId
            sampling = 60f / SPAne.sampling * 1000;
        } else {
            finish()
        }
    }

    override fun onServiceSuccess() {
        super.onServiceSuccess()

        Log.i("Tag1", "开始连接设备："+mDeviceMac)
        val server = mBluetoothService
        // The callback is set before scanning starts so that scan and connection events reach this
        // activity.
        server?.setOnCallback(this)

        initPermissions()
    }

    override fun onDisConnected(mac: String?, code: Int) {
        super.onDisConnected(mac, code)
        Log.i("Tag1", "设备断开连接：重新连接：$mDeviceMac")
        val instance = AneDevice.getInstance()
        // Drops the old AneDevice singleton before rescanning so the next onServicesDiscovered
        // binds a new instance.
        instance?.releaseInstance()

        initPermissions()
    }

    override fun onServicesDiscovered(mac: String?) {
        super.onServicesDiscovered(mac)
        Log.i("Tag1", "onServicesDiscovered()")
        // If the service has no device for the MAC, no listener is attached, but ANE_CONNECTED is
        // still broadcast.
        val device = mBluetoothService?.getBleDevice(mDeviceMac)
        if (device != null) {
            AneDevice.getInstance(device).setAneDeviceListener(this)
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent(AneBroadcastConfig.ANE_CONNECTED))
    }

    override fun bleOpen() {
        super.bleOpen()
        Log.i("Tag1", "onBleOpen()")
        // Scanning resumes as soon as Bluetooth is switched back on.
        initPermissions()
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent(AneBroadcastConfig.ANE_BLE_OPEN))
    }

    override fun bleClose() {
        super.bleClose()
        Log.i("Tag1", "onBleClose()")
        // Prompts the user to turn Bluetooth on again.
        requestOpenBle()
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent(AneBroadcastConfig.ANE_BLE_CLOSE))
    }

    override fun onStartScan() {
        super.onStartScan()
        Log.i("Tag1", "onStartScan()")
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent(AneBroadcastConfig.ANE_CONNECTING))
    }

    override fun onScanning(data: BleValueBean?) {
        super.onScanning(data)
        Log.i("Tag1", "onScanning()"+data?.mac)
        // Case-insensitive MAC match, and a null result or MAC gives false.
        if (data?.mac.equals(mDeviceMac,true)) {
            connectBle(mDeviceMac)
        }
        Log.i("Tag1", "onScanning()")
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        Log.i("Tag1", "onScanTimeOut")
        // Only reports the timeout, and no new scan is started here.
        val intent = Intent(AneBroadcastConfig.ANE_CONNECT_TIME_OUT)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    override fun onConnecting(mac: String?) {
        super.onConnecting(mac)
        Log.i("Tag1", "onConnecting()")
    }

    override fun onDestroy() {
        super.onDestroy()
        val instance = AneDevice.getInstance()
        // Releases the device singleton so it does not outlive this screen.
        instance?.releaseInstance()
    }

    /**
     * 检查权限
     */
    fun initPermissions() {
        // Shared entry point for reconnecting from the service, disconnects, Bluetooth turning on
        // and the reconnect broadcast. startScanBle runs only through the callback given to
        // checkPermissions.
        val checkPermission = CheckBluetoothPermissionUtils(this@AneMainActivity)
        checkPermission.checkPermissions { onPermissionsOk() }
    }

    private fun onPermissionsOk() {
        startScanBle()
    }

    /**
     * 未打开蓝牙，弹出请求开启蓝牙弹窗
     */
    fun requestOpenBle() {
        // The dialog is built and shown on the UI thread. It is built once and reused, so later
        // calls only show it again.
        runOnUiThread {
            if (bleopneDialog == null) {
                bleopneDialog = HintDataDialog(this@AneMainActivity,
                    null,
                    resources.getString(R.string.bluetooth_off_tips_txt),
                    true,
                    resources.getString(R.string.cancel_bt),
                    resources.getString(R.string.turn_on_bt_txt),
                    object : HintDataDialog.DialogListener {
                        override fun tvCancelListener(v: View) {

                        }

                        // Only the confirm button acts, asking the system to enable Bluetooth,
                        // while cancel just closes the dialog.
                        override fun tvSucceedListener(v: View) {
                            //开启蓝牙
                            CheckBluetoothPermissionUtils.requestBluetooth(this@AneMainActivity)
                        }

                    }, resources.getColor(R.color.lightGrayTextColor), resources.getColor(
                        R.color.public_white))
                bleopneDialog?.setBottom(true)
            }
            bleopneDialog?.show()
        }
    }
}
