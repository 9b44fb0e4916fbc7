/*
 * Shows the anemometer history of one recording, picked by the "startTime" extra, as two pager
 * tabs: a data list and a chart. The share button acts on the selected tab. On the data tab it
 * writes the list to a spreadsheet; on the chart tab it captures the chart as a PNG. Each export
 * runs on a worker thread and then posts a message to MHandler, which builds a send intent with a
 * FileProvider URI on the main thread. currentType holds the selected page index and picks which
 * export runs.
 */
package cn.net.zalvotia.moudleAnemometer.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.adapter.BaseViewPagerAdapter
import cn.net.zalvotia.moudleAnemometer.fragment.AneHistoryChartFragment
import cn.net.zalvotia.moudleAnemometer.fragment.AneHistoryDataFragment

import com.solretro.excellib.ExcelUtil
import com.solretro.excellib.ProjectBean
import com.solretro.modulepermission.permission.CheckStorageWritePermissionUtils
import com.google.android.material.tabs.TabLayout
import com.normevik.modulebase.dialog.SharePopDialog
import com.normevik.modulebase.utils.BitmapScreenUtils
import com.normevik.modulebase.utils.ShareSaveUtils

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AneHistoryActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mAneHistoryChartFragment: AneHistoryChartFragment
    private lateinit var mAneHistoryDataFragment: AneHistoryDataFragment
    private lateinit var cons_top: ConstraintLayout
    private lateinit var iv_back: ImageView
    private lateinit var iv_share: ImageView
    private lateinit var view_pager: ViewPager
    private lateinit var tab_layout: TabLayout
    private lateinit var mAdapter: BaseViewPagerAdapter
    private val mFragments = java.util.ArrayList<Fragment>()
    private val mTitles = java.util.ArrayList<String>()
    /**
     * The page index is used as the share type, so this only works while the data fragment is
     * added first and the chart second.
     */
    var currentType = 0//当前分享的类型 0- xls 1-charLine
    val xls = 0
    val charLine = 1
    private lateinit var ane_history_tv_title: TextView
    private lateinit var ane_history_ll_title: LinearLayout
    private lateinit var ane_history_ll_end: LinearLayout
    //生成图表
    var picbitMap: Bitmap? = null
    var currentShareWay = 0
    /**
     * The handler is built with the activity on the main thread, so messages posted from export
     * threads are handled there.
     */
    val handler = MHandler()
    /**
     * -1 means no start time was passed; onCreate then closes the activity.
     */
    private var mStartTime: Long= -1

    var sharePopDialog: SharePopDialog? = null

    /**
     * Message codes that MHandler uses to tell a finished spreadsheet from a finished chart image.
     */
    val CREATEXLXRSUCCESS = 101

    val CREATECharLineRSUCCESS = 102

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ane_history)

        initView()
        setBlackStateBar()

        cons_top.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // Pushes the header down by the status bar height.
            layoutParams.topMargin = getStatusHeight(mContext)
            this.layoutParams = layoutParams
        }

        iv_back.apply {
            setOnClickListener(this@AneHistoryActivity)
        }

        iv_share.apply {
            setOnClickListener(this@AneHistoryActivity)
        }

        mStartTime = intent.getLongExtra("startTime", -1)

        // Returning here stops the fragments and pager from being built without a start time.
        if (mStartTime == -1L) {
            finish()
            return
        }

        // After a re-creation the pager shows the pages the system restored, so share must use those.
        //初始化数据Fragment
        mAneHistoryDataFragment = supportFragmentManager.fragments.filterIsInstance<AneHistoryDataFragment>().firstOrNull() ?: AneHistoryDataFragment(mStartTime)
        //初始化图表Fragment
        mAneHistoryChartFragment = supportFragmentManager.fragments.filterIsInstance<AneHistoryChartFragment>().firstOrNull() ?: AneHistoryChartFragment(mStartTime)

        // 添加到ViewPager的适配器
        mFragments.add(mAneHistoryDataFragment)
        // Order sets the pager index: data is page 0 (xls) and chart is page 1 (charLine).
        mFragments.add(mAneHistoryChartFragment)
        mTitles.add(getString(R.string.anemometer_data))
        mTitles.add(getString(R.string.anemometer_chart))

        mAdapter = BaseViewPagerAdapter(supportFragmentManager, mFragments, mTitles)
        view_pager.adapter = mAdapter
        tab_layout.setupWithViewPager(view_pager)

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This is the only place currentType changes, so it stays 0 until the user moves to
            // another page.
            override fun onPageSelected(position: Int) {
                currentType = position
            }
        })

    }

    private fun initView() {
        cons_top = findViewById(R.id.cons_top)
        iv_back = findViewById(R.id.iv_back)
        iv_share = findViewById(R.id.iv_share)
        view_pager = findViewById(R.id.view_pager)
        tab_layout = findViewById(R.id.tab_layout)
        ane_history_tv_title = findViewById(R.id.ane_history_tv_title)
        ane_history_ll_title = findViewById(R.id.ane_history_ll_title)
        ane_history_ll_end = findViewById(R.id.ane_history_ll_end)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_share -> {
                if (currentType == xls) {//导出xls
                    initXls()
                } else {//获取图表
                    initPic()
                }
            }
        }
    }

