/*
 * Plots live anemometer readings on a line chart and raises threshold alarms for seven measured
 * quantities. After the view exists, the fragment registers for local broadcasts; a refresh
 * broadcast pulls the newest valid record for the current device from the database, checks it
 * against the alarm thresholds and appends it to the chart. Reset and start broadcasts clear the
 * chart and re-arm the alarms, while an alarm-change broadcast reloads the thresholds from SPAne.
 * Each low or high alarm fires once until the next reset, and all messages triggered by one
 * reading are joined into a single dialog, with an optional sound.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.config.AneBroadcastConfig
import cn.net.zalvotia.moudleAnemometer.config.AneConfig
import cn.net.zalvotia.moudleAnemometer.util.AneDataUtil
import cn.net.zalvotia.moudleAnemometer.util.SPAne
import cn.net.zalvotia.moudleAnemometer.view.AneLineView

import com.normevik.greendaolib.bean.AnemometerRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.utils.WarmSoundUnit

class AneMeasureLineFragment : BaseFragment() {
    private lateinit var ane_line_view: AneLineView
    /**
     * Read from SPAne in onViewCreated and used as the key for every database lookup in
     * refreshData.
     */
    var deviceId: Long = 0

    /**
     * Alarm related
     */
    //Alarm enabled
    var isAlarm = false

    //Wind speed alarm status
    var isWindAlarm = false

    //Temperature alarm status
    var isTempAlarm = false

    //Barometric alarm status
    var isBarAlarm = false

    //Humidity alarm state
    var isHumidityAlarm = false

    //Dew point temperature alarm state
    var isDewTempAlarm = false

    //Body sensory temperature alarm state
    var isChillAlarm = false

    //Altitude alarm state
    var isAltitudeAlarm = false

    //Sound alarm
    var isSoundAlarm = false

    /**
     * Set threshold for each type of alarm [unit: corresponding unit]
     */
    var windMax: Int = 0
    /**
     * Thresholds are compared with readings converted in alarmEvent: wind in km/h, temperature,
     * dew point and chill in °C, pressure in inHg, altitude in metres, and humidity as returned by
     * AneDataUtil.getHumidity.
     */
    var windMin: Int = 0

    var tempMax: Int = 0
    var tempMin: Int = 0

    var barMax: Int = 0
    var barMin: Int = 0

    var humidityMax: Int = 0
    var humidityMin: Int = 0

    var dewTempMax: Int = 0
    var dewTempMin: Int = 0

    var chillMax: Int = 0
    var chillMin: Int = 0

    var altitudeMax: Int = 0
    var altitudeMin: Int = 0

    //Alarm message prompt
    var mHintDataDialogFragment: HintDataDialogFragment? = null


    /**
     * One-shot latches, one per quantity and direction (H for above max, L for below min). A latch
     * is cleared when its alarm first fires and is set again only by resetAlarm, so a reading that
     * stays out of range does not reopen the dialog on every refresh. updataAlarm leaves these
     * latches unchanged.
     */
    var isShowWindAlarmH = true
    var isShowWindAlarmL = true

    var isShowTempAlarmH = true
    var isShowTempAlarmL = true

    var isShowBarAlarmH = true
    var isShowBarAlarmL = true

    var isShowHumidityAlarmH = true
    var isShowHumidityAlarmL = true

    var isShowDewTempAlarmH = true
    var isShowDewTempAlarmL = true

    var isShowChillAlarmH = true
    var isShowChillAlarmL = true

    var isShowAltitudeAlarmH = true
    var isShowAltitudeAlarmL = true

    /**
     * Rebuilt on each alarmEvent call; it stays empty when no armed alarm fired for the current
     * reading.
     */
    var showText: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_ane_measure_line
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be bound before the receiver is registered, because refresh and reset
        // broadcasts use ane_line_view and a lateinit access before assignment would throw.
        ane_line_view = view.findViewById<AneLineView>(R.id.ane_line_view)
        deviceId = SPAne.deviceId
        val intentFilter = IntentFilter()
        intentFilter.addAction(AneBroadcastConfig.ANE_REFRESH_DATA_LINE)
        intentFilter.addAction(AneBroadcastConfig.ANE_RESET)
        intentFilter.addAction(AneBroadcastConfig.ANE_START)
        intentFilter.addAction(AneBroadcastConfig.ANE_MODIFY_ALARM)
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mAneBroadcastReceiver, intentFilter)
        //Initialize alarm related data
        updataAlarm()
        //Initialize sound alarm
        WarmSoundUnit.getInstance().init(context)

    }


    /**
     * A null intent and unknown actions are ignored. Start is handled the same way as reset, so a
     * new measurement begins with an empty chart and all alarms re-armed.
     */
    override fun aneBroadcastReceiver(context: Context, intent: Intent?) {
        intent?.let {
            when (it.action) {
                AneBroadcastConfig.ANE_REFRESH_DATA_LINE -> {
                    refreshData()
                }
                AneBroadcastConfig.ANE_RESET -> {
                    reset()
                }
                AneBroadcastConfig.ANE_START -> {
                    reset()
                }
                AneBroadcastConfig.ANE_MODIFY_ALARM -> {
                    updataAlarm()
                }
            }
        }
    }

    private fun refreshData() {
        // getLastValid can return null, for example before any valid sample exists. In that case
        // neither the chart nor the alarms change.
        val lastValid = DBHelper.getInstance().anemometer.getLastValid(deviceId)
        lastValid?.let {
            // An empty list means this is the first point, so the chart's time origin is set to
            // now. The alarm check runs before the point is added, so the dialog reflects the same
            // reading the chart is about to show.
            if (ane_line_view.mList.size == 0) {
                ane_line_view.startStamp = System.currentTimeMillis()
            }
            alarmEvent(it)
            ane_line_view.addData(it)
        }
    }

    private fun reset() {
        // Sets a new time origin and replaces the list with a fresh empty one, so later points are
        // timed from this moment.
        ane_line_view.startStamp = System.currentTimeMillis()
        ane_line_view.dataList = mutableListOf()
        //Reset alarm
        resetAlarm()
    }


    /**
     * Update alarm data
     */
    private fun updataAlarm() {
        // When the master switch is off, the per-type flags and thresholds keep their earlier
        // values, but alarmEvent checks isAlarm first, so none of them fire. A disabled type also
        // keeps its old thresholds, because they are only reloaded while that type is enabled.
        isAlarm = SPAne.isAlertEnable
        if (isAlarm) {
            isSoundAlarm = SPAne.isAlertSoundEnable
            isWindAlarm = SPAne.isAlertWindEnable
            if (isWindAlarm) {
                windMax = SPAne.alertWindMax
                windMin = SPAne.alertWindMin
            }
            isTempAlarm = SPAne.isAlertTempEnable
            if (isTempAlarm) {
                tempMax = SPAne.alertTempMax
                tempMin = SPAne.alertTempMin
            }
            isBarAlarm = SPAne.isAlertPressureEnable
            if (isBarAlarm) {
                barMax = SPAne.alertPressureMax
                barMin = SPAne.alertPressureMin

            }
            isHumidityAlarm = SPAne.isAlertHumidityEnable
            if (isHumidityAlarm) {
                humidityMax = SPAne.alertHumidityMax
                humidityMin = SPAne.alertHumidityMin
            }
            isDewTempAlarm = SPAne.isAlertDewTempEnable
            if (isDewTempAlarm) {
                dewTempMax = SPAne.alertDewTempMax
                dewTempMin = SPAne.alertDewTempMin
            }
            isChillAlarm = SPAne.isAlertChillEnable
            if (isChillAlarm) {
                chillMax = SPAne.alertChillMax
                chillMin = SPAne.alertChillMin
            }
            isAltitudeAlarm = SPAne.isAlertAltitudeEnable
            if (isAltitudeAlarm) {
                altitudeMax = SPAne.alertAltitudeMax
                altitudeMin = SPAne.alertAltitudeMin
            }
        }
    }

    /**
     * Reset alarm
     */
    private fun resetAlarm() {
        // Sets all fourteen latches back to true, so each alarm can fire once more.
        isShowWindAlarmH = true
        isShowWindAlarmL = true
        isShowTempAlarmH = true
        isShowTempAlarmL = true
        isShowBarAlarmH = true
        isShowBarAlarmL = true
        isShowHumidityAlarmH = true
        isShowHumidityAlarmL = true
        isShowDewTempAlarmH = true
        isShowDewTempAlarmL = true
        isShowChillAlarmH = true
        isShowChillAlarmL = true
        isShowAltitudeAlarmH = true
        isShowAltitudeAlarmL = true
    }

    private fun alarmEvent(data: AnemometerRecord) {
        if (isAlarm) {
            // Cleared at the start of each evaluation, so the dialog lists only alarms newly
            // triggered by this reading.
            showText = ""
            if (isWindAlarm) {
                //Wind speed alarm
                val wind =  AneDataUtil.getWind(data, AneConfig.UNIT_KMH)
                // Example: with windMin 5 and windMax 30, a reading of 3 km/h fires the low alarm
                // and clears its latch. A following 2 km/h adds nothing, and a later 40 km/h fires
                // the high alarm. The low and high checks are independent, so if min is set above
                // max, one reading can trigger both.
                if (wind < windMin) {
                    if (isShowWindAlarmL) {
                        isShowWindAlarmL = false
                        // Each message is formatted through the ane_alarm_huanhang string
                        // resource, with the specific alarm text as its argument, and appended to
                        // showText.
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_1))
                    }
                }
                if (wind > windMax) {
                    if (isShowWindAlarmH) {
                        isShowWindAlarmH = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_2))
                    }
                }
            }
            if (isTempAlarm) {
                //Temperature alarm
                val temp =  AneDataUtil.getTemp(data, AneConfig.UNIT_C)
                if (temp < tempMin) {
                    if (isShowTempAlarmL) {
                        isShowTempAlarmL = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_3))
                    }
                }
                if (temp > tempMax) {
                    if (isShowTempAlarmH) {
                        isShowTempAlarmH = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_4))
                    }
                }
            }
            if (isBarAlarm) {
                //barometer  alert
                val pressure=   AneDataUtil.getPressure(data, AneConfig.UNIT_INHG)
                if (pressure < barMin) {
                    if (isShowBarAlarmL) {
                        isShowBarAlarmL = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_5))
                    }
                }
                if (pressure > barMax) {
                    if (isShowBarAlarmH) {
                        isShowBarAlarmH = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_6))
                    }
                }
            }
            if (isHumidityAlarm) {
                //Humidity alarm
                val humidity=  AneDataUtil.getHumidity(data)
                if (humidity < humidityMin) {
                    if (isShowHumidityAlarmL) {
                        isShowHumidityAlarmL = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_7))
                    }
                }
                if (humidity > humidityMax) {
                    if (isShowHumidityAlarmH) {
                        isShowHumidityAlarmH = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_8))
                    }
                }
            }
            if (isDewTempAlarm) {
                //Dew point temperature alarm
                val dewTemp=  AneDataUtil.getDewTemp(data, AneConfig.UNIT_C)
                if (dewTemp < dewTempMin) {
                    if (isShowDewTempAlarmL) {
                        isShowDewTempAlarmL = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_9))
                    }
                }
                if (dewTemp > dewTempMax) {
                    if (isShowDewTempAlarmH) {
                        isShowDewTempAlarmH = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_10))
                    }
                }
            }
            if (isChillAlarm) {
                //Sensory temperature alarm
                val chill= AneDataUtil.getChill(data, AneConfig.UNIT_C)
                if (chill < chillMin) {
                    if (isShowChillAlarmL) {
                        isShowChillAlarmL = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_11))
                    }
                }
                if (chill > chillMax) {
                    if (isShowChillAlarmH) {
                        isShowChillAlarmH = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_12))
                    }
                }
            }
            if (isAltitudeAlarm) {
                //altitude  alert
                val altitude=   AneDataUtil.getAltitude(data, AneConfig.UNIT_M)
                if (altitude < altitudeMin) {
                    if (isShowAltitudeAlarmL) {
                        isShowAltitudeAlarmL = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_13))
                    }
                }
                if (altitude > altitudeMax) {
                    if (isShowAltitudeAlarmH) {
                        isShowAltitudeAlarmH = false
                        showText += getString(R.string.ane_alarm_huanhang, getString(R.string.anemometer_alarm_14))
                    }
                }
            }
            // If no alarm fired for this reading, the method returns here, with no sound and no
            // dialog.
            if (showText.isEmpty()) {
                return
            }

            // The sound plays before the dialog is shown, and only when at least one message was
            // produced.
            if (isSoundAlarm) {
                WarmSoundUnit.getInstance().playerWarm()
            }
            // The dialog is built once, on the first alarm, and reused for every later alarm. Only
            // its content changes from one call to the next.
            if (mHintDataDialogFragment == null) {
                mHintDataDialogFragment = HintDataDialogFragment.newInstance()
                        .setTitle(getString(R.string.anemometer_alert))
                        .setTitleHint(getString(R.string.anemometer_alert_show_data))
                        .setOk(getString(R.string.anemometer_got_it), resources.getColor(R.color.publicWarningRed), resources.getDrawable(R.drawable.ane_bg_cir))
                        .setCancel(null, 0)
                        .setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {})
            }
            // The content is replaced, not added to, so the dialog shows only the messages from
            // this reading.
            mHintDataDialogFragment?.setContent(showText, false, resources.getColor(R.color.blackTextColor))
            // With no fragment manager, for example when the fragment is detached, the dialog is
            // not shown, although the sound has already played and the latches have already been
            // cleared.
            fragmentManager?.let { mHintDataDialogFragment?.show(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the sound helper that onViewCreated initialised, after the base class has
        // handled destruction.
        WarmSoundUnit.getInstance().clear()
    }
}
