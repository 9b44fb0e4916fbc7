/*
 * Lists every recorded session for the saved device id, one row per session, each showing its
 * first and last record times, the highest wind speed and the highest temperature. refresh() runs
 * one query per session start time and rebuilds mList. It runs on view creation and again whenever
 * an ANE_RESET local broadcast arrives. Tapping a row opens AneHistoryActivity with that row's
 * dateStamp as the "startTime" extra.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.activity.AneHistoryActivity
import cn.net.zalvotia.moudleAnemometer.adapter.AneHistoryAdapter
import cn.net.zalvotia.moudleAnemometer.bean.AneHistoryBean
import cn.net.zalvotia.moudleAnemometer.config.AneBroadcastConfig
import cn.net.zalvotia.moudleAnemometer.util.AneDataUtil
import cn.net.zalvotia.moudleAnemometer.util.SPAne

import com.normevik.greendaolib.db.DBHelper

/**
 * 历史记录
 */
class AneHistoryFragment : BaseFragment(), View.OnClickListener {
    private lateinit var iv_back: ImageView
    private lateinit var cons_top: ConstraintLayout
    private lateinit var rv_data: RecyclerView

    private lateinit var mAdapter: AneHistoryAdapter

    private val mList: ArrayList<AneHistoryBean> = ArrayList()

    var deviceId: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_ane_history
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        //注册接收广播
        val intentFilter = IntentFilter()
        deviceId = SPAne.deviceId
        intentFilter.addAction(AneBroadcastConfig.ANE_RESET)
        // The receiver goes through aneBroadcastReceiver below, which reloads the list on
        // ANE_RESET.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mAneBroadcastReceiver, intentFilter)
        val params = cons_top.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the header down by the status bar height so it is not drawn underneath it.
        params.topMargin = getStatusHeight(mContext)
        cons_top.layoutParams = params
        iv_back.setOnClickListener(this)
        mAdapter = AneHistoryAdapter(mContext, mList)
        rv_data.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_data.adapter = mAdapter
        mAdapter.setOnSelectListener(object : AneHistoryAdapter.OnSelectListener {
            override fun onSelect(pos: Int) {
                val intent = Intent(mContext, AneHistoryActivity::class.java)
                // pos indexes mList directly, so it relies on the adapter showing mList in the
                // same order.
                intent.putExtra("startTime", mList[pos].dateStamp)
                startActivity(intent)
            }

        })
        refresh()
    }

    private fun initView(view: View) {
        cons_top = view.findViewById(R.id.cons_top)
        iv_back = view.findViewById(R.id.iv_back)
        rv_data = view.findViewById(R.id.rv_data)
    }

    override fun aneBroadcastReceiver(context: Context, intent: Intent?) {
        super.aneBroadcastReceiver(context, intent)
        intent?.let {
            if (AneBroadcastConfig.ANE_RESET == it.action) {
                refresh()
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            // The back icon closes the whole hosting activity.
            mActivity.finish()
        }
    }

    private fun refresh() {
        mList.clear()
        // A null list of start times leaves mList empty, but the adapter is still notified.
        val startList = DBHelper.getInstance().anemometer.getStartTimeList(deviceId)
        startList?.let {
            for (startTime in it) {
                val anemometerInfoList = DBHelper.getInstance().anemometer.getListByStartTimeAsc(startTime!!, deviceId)
                // Sessions with no records add no row.
                if (anemometerInfoList != null && anemometerInfoList.size > 0) {
                    val startTime_ = anemometerInfoList[0].endTime
                    val endTime = anemometerInfoList[anemometerInfoList.size - 1].endTime
                    var wind1 = 0f
                    // The wind maximum starts at 0 and the temperature maximum at -273, so any
                    // real reading replaces them. Readings 3.2, 5.1 and 4.0 leave wind1 at 5.1.
                    var temp1 = -273f
                    for (info in anemometerInfoList) {
                        // Readings are requested with arguments 1 for wind and 0 for temperature,
                        // and the labels below add km/h and ℃ whatever unit was stored.
                        val temp = getPreFloat(AneDataUtil.getWind(info!!, 1))
                        if (temp > wind1) {
                            wind1 = temp
                        }
                        val temp2 = getPreFloat(AneDataUtil.getTemp(info, 0))
                        if (temp2 > temp1) {
                            temp1 = temp2
                        }

                    }
                    // The session key startTime is passed first, followed by the first and last
                    // records' endTime values.
                    mList.add(AneHistoryBean(startTime, startTime_!!, endTime!!,
                            "${wind1}km/h", "$temp1℃"))
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }


}
