/*
 * Shows one blood-oxygen record of the current sub-user as a shareable card and exports that card
 * as an image. onCreate loads the user and the first entry of the descending record list, then
 * refreshData fills the views from the record whose id is in mDataId. The "other" button opens
 * BleBloodOxygenShareSelectActivity with the record's midnight stamp, and onActivityResult
 * replaces mDataId with the returned id and renders again. WeChat, Facebook and download all read
 * shareBitmap, which shows cons_app and hides tv_other only while the scroll view is drawn into a
 * bitmap.
 */
package com.callatro.moduleblebloodoxygen.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.util.SPBleBloodOxygen
import com.callatro.moduleblebloodoxygen.util.ScreenUtil
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.TimeUtils
import com.normevik.modulebase.widget.RoundBgTextView
import com.normevik.modulethird.ThirdLoginShare

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BleBloodOxygenShareActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request code that lets onActivityResult tell the selection screen's result apart from any
     * other result this activity receives.
     */
    private val REQUEST_OTHER_DATA = 100

    private lateinit var cons_top: ConstraintLayout
    private lateinit var iv_back: ImageView
    private lateinit var tv_other: TextView
    private lateinit var iv_wechat: ImageView
    private lateinit var iv_facebook: ImageView
    private lateinit var iv_download: ImageView
    private lateinit var head_pic: RoundBgTextView
    private lateinit var tv_nick: TextView
    private lateinit var tv_device_name: TextView
    private lateinit var tv_date: TextView
    private lateinit var tv_oxygen_num: TextView
    private lateinit var tv_oxygen_eva: TextView
    private lateinit var tv_perfusion_num: TextView
    private lateinit var tv_heart_num: TextView
    private lateinit var tv_breathe_num: TextView
    private lateinit var cons_app: ConstraintLayout
    private lateinit var scroll_view: ScrollView

    /**
     * Filled by refreshDevice from the device id kept in SPBleBloodOxygen.
     */
    private var mDevice: Device? = null
    /**
     * Id of the record on screen: set from the first list entry in onCreate, replaced by the
     * selection result, and read by refreshData and by the tv_other click.
     */
    private var mDataId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_bloodoxygen_share)
        initView()
        ScreenUtil.setBlackStateBar(window)
        ScreenUtil.setViewTopMargin(cons_top, mContext)
        iv_back.setOnClickListener(this)
        tv_other.setOnClickListener(this)
        iv_wechat.setOnClickListener(this)
        iv_facebook.setOnClickListener(this)
        iv_download.setOnClickListener(this)

        // Without a matching user the screen closes at once, so the rest of onCreate can use
        // userBean without null checks.
        val subUserId = SPBleBloodOxygen.getSubUserId()
        val userBean =
            DBHelper.getInstance().findUserId(subUserId)
        if (userBean == null) {
            finish()
            return
        }
        refreshDevice()
        // Posted so it runs after layout, when head_pic.measuredHeight is no longer 0; the avatar
        // is sized from that height, and any exception is only printed so the screen still opens.
        head_pic.post {
            try {
                AvatarUtils.showAvatar(
                    mContext,
                    head_pic,
                    head_pic.measuredHeight,
                    userBean.photo,
                    userBean.sex.toInt(),
                    TimeUtils.getAge(userBean.birthday)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tv_nick.text = userBean.nickname

        val listDesc =
            DBHelper.getInstance().bleBloodOxygenHelper
                .getListDesc(subUserId)
        // An empty list closes the screen, because listDesc[0] below would otherwise throw.
        if (listDesc.size == 0) {
            finish()
            return
        }
        mDataId = listDesc[0].id.toLong()
        refreshData()
    }

    fun initView() {
        iv_back = findViewById(R.id.iv_back)
        tv_other = findViewById(R.id.tv_other)
        iv_wechat = findViewById(R.id.iv_wechat)
        iv_facebook = findViewById(R.id.iv_facebook)
        iv_download = findViewById(R.id.iv_download)
        cons_top = findViewById(R.id.cons_top)
        head_pic = findViewById(R.id.head_pic)
        tv_nick = findViewById(R.id.tv_nick)
        tv_device_name = findViewById(R.id.tv_device_name)
        tv_date = findViewById(R.id.tv_date)
        tv_oxygen_num = findViewById(R.id.tv_oxygen_num)
        tv_oxygen_eva = findViewById(R.id.tv_oxygen_eva)
        tv_perfusion_num = findViewById(R.id.tv_perfusion_num)
        tv_heart_num = findViewById(R.id.tv_heart_num)
        tv_breathe_num = findViewById(R.id.tv_breathe_num)
        cons_app = findViewById(R.id.cons_app)
        scroll_view = findViewById(R.id.scroll_view)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_other -> {
                val intent = Intent(mContext, BleBloodOxygenShareSelectActivity::class.java)
                val recordById = DBHelper.getInstance()
                    .bleBloodOxygenHelper.getRecordById(mDataId)
                // The selection screen receives the record's time truncated to local midnight, so
                // it gets the day rather than the exact moment.
                intent.putExtra("stamp", getZeroStamp(recordById.stamp))
                startActivityForResult(intent, REQUEST_OTHER_DATA)
            }
            R.id.iv_wechat -> {
                wechatShare()
            }
            R.id.iv_facebook -> {
                facebookShare()
            }
            R.id.iv_download -> {
                download()
            }
        }
    }

    private fun refreshDevice() {
        val deviceId: Long = SPBleBloodOxygen.getDeviceId()
        mDevice = DBHelper.getInstance().findDevice(deviceId)
        tv_device_name.text = getString(R.string.oximeter_oximeter)
    }

    private fun refreshData() {
        val recordById = DBHelper.getInstance()
            .bleBloodOxygenHelper.getRecordById(mDataId)
        if (recordById != null) {
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
            tv_date.text = simpleDateFormat.format(recordById.stamp)
            tv_oxygen_num.text = recordById.spo2.toString()
            // Branches are checked top to bottom with inclusive ranges: spo2 96 is black with the
            // normal label, 92 is orange with mild hypoxia, 85 is red with moderate hypoxia, and
            // anything below 80, including 0, falls to the red severe branch.
            when {
                recordById.spo2.toInt() >= 95 -> {
                    //正常
                    tv_oxygen_num.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.bleBloodOxygenColorBlack
                        )
                    )
                    tv_oxygen_eva.text = "SpO2≥ 95%：" + getString(R.string.oximeter_normal)
                    tv_oxygen_eva.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.bleBloodOxygenColorGreen
                        )
                    )
                }
                recordById.spo2.toInt() in 90..94 -> {
                    tv_oxygen_num.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.bleBloodOxygenColorOrange
                        )
                    )
                    tv_oxygen_eva.text = "SpO2＜ 95%：" + getString(R.string.oximeter_mild_hypoxia)
                    tv_oxygen_eva.setTextColor(
                        ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorOrange)
                    )
                }
                recordById.spo2.toInt() in 80..89 -> {
                    tv_oxygen_num.setTextColor(
                        ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed)
                    )
                    tv_oxygen_eva.text = "SpO2＜ 90%：" + getString(R.string.oximeter_moderate_hypoxia)
                    tv_oxygen_eva.setTextColor(
                        ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed)
                    )
                }
                else -> {
                    tv_oxygen_num.setTextColor(
                        ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed)
                    )
                    tv_oxygen_eva.text = "SpO2＜ 80%：" + getString(R.string.oximeter_severe_hypoxia)
                    tv_oxygen_eva.setTextColor(
                        ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed)
                    )
                }
            }
            // Perfusion index, pulse rate and respiration rate are shown as their plain toString
            // values, with no colour rules.
            tv_perfusion_num.text = recordById.pi.toString()
            tv_heart_num.text = recordById.pr.toString()
            tv_breathe_num.text = recordById.rr.toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return with data changes the record; a cancel keeps the current one. A
        // missing extra gives -1, and if getRecordById returns null for an id, refreshData leaves
        // every view unchanged.
        if (requestCode == REQUEST_OTHER_DATA && resultCode == RESULT_OK && data != null) {
            mDataId = data.getLongExtra("dataId", -1)
            refreshData()
        }
    }

    /**
     * 微信分享
     */
    private fun wechatShare() {
        // The bitmap is built before the install check, so the card is captured even when only the
        // toast follows.
        val bitmap = shareBitmap
        if (ThirdLoginShare.getInstance().isWXAppInstalled) {
            ThirdLoginShare.getInstance().wxBitmapShare(bitmap, 0)
        } else {
            MyToast.makeText(mContext, mContext.getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT)
        }
    }

    /**
     * facebook分享
     */
    private fun facebookShare() {
        // Same flow as wechatShare, but the Facebook share also needs the activity.
        val bitmap = shareBitmap
        if (ThirdLoginShare.getInstance().isFacebookInstalled(mContext)) {
            ThirdLoginShare.getInstance().fbBitmapShare(bitmap, mActivity)
        } else {
            MyToast.makeText(mContext, mContext.getString(R.string.not_install_facebook_tips), Toast.LENGTH_SHORT)
        }
    }

    /**
     * 下载图片
     */
    private fun download() {
        // The listener turns the outcome of the file write into a success or a failure toast.
        val bitmap = shareBitmap
        saveImageToGallery(mContext, bitmap, object : OnSaveListener {
            override fun onSuccess() {
                MyToast.makeText(mContext, mContext.getString(R.string.oximeter_save_photo), Toast.LENGTH_SHORT)
            }

            override fun onFailure() {
                MyToast.makeText(mContext, mContext.getString(R.string.oximeter_sharing_failed), Toast.LENGTH_SHORT)
            }
        })
    }

    /**
     * Computed on every read, so each share or download captures the record shown at that moment.
     */
    private val shareBitmap: Bitmap
        /**
         * 获取要分享的图片
         */
        get() {
            // Both views switch between VISIBLE and INVISIBLE, which keep their space, so the
            // layout does not move and the synchronous draw right after shows cons_app and leaves
            // out tv_other.
            cons_app.visibility = View.VISIBLE
            tv_other.visibility = View.INVISIBLE
            val Bitmap = shotScrollView(scroll_view)
            // Restores the on-screen state right after capture, so the user never sees cons_app.
            cons_app.visibility = View.INVISIBLE
            tv_other.visibility = View.VISIBLE
            return Bitmap
        }

    /**
     * Height is the sum of the children's heights, so content scrolled out of view is captured
     * too: one child 1800 px tall in a 1080 px wide view gives a 1080×1800 bitmap. RGB_565 has no
     * alpha and uses 2 bytes per pixel. createBitmap throws if width or height is 0, as it is
     * before layout.
     */
    private fun shotScrollView(scrollView: ScrollView): Bitmap {
        var h = 0
        val childCount = scrollView.childCount
        for (i in 0 until childCount) {
            h += scrollView.getChildAt(i).height
        }
        val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }

    private interface OnSaveListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * 保存照片到相册
     */
    private fun saveImageToGallery(context: Context, bmp: Bitmap, listener: OnSaveListener) { // 首先保存图片
        // Files go into the app's external cache directory, which is created if it does not exist.
        val path = context.externalCacheDir!!.path
        val appDir = File(path)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val timeMillis = System.currentTimeMillis()
        // The leading slash joins the name to the directory path. The millisecond time makes names
        // like AILink_<millis>.jpg differ between saves made at different milliseconds.
        val fileName = "/AILink_$timeMillis.jpg"
        val file = File(path + fileName)
        try {
            val fos = FileOutputStream(file)
            // JPEG at quality 100; JPEG has no transparency, which suits the RGB_565 bitmap.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // Success is reported after the file is written and closed, before the media-store
            // steps below, so the toast reflects only the file write.
            listener.onSuccess()
        } catch (e: FileNotFoundException) {
            Log.e("Tag1", e.toString())
            listener.onFailure()
        } catch (e: IOException) {
            Log.e("Tag1", e.toString())
            listener.onFailure()
        }

        // 最后通知图库更新
        try {
            // Adds the saved file to the system image collection with fileName as its title. A
            // FileNotFoundException here is only printed, and the listener has already been
            // called.
            MediaStore.Images.Media.insertImage(
                context.contentResolver, file.absolutePath, fileName,
                null
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$appDir")
            )
        )
    }

    /**
     * 获取零点时间戳
     */
    private fun getZeroStamp(stamp: Long): Long {
        // Uses the default time zone: a stamp at 14:35:20.500 local time becomes 00:00:00.000 on
        // the same local day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = stamp
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

}
