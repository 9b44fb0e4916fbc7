/*
 * A device information screen lets the user pick mmHg or kPa, toggle voice and open the help or
 * device settings screens. The chosen unit is kept only in mmHgChecked and in the colours of the
 * two unit views, which onClick swaps as a pair. The voice toggle changes only the checked state
 * of its view. Opening settings forwards the device_id extra this activity was started with.
 */
package com.normevik.sphygmometer.device

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Toolbar
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyBaseActivity
import com.normevik.sphygmometer.log_i

class SphyDeviceInfoActivity : SphyBaseActivity(), View.OnClickListener {
    private lateinit var toolbar_title: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var mmHg_tv: TextView
    private lateinit var kPa_tv: TextView
    private lateinit var usingHelp_tv: TextView
    private lateinit var device_info_tv: TextView
    private lateinit var rectangleBg: Drawable
    private lateinit var voice_view: AppCompatCheckedTextView

    /**
     * 是否选中mmHg
     */
    private var mmHgChecked = false
    /**
     * These colours are resolved in onCreate before any click can use them.
     */
    private var blackColor = 0
    private var whiteColor = 0
    private var greenColor = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sphy_device_info)
        // setContentView must come before initView, and initView before any other use of the
        // lateinit views.
        initView()
        toolbar_title.text = getString(R.string.inner_page_device_information)
        toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
        blackColor = resources.getColor(R.color.blackTextColor)
        greenColor = resources.getColor(R.color.colorPrimary)
        whiteColor = resources.getColor(android.R.color.white)
        rectangleBg = resources.getDrawable(R.drawable.rectangle)
        toolbar.setNavigationIcon(R.drawable.back)
        mmHg_tv.setOnClickListener(this)
        kPa_tv.setOnClickListener(this)
        usingHelp_tv.setOnClickListener(this)
        device_info_tv.setOnClickListener(this)
        voice_view.setOnClickListener { voice_view.toggle() }
        // mmHg starts as the selected unit, matching mmHgChecked = true below, so a first tap on
        // mmHg changes nothing.
        mmHg_tv.setTextColor(whiteColor)
        mmHg_tv.setBackgroundColor(greenColor)
        kPa_tv.setTextColor(blackColor)
        kPa_tv.setBackground(rectangleBg)
        mmHgChecked = true

    }

    private fun initView() {
        toolbar_title = findViewById(R.id.toolbar_title)
        toolbar = findViewById(R.id.toolbar)
        mmHg_tv = findViewById(R.id.mmHg_tv)
        kPa_tv = findViewById(R.id.kPa_tv)
        usingHelp_tv = findViewById(R.id.usingHelp_tv)
        device_info_tv = findViewById(R.id.device_info_tv)
        voice_view = findViewById(R.id.voice_view)
    }

    override fun onClick(v: View) {
        val id = v.getId()
        if (id == R.id.mmHg_tv) {
            // Tapping the unit that is already selected does nothing; only a switch repaints both
            // views.
            if (!mmHgChecked) {
                mmHgChecked = true
                mmHg_tv.setTextColor(whiteColor)
                // The selected unit gets white text on solid green, and the other one black text
                // on the rectangle drawable.
                mmHg_tv.setBackgroundColor(greenColor)
                kPa_tv.setTextColor(blackColor)
                kPa_tv.setBackground(rectangleBg)
            }
        } else if (id == R.id.kPa_tv) {
            if (mmHgChecked) {
                mmHgChecked = false
                kPa_tv.setTextColor(whiteColor)
                kPa_tv.setBackgroundColor(greenColor)
                mmHg_tv.setTextColor(blackColor)
                mmHg_tv.setBackground(rectangleBg)
            }
        } else if (id == R.id.usingHelp_tv) {
            startActivity(Intent(this, SphyUsingHelpActivity::class.java))
        } else if (id == R.id.device_info_tv) {
            val intent = Intent(this, SphyDeviceSetActivity::class.java)
            // The device id this activity received is passed on unchanged, or -1 if it was started
            // without one.
            intent.putExtra("device_id", getIntent().getLongExtra("device_id", -1))
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        log_i("TAG", "SphyDeviceInfoActivity onDestroy ")
    }
}
