/*
 * Shows the report screen for one stored blood pressure record and lets the user share it or
 * change its medicine and mood answers. onCreate finds the record in the local database by the
 * sub-user id and creation time passed in the intent, then fills in the device name and icon, a
 * status category, the readings and the two radio groups. The share button draws three views into
 * a JPEG in the external cache and opens a send chooser. On back press the radio selections are
 * compared with mSphyRecord, the record that onCreate loaded. Any change is sent to the server and
 * saved locally when the server reports success.
 */
package com.normevik.module4GSphygmometer.record.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils

import com.normevik.greendaolib.bean.CustomizeInfo
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.sphy.SphyHttpUtils
import com.normevik.httplib.device.sphy.bean.HttpSphyClaimBean
import com.normevik.module4GSphygmometer.CalcSphy
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyBaseActivity
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil
import com.normevik.module4GSphygmometer.db.SPSphy
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.widget.BloodBlockView
import com.normevik.module4GSphygmometer.widget.SphyItemTextView
import com.normevik.module4GSphygmometer.widget.SphyStatusView
import com.normevik.modulebase.config.BroadcastConfig
import com.normevik.modulebase.utils.BitmapScreenUtils
import com.normevik.modulebase.utils.DeviceTypeUtils
import com.normevik.modulebase.utils.GlideShowImgUtil
import com.normevik.modulebase.utils.SP

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class SphyReportActivity : SphyBaseActivity(), View.OnClickListener {

    private lateinit var toolbar: Toolbar
    private lateinit var toolbar_title: TextView
    private lateinit var tv_device_name: TextView
    private lateinit var iv_device_icon: ImageView
    private lateinit var ll_share_title: LinearLayout
    private lateinit var share_view: ConstraintLayout
    private lateinit var history_ll_end: LinearLayout
    private lateinit var date: TextView
    private lateinit var sphyReportStatusView: SphyStatusView
    private lateinit var report_result_tip: TextView
    private lateinit var heart_rate: SphyItemTextView
    private lateinit var high_pressure: SphyItemTextView
    private lateinit var low_pressure: SphyItemTextView
    private lateinit var medicine_radioGroup: RadioGroup
    private lateinit var no: RadioButton
    private lateinit var had: RadioButton
    private lateinit var mood_radioGroup: RadioGroup
    private lateinit var good_mood: RadioButton
    private lateinit var general_mood: RadioButton
    private lateinit var bad_mood: RadioButton
    private lateinit var iv_back: ImageView
    private lateinit var iv_share: ImageView
    private lateinit var blood_block_view: BloodBlockView
    /**
     * Assigned in onCreate and read again in onBackPressed, which overwrites its feel and medicine
     * fields before the network update.
     */
    private lateinit var mSphyRecord: SphyRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sphymometer_4g_activity_sphy_report)
        initView()
        val context: Context = this
        // Sends a refresh broadcast on every creation of this screen, before the record is loaded.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(BroadcastConfig.REFRESH_DEVICE_DATA))
        // The device comes from the stored device id and may be null; then the default name is
        // kept and no icon is loaded.
        val device: Device? = DBHelper.getInstance().findDevice(SPSphy.getInstance().sphyDeviceId)
        var customizeInfo: CustomizeInfo? = null
        if (device != null && device.type != null) {
            val type = device.type
            val customize = DBHelper.getInstance().customize
            customizeInfo = customize.getCustomizeInfo(type, device.vid, device.pid)
        }
        // Falls back to the built-in monitor name unless the customize lookup returned an entry
        // with a non-empty name.
        var name = resources.getString(R.string.helth_blood_pressure_monitor)
        if (customizeInfo != null && !TextUtils.isEmpty(customizeInfo.name)) {
            val customizeInfoUtils = CustomizeInfoUtils.getInstance(context)
            name = customizeInfoUtils.getDeviceBindNameByClient(customizeInfo.cid, customizeInfo.name)

        }
        // Newlines are removed before the name is passed to setTitleText.
        name = name.replace("\n", "")
        val showDeviceName = com.normevik.modulebase.utils.TextUtils.setTitleText(
            context, name, resources.getColor(R.color.blackTextColor),
            14, resources.getString(R.string.blood_presure_scan_donw_app, resources.getString(R.string.app_name))
        )
        tv_device_name.text = showDeviceName

        if (null != device) {
            val type = device.type
            if (null != type) {
                val img = DeviceTypeUtils.getDeviceImage(type)
                val iconUrl = device.iconUrl
                GlideShowImgUtil.showDefaultImg(context, img, iconUrl, iv_device_icon)
            }
        }
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        val intent = intent
        // Both extras default to 0 when missing, and together they are the key for getSphyData;
        // createTime is also shown with the pattern yyyy/MM/dd HH:mm.
        val createTime = intent.getLongExtra("create_time", 0)
        val selectUserId = intent.getLongExtra("subUserID", 0)
        mSphyRecord = DBHelper.getInstance().sphy.getSphyData(selectUserId, createTime)
        date.text = dateFormat.format(createTime)
        // The status is computed from values converted to mmHg with the record's point and unit,
        // while the numbers displayed below use the raw stored values.
        val sysMmhg = SphyUnitUtil.getToMmhg(mSphyRecord.sys, mSphyRecord.point, mSphyRecord.unit)
        val diaMmhg = SphyUnitUtil.getToMmhg(mSphyRecord.dia, mSphyRecord.point, mSphyRecord.unit)
        val pul = mSphyRecord.pul
        // A null medicine or feel becomes -1, which the when blocks below treat as no previous
        // answer.
        val medicine = mSphyRecord.medicine ?: -1
        val feel = mSphyRecord.feel ?: -1
        // The converted values are rounded before classification, e.g. 139.6 is passed as 140.
        val status = CalcSphy.status(Math.round(sysMmhg), Math.round(diaMmhg))
        sphyReportStatusView.setStatus(status)

        val countryStr = resources.configuration.locale.country
        // The evaluation text is set only when the locale country ends with CN; otherwise
        // report_result_tip keeps its layout text. Inside that branch, any status outside 0 to 6
        // sets the text to null.
        if (countryStr.endsWith("CN")) {
            report_result_tip.text = when (status) {
                0 -> {
                    getString(R.string.hypotension_evaluation)
                }

                1 -> {
                    getString(R.string.ideal_blood_pressure_evaluation)
                }

                2 -> {
                    getString(R.string.normal_blood_pressure_evaluation)
                }

                3 -> {
                    getString(R.string.a_little_higher_blood_pressure_evaluation)
                }

                4 -> {
                    getString(R.string.mild_hypertension_evaluation)
                }

                5 -> {
                    getString(R.string.moderate_hypertension_evaluation)
                }

                6 -> {
                    getString(R.string.severe_hypertension_evaluation)
                }

                else -> {
                    null
                }
            }
        }

        // The pulse row is hidden when the value is null, 0 or 255; for example, 72 is shown as
        // "72".
        if (pul != null && pul != 0 && pul != 255) {
            heart_rate.setNumber("${pul}")
        } else {
            heart_rate.visibility = View.GONE
        }

        high_pressure.setStatus(status)
        // Converting through Float to Int truncates any fraction, e.g. 120.7 shows as 120, in the
        // record's own unit rather than mmHg.
        high_pressure.setNumber(mSphyRecord.sys.toFloat().toInt().toString())
        high_pressure.setUnitString(SphyUnitUtil.getBloodPressureUnitStr(mSphyRecord.unit))

        low_pressure.setStatus(status)
        low_pressure.setNumber(mSphyRecord.dia.toFloat().toInt().toString())
        low_pressure.setUnitString(SphyUnitUtil.getBloodPressureUnitStr(mSphyRecord.unit))

        // Values 0 and 1 pre-check a button, and -1 makes both buttons clickable. Any other value
        // checks nothing and does not change clickability.
        when (medicine) {
            0 -> medicine_radioGroup.check(R.id.no)
            1 -> medicine_radioGroup.check(R.id.had)
            -1 -> {
                no.isClickable = true
                had.isClickable = true
            }
        }
        when (feel) {
            0 -> mood_radioGroup.check(R.id.good_mood)
            1 -> mood_radioGroup.check(R.id.general_mood)
            2 -> mood_radioGroup.check(R.id.bad_mood)
            -1 -> {
                good_mood.isClickable = true
                general_mood.isClickable = true
                bad_mood.isClickable = true
            }
        }
        intent.getBooleanExtra("is_new_test", false)
        iv_back.setOnClickListener(this)
        iv_share.setOnClickListener(this)

        // The titles are passed with diastolic first and systolic second, while refresh takes
        // systolic, then diastolic, then the unit.
        blood_block_view.setXYTtitle(getString(R.string.diastolic_blood_pressure_result), getString(R.string.systolic_blood_pressure_result))
        blood_block_view.refresh(mSphyRecord.sys.toFloat().toInt(), mSphyRecord.dia.toFloat().toInt(), mSphyRecord.unit)

    }


    /**
     * Must run after setContentView and before any lateinit view field is touched, since onCreate
     * uses them right after.
     */
    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        toolbar_title = findViewById(R.id.toolbar_title)
        tv_device_name = findViewById(R.id.tv_device_name)
        iv_device_icon = findViewById(R.id.iv_device_icon)
        ll_share_title = findViewById(R.id.ll_share_title)
        share_view = findViewById(R.id.share_view)
        history_ll_end = findViewById(R.id.history_ll_end)
        date = findViewById(R.id.date)
        sphyReportStatusView = findViewById(R.id.sphyReportStatusView)
        report_result_tip = findViewById(R.id.report_result_tip)
        heart_rate = findViewById(R.id.heart_rate)
        high_pressure = findViewById(R.id.high_pressure)
        low_pressure = findViewById(R.id.low_pressure)
        medicine_radioGroup = findViewById(R.id.medicine_radioGroup)
        no = findViewById(R.id.no)
        had = findViewById(R.id.had)
        mood_radioGroup = findViewById(R.id.mood_radioGroup)
        good_mood = findViewById(R.id.good_mood)
        general_mood = findViewById(R.id.general_mood)
        bad_mood = findViewById(R.id.bad_mood)
        iv_back = findViewById(R.id.iv_back)
        iv_share = findViewById(R.id.iv_share)
        blood_block_view = findViewById(R.id.blood_block_view)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.iv_share -> {
                // Views that are not yet laid out report 0 here, and then the share click does
                // nothing.
                val title_height = ll_share_title.height
                val hight = title_height + share_view.height + history_ll_end.height
                val width = ll_share_title.height

                if (hight == 0 || width == 0) {
                    return
                }

                // When the external cache directory is unavailable, the click does nothing.
                val externalCacheDir = externalCacheDir
                if (externalCacheDir != null) {
                    val path = externalCacheDir.absolutePath + File.separator + "share"
                    "TAG".log_i("share_cache path $path")

                    val file = File(path)
                    // The share directory is emptied before each share, so it holds only the
                    // newest image; it is created if missing.
                    if (file.exists()) {
                        val listFiles = file.listFiles()
                        if (listFiles != null) {
                            for (listFile in listFiles) {
                                listFile.delete()
                                "TAG".log_i("删除旧的文件------------------- ")
                            }
                        }
                    } else {
                        "TAG".log_i("创建目录---------------------")
                        file.mkdirs()
                    }

                    // The current time in milliseconds names the image, giving each share a
                    // distinct file.
                    val imgName = "${System.currentTimeMillis()}.jpg"
                    val imgFile = File(file, imgName)
                    val fos = FileOutputStream(imgFile)
                    val viewList = mutableListOf<View>()
                    viewList.add(ll_share_title)
                    viewList.add(share_view)
                    viewList.add(history_ll_end)
                    // The three views are combined into one bitmap and written as JPEG at quality
                    // 50.
                    BitmapScreenUtils.getScreenBitmap(viewList)
                        .compress(Bitmap.CompressFormat.JPEG, 50, fos)

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/jpeg"
                    // The authority must match a FileProvider declared with that name, or
                    // getUriForFile throws IllegalArgumentException.
                    val contentUri = FileProvider.getUriForFile(
                        applicationContext, "${packageName}.fileProvider", imgFile
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    startActivity(Intent.createChooser(intent, "AILINK"))
                }
            }
        }
    }

    override fun onBackPressed() {

        // Each group reports -1 when nothing is checked, and that falls through to the -1 defaults
        // below.
        val medicine_Id = medicine_radioGroup.checkedRadioButtonId
        val mood_Id = mood_radioGroup.checkedRadioButtonId
        var don_Medicine = -1//未服药:0，已服药:1
        var feel = -1 //心情：好-0，一般-1，差-2
        if (medicine_Id == R.id.no) {
            don_Medicine = 0
        } else if (medicine_Id == R.id.had) {
            don_Medicine = 1
        }
        if (mood_Id == R.id.good_mood) {
            feel = 0
        } else if (mood_Id == R.id.general_mood) {
            feel = 1
        } else if (mood_Id == R.id.bad_mood) {
            feel = 2
        }
        //可能没有心情值
        if (mSphyRecord.feel != null && mSphyRecord.feel == feel) {
            //可能没有是否服药
            if (mSphyRecord.medicine != null && mSphyRecord.medicine == don_Medicine) {
                // The screen closes without a request only when both stored values are non-null
                // and equal the selections. For example, stored feel 0 and medicine 1 with the
                // same choices checked. A null stored value always leads to an update.
                super.onBackPressed()
                return
            }
        }
        // The in-memory record is changed before the request and keeps the new values even if the
        // request fails.
        mSphyRecord.feel = feel//选择更新系统的心情状态
        mSphyRecord.medicine = don_Medicine//是否服药
        val utils = SphyHttpUtils()
        // Sends the new pair to the server. Only onSuccess writes the updated record to the
        // database, and onFailed does nothing, so a failed request leaves the stored row
        // unchanged.
        utils.updateMedicineFeel(
            SP.getInstance().appUserId,
            SP.getInstance().token,
            mSphyRecord.deviceId,
            mSphyRecord.bpId,
            mSphyRecord.subUserId,
            don_Medicine, feel, object : SphyHttpUtils.OnSphyClaimListListener {
                override fun onSuccess(httpBean: HttpSphyClaimBean?) {
                    DBHelper.getInstance().sphy.addSphyData(mSphyRecord)
                }

                override fun onFailed(httpBean: HttpSphyClaimBean?) {

                }

            })
        // The screen closes right after the request is started, without waiting for either
        // callback.
        super.onBackPressed()

    }
}