//region---------------生成Excel---------------

    var excelFileName: String? = null
    var xlsname: String? = null
    var xlstitle: Array<String>? = null
    var projectBeanList: ArrayList<ProjectBean>? = null
    var filePath: String? = null

    private fun initXls() {
        // Export folder sits under the app's external files directory and is created on first use.
        filePath = (getExternalFilesDir(null).toString() + "/" + "Ailink")
        val f = File(filePath)
        if (!f.exists()) {
            f.mkdirs()
        }
        // Nine header cells, one for each ProjectBean field filled in createXls, from value to
        // value8.
        if (xlstitle == null) {
            xlstitle = arrayOf("序号", "时间", "风速(km/h)", "温度(℃)", "气压(inHg)", "湿度(%)", "露点温度(℃)", "风寒值(℃)", "海拔高度(m)");
        }
        if (projectBeanList == null) {
            projectBeanList = java.util.ArrayList<ProjectBean>()
        }
        createXls()
    }

    private fun createXls() {
        // The list is read on the main thread; the worker thread then loops over that same list.
        val mListData = mAneHistoryDataFragment.mListData
        Thread {
            // Names are only precise to the second, so two exports in the same second share one
            // file name.
            xlsname = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date()) + ".xls"
            excelFileName = "$filePath/$xlsname"
            ExcelUtil.initExcel(excelFileName, xlstitle, "sheet1")
            // Rows from an earlier export are cleared, so the bean list is reused without
            // repeating them.
            projectBeanList?.clear()
            for (i in mListData.indices) {
                val bean = ProjectBean()
                // The first column is a 1-based row number, so the element at i = 0 becomes "1".
                bean.value = "" + (i + 1)
                bean.value1 = getTimeSDF(mListData[i].stamp)
                bean.value2 = mListData[i].wind.toString()
                bean.value3 = mListData[i].temp.toString()
                bean.value4 = mListData[i].pressure.toString()
                bean.value5 = mListData[i].humidity.toString()
                bean.value6 = mListData[i].dewTemp.toString()
                bean.value7 = mListData[i].chill.toString()
                bean.value8 = mListData[i].altitude.toString()
                projectBeanList?.add(bean)
            }
            ExcelUtil.writeObjListToExcel(projectBeanList, excelFileName)
            // Sent only after the workbook is written, so the handler shares a complete file.
            handler.sendEmptyMessage(CREATEXLXRSUCCESS)
        }.start()
    }

    /**
     * Formats epoch milliseconds in the device's default time zone; SimpleDateFormat accepts the
     * Long as a Number.
     */
    fun getTimeSDF(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time)
    }
    //endregion------------生成Excel---------------

    //region---------生成图表并分享--------
    private fun initPic() {
        // The title view is set before capture because it is part of the shared image.
        ane_history_tv_title.text = resources.getString(R.string.anemoneter_measure_the_length, mAneHistoryChartFragment.testTime)
        // The previous bitmap is recycled so each share captures a new one.
        if (picbitMap != null) {
            picbitMap!!.recycle()
        }
        picbitMap = null
        // This is only a default; saveImageToGallery replaces it with the cached PNG path before
        // sharing.
        if (mSavePath == null) {
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
        }
        createPic()
    }

    private fun createPic() {
        Thread {
            val ane_scrollView = mAneHistoryChartFragment.ane_scrollView
            // The bitmap is built from the title bar, the chart fragment's scroll view and the
            // footer view, in that order of arguments.
            picbitMap = BitmapScreenUtils.getScreenBitmap(ane_history_ll_title, ane_scrollView, ane_history_ll_end)
            if (picbitMap != null) {
                saveImageToGallery(mContext, picbitMap!!)
            }
        }.start()
    }

    var mSavePath: String? = null
    /**
     * Writes the bitmap as a PNG named by the current milliseconds into the external cache
     * directory, then records that path in mSavePath for the handler. PNG is lossless, so the
     * quality value of 100 has no effect. Any exception is only logged, so no message is sent and
     * nothing is shared.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        try {
            // 首先保存图片
            val path = externalCacheDir!!.absolutePath + File.separator
            //图片名称
            val fileName = System.currentTimeMillis().toString() + ".png"
            val out = FileOutputStream(path + fileName)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            mSavePath = path + fileName
            handler.sendEmptyMessage(CREATECharLineRSUCCESS)
        } catch (e: Exception) {
            Log.e("Tag1", e.toString())
        }
    }

    /**
     * true dims the whole window to 60% opacity; false restores full opacity.
     */
    private fun isShowPop(status: Boolean) {
        if (status) {
            val lp = window.attributes
            lp.alpha = 0.6f
            window.attributes = lp
        } else {
            val lp = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops messages still queued at destroy time, so no chooser is started for a dead
        // activity.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Inner class so it can read excelFileName and mSavePath, which the worker threads set before
     * posting.
     */
    inner class MHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == CREATEXLXRSUCCESS) {//文件生成成功
                val share_intent = Intent()
                share_intent.action = Intent.ACTION_SEND
                share_intent.type = "application/excel"
                // The authority must match a FileProvider declared by the app, and the file must
                // be under one of its configured paths, or getUriForFile throws.
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(applicationContext, "$packageName.fileProvider", File(excelFileName)))
                startActivity(Intent.createChooser(share_intent,"AILINK"))
            } else if (msg.what == CREATECharLineRSUCCESS) {
                val share_intent = Intent()
                share_intent.action = Intent.ACTION_SEND
                share_intent.type = "image/jpeg"
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(applicationContext, "$packageName.fileProvider", File(mSavePath)))
                startActivity(Intent.createChooser(share_intent,"AILINK"))
            }
        }
    }


    /**
     * Calls onPermissionsOk right away if storage write permission is already held; otherwise it
     * is called from the permission callback.
     */
    fun initPermissions() {
        if (!CheckStorageWritePermissionUtils.checkPermissionIsOk(this)) {
            CheckStorageWritePermissionUtils(this).checkPermissions { permissions -> onPermissionsOk() }
        } else {
            onPermissionsOk()
        }
    }

    private fun onPermissionsOk() {
        // Saves picbitMap under mSavePath with a new millisecond file name and shows a success or
        // failure toast from the listener.
        ShareSaveUtils.saveImage(this, mSavePath, System.currentTimeMillis().toString() + ".png", picbitMap, object : ShareSaveUtils.OnSaveListener {
            override fun onSuccess() {
                Toast.makeText(this@AneHistoryActivity, resources.getString(R.string.save_success), Toast.LENGTH_SHORT).show()
            }

            override fun onFailure() {
                Toast.makeText(this@AneHistoryActivity, resources.getString(R.string.save_failer), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
