/*
 * Holds the shared logic of the firmware upgrade screens. onCreate reads the JumpBean from the
 * intent. The subclass then calls setUp once its views exist, which wires them, observes
 * OtaBleViewModel's progress and status, and calls checkVersion. Every status, whether from the
 * view model, the subclass or a local check, goes through onStatus, which updates the tips, the
 * button and the progress ring and opens dialogs.
 */
package com.solretro.ota.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.solretro.moduleota.R
import com.solretro.ota.bean.JumpBean
import com.solretro.ota.ui.dialog.FirmwareUpdateDialog
import com.solretro.ota.ui.dialog.OtaFailDialogFragment
import com.solretro.ota.ui.dialog.OtaSuccessDialogFragment
import com.solretro.ota.ui.dialog.OtaTipsDialogFragment
import com.solretro.ota.ui.view.OtaCircleScaleProgressView
import com.solretro.ota.ui.viewmodel.OtaBleViewModel
import com.solretro.ota.util.*

/**
 * The two upgrade screens' common part: the device's JUMP_BEAN, the status codes of OtaConst
 * shown as tips and dialogs, and the upgrade itself through OtaBleViewModel once the packages are
 * downloaded (status 3).
 */
abstract class BaseFirmwareUpgradeActivity : AppCompatActivity() {

    protected lateinit var jumpBean: JumpBean
    // Scoped to this screen with viewModels(); its LiveData drives progress and status once setUp
    // observes it.
    protected val bleViewModel: OtaBleViewModel by viewModels()
    // Returned in the result under OTA_NEW_VERSION on success, as it stands at that moment.
    protected var newVersion: String = ""

    protected abstract val tvUpgradeTips: TextView
    protected abstract val btnUpdate: TextView
    protected abstract val viewProgress: OtaCircleScaleProgressView

    /** 检查新版本 */
    protected abstract fun checkVersion()

    /** 下载升级包，完成后状态 3 */
    protected abstract fun startDownload()

    override fun attachBaseContext(newBase: Context) {
        // The language is fixed before any resource is read, so the screen's strings follow
        // OtaLanguageUtils.locale.
        super.attachBaseContext(OtaLanguageUtils.wrap(newBase, OtaLanguageUtils.locale))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without a JUMP_BEAN extra fails on this cast, and every later step reads
        // jumpBean.
        jumpBean = intent.getSerializableExtra(JUMP_BEAN) as JumpBean
    }

    /** Called by the screen once its views are set. */
    protected fun setUp(imgBack: ImageView, imgLogo: ImageView) {
        supportActionBar?.hide()
        imgBack.setOnClickListener { finish() }
        // A resource icon wins over a URL; with neither, the logo keeps what the layout sets.
        if (jumpBean.iconResId != 0) {
            imgLogo.setImageResource(jumpBean.iconResId)
        } else if (jumpBean.iconUrl.isNotEmpty()) {
            Glide.with(this).load(jumpBean.iconUrl).into(imgLogo)
        }
        if (jumpBean.themeColor != 0) {
            // mutate keeps the tint on this button's background rather than on every user of the
            // same drawable.
            DrawableCompat.setTint(btnUpdate.background.mutate(), jumpBean.themeColor)
        }
        viewProgress.visibility = View.GONE
        btnUpdate.setOnClickListener { startUpgrade() }
        bleViewModel.progressData.observe(this) { viewProgress.progress = it }
        bleViewModel.statusData.observe(this) { onStatus(it) }
        checkVersion()
    }

    private fun startUpgrade() {
        val battery = jumpBean.curBattery
        val limit = jumpBean.batteryLimit
        // The checks run in order: not connected first, then low battery, which applies only when
        // both levels are known (for example 15 below a limit of 20). Otherwise the download
        // starts.
        when {
            !jumpBean.connected -> onStatus(STATUS_UNCONNECTED)
            battery != null && limit != null && battery < limit -> onStatus(STATUS_BATTERY_LOWER)
            else -> startDownload()
        }
    }

    protected fun onStatus(status: Int) {
        // The button shows only for the prepare and force statuses. The battery and unconnected
        // branch below turns it back on so the user can try again.
        btnUpdate.visibility = if (status == STATUS_PREPARE_UPGRADE || status == STATUS_FORCE_UPDATE) View.VISIBLE else View.GONE
        when (status) {
            STATUS_CHECKING_NEW_VERSION -> tvUpgradeTips.setText(R.string.ota_checking_new_version)
            STATUS_PREPARE_UPGRADE -> tvUpgradeTips.text = ""
            // A forced update offers no cancel, and OK runs the same checks as the button.
            STATUS_FORCE_UPDATE -> FirmwareUpdateDialog.newInstance().setThemeColor(jumpBean.themeColor).setShowCancel(false)
                .apply { setOnOkListener { startUpgrade() } }.show(supportFragmentManager)
            STATUS_UPGRADING -> {
                tvUpgradeTips.setText(R.string.ota_upgrading)
                viewProgress.visibility = View.VISIBLE
            }
            STATUS_UPGRADING_OTA_START -> bleViewModel.startOta(jumpBean)
            STATUS_IS_LATEST_VERSION -> tvUpgradeTips.setText(R.string.ota_latest_version)
            STATUS_UPGRADE_SUCCESS -> {
                viewProgress.progress = 100
                tvUpgradeTips.setText(R.string.ota_upgrade_success)
                // The result is set before the dialog, so it is returned however the screen is
                // closed afterwards.
                setResult(RESULT_OK, Intent().putExtra(OTA_NEW_VERSION, newVersion))
                OtaSuccessDialogFragment.newInstance().setThemeColor(jumpBean.themeColor).show(supportFragmentManager)
            }
            STATUS_UPGRADE_FAIL, STATUS_UPGRADE_FAIL_OTHER, STATUS_UPGRADE_DOWN_FILE_FAIL, STATUS_UPGRADE_TIME_OUT, STATUS_NET_ERROR -> {
                viewProgress.visibility = View.GONE
                tvUpgradeTips.setText(R.string.ota_upgrade_fail)
                val reason = when (status) {
                    STATUS_UPGRADE_DOWN_FILE_FAIL -> R.string.ota_download_fail
                    STATUS_UPGRADE_TIME_OUT -> R.string.ota_time_out
                    STATUS_NET_ERROR -> R.string.ota_net_error
                    else -> R.string.ota_upgrade_fail_reason
                }
                OtaFailDialogFragment.newInstance().setThemeColor(jumpBean.themeColor).setFailReason(getString(reason))
                    .setCancelParams(isShow = false).show(supportFragmentManager)
            }
            STATUS_BATTERY_LOWER, STATUS_UNCONNECTED -> {
                btnUpdate.visibility = View.VISIBLE
                // unconnectedContent from the JumpBean replaces the default text when it is not
                // null.
                OtaTipsDialogFragment.newInstance().setThemeColor(jumpBean.themeColor).setTitle(null, 0)
                    .setContent(if (status == STATUS_BATTERY_LOWER) getString(R.string.ota_battery_low, jumpBean.batteryLimit)
                    else jumpBean.unconnectedContent ?: getString(R.string.ota_unconnected))
                    .show(supportFragmentManager)
            }
        }
    }

    override fun onDestroy() {
        bleViewModel.clear()
        super.onDestroy()
    }
}
