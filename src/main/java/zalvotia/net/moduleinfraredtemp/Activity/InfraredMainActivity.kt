/*
 * Hosts three tab pages for an infrared thermometer screen and drives the Bluetooth link to one
 * device through callbacks inherited from BaseBleActivity. Tab positions 0, 1 and 2 map to the
 * home, data and settings fragments, and each switch hides the current fragment, shows or adds the
 * chosen one, and restyles the title bar. Connection events (scan start, scan match, timeout,
 * service discovery, disconnect, Bluetooth on/off) update bleStatusStr and offLineStatus so the
 * home tab can redraw its title later, and they notify the home and settings fragments. After
 * services are discovered, delayed handler messages send wake-up and parameter commands through
 * the shared HpInfraredTempBleDeviceData instance. Fragments report back through onToActivity,
 * which routes event codes to the matching fragment.
 */
package zalvotia.net.moduleinfraredtemp.Activity

import zalvotia.net.moduleinfraredtemp.Bean.TabLayotBean
import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.Ble.HpInfraredTempBleDeviceData
import zalvotia.net.moduleinfraredtemp.Callback.ActivityCallback
import zalvotia.net.moduleinfraredtemp.Fragment.InfraredBaseFragment
import zalvotia.net.moduleinfraredtemp.Fragment.InfraredDataFragmentNew
import zalvotia.net.moduleinfraredtemp.Fragment.InfraredHomeFragment
import zalvotia.net.moduleinfraredtemp.Fragment.InfraredSetFragment
import zalvotia.net.moduleinfraredtemp.R

import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils
import com.google.android.material.tabs.TabLayout
import com.normevik.bluetoothlib.bean.BleValueBean
import com.normevik.greendaolib.bean.HpInfraredTemp
import com.normevik.modulebase.dialog.HintDataDialog

class InfraredMainActivity : BaseBleActivity(), ActivityCallback,View.OnClickListener {

    /**
     * tabLayout
     */
    var tabLayout: TabLayout? = null

    /**
     * Icon和 Title的对象集合
     */
    var tabLayoutlist: List<TabLayotBean>? = null

    /**
     * 当前显示Fragment
     */
    var currentFragment: InfraredBaseFragment? = null

    /**
     * 首页-首页
     */
    var homeFragment: InfraredHomeFragment? = null

    /**
     * 首页-数据
     */
    var dataFragment: InfraredDataFragmentNew? = null

    /**
     * 首页-设置
     */
    var setFragment: InfraredSetFragment? = null
    /**
     * 动态申请权限
     */
    val ScanBle = 1
    /**
     * 获取设备状态
     */
    val DeviceStatus = 2

    /**
     * 唤醒设备
     */
    val WakeUp = 3

