/*
 * Drives the home screen of a Bluetooth infrared thermometer. Device callbacks arrive through the
 * BleUICallback methods, are decoded into floats and shown in HomeView. While the device is
 * scanning with a nonzero mode, they also become HpInfraredTemp readings: needSaveData builds a
 * reading and charts it, and onDeviceStatus1 then adds dew point, ambient temperature and humidity
 * to that same pending reading. Buttons on the key page send numbered commands and start, stop or
 * restart a session, whose readings collect in recordList and are written to the database on stop,
 * reset and destroy. initView has to run before initData, because initData uses the views it
 * assigns.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.Adapter.TabAdapter
import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.Ble.BleUICallback
import zalvotia.net.moduleinfraredtemp.Ble.HpInfraredTempBleDeviceData
import zalvotia.net.moduleinfraredtemp.Callback.ActivityCallback
import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp
import zalvotia.net.moduleinfraredtemp.View.HomeView

import android.os.Message
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.normevik.greendaolib.bean.HpInfraredTemp
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.TimeUtils
import com.normevik.modulebase.utils.WarmSoundUnit

import java.lang.ref.WeakReference

class InfraredHomeFragment : InfraredBaseFragment(), BleUICallback, View.OnClickListener {
    var deviceData : HpInfraredTempBleDeviceData? = null
    /**
     * Last shutdown value reported by the device, compared on each status to detect a change.
     */
    var mShutdown : Int = 0;
    /**
     * Last emissivity as a fraction, so a device value of 95 is held as 0.95.
     */
    var mEms : Float = 0f
    /**
     * Last unit reported by the device; a change triggers updataParamet so the alarm limits are
     * converted into it.
     */
    var mTempUnit : Int = 0
    /**
     * Minimum milliseconds between saved readings during a session; at -1 any elapsed time passes
     * the check, so every qualifying status is saved until updataParamet sets it.
     */
    var sampling : Int = -1
    var recordTime : Long = 0
    /**
     * Session start in milliseconds, or -1 when no session is running, in which case readings are
     * handed to the activity one at a time.
     */
    var startTime : Long = -1L
    var appUserId : Long = -1L
    var deviceId : Long = -1L
    /**
     * Reading most recently built by needSaveData, still waiting for the environment values that
     * onDeviceStatus1 adds.
     */
    var hpInfraredTemp: HpInfraredTemp? = null
    /**
     * Readings of the current session in creation order; entries are the same objects as
     * hpInfraredTemp, so later environment values also land in the list.
     */
    lateinit var recordList : MutableList<HpInfraredTemp>

    lateinit var fragmentList: List<InfraredBaseFragment>
    lateinit var infraredHomeBottomKey: InfraredHomeBottomKey
    lateinit var infraredHomeBottomLine: InfraredHomeBottomLine
    lateinit var home_vp: ViewPager
    lateinit var tablayout: TabLayout
    lateinit var home_view: HomeView

    var activityCallback: ActivityCallback? = null

    var isOpenWarm = false
    /**
     * Alarm limits in the device's current unit, truncated to whole degrees by updataParamet.
     */
    var warmH = 0
    var warmL = 0

    override fun uiHandlerMessage(msg: Message?) {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_infrared_temp_home
    }

    override fun initData() {
        appUserId = SP.getInstance().getAppUserId()
        deviceId = SPInfraredTemp.deviceId
        sampling = -1
        mShutdown = SPInfraredTemp.shutDown
        mEms = SPInfraredTemp.EMS
        WarmSoundUnit.getInstance().init(context)
        recordList = mutableListOf()

        // The key page gets this fragment as its click listener, so its buttons are handled in
        // onClick.
        infraredHomeBottomKey = WeakReference<InfraredHomeBottomKey>(InfraredHomeBottomKey()).get()!!
        infraredHomeBottomKey.onClickListener = this
        infraredHomeBottomLine = WeakReference<InfraredHomeBottomLine>(InfraredHomeBottomLine()).get()!!
        fragmentList = listOf(infraredHomeBottomKey,infraredHomeBottomLine)
        home_vp.adapter = TabAdapter(childFragmentManager, fragmentList)
        tablayout.addTab(tablayout.newTab())
        tablayout.addTab(tablayout.newTab())
        tablayout.setupWithViewPager(home_vp)
        // Icons are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter.
        tablayout.getTabAt(0)?.setIcon(R.drawable.hp_infrared_temp_tab_layout)
        tablayout.getTabAt(1)?.setIcon(R.drawable.hp_infrared_temp_tab_layout)

        home_vp.currentItem = 0

    }

    override fun initListener() {

    }

    override fun initView(view: View?) {
        view?.let {
            home_vp = it.findViewById(R.id.home_vp)
            tablayout = it.findViewById(R.id.tablayout)
            home_view = it.findViewById(R.id.home_view)
        }
    }

    /**
     * Decodes one status frame: flags become booleans for HomeView, values are scaled, persisted
     * settings are updated on change, and the frame may be saved as a reading.
     */
    override fun onDeviceStatus(
        scanOrHold: Int,
        tempUnit: Int,
        laser: Int,
        backlamp: Int,
        lowbattery: Int,
        alarmH: Int,
        alarmL: Int,
        flashlight: Int,
        mode: Int,
        mainTag: Int,
        mainSign: Int,
        mainDecimal: Int,
        subTag: Int,
        subSign: Int,
        subDecimal: Int,
        mainValue: Int,
        subValue: Int,
        ems: Int,
        shutdown: Int
    ) {
        home_view?.let {
            it.scanOrHold(scanOrHold)
            it.cOrF(tempUnit)

            it.setTriangle(laser != 0)
            it.setBulb(backlamp != 0)
            it.setBattery(lowbattery != 0)
            it.setHI(alarmH != 0)
            it.setLOW(alarmL != 0)
            it.setFlashlight(flashlight != 0)

            it.mode(mode)

            it.setTemp(mainTag != 0)
            it.setTempMinus(mainSign != 0)

            // The decimal flag selects one decimal place, so 253 becomes 25.3, or 253.0 when the
            // flag is 0; the sign is shown separately here and applied only in needSaveData.
            val mMain = if (mainDecimal == 0) mainValue.toFloat() else mainValue / 10f

            it.setTempValue(mMain, mainDecimal)

            it.setSub(subTag != 0)
            it.setSubMinus(subSign != 0)

            val mSub =  if (subDecimal == 0) subValue.toFloat() else subValue / 10f

            it.setSubValue(mSub, subDecimal);

            val mEms = ems / 100f
            it.seteGather(mEms)

            it.updata()

            // A changed emissivity or shutdown value is persisted and reported to the activity
            // with code 3.
            if (this.mEms != mEms) {
                this.mEms = mEms
                SPInfraredTemp.saveEMS(mEms)
                activityCallback?.onToActivity(3, null)
            }


            if (shutdown != mShutdown) {
                mShutdown = shutdown
                SPInfraredTemp.saveShutDown(mShutdown)
                activityCallback?.onToActivity(3, null)
            }

            if (mTempUnit != tempUnit) {
                mTempUnit = tempUnit
                SPInfraredTemp.saveTempUnit(mTempUnit)
                updataParamet()
            }

            // In a session a reading is saved only after at least sampling ms since the last one,
            // so with a one-minute interval (60000 ms) a frame 30 s later is skipped; outside a
            // session every scanning frame with a nonzero mode is saved.
            if (startTime > 0) {
                if (scanOrHold == 0 && mode != 0 && System.currentTimeMillis() - recordTime >= sampling) {
                    recordTime = System.currentTimeMillis()
                    needSaveData(mainSign,mainDecimal,mMain,mode,tempUnit)
                }
            } else {
                if (scanOrHold == 0 && mode != 0) {
                    needSaveData(mainSign,mainDecimal,mMain,mode,tempUnit)
                }
            }

        }
    }

    /**
     * Builds a reading from a status frame, charts it, keeps it for the session if one runs, and
     * plays the alarm sound when a limit is crossed.
     */
    fun needSaveData(
        mainSign: Int,
        mainDecimal: Int,
        myTempValue: Float,
        mode: Int,
        tempUnit: Int){
        recordTime = System.currentTimeMillis()
        hpInfraredTemp = HpInfraredTemp().also { it.createTime = recordTime }
        hpInfraredTemp?.appUserId = appUserId
        hpInfraredTemp?.deviceId = deviceId
        hpInfraredTemp?.starTime = startTime
        // A set sign flag makes the value negative, so 25.3 with mainSign 1 is stored as -25.3.
        hpInfraredTemp?.temp = if (mainSign != 0) 0 - myTempValue else myTempValue
        hpInfraredTemp?.tempDecimal = mainDecimal
        hpInfraredTemp?.tempStatus = BleDataCmdUtils.ModeStr(mode)
        hpInfraredTemp?.tempUnit = tempUnit
        // Without a session the day is taken from time 0 and the reading is not added to
        // recordList.
        if (startTime == -1L) {
            hpInfraredTemp?.timeAllDate = TimeUtils.getTimeDayAll(0)
        } else {
            hpInfraredTemp?.timeAllDate = TimeUtils.getTimeDayAll(startTime)
            recordList.add(hpInfraredTemp!!)
        }
        infraredHomeBottomLine.addLineCharData(hpInfraredTemp!!)
        // The sound plays when the temperature is at or above warmH or at or below warmL; with
        // limits 40 and 10, 41.2 and 9.5 both sound, while 25 does not.
        if (isOpenWarm) {
            if (warmH <= hpInfraredTemp?.temp!!) {
                WarmSoundUnit.getInstance().playerWarm()
            } else if (warmL >= hpInfraredTemp?.temp!!) {
                WarmSoundUnit.getInstance().playerWarm()
            }
        }
    }

    /**
     * Shows dew point, ambient temperature and humidity, and copies them into the pending reading
     * while the device is scanning.
     */
    override fun onDeviceStatus1(
        scanOrHold: Int,
        dewTempSigin: Int,
        dewTempDecimal: Int,
        dewTemp: Int,
        humidity: Int,
        envTempSigin: Int,
        envTempDecimal: Int,
        envTemp: Int
    ) {
        home_view?.let {
            it.scanOrHold(scanOrHold)
            // A value of 65535 (255 for humidity) hides that field instead of showing a number.
            if (dewTemp != 65535) {
                it.setDewTemp(true)
                // Same scaling as the main value, but the sign is applied here, so 123 with
                // decimal 1 and sign 1 gives -12.3.
                val mDewTemp = (if (dewTempDecimal == 0) dewTemp.toFloat() else dewTemp / 10f).let { v -> if (dewTempSigin != 0) 0 - v else v }
                it.setDewTempValue(mDewTemp, dewTempDecimal)
                if (hpInfraredTemp != null && scanOrHold == 0) {
                    hpInfraredTemp?.dewTemp = mDewTemp
                    hpInfraredTemp?.dewTempDecimal = dewTempDecimal
                }
            } else it.setDewTemp(false)

            if (envTemp!= 65535) {
                it.setEnvTemp(true)
                val mEnvTemp = (if (envTempDecimal == 0) envTemp.toFloat() else envTemp / 10f).let { v -> if (envTempSigin != 0) 0 - v else v }
                it.setEnvTempValue(mEnvTemp, envTempDecimal)

                if (hpInfraredTemp != null && scanOrHold == 0) {
                    hpInfraredTemp?.envTemp = mEnvTemp
                    hpInfraredTemp?.envTempDecimal = envTempDecimal
                }
            } else it.setEnvTemp(false)

            if (humidity != 255) {
                it.setHumidity(true)
                it.setHumidityValue(humidity)
                if (hpInfraredTemp != null && scanOrHold == 0) {
                    hpInfraredTemp?.humidity = humidity
                }
            } else it.setHumidity(false)

            // Outside a session the completed reading goes to the activity with code 5 and is
            // cleared, so later frames do not send it again.
            if (startTime == -1L) {
                hpInfraredTemp?.let {
                    activityCallback?.onToActivity(5, hpInfraredTemp)
                    hpInfraredTemp = null
                }
            }

            it.updata()
        }
    }

    /**
     * Stores the device's settings; the fields used for alarms are refreshed only when
     * updataParamet next reads these values.
     */
    override fun onDeviceParameter(
        emissivity: Int,
        shutdown: Int,
        alarmHSigin: Int,
        alarmHUnit: Int,
        alarmLSigin: Int,
        alarmLUnit: Int,
        alarmH: Int,
        alarmL: Int
    ) {
        SPInfraredTemp.saveEMS(emissivity / 100f)
        SPInfraredTemp.saveShutDown(shutdown)
        // Sign flag 1 negates the limit, so 20 becomes -20; both limits are stored under the unit
        // reported for the high limit.
        val mAlarmH = if (alarmHSigin == 1) 0 - alarmH else alarmH
        SPInfraredTemp.saveWarmTempUnit(alarmHUnit)
        SPInfraredTemp.saveWarmH(mAlarmH)

        val mAlarmL = if (alarmLSigin == 1) 0 - alarmL else alarmL
        SPInfraredTemp.saveWarmL(mAlarmL)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_wakeup -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(1))
                // The wake-up command is sent twice, the second time 200 ms later through the
                // view's message queue.
                home_view.postDelayed({
                    deviceData?.sendData(BleDataCmdUtils.setCmd(1))
                }, 200)
            }

            // Starts a session: the previous readings and chart are cleared, and only stop and
            // reset remain enabled.
            R.id.tv_measure -> {
                recordList.clear()
                startTime = System.currentTimeMillis()
                infraredHomeBottomKey.tv_stop.setEnabled(true)
                infraredHomeBottomKey.tv_reset.setEnabled(true)
                infraredHomeBottomKey.tv_measure.setEnabled(false)
                deviceData?.sendData(BleDataCmdUtils.setCmd(2))
                infraredHomeBottomLine.clearLineChar()
            }

            // Ends the session and writes its readings; with two or more readings, the first and
            // last get the last reading's createTime as endTime, and a single reading gets none.
            R.id.tv_stop -> {
                startTime = -1
                hpInfraredTemp = null
                infraredHomeBottomKey.tv_stop.setEnabled(false)
                infraredHomeBottomKey.tv_reset.setEnabled(false)
                infraredHomeBottomKey.tv_measure.setEnabled(true)
                deviceData?.sendData(BleDataCmdUtils.setCmd(3))
                if (recordList.size > 1) {
                    recordList.get(0).endTime = recordList.get(recordList.size - 1).createTime
                    recordList.get(recordList.size - 1).endTime = recordList.get(recordList.size - 1).createTime
                }
                DBHelper.getInstance().dbhpInfraredTempHelper!!.addRecord(recordList)
                activityCallback?.onToActivity(1, null)
            }

            // Saves the running session and immediately starts a new one without leaving the
            // measuring state.
            R.id.tv_reset -> {
                if (recordList.size > 1) {
                    recordList.get(0).endTime = recordList.get(recordList.size - 1).createTime
                    recordList.get(recordList.size - 1).endTime = recordList.get(recordList.size - 1).createTime
                }
                DBHelper.getInstance().dbhpInfraredTempHelper!!.addRecord(recordList)
                recordList.clear()
                startTime = System.currentTimeMillis()
                deviceData?.sendData(BleDataCmdUtils.setCmd(4))
                infraredHomeBottomLine.clearLineChar()
                activityCallback?.onToActivity(1, null)
            }

            R.id.iv_laser_lamp -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(5))
            }

            R.id.iv_back_lamp -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(6))
            }

            R.id.iv_flashlight -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(7))
            }

            R.id.iv_mode -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(8))
            }

            R.id.iv_emissivity -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(9))
            }

            R.id.iv_up -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(10))
            }

            R.id.iv_down -> {
                deviceData?.sendData(BleDataCmdUtils.setCmd(11))
            }

            R.id.tv_c -> {
                deviceData?.let {
                    it.sendData(BleDataCmdUtils.setCmd(12))
                }
            }

            R.id.tv_f -> {
                deviceData?.let {
                    it.sendData(BleDataCmdUtils.setCmd(13))
                }
            }
        }
    }

    /**
     * Writes whatever readings remain in recordList when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DBHelper.getInstance().dbhpInfraredTempHelper!!.addRecord(recordList)
        WarmSoundUnit.getInstance().clear()
    }

    /**
     * Registering as the UI callback is what routes device frames into onDeviceStatus and the
     * other callbacks.
     */
    fun onConnect() {
        deviceData?.let {
            it.setBleUICallback(this)
        }
        home_view.setBlue(true)
        infraredHomeBottomKey.tv_measure?.setEnabled(true)
    }

    fun onDisConnect() {
        home_view!!.close()
        infraredHomeBottomKey.tv_measure?.setEnabled(false)
    }

    /**
     * Reloads sampling and alarm settings and converts the stored limits from their saved unit
     * into mTempUnit; toInt drops any fraction, so 104.9 becomes 104.
     */
    fun updataParamet() {
        // The settings page sets the sampling interval in minutes; readings are compared in ms.
        sampling = SPInfraredTemp.sampling * 60 * 1000
        isOpenWarm = SPInfraredTemp.isOpenWarmStatus
        val warmTempUnit = SPInfraredTemp.warmTempUnit
        warmH = BleDataCmdUtils.UnitConversion(SPInfraredTemp.warmH,warmTempUnit,mTempUnit)!!.toInt()
        warmL = BleDataCmdUtils.UnitConversion(SPInfraredTemp.warmL,warmTempUnit,mTempUnit)!!.toInt()
    }

}
