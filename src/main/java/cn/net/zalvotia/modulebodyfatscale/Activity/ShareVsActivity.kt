/*
 * Shows two body-fat records of the current sub-user on the current device side by side and lets
 * the user share the screen as one image. initData loads the user, the device and both records by
 * the ids passed in the intent, and returns early if any of them is missing, leaving the views
 * unbound. It then fills in the device header, the user header, the summary row and the per-metric
 * list. The last summary cell shows either the body-fat-rate change or the BMI change, as chosen
 * by ShareVsMetricBuilder.isPregnantMode. The share image is composed from clShare and layoutCode
 * after layout, kept in shareBitmap, rebuilt on every share, and recycled in onDestroy.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity

import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.zalvotia.modulebodyfatscale.Adapter.ShareVsCompareAdapter
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.Util.ShareImageComposer
import cn.net.zalvotia.modulebodyfatscale.Util.ShareVsMetricBuilder
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BFRUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BMIUtil
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityBodyfatShareVsBinding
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

/**
 * 对比功能页
 */
class ShareVsActivity : BaseBindingActivity<ActivityBodyfatShareVsBinding>() {
    private var user: User? = null
    private var recordOne: BodyFatRecord? = null
    private var recordTwo: BodyFatRecord? = null
    private var device: Device? = null
    /**
     * Owned by this activity: each rebuild recycles the previous bitmap, and onDestroy releases
     * the last one.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Lazy so the color is resolved on first use, after the activity has a usable Context, rather
     * than while the field is constructed.
     */
    private val colorWhite by lazy { ContextCompat.getColor(this, R.color.public_white) }

    override fun getTitleRes(): Int = R.string.body_fat_scale_data_vs

    override fun createViewBinding(): ActivityBodyfatShareVsBinding = ActivityBodyfatShareVsBinding.inflate(layoutInflater)

    override fun getShowThemeColor(): Int = ContextCompat.getColor(this, R.color.theme_green)

    override fun initView() {
        with(binding) {
            setupThemeTopBar(themeColor, colorWhite, R.drawable.body_fat_home_share_ic)
            clTitle.tvTitle.setTextColor(colorWhite)
            weightRl.layoutManager = LinearLayoutManager(this@ShareVsActivity)
            // The top-bar button always passes true, so a loading dialog covers the rebuild of the
            // share image.
            clTitle.titleRight.setOnClickListener {
                startShare(true)
            }

        }
    }

