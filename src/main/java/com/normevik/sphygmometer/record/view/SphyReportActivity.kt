/*
 * Shows the result of one blood pressure measurement, lets the user record medication and mood for
 * it, shares a JPEG snapshot of the report and uploads the record on leaving. onCreate binds the
 * views through initView and fills in the device name and picture from the stored device. It then
 * loads the SphyRecord named by the intent extras and converts its readings to mmHg to pick one
 * status code, which drives the status view, the tip text and both pressure items. mSphyRecord is
 * the state shared with onBackPressed, which turns the radio selections back into codes, writes
 * them into the record and sends it to the upload presenter before the activity closes.
 */
package com.normevik.sphygmometer.record.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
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
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.config.BroadcastConfig
import com.normevik.modulebase.utils.BitmapScreenUtils
import com.normevik.modulebase.utils.DeviceTypeUtils
import com.normevik.modulebase.utils.GlideShowImgUtil
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.TextUtils
import com.normevik.sphygmometer.CalcSphy
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyBaseActivity
import com.normevik.sphygmometer.ble.SphyUnitUtil
import com.normevik.sphygmometer.db.SPSphy
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.test.presenter.SphyAddDataPresenter
import com.normevik.sphygmometer.widget.SphyItemTextView
import com.normevik.sphygmometer.widget.SphyStatusView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 血压检测结果页面
 */
class SphyReportActivity : SphyBaseActivity() {

