/*
 * Shows a side-by-side comparison of two body-fat records for the current sub-user and device, and
 * lets the user share it as an image. initData loads the user, the device and the two records
 * named by the intent's ids, and stops silently if any lookup returns null. It then fills in the
 * device info, the user info, the three summary figures and the metric list. After layout, a
 * bitmap is composed from the share card and the code section. The share button rebuilds that
 * bitmap in a posted runnable and hands it to the system share intent; shareBitmap is recycled
 * before each replacement and in onDestroy.
 */
package zalvotia.net.modulebroadcastscale.Activity

import zalvotia.net.modulebroadcastscale.Adapter.ShareVsCompareAdapter
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import zalvotia.net.modulebroadcastscale.Util.ShareImageComposer
import zalvotia.net.modulebroadcastscale.Util.ShareVsMetricBuilder
import zalvotia.net.modulebroadcastscale.Util.UnitUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.BFRUtil
import zalvotia.net.modulebroadcastscale.databinding.ActivityBodyfatBroadShareVsBinding

import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils

import com.solretro.libsystemshare.SystemShareUtils
import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.DeviceTypeUtils
import com.normevik.modulebase.utils.GlideShowImgUtil
import com.normevik.modulebase.utils.TimeUtils

import java.util.Locale
import kotlin.math.abs

class ShareVsActivity : BaseBindingActivity<ActivityBodyfatBroadShareVsBinding>() {

    companion object {
        /**
         * Milliseconds in one day, used to turn the gap between two midnight stamps into a whole
         * number of days.
         */
        private const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L
    }

    private var user: User? = null
    private var device: Device? = null
    /**
     * Both records stay null when their lookup finds nothing, and then no view is bound.
     */
    private var recordOne: BodyFatRecord? = null
    private var recordTwo: BodyFatRecord? = null
    /**
     * Latest composed share image, owned by this activity and recycled whenever it is replaced or
     * the activity is destroyed.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Lazy because resolving a color needs the activity's context, which is only ready after
     * attach.
     */
    private val colorWhite by lazy { ContextCompat.getColor(this, R.color.public_white) }

    override fun getTitleRes(): Int = R.string.broad_body_fat_scale_data_vs

    override fun createViewBinding(): ActivityBodyfatBroadShareVsBinding {
        return ActivityBodyfatBroadShareVsBinding.inflate(layoutInflater)
    }

    override fun getShowThemeColor(): Int {
        return ContextCompat.getColor(this, R.color.theme_green)
    }

    override fun initView() {
        val binding = binding
        setupThemeTopBar(themeColor, colorWhite, R.drawable.body_fat_home_share_ic)
        binding.weightRl.layoutManager = LinearLayoutManager(this)
        // Passes true so a loading dialog covers the time spent composing the bitmap.
        binding.clTitle.titleRight.setOnClickListener { startShare(true) }
    }

    override fun initData() {
        user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().dataSubUserId)
        device = DBHelper.getInstance().findDevice(SPBroadCastBodyFat.getInstance().deviceId)
        val currentUser = user ?: return
        val currentDevice = device ?: return
        // A missing extra defaults to 0, which is passed as an id; if no record matches, the
        // checks below return before binding.
        val firstId = intent.getLongExtra("share_data_id", 0)
        val secondId = intent.getLongExtra("share_data_id_two", 0)

