/*
 * Loads one device's infrared temperature history for the current app user and shows it grouped by
 * day. getAllData queries the database on a worker thread and builds a flat list in which each
 * day's heading bean is followed by that day's record beans. It then posts the list as an updata
 * message, and uiHandlerMessage copies it into historyDataBeans, the list the adapter also holds,
 * and switches between the list and the no-data text. initView must run before initData, because
 * initData attaches the adapter to rl_history, which initView assigns.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.Activity.RecordDetailActivity
import zalvotia.net.moduleinfraredtemp.Adapter.HistoryDataAdapter
import zalvotia.net.moduleinfraredtemp.Bean.HistoryDataBean
import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.greendaolib.bean.HpInfraredTemp
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SP

class InfraredDataContinueFragment : InfraredBaseFragment() {

    /**
     * Both ids stay -1 until initData reads them from SPInfraredTemp and SP; the database queries
     * use them.
     */
    var mDeviceId : Long = -1
    var appUserId : Long = -1
    /**
     * what code for the message that delivers new history to the UI thread.
     */
    val updata = 0x01

    /**
     * The adapter gets this same instance, so it is only cleared and refilled, never reassigned.
     */
    var historyDataBeans: MutableList<HistoryDataBean>? = null
    lateinit var rl_history: RecyclerView
    lateinit var tv_no_data: TextView

    var historyDataAdapter: HistoryDataAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_infrared_temp_data
    }

    override fun initData() {
        mDeviceId = SPInfraredTemp.deviceId
        appUserId = SP.getInstance().getAppUserId()
        historyDataBeans = ArrayList()
        var context = context
        // No adapter is made while the fragment has no context. A record tap opens
        // RecordDetailActivity and passes the record's starTime under "recordid".
        historyDataAdapter = if (context != null) HistoryDataAdapter(context, historyDataBeans!!, object : HistoryDataAdapter.OnItemClickListener {
            override fun onItem(hpInfraredTemp: HpInfraredTemp) {
                val intent = Intent(this@InfraredDataContinueFragment.context, RecordDetailActivity::class.java)
                intent.putExtra("recordid", hpInfraredTemp.starTime)
                startActivity(intent)
            }
        }) else null
        rl_history.adapter = historyDataAdapter

        getAllData()
    }

    override fun initListener() {

    }

    override fun initView(view: View?) {
        if (view != null) {
            rl_history = view.findViewById<RecyclerView>(R.id.rl_history)
            tv_no_data = view.findViewById<TextView>(R.id.tv_no_data)
        }

        if (rl_history != null){
            rl_history.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

    }

    /**
     * The list is replaced only when obj is a list; an empty updata message, as clearCache sends,
     * keeps the current contents and only rechecks which view shows.
     */
    override fun uiHandlerMessage(msg: Message?) {
        var what: Int? = msg?.what
        if (what != null) {
            if (what == updata){
                val fresh = msg?.obj as? List<*>
                if (fresh != null) {
                    historyDataBeans?.clear()
                    historyDataBeans?.addAll(fresh.filterIsInstance<HistoryDataBean>())
                }
                var size = historyDataBeans?.size
                // Visibility changes only on a switch between empty and non-empty, so repeated
                // updates with the same state leave the views alone.
                if (size!! > 0){
                    if (rl_history.visibility == View.GONE){
                        rl_history?.visibility = View.VISIBLE
                        tv_no_data.visibility = View.GONE
                    }
                }else{
                    if (rl_history.visibility == View.VISIBLE){
                        rl_history?.visibility = View.GONE
                        tv_no_data.visibility = View.VISIBLE
                    }
                }
                if (historyDataAdapter != null){
                    historyDataAdapter?.notifyDataSetChanged()
                }
            }
        }

    }


    fun getAllData(){
        if ( rl_history == null) {
            return
        }
        // The queries run off the main thread. The result goes into a local list so that the
        // shared adapter list is only changed on the UI thread, through the handler.
        Thread {
            val fresh = ArrayList<HistoryDataBean>()


            var allDayData: MutableList<HpInfraredTemp> = DBHelper.getInstance().dbhpInfraredTempHelper.getAllDayData(mDeviceId, appUserId)
            // For an empty result, 0..-1 is an empty range and the loop does not run.
            for (index in 0..allDayData.size-1) {
                var data: HpInfraredTemp = allDayData.get(index)

                // Example: two days holding three records and one record give six beans: heading,
                // three records, heading, one record.
                var titleBean = HistoryDataBean(true, data)
                if (historyDataBeans != null) {
                    fresh.add(titleBean)
                }

                // The day bean's timeAllDate is the key used to fetch that day's records.
                var list: MutableList<HpInfraredTemp> = DBHelper.getInstance().dbhpInfraredTempHelper.getTheDayData(mDeviceId, appUserId, data.timeAllDate)
                for (i in 0..list.size-1) {
                    var temp: HpInfraredTemp = list.get(i)
                    var recordBean = HistoryDataBean(false, temp)
                    if (historyDataBeans != null) {
                        fresh.add(recordBean)
                    }
                }
            }

            if (mHandler != null){
                mHandler?.obtainMessage(updata, fresh)?.sendToTarget()
            }
        }.start()
    }

    /**
     * The list is emptied at once, and the empty message that follows makes the UI handler show
     * the no-data text and refresh the adapter.
     */
    fun clearCache(){
        if (historyDataBeans != null) {
            historyDataBeans!!.clear()
        }
        if ( rl_history != null) {
            if (mHandler != null){
                mHandler?.sendEmptyMessage(updata)
            }
        }
    }
}