    /**
     * Loaded in onCreate from the intent's sub-user ID and timestamp, then changed and uploaded in
     * onBackPressed, so onBackPressed relies on onCreate having assigned it.
     */
    private lateinit var mSphyRecord: SphyRecord
    private lateinit var toolbar: Toolbar
    private lateinit var toolbar_title: TextView
    private lateinit var tv_device_name: TextView
    private lateinit var iv_device_icon: ImageView
    private lateinit var ll_share_title: LinearLayout
    private lateinit var share_view: ConstraintLayout
    private lateinit var  history_ll_end:LinearLayout
    private lateinit var date: TextView
    private lateinit var sphyReportStatusView: SphyStatusView
    private lateinit var  report_result_tip:TextView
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
    /**
     * Binds every lateinit view field by id; it must run after setContentView so the ids resolve
     * inside activity_sphy_report, and before any field is read.
     */
    private fun initView(){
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
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sphy_report)
        initView()
        //通知刷新设备数据
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(BroadcastConfig.REFRESH_DEVICE_DATA))
        // The navigation arrow routes through onBackPressed, so leaving by the toolbar also saves
        // and uploads the record.
        toolbar!!.setNavigationIcon(R.drawable.back)
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
        toolbar_title!!.text = getString(R.string.test_report_txt)
        // The shared toolbar menu is inflated and its right-hand item is given the share icon; the
        // click listener below reacts to that item id.
        toolbar!!.inflateMenu(R.menu.toolbar_menu)
        val item = toolbar!!.menu.findItem(R.id.toolbar_right_menu)
        item.setIcon(R.drawable.report_share_bt)
        //设备名称
        val device = DBHelper.getInstance().findDevice(SPSphy.getInstance().sphyDeviceId)
        var customizeInfo: CustomizeInfo? = null
        if (device != null && device.type != null) {
            // Customization info is keyed by the device type together with its vid and pid.
            customizeInfo = DBHelper.getInstance().customize.getCustomizeInfo(device.type, device.vid, device.pid)
        }
        // The default monitor name is replaced only when customization info exists and has a
        // non-empty name.
        var deviceNameString: String = this.getResources().getString(R.string.helth_blood_pressure_monitor)
        if (customizeInfo != null && !android.text.TextUtils.isEmpty(customizeInfo.name)) {
            deviceNameString = CustomizeInfoUtils.getInstance(this).getDeviceBindNameByClient(customizeInfo.cid, customizeInfo.name)
        }
        // Line breaks are removed from the name before it goes to the title formatter, together
        // with the text color, size 14 and a string built from the app name.
        tv_device_name!!.text = TextUtils.setTitleText(this@SphyReportActivity, deviceNameString.replace("\n", ""), getResources().getColor(R.color.blackTextColor), 14, getResources().getString(R.string.blood_presure_scan_donw_app, getResources().getString(R.string.app_name)))
        //设备图片
        if (device != null && device.type != null) {
            // The built-in image is chosen from the device type, and the device's iconUrl is
            // passed along with it to the image helper.
            val imageUrl: Int = DeviceTypeUtils.getDeviceImage(device.type)
            val iconUrl = device.iconUrl
            GlideShowImgUtil.showDefaultImg(this@SphyReportActivity, imageUrl, iconUrl, iv_device_icon!!)
        }
        toolbar!!.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.toolbar_right_menu) {
                // The snapshot covers the title bar, the report body and the footer. Heights are 0
                // until layout has run, so a tap before then does nothing.
                val height = (ll_share_title.height
                        + share_view.height + history_ll_end.height)
                val titleHeight = ll_share_title.height
                //生成的bitmap
                if (height != 0  && titleHeight != 0) {
                    // Without external cache storage, the tap is consumed and nothing is shared.
                    val cacheDir = externalCacheDir ?: return@setOnMenuItemClickListener true
                    val path: String = cacheDir.getAbsolutePath() + File.separator + "share"
                    log_i("TAG", "share_cache path $path")
                    val file = File(path)
                    // The share folder is emptied on each share so it holds only the newest image,
                    // and it is created if missing.
                    if (file.exists()) {
                        val files = file.listFiles()
                        if (files != null) {
                            for (i in files.indices) {
                                files[i].delete()
                                log_i("TAG", "删除旧的文件------------------- ")
                            }
                        }
                    } else {
                        log_i("TAG", "创建目录---------------------")
                        file.mkdirs()
                    }
                    // The millisecond timestamp gives each shared image its own file name.
                    val picture = System.currentTimeMillis()
                    val imageFile = File(file, "$picture.jpg")
                    val outputStream = FileOutputStream(imageFile)
                    val viewList = mutableListOf<View>()
                    viewList.add(ll_share_title!!)
                    viewList.add(share_view!!)
                    viewList.add(history_ll_end!!)
                    // The three views are drawn into one bitmap in list order (title, body,
                    // footer) and written as JPEG at quality 50.
                    BitmapScreenUtils.getScreenBitmap(viewList!!).compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
                    //分享内容
                    val textIntent = Intent(Intent.ACTION_SEND)
                    textIntent.type = "image/jpeg"
                    // FileProvider builds a content URI under the authority packageName +
                    // ".fileProvider", which must match a provider declared in the manifest.
                    textIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(applicationContext, packageName + ".fileProvider", imageFile))
                    //设置分享列表的标题，并且每次都显示分享列表
                    startActivity(Intent.createChooser(textIntent, "DEMOAPP"))
                }
            }
            // Returns true for every menu item, so each click counts as handled.
            true
        }
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        val intent = intent
        // create_time defaults to 0 when the extra is missing. Together with subUserID it selects
        // the record, and the same millisecond value is formatted as the displayed date.
        val real_time = intent.getLongExtra("create_time", 0)
        val subUserID = intent.getLongExtra("subUserID", 0)
        mSphyRecord = DBHelper.getInstance().sphy.getSphyData(subUserID, real_time)
        date!!.text = sdf.format(real_time)
        // Both readings are converted to mmHg using the record's point and unit, so the status is
        // judged on one scale whatever unit the reading was stored in.
        val sysmmol: Float = SphyUnitUtil.getToMmhg(mSphyRecord.sys, mSphyRecord.point, mSphyRecord.unit)
        val diammol: Float = SphyUnitUtil.getToMmhg(mSphyRecord.dia, mSphyRecord.point, mSphyRecord.unit)
        val pul: Int? = mSphyRecord.pul
        // A null medicine or feel becomes -1, meaning not recorded yet; the when blocks below use
        // that to decide whether to preselect a button.
        val medicine: Int = mSphyRecord.medicine ?: -1
        val feel: Int = mSphyRecord.feel ?: -1
        // The rounded mmHg values, for example 128.6 and 84.2 becoming 129 and 84, give one status
        // code that is shared by the status view and both pressure items.
        var sphyStatusView_status:Int = CalcSphy.status(Math.round(sysmmol),Math.round(diammol))
        sphyReportStatusView.setStatus(sphyStatusView_status)
        // The evaluation text is only set when the locale's country ends with "CN"; in other
        // locales the tip view keeps its layout content.
        if (resources.configuration.locale.country.endsWith("CN")) {
            var report_result_tip_string: String? = null
            when (sphyStatusView_status) {
                0 -> report_result_tip_string  = getString(R.string.hypotension_evaluation)
                1 -> report_result_tip_string  = getString(R.string.ideal_blood_pressure_evaluation)
                2 -> report_result_tip_string  = getString(R.string.normal_blood_pressure_evaluation)
                3 -> report_result_tip_string  = getString(R.string.a_little_higher_blood_pressure_evaluation)
                4 -> report_result_tip_string  = getString(R.string.mild_hypertension_evaluation)
                5 -> report_result_tip_string  = getString(R.string.moderate_hypertension_evaluation)
                6 -> report_result_tip_string  = getString(R.string.severe_hypertension_evaluation)
            }
            // A status outside 0 to 6 leaves the string null, which clears the tip.
            report_result_tip!!.text = report_result_tip_string
        }
        // A pulse of 0 or 255 is treated as no reading and the heart rate item is hidden.
        if (pul == 0 || pul == 255) {
            heart_rate!!.visibility = View.GONE
        } else {
            heart_rate!!.setNumber(pul.toString())
        }
        high_pressure!!.setStatus(sphyStatusView_status)
        // The items show the raw stored sys and dia with the record's own unit label, while the
        // status above comes from the mmHg values.
        high_pressure!!.setNumber(mSphyRecord.sys)
        high_pressure!!.setUnitString(SphyUnitUtil.getBloodPressureUnitStr(mSphyRecord.unit))

        low_pressure!!.setStatus(sphyStatusView_status)
        low_pressure!!.setNumber(mSphyRecord.dia)
        low_pressure!!.setUnitString(SphyUnitUtil.getBloodPressureUnitStr(mSphyRecord.unit))
        // Only the -1 case makes the buttons clickable. A recorded 0 (no) or 1 (had) just checks
        // the matching button, and any other value changes nothing.
        when (medicine) {
            -1 -> {
                no!!.isClickable = true
                had!!.isClickable = true
            }
            0 -> {
                medicine_radioGroup!!.check(R.id.no)
            }
            1 -> {
                medicine_radioGroup!!.check(R.id.had)
            }
        }
        // The feel codes map 0 to good, 1 to general and 2 to bad mood; -1 makes all three buttons
        // clickable.
        when (feel) {
            -1 -> {
                good_mood!!.isClickable = true
                general_mood!!.isClickable = true
                bad_mood!!.isClickable = true
            }
            0 -> {
                mood_radioGroup!!.check(R.id.good_mood)
            }
            1 -> {
                mood_radioGroup!!.check(R.id.general_mood)
            }
            2 -> {
                mood_radioGroup!!.check(R.id.bad_mood)
            }
        }

        intent.getBooleanExtra("is_new_test", false)
    }

    /**
     * Reverses the mapping used in onCreate: no button checked in a group gives -1 for that field.
     */
    override fun onBackPressed() {
        val medicine_radioGroupchecked: Int = medicine_radioGroup!!.checkedRadioButtonId
        val mood_radioGroupchecked: Int = mood_radioGroup!!.checkedRadioButtonId
        var medicine: Int = -1
        var feel: Int = -1
        if (medicine_radioGroupchecked == R.id.no) {
            medicine = 0
        } else if (medicine_radioGroupchecked == R.id.had) {
            medicine = 1
        }
        if (mood_radioGroupchecked == R.id.good_mood) {
            feel = 0
        } else if (mood_radioGroupchecked == R.id.general_mood) {
            feel = 1
        } else if (mood_radioGroupchecked == R.id.bad_mood) {
            feel = 2
        }

        // Both fields are written back even when nothing changed, so every exit uploads the
        // current state of the record.
        mSphyRecord.feel = feel
        mSphyRecord.medicine = medicine
        L.i("SphyReportActivity", "测量完成,上传到服务器")
        // The presenter is created with null, and the upload is started before super.onBackPressed
        // finishes the activity.
        val sphyAddDataPresenter = SphyAddDataPresenter(null)
        // The upload uses the app user ID and token currently stored in SP.
        val appUserId = SP.getInstance().getAppUserId()
        val accessToken = SP.getInstance().getToken()
        sphyAddDataPresenter.uploadSphyData(appUserId, accessToken, mSphyRecord)
        super.onBackPressed()
    }

}
