/*
 * Shows the name, MAC and firmware version of the device stored under the device_id extra, and
 * opens the device info screen for that same id.
 */
package com.normevik.sphygmometer.device

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.normevik.greendaolib.db.DBHelper
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyBaseActivity

/**
 * 设备设置: 设备名称, MAC, 固件版本; 设备信息(单位, 语音, 使用帮助)
 */
class SphyDeviceSetActivity : SphyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sphy_device_set)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.back)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.device_setting)
        // Defaults to -1 when the extra is missing. If no device is found, all three fields are
        // set to null text, which TextView shows as empty.
        val deviceId = intent.getLongExtra("device_id", -1)
        val device = DBHelper.getInstance().findDevice(deviceId)
        findViewById<TextView>(R.id.tv_device_name).text = device?.deviceName
        findViewById<TextView>(R.id.tv_device_mac).text = device?.mac
        findViewById<TextView>(R.id.tv_device_version).text = device?.version
        findViewById<TextView>(R.id.tv_device_info).setOnClickListener {
            // Passes the id on exactly as received, even when it is -1.
            startActivity(Intent(this, SphyDeviceInfoActivity::class.java).putExtra("device_id", deviceId))
        }
    }
}
