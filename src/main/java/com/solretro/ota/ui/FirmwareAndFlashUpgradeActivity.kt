/*
 * Shows the current and new versions of both the Bluetooth firmware and the flash resource, and
 * hands checking and downloading to OtaNetWithFlashViewModel. onCreate inflates the layout, hides
 * both version blocks, then registers observers: version strings fill the text views, the new
 * firmware version goes to newVersion, the two downloaded file paths go onto jumpBean, and status
 * values go to the base class's onStatus. checkVersion and startDownload each pass jumpBean to the
 * view model.
 */
package com.solretro.ota.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.solretro.moduleota.databinding.ActivityOtaFirmwareFlashUpgradeBinding
import com.solretro.ota.ui.view.OtaCircleScaleProgressView
import com.solretro.ota.ui.viewmodel.OtaNetWithFlashViewModel

/**
 * 固件与 Flash 资源升级（OTA 类型 11）：两部分各自的当前版本、新版本及说明，下载并升级。
 */
class FirmwareAndFlashUpgradeActivity : BaseFirmwareUpgradeActivity() {

    private lateinit var binding: ActivityOtaFirmwareFlashUpgradeBinding
    private val netViewModel: OtaNetWithFlashViewModel by viewModels()

    /**
     * These getters read binding on every call, so the base class must not touch them before
     * onCreate assigns binding; a lateinit read before that throws.
     */
    override val tvUpgradeTips: TextView get() = binding.tvUpgradeTips
    override val btnUpdate: TextView get() = binding.btnUpdate
    override val viewProgress: OtaCircleScaleProgressView get() = binding.viewProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtaFirmwareFlashUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutBleVersion.visibility = View.GONE
        binding.layoutFlashResourceVersion.visibility = View.GONE
        netViewModel.oldBleVersionCode.observe(this) { binding.tvCurFirmwareVersionCode.text = it }
        netViewModel.oldFlashVersionCode.observe(this) { binding.tvCurFlashVersionCode.text = it }
        netViewModel.newVersionData.observe(this) {
            // newVersion, inherited from the base class, takes the firmware version alone; the
            // flash version reaches only the text views.
            newVersion = it.bleVersion
            binding.tvNewFirmwareVersionCode.text = it.bleVersion
            binding.tvNewFirmwareVersionContent.text = it.bleVersionTips
            binding.layoutBleVersion.visibility = if (it.bleVersion.isEmpty()) View.GONE else View.VISIBLE
            binding.tvNewFlashVersionCode.text = it.flashVersion
            binding.tvNewFlashVersionContent.text = it.flashVersionTips
            binding.layoutFlashResourceVersion.visibility = if (it.flashVersion.isEmpty()) View.GONE else View.VISIBLE
        }
        // Both paths are stored on jumpBean, the same object that checkVersion and startDownload
        // pass to the view model.
        netViewModel.otaFilePathData.observe(this) {
            jumpBean.otaFilePath = it.bleFilePath
            jumpBean.otaFlashFilePath = it.flashFilePath
        }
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
