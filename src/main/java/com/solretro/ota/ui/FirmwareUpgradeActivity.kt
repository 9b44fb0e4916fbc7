/*
 * Shows the device's current firmware version and the server's new version with its notes, using
 * OtaNetViewModel to check and download. onCreate hides the new-version block and registers
 * observers that fill the text views, copy the new version into newVersion and reveal the block,
 * store the downloaded file path on jumpBean, and forward status values to onStatus. setUp
 * receives the back and logo views; checkVersion and startDownload pass jumpBean on.
 */
package com.solretro.ota.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.solretro.moduleota.databinding.ActivityOtaFirmwareUpgradeBinding
import com.solretro.ota.ui.view.OtaCircleScaleProgressView
import com.solretro.ota.ui.viewmodel.OtaNetViewModel

/**
 * 固件升级（OTA 类型 0、1）：当前版本，服务器上的新版本及说明，下载并升级。
 */
class FirmwareUpgradeActivity : BaseFirmwareUpgradeActivity() {

    private lateinit var binding: ActivityOtaFirmwareUpgradeBinding
    private val netViewModel: OtaNetViewModel by viewModels()

    override val tvUpgradeTips: TextView get() = binding.tvUpgradeTips
    override val btnUpdate: TextView get() = binding.btnUpdate
    override val viewProgress: OtaCircleScaleProgressView get() = binding.viewProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtaFirmwareUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutNewVersion.visibility = View.GONE
        netViewModel.getOldVersionData().observe(this) { binding.tvCurrentVersionCode.text = it }
        netViewModel.getNewVersionData().observe(this) {
            newVersion = it
            binding.tvNewVersionCode.text = it
            binding.layoutNewVersion.visibility = View.VISIBLE
        }
        netViewModel.getNewVersionContent().observe(this) { binding.tvNewVersionContent.text = it }
        // The path is kept on jumpBean, which checkVersion and startDownload also pass to the view
        // model.
        netViewModel.otaFilePathData.observe(this) { jumpBean.otaFilePath = it }
        netViewModel.statusData.observe(this) { onStatus(it) }
        setUp(binding.imgBack, binding.imgOtaLogo)
    }

    override fun checkVersion() {
        netViewModel.checkVersion(jumpBean)
    }

    override fun startDownload() {
        netViewModel.startDownOTAFile(jumpBean)
    }
}
