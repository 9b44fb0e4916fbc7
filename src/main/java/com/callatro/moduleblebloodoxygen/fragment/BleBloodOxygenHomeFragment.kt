/*
 * Displays live pulse oximeter readings: an SpO2 value with a colored severity label, perfusion,
 * pulse and breathing numbers, a 14-segment bar, a waveform view, battery level and a
 * connection-state text. The host activity pushes data in through the public methods (addData,
 * addLineData, setBattery, hideBattery, clearData, setBleState). Those methods write lateinit
 * views, so they must only run after onViewCreated has called initView. The device name and icon
 * are loaded from DBHelper using the device id stored in SPBleBloodOxygen, and reloaded whenever a
 * local REFRESH_DEVICE_DATA broadcast arrives. The header avatar and the device card call back
 * into BleBloodOxygenMainActivity.
 */
package com.callatro.moduleblebloodoxygen.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenMainActivity
import com.callatro.moduleblebloodoxygen.util.SPBleBloodOxygen
import com.callatro.moduleblebloodoxygen.util.ScreenUtil
import com.callatro.moduleblebloodoxygen.view.BleBloodOxygenEcgView
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.config.BroadcastConfig
import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.GlideShowImgUtil
import com.normevik.modulebase.utils.TimeUtils
import com.normevik.modulebase.widget.RoundBgTextView
import java.math.BigDecimal
import kotlin.math.roundToInt

class BleBloodOxygenHomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Device last loaded by refreshDevice; null when no record matches the stored id.
     */
    private var mDevice: Device? = null

    private lateinit var iv_back: ImageView
    private lateinit var head_pic: RoundBgTextView
    private lateinit var cons_device: ConstraintLayout
    private lateinit var cons_oxygen: ConstraintLayout
    private lateinit var cons_top: ConstraintLayout
    private lateinit var linear_oxygen: LinearLayout
    private lateinit var tv_device_name: TextView
    private lateinit var iv_device: ImageView
    private lateinit var tv_oxygen_num: TextView
    private lateinit var tv_oxygen_eva: TextView
    private lateinit var tv_perfusion_num: TextView
    private lateinit var tv_heart_num: TextView
    private lateinit var tv_breathe_num: TextView
    private lateinit var ecg_view: BleBloodOxygenEcgView

    private lateinit var tv_battery: TextView
    private lateinit var iv_battery: ImageView
    private lateinit var tv_ble_state: TextView


    override fun getLayoutId(): Int {
        return R.layout.fragment_ble_bloodoxygen_home
    }


    /**
     * initView must come first, because every later step here reads the lateinit views, and
     * touching one before assignment throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        ScreenUtil.setViewTopMargin(cons_top, mContext)

        iv_back.setOnClickListener(this)
        head_pic.setOnClickListener(this)
        cons_device.setOnClickListener(this)
        cons_oxygen.setOnClickListener(this)
        // The receiver object is inherited; the bleBloodOxygenBroadcastReceiver override below
        // reacts to this action by reloading the device card.
        val filter = IntentFilter(BroadcastConfig.REFRESH_DEVICE_DATA)
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(mBleBloodOxygenBroadcastReceiver, filter)
        // Draws the bar with all 14 segments off until waveform data arrives.
        setOxygenPower(0)
        refreshHeadPic()
        refreshDevice()


        Thread {
            Thread.sleep(300)
            mActivity.runOnUiThread {
            }
        }.start()
    }


    private fun initView(view: View) {

        iv_back = view.findViewById(R.id.iv_back)
        head_pic = view.findViewById(R.id.head_pic)
        cons_device = view.findViewById(R.id.cons_device)
        cons_oxygen = view.findViewById(R.id.cons_oxygen)
        cons_top = view.findViewById(R.id.cons_top)
        linear_oxygen = view.findViewById(R.id.linear_oxygen)
        tv_device_name = view.findViewById(R.id.tv_device_name)
        iv_device = view.findViewById(R.id.iv_device)
        tv_oxygen_num = view.findViewById(R.id.tv_oxygen_num)
        tv_oxygen_eva = view.findViewById(R.id.tv_oxygen_eva)
        tv_perfusion_num = view.findViewById(R.id.tv_perfusion_num)
        tv_heart_num = view.findViewById(R.id.tv_heart_num)
        tv_breathe_num = view.findViewById(R.id.tv_breathe_num)
        ecg_view = view.findViewById(R.id.ecg_view)

        tv_battery = view.findViewById(R.id.tv_battery)
        iv_battery = view.findViewById(R.id.iv_battery)
        tv_ble_state = view.findViewById(R.id.tv_ble_state)
    }


    override fun onClick(v: View) {
        when (v.id) {
            //返回
            R.id.iv_back -> {
                mActivity.finish()
            }
            R.id.head_pic -> {

                // Both the drawer toggle and the reconnect action need the host to be
                // BleBloodOxygenMainActivity; in any other host these taps do nothing.
                if (mActivity is BleBloodOxygenMainActivity) {
                    val drawerLayout = (mActivity as BleBloodOxygenMainActivity).getDrawerLayout()
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawers()
                    } else {
                        drawerLayout.openDrawer(Gravity.START)
                    }
                }
            }
            R.id.cons_device -> {
                if (mActivity is BleBloodOxygenMainActivity) {
                    (mActivity as BleBloodOxygenMainActivity).bleReconnect()
                }
            }
        }
    }


    /**
     * A null intent has a null action, which never equals the config constant, so it is ignored,
     * as is any other action.
     */
    override fun bleBloodOxygenBroadcastReceiver(context: Context, intent: Intent?) {
        if (BroadcastConfig.REFRESH_DEVICE_DATA == intent?.action) {
            refreshDevice()
        }
    }

    /**
     * Clamps power to 0..14 and then rebuilds all 14 segment views on every call. The first 14 -
     * power children are off and the rest are on, so lit segments fill from the end of the row;
     * for example, power 5 gives indexes 0..8 off and 9..13 on.
     */
    private fun setOxygenPower(power: Int) {
        var power = power
        if (power < 0) {
            power = 0
        } else if (power > 14) {
            power = 14
        }
        linear_oxygen.removeAllViews()
        for (i in 0 until 14) {
            val view = ImageView(mContext)
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // LayoutParams margins are in pixels, so this gap does not scale with screen density.
            layoutParams.topMargin = 6
            view.layoutParams = layoutParams
            if (i < 14 - power) {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_drawable_oxygen_off));

            } else {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_drawable_oxygen_on));
            }
            linear_oxygen.addView(view)
        }
    }


    /**
     * Looks up the profile for the stored sub-user id; if there is no record, the avatar is left
     * as it was.
     */
    fun refreshHeadPic() {
        val subUserId = SPBleBloodOxygen.getSubUserId()
        val data = DBHelper.getInstance().findUserId(subUserId)
        if (data == null) {
            return
        }
        // Any exception thrown while building the avatar arguments or while showing it is printed,
        // and the previous avatar stays.
        try {


            AvatarUtils.showAvatar(mContext, head_pic, 0,
                    data.photo, data.sex.toInt(), TimeUtils.getAge(data.birthday))


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If no device matches, the name is set from a null value and the TextView shows empty text.
     */
    private fun refreshDevice() {
        val id = SPBleBloodOxygen.getDeviceId()
        mDevice = DBHelper.getInstance().findDevice(id)
        tv_device_name.setText(mDevice?.deviceName)

        // The icon is only replaced when a URL exists; otherwise the image already in iv_device
        // stays.
        if (mDevice?.iconUrl != null) {
            GlideShowImgUtil.showDefaultImgDevice(context, R.drawable.oximeter_home_spo2_icon1, mDevice?.iconUrl
                    , iv_device);
        }

    }

    /**
     * Maps SpO2 to a color and label: 95 and above is normal (black on green), 90–94 is mild
     * (orange), 80–89 is moderate (red), and below 80 is severe (red). For example, 92 falls to
     * the second branch.
     */
    private fun refreshSpo2(spo2: Int) {
        var spoText = ""
        if (spo2 >= 95) {
            tv_oxygen_num.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorBlack))
            tv_oxygen_eva.text = getString(R.string.oximeter_normal)
            tv_oxygen_eva.background = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_bg_rect_green)

        } else if (spo2 >= 90) {
            tv_oxygen_num.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorOrange))
            tv_oxygen_eva.text = getString(R.string.oximeter_mild_hypoxia)
            tv_oxygen_eva.background = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_bg_rect_orange)
            spoText = "SpO2 ＜ 95%：${getString(R.string.oximeter_mild_hypoxia)}"
        } else if (spo2 >= 80) {
            tv_oxygen_num.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed))
            tv_oxygen_eva.text = getString(R.string.oximeter_moderate_hypoxia)
            tv_oxygen_eva.background = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_bg_rect_red)
            spoText = "SpO2 ＜ 90%：${getString(R.string.oximeter_moderate_hypoxia)}"
        } else {
            tv_oxygen_num.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed))
            tv_oxygen_eva.text = getString(R.string.oximeter_severe_hypoxia)
            tv_oxygen_eva.background = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_bg_rect_red)
            spoText = "SpO2 ＜ 80%：${getString(R.string.oximeter_severe_hypoxia)}"
        }

        // Shown on every call because clearData hides this label.
        tv_oxygen_eva.visibility = View.VISIBLE

    }

    /**
     * Skips all updates once the host activity is destroyed. pi and rr are shown through
     * Float.toString with no rounding, so 1.5f appears as "1.5".
     */
    fun addData(spo2: Int, pi: Float, pr: Int, rr: Float) {
        if (mActivity.isDestroyed) {
            return
        }
        tv_oxygen_num.setText(spo2.toString())
        refreshSpo2(spo2)
        tv_perfusion_num.setText(pi.toString())
        tv_heart_num.setText(pr.toString())
        tv_breathe_num.setText(rr.toString())

    }

    fun addLineData(py: Int) {
        // Scales py into segments on the assumption of a 0..1000 range. py = 500 gives 7.0, so 7
        // lit segments; py = 36 gives 0.504, which rounds to 1. Values above about 1000 or below 0
        // are clamped inside setOxygenPower.
        val oxygenPower = (1f * py / 1000 * 14).roundToInt()
        setOxygenPower(oxygenPower)
        ecg_view.addHeart(py)
    }

    /**
     * Bands: 20 or less uses icon1, 21–40 icon2, 41–60 icon3, 61–80 icon4, and above 80 icon5. The
     * text shows the raw value, so 85 gives "85%" with icon5, and negative values fall into icon1.
     */
    fun setBattery(battery: Int) {
        tv_battery.setText(battery.toString() + "%")
        var resId: Drawable?
        when {
            battery <= 20 -> {
                resId = ContextCompat.getDrawable(mContext, R.drawable.oximeter_power_icon1)
            }
            battery <= 40 -> {
                resId = ContextCompat.getDrawable(mContext, R.drawable.oximeter_power_icon2)
            }
            battery <= 60 -> {
                resId = ContextCompat.getDrawable(mContext, R.drawable.oximeter_power_icon3)
            }
            battery <= 80 -> {
                resId = ContextCompat.getDrawable(mContext, R.drawable.oximeter_power_icon4)
            }
            else -> {
                resId = ContextCompat.getDrawable(mContext, R.drawable.oximeter_power_icon5)
            }
        }
        iv_battery.setImageDrawable(resId)
        // Makes both views visible again, undoing hideBattery.
        tv_battery.visibility=View.VISIBLE
        iv_battery.visibility=View.VISIBLE
    }

    fun hideBattery() {

        tv_battery.visibility=View.GONE
        iv_battery.visibility=View.GONE
    }

    /**
     * Returns every reading to the "--" placeholder, hides the severity label and turns off all
     * bar segments, matching the state before any data arrives.
     */
    fun clearData() {
        tv_oxygen_num.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorBlack))
        tv_oxygen_num.setText("--")
        tv_oxygen_eva.visibility = View.GONE
        setOxygenPower(0)
        tv_perfusion_num.setText("--")
        tv_heart_num.setText("--")
        tv_breathe_num.setText("--")
        ecg_view.reTest()
    }

    /**
     * Rounds half up to one decimal through BigDecimal; 97.25f is exact in binary and becomes
     * 97.3, while floats that are not exact round from their binary value.
     */
    private fun getPreFloat(f: Float): Float {
        val b = BigDecimal(f.toDouble())
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    //语音提示
    private fun startVoice(path: String) {
        try {
            val afd = mActivity.assets.openFd(path)
            val player = MediaPlayer()
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            player.prepare() //预加载音频

            player.start() //播放音频
        } catch (e: Exception) {
        }
    }

    /**
     * The caller supplies the display text as is; nothing is translated here.
     */
    fun setBleState(state: String) {
        tv_ble_state.text = state
    }
}