        recordOne = DBHelper.getInstance().bodyFat.getDataById(
            currentUser.subUserId,
            currentDevice.deviceId,
            firstId
        )
        recordTwo = DBHelper.getInstance().bodyFat.getDataById(
            currentUser.subUserId,
            currentDevice.deviceId,
            secondId
        )
        // Both records must exist before anything is bound, so a missing one leaves the screen
        // unfilled.
        val firstRecord = recordOne ?: return
        val secondRecord = recordTwo ?: return
        bindDeviceInfo(currentDevice)
        bindUserInfo(currentUser)
        bindSummary(firstRecord, secondRecord)
        bindMetricList(currentUser, firstRecord, secondRecord)
        // Posted so composing runs after the views bound above have been laid out.
        binding.root.post { prepareShareBitmap() }
    }

    private fun bindDeviceInfo(device: Device) {
        val customizeInfo = DBHelper.getInstance().customize.getCustomizeInfo(
            device.type,
            device.vid,
            device.pid
        )
        var bindName = DeviceTypeUtils.getDeviceBindName(this, device.type)
        // The client-specific name replaces the default bind name only when a customize record
        // exists and its name is not empty.
        if (customizeInfo != null && !TextUtils.isEmpty(customizeInfo.name)) {
            bindName = CustomizeInfoUtils.getInstance(this)
                .getDeviceBindNameByClient(customizeInfo.cid, customizeInfo.name)
        }

        GlideShowImgUtil.showDefaultImg(
            this,
            DeviceTypeUtils.getDeviceImage(device.type),
            device.iconUrl,
            binding.ivDevice
        )
        binding.tvScanApp.text = getString(R.string.broad_body_fat_scale_scan_down, getString(R.string.app_name))
        // Newlines are removed so the device name shows on a single line.
        binding.tvDeviceName.text = bindName.replace("\n", "")
    }

    private fun bindUserInfo(user: User) {
        // Any avatar failure is swallowed, so the nickname below is still set.
        try {
            AvatarUtils.showAvatar(
                this,
                binding.userIv,
                50,
                user.photo,
                user.sex,
                TimeUtils.getAge(user.birthday)
            )
        } catch (_: Exception) {
        }
        binding.userTv.text = user.nickname
    }

    private fun bindSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        binding.tvVsOneTime.text = TimeUtils.getTimeMD1(firstRecord.createTime)
        binding.tvVsTwoTime.text = TimeUtils.getTimeMD1(secondRecord.createTime)
        bindTimeSummary(firstRecord, secondRecord)
        bindWeightSummary(firstRecord, secondRecord)
        bindBfrSummary(firstRecord, secondRecord)
    }

    private fun bindTimeSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        // Both times are cut to midnight before subtracting, so the result counts calendar days in
        // either order; 23:00 one day and 01:00 the next gives 1, not 0.
        val days = (abs(
            TimeUtils.getZeroStamp(secondRecord.createTime) - TimeUtils.getZeroStamp(firstRecord.createTime)
        ) / MILLIS_PER_DAY).toInt()
        val dayText = if (days == 0) "0" else days.toString()
        // Adds a line break before the bracketed part of the description.
        val desc = getString(R.string.broad_body_fat_scale_vs_data).replace("(", "\n(")
        binding.tvVsTime.text = com.normevik.modulebase.utils.TextUtils.setTitleText(
            this,
            dayText,
            themeColor,
            20,
            desc,
            true,
            true
        )
    }

    private fun bindWeightSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        val firstWeight = ShareVsMetricBuilder.parseWeightKg(firstRecord)
        val secondWeight = ShareVsMetricBuilder.parseWeightKg(secondRecord)
        // Positive when the second record is heavier; a zero or negative difference picks the
        // lose-weight text, so no change reads as a loss.
        val diffWeight = secondWeight - firstWeight
        val unitText = UnitUtil.weightUnitToString(secondRecord.weightUnit)
        val desc = getString(
            if (diffWeight <= 0) R.string.broad_body_fat_scale_lose_weight
            else R.string.broad_body_fat_scale_add_weight,
            unitText
        ).replace("(", "\n(")
        // The absolute kg difference is shown in the second record's unit and decimals; for
        // example, 70.5 then 69.0 gives -1.5, the lose text and "1.5" converted.
        val weightText = AllUnitUtils.getWeightKgToOther(
            secondRecord.weightUnit,
            abs(diffWeight).toString(),
            secondRecord.weightPoint
        )
        binding.tvVsWeight.text = com.normevik.modulebase.utils.TextUtils.setTitleText(
            this,
            weightText,
            themeColor,
            20,
            desc,
            true,
            true
        )
    }

    private fun bindBfrSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        val firstBfr = BFRUtil.getRealValue(firstRecord.bfr)
        val secondBfr = BFRUtil.getRealValue(secondRecord.bfr)
        val diffBfr = secondBfr - firstBfr
        val desc = if (diffBfr <= 0) getString(R.string.broad_body_fat_scale_lose_bfr) else getString(R.string.broad_body_fat_scale_add_bfr)
        val descText = desc.replace("(", "\n(")
        // If either record has a body-fat rate of 0, "--" is shown instead of a difference; 22.4
        // then 21.0 gives "1.4" with the lose text.
        val bigText = if (firstBfr == 0f || secondBfr == 0f) {
            "--"
        } else {
            // Locale.US keeps the decimal separator a dot whatever the device locale is.
            String.format(Locale.US, "%.1f", abs(diffBfr))
        }
        binding.tvVsBfr.text = com.normevik.modulebase.utils.TextUtils.setTitleText(
            this,
            bigText,
            themeColor,
            20,
            descText,
            true,
            true
        )
    }

    private fun bindMetricList(user: User, firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        // Weights are parsed again here because the list builder needs them alongside the records.
        val firstWeight = ShareVsMetricBuilder.parseWeightKg(firstRecord)
        val secondWeight = ShareVsMetricBuilder.parseWeightKg(secondRecord)
        binding.weightRl.adapter = ShareVsCompareAdapter(
            ShareVsMetricBuilder.buildList(
                this,
                user,
                firstRecord,
                secondRecord,
                firstWeight,
                secondWeight
            )
        )
    }

    private fun prepareShareBitmap() {
        // The previous image is freed before it is replaced, so repeated shares do not pile up
        // bitmaps.
        shareBitmap?.recycle()
        // Stacks the share card and the code layout vertically into one image.
        shareBitmap = ShareImageComposer.composeVertical(this, listOf(binding.clShare, binding.layoutCode))
    }

    private fun startShare(showLoading: Boolean) {
        if (showLoading) showLoadingDialog()
        // Posted so the loading dialog can appear before composing runs on the main thread.
        binding.root.post {
            prepareShareBitmap()
            if (showLoading) hideLoadingDialog()
            // If composing returned null, the dialog is already hidden and nothing is shared.
            val bitmap = shareBitmap ?: return@post
            // The public Pictures directory path is given to the share helper as the location for
            // the image.
            val shareFilePath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .path

            startActivity(
                SystemShareUtils.getSystemShareImageIntent(
                    this,
                    getString(R.string.app_name),
                    bitmap,
                    shareFilePath
                )
            )
        }
    }

    override fun onDestroy() {
        // Recycled and cleared before super so no later callback can reach the freed bitmap
        // through the field.
        shareBitmap?.recycle()
        shareBitmap = null
        super.onDestroy()
    }
}