    /**
     * Last connection status text. It is stored even while another tab is showing, so selecting
     * tab 0 can restore it after the other tabs have cleared the title.
     */
    var bleStatusStr = ""
    //0正常，1扫描超时，2蓝牙关闭
    var offLineStatus = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_infrare_temp_main
    }
    /**
     * Shown only while the data tab is selected. Its two buttons, tv_char and tv_data, switch the
     * data fragment between its two child views.
     */
    lateinit var history_ll_layout: LinearLayoutCompat
    lateinit var tv_char:TextView
    lateinit var tv_data:TextView
    /**
     * The views must be bound before the tab listener fires, because that listener and initData
     * use these lateinit fields.
     */
    override fun initView() {
        tabLayout = findViewById(R.id.tab_layout)
        history_ll_layout = findViewById(R.id.history_ll_layout)
        tv_char = findViewById(R.id.tv_char)
        tv_data = findViewById(R.id.tv_data)
        initTabLayout()
    }
    fun initTabLayout() {
        tabLayoutlist = listOf(
            TabLayotBean(
                R.drawable.hp_infrared_temp_home,
                resources.getString(R.string.hp_infrared_temp_home)
            ),
            TabLayotBean(
                R.drawable.hp_infrared_temp_data,
                resources.getString(R.string.hp_infrared_temp_data)
            ),
            TabLayotBean(R.drawable.hp_infrared_temp_set, resources.getString(R.string.hp_infrared_temp_set))
        )
        // Only the home and settings fragments get this activity as activityCallback, so their
        // events come back through onToActivity. The data fragment gets none here.
        homeFragment = InfraredHomeFragment().apply {
            activityCallback = this@InfraredMainActivity
        }
        dataFragment =InfraredDataFragmentNew()
        setFragment = InfraredSetFragment().apply {
            activityCallback = this@InfraredMainActivity
        }
        // The order must match tabLayoutlist, because the listener indexes this list with
        // tab.position.
        val tabFragment = listOf(
            homeFragment!!,
            dataFragment!!,
            setFragment!!

        )
        // The tab views are built inside post, so the tabs are added on a later pass of the UI
        // queue, after addFragment below has already shown the home fragment.
        tabLayout?.post {
            for (i in tabLayoutlist!!.indices) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_hp_infrared_temp_tab_layout,null)
                val tv_title = view.findViewById<TextView>(R.id.tv_title)
                val iv_img = view.findViewById<ImageView>(R.id.iv_img)
                // If the name is null, the title keeps whatever text the item layout defines.
                tabLayoutlist?.get(i)?.apply {
                    if (this?.name != null) tv_title.text = this?.name
                }
                tabLayoutlist?.get(i)?.apply {
                    // The icon must be non-null, or the !! throws while the tabs are built.
                    iv_img.setImageResource(this?.icon!!)
                }
                tabLayout?.newTab()?.setCustomView(view)?.let {
                    tabLayout?.addTab(it)
                }
            }
        }

        // The home page is shown directly here, before any tab has been added.
        addFragment(tabFragment[0])
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Case 0 restores the saved status. For example, after a scan timeout
                // offLineStatus is 1, so this calls setTittle(timeout text, white, true, 1).
                when(tab.position){
                    0 -> {
                        history_ll_layout.visibility = View.GONE
                        CurrentIconType = Test
                        setTittle(bleStatusStr, R.color.public_white, (offLineStatus !=0), offLineStatus)
                        showTitleIcon(true,true,Test)
                        setTittleBackGround(R.color.infrared_them_color)
                    }
                    1 -> {
                        history_ll_layout.visibility = View.VISIBLE
                        CurrentIconType = History
                        setTittle("", R.color.blackTextColor, false, 0)
                        setTittleBackGround(R.color.public_white)
                        // The share icon appears only when the data fragment reports showShare.
                        // The !! throws if that value is null.
                        if (dataFragment?.showShare!!){
                            showTitleIcon(false,true,History)
                        }else{
                            showTitleIcon(false,false,History)
                        }
                    }
                    2 -> {
                        CurrentIconType = Test
                        CurrentIconType = Setting
                        history_ll_layout.visibility = View.GONE
                        setTittle("", R.color.blackTextColor, false, 0)
                        setTittleBackGround(R.color.public_white)
                        showTitleIcon(false,false,0)
                    }
                }
                // Runs after the title has been styled. For example, selecting position 2 hides
                // the current page and shows setFragment, adding it on first use.
                addFragment(tabFragment[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * 显示选中的Fragment
     */
    fun addFragment(infraredBaseFragment: InfraredBaseFragment) {
        // The old page is hidden in its own transaction before the new one is shown, so exactly
        // one page stays visible when the two differ.
        hideFragment()
        // Each fragment is added to frame_layout once. After that it is only hidden and shown, so
        // its view state survives tab switches.
        if (infraredBaseFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .show(infraredBaseFragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout, infraredBaseFragment)
                .commit()
        }
        currentFragment = infraredBaseFragment
    }


    /**
     * 隐藏当前的Fragment
     */
    fun hideFragment() {
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction()
                .hide(currentFragment!!)
                .commit()
        }
    }
    override fun initData() {
        tv_char.setOnClickListener(this)
        tv_data.setOnClickListener(this)
    }

    /**
     * Handles the right title icon. Test refreshes the home parameters and History opens the data
     * fragment's share dialog, and any other type does nothing.
     */
    override fun onClickRight(type: Int) {
        if (type == Test) {
            homeFragment?.apply {
                this.updataParamet()
            }
        }else if (type == History){
            dataFragment?.shareDialog()
        }
    }



    /**
     * The codes 1 and 2 are the same values passed as the last argument of setTittle on a timeout
     * and when Bluetooth is off. Code 1 restarts the permission and scan flow, and code 2 shows
     * the Bluetooth dialog even if it was created before.
     */
    override fun titleOnClick(whoClick: Int) {
        when (whoClick) {
            1 -> initPermission()
            2 -> requestOpenBle(false)
        }
    }

    /**
     * A null message gives a null what, so no branch runs.
     */
    override fun uiHandlerMessage(msg: Message?) {
        val msgValue = msg?.what
        when {
            msgValue == ScanBle -> {
                initPermission()
            }
            msgValue == DeviceStatus -> {
                HpInfraredTempBleDeviceData.getInstance().sendData(BleDataCmdUtils.getDeviceParameter())
            }
            msgValue == WakeUp -> {
                HpInfraredTempBleDeviceData.getInstance().sendData(BleDataCmdUtils.setCmd(1))
            }

        }
    }

    override fun onServiceErr() {


    }

    override fun unbindServices() {

    }

    /**
     * Callbacks are registered before the scan, which starts 500 ms later through the ScanBle
     * message.
     */
    override fun onServiceSuccess() {
        mBluetoothService.setOnCallback(this)
        mHandler.sendEmptyMessageDelayed(ScanBle, 500)
    }

    /**
     * Resets offLineStatus to normal. The title changes only while the home page is shown, but
     * bleStatusStr is always updated so the home tab can restore it later.
     */
    override fun onStartScan() {
        super.onStartScan()
        offLineStatus = 0
        if (currentFragment is InfraredHomeFragment) {
            setTittle(resources.getString(R.string.hp_infrared_temp_connecting), 0, false, 0)
        }
        bleStatusStr = resources.getString(R.string.hp_infrared_temp_connecting)
    }

    override fun onScanning(data: BleValueBean?) {
        super.onScanning(data)
        // Scan results for other devices are ignored, and the MAC comparison ignores case. A match
        // stops the scan and connects straight away. The !! throws if data or mDevice is null.
        if (data!!.mac.equals(mDevice!!.mac, ignoreCase = true)) {
            stopScanBle()
            mBluetoothService.connectDevice(mDevice!!.mac)
        }
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        if (currentFragment is InfraredHomeFragment) {
            setTittle(getString(R.string.hp_infrared_temp_connect_time_out), 0, true, 1)
        }
        offLineStatus = 1
        bleStatusStr = getString(R.string.hp_infrared_temp_connect_time_out)
    }

    /**
     * Only disconnects of the target device are handled. Both fragments are told about the
     * disconnect first, so the settings controls are disabled before any reconnect attempt.
     */
    override fun onDisConnected(mac: String?, code: Int) {
        super.onDisConnected(mac, code)
        if (mac!!.equals(mDevice!!.mac, ignoreCase = true)) {
            if (homeFragment != null){
                homeFragment!!.onDisConnect()
            }
            if (setFragment != null){
                setFragment!!.setEventEnAble(false)
            }
            when (code) {
                // Code 19 leaves the device offline with the timeout status (offLineStatus 1). Any
                // other code reconnects to the same MAC at once.
                19 -> {
                    if (currentFragment is InfraredHomeFragment) {
                        setTittle(getString(R.string.hp_infrared_temp_connect_time_out), 0, true, 1)
                    }
                    offLineStatus = 1
                    bleStatusStr = getString(R.string.hp_infrared_temp_connect_time_out)
                }
                else -> {
                    mBluetoothService.connectDevice(mac)
                }
            }
        }
    }

    override fun onServicesDiscovered(mac: String?) {
        super.onServicesDiscovered(mac)
        // Events for other MACs are ignored. The scan is stopped again here in case it is still
        // running.
        if (mac!!.equals(mDevice!!.mac,ignoreCase = true)){
            stopScanBle()
            if (currentFragment is InfraredHomeFragment) {
                setTittle(mDevice!!.deviceName, 0, false, 0)
            }
            bleStatusStr = mDevice!!.deviceName
            // init must run before getInstance is used just below and in the delayed handler
            // messages.
            HpInfraredTempBleDeviceData.init(mBluetoothService.getBleDevice(mac))

            if (homeFragment != null){
                homeFragment!!.deviceData = HpInfraredTempBleDeviceData.getInstance()
            }
            if (homeFragment != null){
                homeFragment!!.onConnect()
            }
            if (setFragment != null){
                setFragment!!.setEventEnAble(true)
            }

            //唤醒设备
            mHandler.sendEmptyMessageDelayed(WakeUp, 100)
            // The wake command is sent twice, at 100 ms and 300 ms, and the parameter request
            // follows at 900 ms, after both wake attempts.
            mHandler.sendEmptyMessageDelayed(WakeUp, 300)
            mHandler.sendEmptyMessageDelayed(DeviceStatus, 900)
        }
    }

    /**
     * When Bluetooth is switched back on, the permission check runs again so scanning can restart.
     */
    override fun bleOpen() {
        super.bleOpen()
        initPermission()
    }

    /**
     * Created once and reused by requestOpenBle.
     */
    var bleopneDialog: HintDataDialog? = null

    override fun bleClose() {
        super.bleClose()
        // The status and dialog work is posted to the UI thread because it changes views.
        runOnUiThread {
            if (currentFragment is InfraredHomeFragment) {
                setTittle(getString(R.string.hp_infrared_temp_ble_close), 0, true, 2)
            }
            bleStatusStr = getString(R.string.hp_infrared_temp_ble_close)
            offLineStatus = 2
            requestOpenBle(true)
        }
    }

    /**
     * The first call always creates and shows the dialog. After that, isshowOne true shows
     * nothing, while false shows it again. For example, bleClose passes true, so repeated
     * Bluetooth-off events do not reopen the dialog, but a title click passes false and does.
     */
    fun requestOpenBle(isshowOne: Boolean) {
        if (bleopneDialog == null) {
            bleopneDialog = HintDataDialog(
                this,
                null,
                resources.getString(R.string.bluetooth_off_tips_txt),
                true,
                resources.getString(R.string.cancel_bt),
                resources.getString(R.string.turn_on_bt_txt),
                object : HintDataDialog.DialogListener {
                    override fun tvSucceedListener(v: View) {
                        // The cancel button does nothing beyond what the dialog itself does.
                        CheckBluetoothPermissionUtils.requestBluetooth(this@InfraredMainActivity)
                    }

                    override fun tvCancelListener(v: View) {}
                },
                resources.getColor(R.color.lightGrayTextColor),
                resources.getColor(R.color.public_white)
            )
            bleopneDialog!!.setBottom(true)
            bleopneDialog!!.show()
        }
        if (!isshowOne) {
            bleopneDialog!!.show()
        }

    }

    /**
     * Routes fragment events by code: 1 auto data, 3 settings view, 4 home parameters, 5 manual
     * record, 6 clear cache. Other codes are ignored. For code 5, o must be an HpInfraredTemp or
     * the cast throws.
     */
    override fun onToActivity(event: Int, o: Any?) {
        when (event) {
            1 -> {
                dataFragment?.apply {
                    this.upAutoData()
                }
            }
            4-> {
                homeFragment?.apply {
                    updataParamet()
                }
            }
            3-> {
                setFragment?.apply {
                    updataView()
                }
            }
            5 -> {
                dataFragment?.apply {
                    this.upManualData(o as HpInfraredTemp)
                }
            }
            6 -> {
                dataFragment?.apply {
                    this.clearCache()
                }
            }
        }
    }

    /**
     * Refreshes the home parameters every time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        homeFragment?.apply {
            updataParamet()
        }
    }

    /**
     * The two buttons act as a toggle: the pressed one gets the blue background and white text,
     * and the other is reset. Only the tv_data mode shows the share icon.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_data) {
            showTitleIcon(false,true,History)
            tv_data.setBackgroundResource(R.drawable.hp_infrared_temp_bg_cir_blue_1)
            tv_data.setTextColor(resources.getColor(R.color.public_white))
            tv_char.background = null
            tv_char.setTextColor(resources.getColor(R.color.blackTextColor))
            dataFragment?.apply {
                this.addManualFragment()
            }
        } else if (v.id == R.id.tv_char) {
            showTitleIcon(false,false,History)
            tv_data.background = null
            tv_data.setTextColor(resources.getColor(R.color.blackTextColor))
            tv_char.setBackgroundResource(R.drawable.hp_infrared_temp_bg_cir_blue_1)
            tv_char.setTextColor(resources.getColor(R.color.public_white))
            dataFragment?.apply {
                this.addContinueFragment()
            }

        }

    }


}
