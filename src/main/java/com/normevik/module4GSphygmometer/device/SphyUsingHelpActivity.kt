/*
 * Static help screen that only inflates its layout and sets up a toolbar. The toolbar's back icon
 * finishes the activity, and its title comes from the sphy_using_help string.
 */
package com.normevik.module4GSphygmometer.device

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyBaseActivity

/**
 * 血压计使用帮助
 */
class SphyUsingHelpActivity : SphyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sphy_using_help)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.back)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.sphy_using_help)
    }
}
