/*
 * Lists manual temperature records for the stored device and app user in rl_history, newest first,
 * and shows tv_no_data instead when the list is empty. initData reads both ids, creates the list,
 * hands that same list instance to XlsAdapter and then loads the database rows. Later changes
 * modify that list in place and notify the adapter. The parent fragment reads hpInfraredTempList
 * directly when it exports.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.Adapter.XlsAdapter
import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.greendaolib.bean.HpInfraredTemp
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SP

/**
 * 手动测量记录
 */
class InfraredDataManualFragment:InfraredBaseFragment(){

    lateinit var rl_history: RecyclerView
    lateinit var tv_no_data: TextView
    /**
     * This is the same instance the adapter holds, so it has to be changed in place rather than
     * replaced.
     */
    var hpInfraredTempList: MutableList<HpInfraredTemp>? = null

    /**
     * Both ids stay at -1 until initData loads them from preferences.
     */
    var mDeviceId: Long = -1
    var appUserId: Long = -1

    private  var xlsAdapter: XlsAdapter?=null

    override fun uiHandlerMessage(msg: Message?) {
        // Handles the refresh sent by getAllData and clearCache: switches between the list and the
        // empty-state text, then redraws the rows.
        if (msg?.what == updata ) {
            if (hpInfraredTempList?.size!! > 0) {
                if (rl_history.visibility == View.GONE) {
                    rl_history.visibility = View.VISIBLE
                    tv_no_data.visibility = View.GONE
                }
            } else {
                if (rl_history.visibility == View.VISIBLE) {
                    rl_history.visibility = View.GONE
                    tv_no_data.visibility = View.VISIBLE
                }
            }
            xlsAdapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_infrared_temp_data_manual
    }

    override fun initView(view: View?) {
        view?.let {
            rl_history = it.findViewById<RecyclerView>(R.id.rl_history)
            tv_no_data = it.findViewById<TextView>(R.id.tv_no_data)
        }
        rl_history?.let { it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }
    }
    override fun initData() {
        mDeviceId = SPInfraredTemp.deviceId
        appUserId =SP.getInstance().appUserId
        hpInfraredTempList=ArrayList<HpInfraredTemp>()
        xlsAdapter= XlsAdapter(context, hpInfraredTempList)
        rl_history.adapter=xlsAdapter

        getAllData()
    }

    fun getAllData(){
        if (rl_history!=null){
            val allManualDayData = DBHelper.getInstance().dbhpInfraredTempHelper .getAllManualDayData(
                mDeviceId,
                appUserId
            )
            // Rows are appended without clearing the list first, so calling this twice lists the
            // same records twice.
            if (allManualDayData != null) {
                hpInfraredTempList?.addAll(allManualDayData)
            }
            getMHandler()?.sendEmptyMessage(updata)
        }
    }

    fun addData(hpInfraredTemp: HpInfraredTemp){
        // Inserting at index 0 puts the new record on top; the size is then at least one, so the
        // list view is shown if it was gone.
        hpInfraredTempList?.add(0,hpInfraredTemp)
        if (hpInfraredTempList?.size!! > 0) {
            if (rl_history.visibility == View.GONE) {
                rl_history.visibility = View.VISIBLE
                tv_no_data.visibility = View.GONE
            }
        } else {
            if (rl_history.visibility == View.VISIBLE) {
                rl_history.visibility = View.GONE
                tv_no_data.visibility = View.VISIBLE
            }
        }
        xlsAdapter?.notifyDataSetChanged()

    }

    /**
     * Clears the shared list in place and sends updata, so the empty-state text replaces the list.
     */
    fun clearCache(){
        hpInfraredTempList?.clear()
        if (rl_history!=null){
            getMHandler()?.sendEmptyMessage(updata)
        }
    }


    override fun initListener() {
    }

    val updata = 0x01
}