    override fun initData() {
        user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().dataSubUserId)
        device = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().deviceId)
        // A missing extra becomes 0, and that 0 is still used as a record id in the lookups below.
        val shareDataId = intent.getLongExtra("share_data_id", 0)
        val shareDataIdTwo = intent.getLongExtra("share_data_id_two", 0)
        // Without the user or the device the record lookups are impossible, so the screen stays
        // unbound.
        if (user == null || device == null) {
            return
        }
        recordOne = DBHelper.getInstance().bodyFat.getDataById(
            user!!.subUserId,
            device!!.deviceId,
            shareDataId
        )
        recordTwo = DBHelper.getInstance().bodyFat.getDataById(
            user!!.subUserId,
            device!!.deviceId,
            shareDataIdTwo
        )
        // If either record is not found, nothing is bound, because every summary and list value
        // needs both records.
        val first = recordOne ?: return
        val second = recordTwo ?: return
        bindDeviceInfo(device!!)
        bindUserInfo(user!!)
        bindSummary(
            first,
            second,
            ShareVsMetricBuilder.isPregnantMode(user!!, first, second)
        )
        bindMetricList(user!!, first, second)
        // Posted so the bitmap is composed after the layout pass, once the bound views have
        // measured sizes.
        binding.root.post { prepareShareBitmap() }
    }

    private fun bindDeviceInfo(device: Device) {
        val customizeBean = DBHelper.getInstance().customize.getCustomizeInfo(
            device.type, device.vid, device.pid
        )
        var deviceName = DeviceTypeUtils.getDeviceBindName(this, device.type)
        // A customized name replaces the default bind name only when it is non-empty.
        if (customizeBean != null && !TextUtils.isEmpty(customizeBean.name)) {
            deviceName = CustomizeInfoUtils.getInstance(this)
                .getDeviceBindNameByClient(customizeBean.cid, customizeBean.name)
        }
        GlideShowImgUtil.showDefaultImg(
            this,
            DeviceTypeUtils.getDeviceImage(device.type),
            device.iconUrl,
            binding.ivDevice
        )
        binding.tvScanApp.text = getString(
            R.string.body_fat_scale_scan_down,
            getString(R.string.app_name)
        )
        binding.tvDeviceName.text = deviceName
    }

    private fun bindUserInfo(user: User) {
        // Avatar errors are swallowed so that the nickname below is still set.
        try {
            AvatarUtils.showAvatar(
                this,
                binding.userIv,
                50,
                user.photo,
                user.sex,
                TimeUtils.getAge(user.birthday)
            )
        } catch (ignored: Exception) {
        }
        binding.userTv.text = user.nickname
    }

    private fun bindSummary(
        firstRecord: BodyFatRecord,
        secondRecord: BodyFatRecord,
        pregnantMode: Boolean
    ) {
        binding.tvVsOneTime.text = TimeUtils.getTimeMD1(firstRecord.createTime)
        binding.tvVsTwoTime.text = TimeUtils.getTimeMD1(secondRecord.createTime)
        bindTimeSummary(firstRecord, secondRecord)
        bindWeightSummary(firstRecord, secondRecord)
        if (pregnantMode) {
            bindBmiSummary(firstRecord, secondRecord)
        } else {
            bindBfrSummary(firstRecord, secondRecord)
        }
    }

    private fun bindTimeSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        // Both timestamps pass through getZeroStamp before they are subtracted, and abs makes the
        // record order irrelevant. Long division truncates, so a gap of 172,800,000 ms gives 2
        // days and 100,000,000 ms gives 1.
        val day = (abs(
            TimeUtils.getZeroStamp(secondRecord.createTime)
                    - TimeUtils.getZeroStamp(firstRecord.createTime)
        ) / MILLIS_PER_DAY).toInt()
        val dayText = if (day == 0) "0" else day.toString()
        // The parenthesised part of the label is moved onto its own line.
        val unitText = getString(R.string.body_fat_scale_vs_data)
            .replace("(", "\n(")
        binding.tvVsTime.text =
            com.normevik.modulebase.utils.TextUtils.setTitleText(
                this,
                dayText,
                themeColor,
                20,
                unitText,
                true,
                true
            )
    }

    private fun bindWeightSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        val firstWeight = ShareVsMetricBuilder.parseWeightKg(firstRecord)
        val secondWeight = ShareVsMetricBuilder.parseWeightKg(secondRecord)
        // A negative or zero difference selects the lose-weight label, and the magnitude is shown
        // through abs. For example, 70.5 kg then 69.0 kg gives -1.5, the lose label and the value
        // 1.5.
        val diff = secondWeight - firstWeight
        // Both the unit label and the conversion below use the second record's unit and decimal
        // point, so the shown change matches the newer record's display.
        val weightUnit = UnitUtil.weightUnitToString(secondRecord.weightUnit)
        val weightTitle = if (diff <= 0f) {
            R.string.body_fat_scale_lose_weight
        } else {
            R.string.body_fat_scale_add_weight
        }
        val unit = getString(weightTitle)
            .replace("(", "\n(") + "\n($weightUnit)"

        val weight = AllUnitUtils.getWeightKgToOther(
            secondRecord.weightUnit,
            abs(diff).toString(),
            secondRecord.weightPoint
        )

        binding.tvVsWeight.text = com.normevik.modulebase.utils.TextUtils.setTitleText(
            this, weight, themeColor, 20, unit, true, true
        )
    }

    private fun bindBfrSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        // A value of 0 from either record is treated as missing and shows "--" rather than a
        // difference.
        val bfrOne = BFRUtil.getRealValue(firstRecord.bfr)
        val bfrTwo = BFRUtil.getRealValue(secondRecord.bfr)
        val unit = StringBuilder()
            .append(
                getString(
                    if (bfrTwo - bfrOne <= 0) {
                        R.string.body_fat_scale_lose_bfr
                    } else {
                        R.string.body_fat_scale_add_bfr
                    }
                ).replace("(", "\n(")
            )
            .append("\n(%)")
            .toString()
        // For example, 22.3 and 20.1 give "2.2". Locale.US keeps the decimal separator a dot.
        val bfrText = when {
            bfrOne == 0f || bfrTwo == 0f -> "--"
            else -> String.format(Locale.US, "%.1f", abs(bfrTwo - bfrOne))
        }
        binding.tvVsBfr.text = com.normevik.modulebase.utils.TextUtils.setTitleText(
            this, bfrText, themeColor, 20, unit, true, true
        )
    }

    /**
     * Writes into the same tvVsBfr cell that the body-fat-rate summary uses. It takes the plain
     * BMI title and has no gain or loss label.
     */
    private fun bindBmiSummary(firstRecord: BodyFatRecord, secondRecord: BodyFatRecord) {
        val bmiOne = BMIUtil.getRealValue(firstRecord.bmi)
        val bmiTwo = BMIUtil.getRealValue(secondRecord.bmi)
        val unit = getString(R.string.body_fat_scale_bmi_title)
        val bmiText = when {
            // As with body-fat rate, 0 on either side is treated as missing and shows "--".
            bmiOne == 0f || bmiTwo == 0f -> "--"
            else -> String.format(Locale.US, "%.1f", abs(bmiTwo - bmiOne))
        }
        binding.tvVsBfr.text = com.normevik.modulebase.utils.TextUtils.setTitleText(
            this, bmiText, themeColor, 20, unit, true, true
        )
    }

    private fun bindMetricList(
        user: User,
        firstRecord: BodyFatRecord,
        secondRecord: BodyFatRecord
    ) {
        // Weights are parsed to kilograms again here, because the list builder takes them as
        // separate arguments.
        val firstWeight = ShareVsMetricBuilder.parseWeightKg(firstRecord)
        val secondWeight = ShareVsMetricBuilder.parseWeightKg(secondRecord)
        val list = ShareVsMetricBuilder.buildList(
            this,
            user,
            firstRecord,
            secondRecord,
            firstWeight,
            secondWeight
        )
        // A new adapter is set on each call, replacing any previous list.
        binding.weightRl.adapter = ShareVsCompareAdapter(list)
    }

    private fun prepareShareBitmap() {
        // The old bitmap is recycled before it is replaced, so only one composed image is held at
        // a time.
        shareBitmap?.recycle()
        shareBitmap = ShareImageComposer.composeVertical(
            this,
            listOf(binding.clShare, binding.layoutCode)
        )
    }

    /**
     * The flag only controls the loading dialog. The bitmap is rebuilt in every case.
     */
    private fun startShare(needResetBitmap: Boolean) {
        if (needResetBitmap) {
            showLoadingDialog()
        }
        // Posted so the loading dialog can appear before the main thread is busy composing the
        // image.
        binding.root.post {
            prepareShareBitmap()
            if (needResetBitmap) {
                hideLoadingDialog()
            }
            // If composition produced no bitmap, the share intent is not started.
            val bitmap = shareBitmap ?: return@post
            // The public Pictures directory path is handed to the share helper along with the
            // bitmap.
            val path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).path
            startActivity(
                SystemShareUtils.getSystemShareImageIntent(
                    this,
                    getString(R.string.app_name),
                    bitmap,
                    path
                )
            )
        }
    }

    override fun onDestroy() {
        // The bitmap is released before super.onDestroy, and the field is cleared so it cannot be
        // used after recycling.
        shareBitmap?.recycle()
        shareBitmap = null
        super.onDestroy()
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms. The L suffix makes the division in bindTimeSummary
         * a Long division.
         */
        private const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L
    }
}
