/*
 * Shows every stored reading of one recording session as a table, with a narrow column of row
 * numbers beside a wide column of formatted values. refresh() queries the records for the
 * session's start time and the saved device id, then fills two parallel lists whose entries share
 * an index, so row i of the number column always belongs to row i of the data column. Vertical
 * scrolling is mirrored between the two RecyclerViews by a pair of listeners that detach each
 * other while copying the scroll. The two AneScrollViews are also handed to each other.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.adapter.AneHistoryDataAdapter
import cn.net.zalvotia.moudleAnemometer.adapter.AneHistoryDataNoAdapter
import cn.net.zalvotia.moudleAnemometer.bean.AneHistoryDataBean
import cn.net.zalvotia.moudleAnemometer.util.AneDataUtil
import cn.net.zalvotia.moudleAnemometer.util.AneUnitUtil
import cn.net.zalvotia.moudleAnemometer.util.SPAne
import cn.net.zalvotia.moudleAnemometer.view.AneScrollView

import com.normevik.greendaolib.db.DBHelper

class AneHistoryDataFragment
/**
 * 历史详情
 */
    () : BaseFragment() {

    /** The session's start time goes into the arguments, so a page the system re-creates has it. */
    constructor(startTime: Long) : this() {
        // Keyed as "startTime", the same key that mStartTime reads back.
        arguments = Bundle().apply { putLong("startTime", startTime) }
    }

    // requireArguments() throws IllegalStateException if the page was built with the no-argument
    // constructor and given no arguments.
    private val mStartTime: Long
        get() = requireArguments().getLong("startTime")
    private lateinit var scroll_top: AneScrollView
    private lateinit var scroll_center: AneScrollView
    private lateinit var rv_left: RecyclerView
    private lateinit var rv_center: RecyclerView

    private lateinit var mAdapterNo: AneHistoryDataNoAdapter
    private lateinit var mAdapterData: AneHistoryDataAdapter


    // One-based row labels: three records give 1, 2 and 3.
    private val mListNo: ArrayList<Int> = ArrayList()
    // Filled in step with mListNo, so both lists always have the same size.
    val mListData: ArrayList<AneHistoryDataBean> = ArrayList()



    var deviceId: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_ane_history_data
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before refresh(), which filters the query by it.
        deviceId = SPAne.deviceId
        initView(view)
        // The adapters keep these list instances, and refresh() mutates them in place, so
        // notifyDataSetChanged is enough to show new rows.
        mAdapterNo = AneHistoryDataNoAdapter(mContext, mListNo)
        rv_left.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_left.adapter = mAdapterNo


        mAdapterData = AneHistoryDataAdapter(mContext, mListData)
        rv_center.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
            false)
        rv_center.adapter = mAdapterData

        // Each header scroll view is given the body scroll view and the body is given the header.
        scroll_top.setScrollView(scroll_center)
        scroll_center.setScrollView(scroll_top)

        // An array lets each listener reach the other before the second one exists. Both slots are
        // filled before either listener is registered, so the !! checks cannot fail once scrolling
        // starts.
        val scrollListeners= arrayOfNulls<RecyclerView.OnScrollListener>(2)
        scrollListeners[0]= object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //移除scrollView的监听器，防止循环触发监听
                val listener2= scrollListeners[1]
                // Without this removal, rv_center's own listener would react to scrollBy and
                // scroll rv_left again, bouncing the scroll back and forth.
                rv_center.removeOnScrollListener(listener2!!)
                rv_center.scrollBy(dx, dy)
                val listener3= scrollListeners[1]
                rv_center.addOnScrollListener(listener3!!)
            }
        }
        scrollListeners[1]=object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //移除scrollView的监听器，防止循环触发监听
                val listener2= scrollListeners[0]
                // Mirror of the first listener, with the roles of the two lists swapped.
                rv_left.removeOnScrollListener(listener2!!)
                rv_left.scrollBy(dx, dy)
                val listener3= scrollListeners[0]
                rv_left.addOnScrollListener(listener3!!)
            }
        }
        val listener= scrollListeners[0]
        rv_left.addOnScrollListener(listener!!)
        val listener1= scrollListeners[1]
        rv_center.addOnScrollListener(listener1!!)
        refresh()
    }

    private fun initView(view: View) {
        rv_left = view.findViewById(R.id.rv_left)
        rv_center = view.findViewById(R.id.rv_center)
        scroll_top = view.findViewById(R.id.scroll_top)
        scroll_center = view.findViewById(R.id.scroll_center)
    }

    // Clears both lists first, so a null query result leaves an empty table rather than stale
    // rows.
    private fun refresh() {
        mListNo.clear()
        mListData.clear()

        // Rows come back in ascending start-time order for this session and device.
        val list = DBHelper.getInstance().anemometer.getListByStartTimeAsc(mStartTime, deviceId)
        if (list != null) {
            val size = list.size
            for (i in 0 until size) {
                mListNo.add(i + 1)
                val info = list[i]
                // Each cell is the value passed through getPreFloat followed by its unit text, for
                // example 3.5 followed by the wind unit string. Humidity gets no unit, and a null
                // endTime throws.
                mListData.add(AneHistoryDataBean(info.endTime!!,  //风速
                        (getPreFloat(AneDataUtil.getWind(info)).toString() + AneUnitUtil.getWindUnitToString(info.unitWind)).toString() + "",  //温度
                        (getPreFloat(AneDataUtil.getTemp(info)).toString() + AneUnitUtil.getTempUnitToString(info.unitTemp)).toString() + "",  //气压
                        (getPreFloat(AneDataUtil.getPressure(info)).toString() + AneUnitUtil.getPressureUnitToString(info.unitPressure)).toString() + "",  //湿度
                        getPreFloat(AneDataUtil.getHumidity(info)).toString() + "",  //露点
                        (getPreFloat(AneDataUtil.getDewTemp(info)).toString() + AneUnitUtil.getTempUnitToString(info.unitTemp)).toString() + "",  //风寒
                        (getPreFloat(AneDataUtil.getChill(info)).toString() + AneUnitUtil.getTempUnitToString(info.unitTemp)).toString() + "",  //海拔
                        (getPreFloat(AneDataUtil.getAltitude(info)).toString() + AneUnitUtil.getAltitudeUnitToString(info.unitAltitude)).toString() + ""))
            }
        }
        // Both adapters are notified together so the number column and the data column stay the
        // same length.
        mAdapterNo.notifyDataSetChanged()
        mAdapterData.notifyDataSetChanged()

    }


}
