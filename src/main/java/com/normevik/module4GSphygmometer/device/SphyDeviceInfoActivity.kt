/*
 * Shows the device information screen with a toolbar back button, a two-button mmHg/kPa unit
 * selector, a voice check toggle, and links to the help and device settings screens. The unit
 * choice lives only in `mmHgChecked` and the views' colors. It starts as mmHg on every `onCreate`
 * and is not stored anywhere. The settings link forwards the `device_id` extra this activity was
 * started with.
 */
package com.normevik.module4GSphygmometer.device

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Toolbar
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyBaseActivity
import com.normevik.module4GSphygmometer.log_i

class SphyDeviceInfoActivity : SphyBaseActivity(), View.OnClickListener {
    private lateinit var toolbar_title: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var mmHg_tv: TextView
    private lateinit var kPa_tv: TextView
    private lateinit var usingHelp_tv: TextView
    private lateinit var device_info_tv: TextView
    private lateinit var voice_view: AppCompatCheckedTextView
    /**
     * The three colors keep 0 until `onCreate` resolves them, and the unit styling depends on
     * them.
     */
    private var blackColor: Int = 0
    private var greenColor: Int = 0
    private var whiteColor: Int = 0
    /**
     * True while mmHg is highlighted; `onClick` reads it so that each tap restyles only when the
     * selection actually changes.
     */
    private var mmHgChecked: Boolean = false
    private lateinit var rectangleBg: Drawable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sphymometer_4g_activity_sphy_device_info)
        // Must run before any view field is used, because the `lateinit` views throw until it
        // assigns them.
        initView()
        toolbar_title.text = getString(R.string.inner_page_device_information)
        toolbar.setNavigationOnClickListener { finish() }
        blackColor = resources.getColor(R.color.blackTextColor)
        greenColor = resources.getColor(R.color.colorPrimary)
        whiteColor = resources.getColor(android.R.color.white)
        rectangleBg = resources.getDrawable(R.drawable.rectangle)
        toolbar.setNavigationIcon(R.drawable.back)
        //注册事件
        mmHg_tv.setOnClickListener(this)
        kPa_tv.setOnClickListener(this)
        usingHelp_tv.setOnClickListener(this)
        device_info_tv.setOnClickListener(this)
        // The voice toggle only flips the view's checked state; nothing reads or saves it here.
        voice_view.setOnClickListener {
            voice_view.toggle()
        }
        //初始化单位
        mmHg_tv.setTextColor(whiteColor)
        mmHg_tv.setBackgroundColor(greenColor)
        kPa_tv.setTextColor(blackColor)
        kPa_tv.background = rectangleBg
        mmHgChecked = true

    }

    private fun initView() {
        toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        mmHg_tv = findViewById<TextView>(R.id.mmHg_tv)
        kPa_tv = findViewById<TextView>(R.id.kPa_tv)
        usingHelp_tv = findViewById<TextView>(R.id.usingHelp_tv)
        device_info_tv = findViewById<TextView>(R.id.device_info_tv)
        voice_view = findViewById<AppCompatCheckedTextView>(R.id.voice_view)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mmHg_tv -> {
                //选中mmHg单位
                if (!mmHgChecked) {
                    mmHgChecked = true
                    mmHg_tv.setTextColor(whiteColor)
                    mmHg_tv.setBackgroundColor(greenColor)
                    kPa_tv.setTextColor(blackColor)
                    // The same `rectangleBg` Drawable object is given to whichever unit is
                    // deselected.
                    kPa_tv.background = rectangleBg
                }
            }
            R.id.kPa_tv -> {
                //选中kPa单位
                if (mmHgChecked) {
                    mmHgChecked = false
                    kPa_tv.setTextColor(whiteColor)
                    kPa_tv.setBackgroundColor(greenColor)
                    mmHg_tv.setTextColor(blackColor)
                    mmHg_tv.background = rectangleBg
                }
            }
            R.id.usingHelp_tv -> { //使用帮助
                startActivity(Intent(this, SphyUsingHelpActivity::class.java))
            }
            R.id.device_info_tv -> { //设备设置
                // Passes on `device_id` unchanged, so a missing extra reaches the settings screen
                // as -1.
                val intent = Intent(this, SphyDeviceSetActivity::class.java)
                intent.putExtra(
                    "device_id",
                    getIntent().getLongExtra(
                        "device_id",
                        -1
                    )
                )
                startActivity(intent)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only logs; this activity holds no receivers or resources to release.
        log_i("TAG", "SphyDeviceInfoActivity onDestroy ")
    }
}
