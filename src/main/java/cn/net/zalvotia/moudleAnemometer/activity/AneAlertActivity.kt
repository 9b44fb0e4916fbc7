/*
 * Shows and edits the alert settings, reading and writing every value through SPAne. onCreate
 * binds the views and moves the header down by the status-bar height. It then sets the master and
 * sound switches from the stored flags and attaches an adapter to mList, which refresh fills with
 * seven rows. When a row changes, the adapter reports its position, and onChange writes that row's
 * flag, max and min to the SPAne keys chosen by the index. The master switch shows or hides the
 * list and locks the sound switch. Any call to finish sends an ANE_MODIFY_ALARM local broadcast.
 */
package cn.net.zalvotia.moudleAnemometer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.adapter.AneAlertAdapter
import cn.net.zalvotia.moudleAnemometer.bean.AneAlertBean
import cn.net.zalvotia.moudleAnemometer.config.AneBroadcastConfig
import cn.net.zalvotia.moudleAnemometer.util.SPAne

class AneAlertActivity : BaseActivity(), View.OnClickListener {
    private lateinit var cons_top: ConstraintLayout
    private lateinit var iv_back: ImageView
    private lateinit var sw_alert_all: Switch
    private lateinit var sw_alert_sound: Switch
    private lateinit var rv_alert: RecyclerView
    private lateinit var mAdapter: AneAlertAdapter
    /**
     * Shared by refresh, the adapter and onChange. A row's index here must match its branch in
     * onChange (0 wind through 6 altitude), or edits are saved under the wrong keys.
     */
    private val mList = ArrayList<AneAlertBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ane_alert)
        setBlackStateBar()
        initView()
        // initView has to run first because these lateinit views are read here. The header's top
        // margin becomes whatever getStatusHeight returns for mContext.
        val params = cons_top.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getStatusHeight(mContext)
        cons_top.layoutParams = params

        iv_back.setOnClickListener(this)
        sw_alert_all.setOnClickListener(this)
        sw_alert_sound.setOnClickListener(this)

        val alert: Boolean = SPAne.isAlertEnable
        sw_alert_all.isChecked = alert
        // With the master flag off, the sound switch is shown off and disabled, but the stored
        // sound flag is left as it is. Turning the master back on later restores that flag (see
        // onClick).
        if (alert) {
            sw_alert_sound.isChecked = SPAne.isAlertSoundEnable
        } else {
            sw_alert_sound.isEnabled = false
            sw_alert_sound.isChecked = false
            rv_alert.visibility = View.GONE
        }
        // The adapter starts from the stored master state. mList is still empty at this point and
        // is filled by refresh at the end of onCreate.
        mAdapter = AneAlertAdapter(mContext, mList, alert)
        rv_alert.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_alert.adapter = mAdapter
        mAdapter.setOnChangeListener(object : AneAlertAdapter.OnChangeListener {
            // The row at pos is saved as a whole: flag, max and min together. A position above 6
            // falls through to else and nothing is saved.
            override fun onChange(pos: Int) {
                val bean = mList[pos]
                when (pos) {
                    0 -> {
                        SPAne.isAlertWindEnable = bean.isChecked
                        SPAne.alertWindMax = bean.max
                        SPAne.alertWindMin = bean.min
                    }
                    1 -> {
                        SPAne.isAlertTempEnable = bean.isChecked
                        SPAne.alertTempMax = bean.max
                        SPAne.alertTempMin = bean.min
                    }
                    2 -> {
                        SPAne.isAlertPressureEnable = bean.isChecked
                        SPAne.alertPressureMax = bean.max
                        SPAne.alertPressureMin = bean.min
                    }
                    3 -> {
                        SPAne.isAlertHumidityEnable = bean.isChecked
                        SPAne.alertHumidityMax = bean.max
                        SPAne.alertHumidityMin = bean.min
                    }
                    4 -> {
                        SPAne.isAlertDewTempEnable = bean.isChecked
                        SPAne.alertDewTempMax = bean.max
                        SPAne.alertDewTempMin = bean.min
                    }
                    5 -> {
                        SPAne.isAlertChillEnable = bean.isChecked
                        SPAne.alertChillMax = bean.max
                        SPAne.alertChillMin = bean.min
                    }
                    6 -> {
                        SPAne.isAlertAltitudeEnable = bean.isChecked
                        SPAne.alertAltitudeMax = bean.max
                        SPAne.alertAltitudeMin = bean.min
                    }
                    else -> {
                    }
                }
            }
        })
        // This must stay after the adapter is created. refresh calls
        // mAdapter.notifyDataSetChanged, and reading the lateinit mAdapter any earlier would throw
        // UninitializedPropertyAccessException.
        refresh()
    }

    private fun initView() {
        cons_top = findViewById(R.id.cons_top)
        iv_back = findViewById(R.id.iv_back)
        sw_alert_all = findViewById(R.id.sw_alert_all)
        sw_alert_sound = findViewById(R.id.sw_alert_sound)
        rv_alert = findViewById(R.id.rv_alert)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // A click listener on a Switch runs after the toggle, so isChecked already holds the
            // new state.
            R.id.sw_alert_all -> {
                if (sw_alert_all.isChecked) {
                    rv_alert.visibility = View.VISIBLE
                    sw_alert_sound.isEnabled = true
                    sw_alert_sound.isChecked = SPAne.isAlertSoundEnable
                } else {
                    rv_alert.visibility = View.GONE
                    sw_alert_sound.isEnabled = false
                    sw_alert_sound.isChecked = false
                }
                // The new master state is saved, passed to the adapter through setClick, and every
                // row is redrawn so the rows match it.
                SPAne.isAlertEnable = sw_alert_all.isChecked
                mAdapter.setClick(sw_alert_all.isChecked)
                mAdapter.notifyDataSetChanged()
            }
            R.id.sw_alert_sound -> SPAne.isAlertSoundEnable = sw_alert_sound.isChecked
            else -> {
            }
        }
    }

    /**
     * The broadcast goes out after super.finish on every call to finish, including the back icon,
     * whether or not anything changed.
     */
    override fun finish() {
        super.finish()
        LocalBroadcastManager.getInstance(mContext)
            .sendBroadcast(Intent(AneBroadcastConfig.ANE_MODIFY_ALARM))
    }

    /**
     * The rows are built in the fixed order that onChange relies on. Each row gets its label and
     * enabled flag, literal numbers passed as they are, and the stored max and min. The
     * temperature row uses 21 where the other rows use 30.
     */
    private fun refresh() {
        // Clearing first means that calling refresh again rebuilds the seven rows without
        // duplicating them.
        mList.clear()
        mList.add(AneAlertBean(resources.getString(R.string.anemometer_alarm_wind),
            SPAne.isAlertWindEnable,
            60, 30, SPAne.alertWindMax, 20, 0, SPAne.alertWindMin))
        mList.add(AneAlertBean(resources.getString(R.string.anemometer_alarm_temp),
            SPAne.isAlertTempEnable,
            60, 21, SPAne.alertTempMax, 20, 0, SPAne.alertTempMin))
        mList.add(AneAlertBean(resources.getString(R.string.anemometer_alarm_pressure),
            SPAne.isAlertPressureEnable,
            60, 30, SPAne.alertPressureMax, 20, 0, SPAne.alertPressureMin))
        mList.add(AneAlertBean(resources.getString(R.string.anemometer_alarm_humidity),
            SPAne.isAlertHumidityEnable,
            60, 30, SPAne.alertHumidityMax, 20, 0, SPAne.alertHumidityMin))
        mList.add(AneAlertBean(resources.getString(R.string.anemometer_alarm_dewTemp),
            SPAne.isAlertDewTempEnable,
            60, 30, SPAne.alertDewTempMax, 20, 0, SPAne.alertDewTempMin))
        mList.add(AneAlertBean(resources.getString(R.string.anemometer_alarm_chill),
            SPAne.isAlertChillEnable,
            60, 30, SPAne.alertChillMax, 20, 0, SPAne.alertChillMin))
        mList.add(AneAlertBean(resources.getString(R.string.anemometer_alarm_altitude),
            SPAne.isAlertAltitudeEnable,
            60, 30, SPAne.alertAltitudeMax, 20, 0, SPAne.alertAltitudeMin))
        // The adapter holds this same list, so notifying it is enough to show the new rows.
        mAdapter.notifyDataSetChanged()
    }
}
