/*
 * Hosts the manual and continuous record lists as child fragments in frame_layout, and exports the
 * manual records to a spreadsheet for sharing. Switching between lists goes through showFragment,
 * which hides currentShowFragment, shows or adds the target, and records it as current; showShare
 * follows which child is visible. An export starts in shareDialog, whose item callback stores
 * shareType and asks for storage permission. initShareXls then builds the rows on a background
 * thread, writes the file and sends CREATESUCCESS, which uiHandlerMessage turns into a WeChat file
 * share (type 1) or a toast of the file path (type 3). upManualData updates the manual list and
 * also stores the record in the database.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.R
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import com.solretro.excellib.ExcelUtil
import com.solretro.excellib.ProjectBean
import com.solretro.modulepermission.permission.CheckStorageWritePermissionUtils
import com.solretro.modulepermission.permission.OnPermissionListener
import com.normevik.greendaolib.bean.HpInfraredTemp
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.HelpAppConfig
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.dialog.SharePopDialog
import com.normevik.modulebase.utils.TimeUtils
import com.normevik.modulethird.ThirdLoginShare
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InfraredDataFragmentNew: InfraredBaseFragment(),View.OnClickListener{
    lateinit var frame_layout:FrameLayout
    var infraredDataManualFragment: InfraredDataManualFragment?=null
    var infraredDataContinueFragment: InfraredDataContinueFragment?=null
    var currentShowFragment:InfraredBaseFragment?=null
    /**
     * Snapshot of the manual fragment's list taken in shareDialog; the export thread iterates it
     * later.
     */
    var hpInfraredTempList: List<HpInfraredTemp>? = null

    var shareType = 0
    /**
     * Row counter for the export; initShareXls resets it to 0, so rows are numbered 0, 1, 2 and so
     * on.
     */
    var no = 0
    private var filePath: String? = null
    /**
     * Full path of the last written spreadsheet, set by the export thread and read when
     * CREATESUCCESS is handled.
     */
    private var excelFileName: String? = null
    private var xlstitle: Array<String>? = null
    /**
     * Bare file name of the last spreadsheet, passed to the WeChat share together with the full
     * path.
     */
    private var xlsname: String? = null
    var sharePopDialog: SharePopDialog? = null
    /**
     * True while the manual list is shown; addContinueFragment clears it, so a share request on
     * the continuous list only shows a toast.
     */
    var showShare = true

    override fun uiHandlerMessage(msg: Message?) {
        if (msg?.what==CREATESUCCESS){
            // shareType is the item chosen in the share dialog; values other than 1 and 3 lead to
            // no action after the file is written.
            when(shareType){
                1 -> {
                    if (ThirdLoginShare.getInstance().isWXAppInstalled) {
                        ThirdLoginShare.getInstance().ShareFileToWeiXin(excelFileName, xlsname)
                    } else {
                        MyToast.makeText(
                            context,
                            getString(R.string.not_install_wechat_tips),
                            Toast.LENGTH_SHORT
                        )
                    }

                }
                3 -> MyToast.makeText(context, excelFileName, Toast.LENGTH_SHORT)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ftagment_infrared_temp_history_data
    }

    override fun initView(view: View?) {
        view?.let {
            frame_layout = it.findViewById<FrameLayout>(R.id.frame_layout)
        }
    }
    override fun initData() {
        infraredDataManualFragment=InfraredDataManualFragment()
        // The manual list is shown first, which matches showShare starting out true.
        showFragment(infraredDataManualFragment!!)
    }

    fun addContinueFragment(){
        // Children are created once and reused, so switching back keeps the data they already
        // loaded.
        if (infraredDataContinueFragment==null){
            infraredDataContinueFragment=InfraredDataContinueFragment()
        }
        infraredDataContinueFragment?.let {
            showFragment(it)
        }
        showShare=false
    }

    fun addManualFragment(){
        if (infraredDataManualFragment==null){
            infraredDataManualFragment= InfraredDataManualFragment()
        }
        infraredDataManualFragment?.let {
            showFragment(it)
        }
        showShare=true
    }

    private fun showFragment(fragment:InfraredBaseFragment){
        hideFragment()
        // An already added child is only shown again, because adding a fragment that is already
        // added makes the FragmentManager throw.
        if (fragment.isAdded){
            fragmentManager?.beginTransaction()?.show(fragment)?.commit()

        }else{
            fragmentManager?.beginTransaction()?.add(R.id.frame_layout,fragment)?.commit()
        }
        currentShowFragment=fragment
    }

    fun hideFragment(){
        if (currentShowFragment!=null){
            fragmentManager?.beginTransaction()?.hide(currentShowFragment!!)?.commit()
        }
    }

    fun shareDialog(){
        if (showShare){
            hpInfraredTempList=infraredDataManualFragment?.hpInfraredTempList
            // When the list is null or empty nothing opens; the toast in the else branch is only
            // for the continuous list.
            if (hpInfraredTempList!=null){
                if (hpInfraredTempList!!.size>0){
                    // The dialog is built once; later calls reuse it and only register the dismiss
                    // listener again.
                    if (sharePopDialog == null) {
                        sharePopDialog = SharePopDialog(context, HelpAppConfig.SUPPORT_WECHAT, false,true,object : SharePopDialog.OnItemListener {
                            override fun onItem(type: Int) {
                                shareType = type
                                initPermissions()
                            }

                        })
                    }
                    // Dims the activity window while the popup is open; the dismiss listener
                    // restores full opacity.
                    isShowPop(true)
                    sharePopDialog?.setOnDismissListener { isShowPop(false) }
                    sharePopDialog?.showAtLocation(frame_layout, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                }
            }
        }else{
            MyToast.makeText(
                context,
                getString(R.string.hp_infrared_temp_no_history_share),
                Toast.LENGTH_SHORT
            )
        }

    }


    private fun isShowPop(status: Boolean) {
        val layoutParams: WindowManager.LayoutParams
        if (status) {
            // The window attributes are forced non-null, so this needs the fragment to be attached
            // to an activity.
            layoutParams = activity?.window?.attributes!!
            layoutParams.alpha = 0.6f
            activity?.window?.attributes = layoutParams
        } else {
            layoutParams = activity?.window?.attributes!!
            layoutParams.alpha = 1f
            activity?.window?.attributes = layoutParams
        }
    }

    fun upAutoData(){
        infraredDataContinueFragment?.let {
            it.getAllData()
        }
    }


    fun upManualData(hpInfraredTemp: HpInfraredTemp){
        infraredDataManualFragment?.let {
            it.addData(hpInfraredTemp)
        }
        DBHelper.getInstance().getDbhpInfraredTempHelper().addRecord(hpInfraredTemp)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the parent's hidden state on to the visible child; on showing, showFragment hides
        // that child first and then shows it again.
        if (hidden){
            hideFragment()
        }else{
            if (currentShowFragment!=null)
                showFragment(currentShowFragment!!)
        }
    }


    override fun onClick(v: View?) {


    }

    override fun initListener() {
    }

    fun clearCache(){
        infraredDataContinueFragment?.let { it.clearCache() }
        infraredDataManualFragment?.let { it.clearCache() }
    }

    private fun initShareXls() {
        // Files go into an Ailink folder under the app-specific external files directory, which is
        // created when missing.
        filePath = context?.getExternalFilesDir(null).toString() + "/Ailink"
        no = 0
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        // A header row of eight localized column titles, the last one blank, is built once and
        // reused for later exports.
        if (xlstitle == null) {
            xlstitle = arrayOf(
                resources.getString(R.string.hp_infrared_temp_no),//no
                resources.getString(R.string.hp_infrared_temp_time),//time
                resources.getString(R.string.hp_infrared_temp_status),//status
                resources.getString(R.string.hp_infrared_temp_temp),//temp
                resources.getString(R.string.hp_infrared_temp_dpt),//dpt
                resources.getString(R.string.hp_infrared_temp_ta),//ta
                resources.getString(R.string.hp_infrared_temp_humidity),//humidity
                ""
            )
        }
        // Building rows and writing the file run off the main thread; the result is handed back
        // through the fragment's handler.
        Thread(Runnable {
            val dataList: MutableList<ProjectBean> = ArrayList()
            for (dateSource: HpInfraredTemp in hpInfraredTempList!!) {

                val unit = dateSource.tempUnit
                // Each temperature cell gets the unit suffix from UnitStr; a temp of 36.5 is
                // written as 36.5 followed by that suffix.
                val unitStr = BleDataCmdUtils.UnitStr(unit)
                val projectBean = ProjectBean()
                projectBean.setValue((no++).toString()) //序号
                projectBean.setValue1(TimeUtils.getTimeSecondAll(dateSource.createTime)) //时间
                // A missing status, dew point, ambient temperature or humidity is written as
                // nodata, a double dash, instead of leaving the cell empty.
                projectBean.setValue2(if (dateSource.tempStatus == null) nodata else dateSource.tempStatus) //状态
                projectBean.setValue3(dateSource.temp.toString() + unitStr) //表面温度

                projectBean.setValue4(if (dateSource.dewTemp == null) nodata else dateSource.dewTemp.toString() + unitStr) //露点温度
                projectBean.setValue5(if (dateSource.envTemp == null) nodata else dateSource.envTemp.toString() + unitStr) //环境温度
                projectBean.setValue6(if (dateSource.humidity == null) nodata else dateSource.humidity.toString() + "%") //湿度

                projectBean.setValue7("")
                projectBean.setValue8("")

                dataList.add(projectBean)
            }

            // The file name follows the pattern yyyy-MM-dd_HH-mm-ss.xls, so two exports made in
            // the same second get the same name.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
            val filename = String.format(
                "%1\$s.xls",
                dateFormat.format(Date())
            )
            xlsname = filename
            excelFileName = "$filePath/$filename"
            // initExcel runs before writeObjListToExcel so the sheet and its header exist before
            // the rows are written to excelFileName.
            ExcelUtil.initExcel(excelFileName, xlstitle, "sheet1")
            ExcelUtil.writeObjListToExcel(dataList, excelFileName)
            getMHandler()?.sendEmptyMessage(CREATESUCCESS)
        }).start()
    }
    private fun initPermissions() {
        // Only the success callback is handled, so the export starts only when storage write
        // permission is granted.
        CheckStorageWritePermissionUtils(this)
            .checkPermissions(object : OnPermissionListener{
                override fun onPermissionsSuccess(permissions: Array<out String>?) {
                    onPermissionsOk()
                }

            })
    }

    private fun onPermissionsOk() {
        initShareXls()
    }

    /**
     * Message code sent by the export thread; uiHandlerMessage reacts only to this value.
     */
    var CREATESUCCESS = 200
    var nodata = "--"


}
