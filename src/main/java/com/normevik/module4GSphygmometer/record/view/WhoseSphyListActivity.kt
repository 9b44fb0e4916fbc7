/*
 * Shows one sub-user's blood pressure records, optionally limited to one device, as a paged list
 * where each row can open a report or delete its record. onCreate reads the intent extras and
 * requests the first page. The presenter answers through onGetSphyDataList, which creates the
 * adapter on the first non-empty page and appends later pages. The scroll listener asks for the
 * next page at offset dataList.size, guarded by isLoading and isNoMore. A delete tap stores
 * deletePosition; onDeleteSuccess then removes that row and reports the change to the caller.
 */
package com.normevik.module4GSphygmometer.record.view

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.module4GSphygmometer.CalcSphy
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyBaseActivity
import com.normevik.module4GSphygmometer.SphyMainNewActivity
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.net.CheckNetwork
import com.normevik.module4GSphygmometer.record.contract.SphyDeleteContract
import com.normevik.module4GSphygmometer.record.contract.SphyRecordContract
import com.normevik.module4GSphygmometer.record.presenter.SphyDeletePresenter
import com.normevik.module4GSphygmometer.record.presenter.SphyRecordPresenter
import com.normevik.modulebase.dialog.LoadingIosDialogFragment
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.widget.DeleteRecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

/**
 * 功能作用：同一用户的血压列表
 */
class WhoseSphyListActivity : SphyBaseActivity(), SphyRecordContract.View, SphyDeleteContract.View, View.OnClickListener {

    /**
     * Assigned in onCreate before the first loadData call, so every later callback can use it
     * without a null check.
     */
    private lateinit var sphyRecordPresenter: SphyRecordContract.Presenter // 获取数据
    /**
     * Created only on the first delete tap made while a network is connected, so onDestroy must
     * use a safe call.
     */
    private var sphyDeletePresenter: SphyDeleteContract.Presenter? = null // 删除数据

    private lateinit var tv_title:TextView // 标题

    /**
     * When true, onDestroy sets RESULT_OK and resets it.
     */
    private var isDelete = false // 设置是否删除
    private lateinit var recycler_view: DeleteRecyclerView // 列表
    /**
     * Stays null until the first non-empty page arrives; onGetSphyDataList uses that null to
     * choose between creating the adapter and appending.
     */
    private var rvAdapter: RecyclerView.Adapter<WLHolder>? = null
    private lateinit var iv_back: ImageView // 返回

    /**
     * Defaults to -1 when the extra is absent, but loadData only passes it when the intent has
     * "device_id".
     */
    private var deviceId:Long = 0

    private var subUserId:Long = 0

    /**
     * Shared by the adapter, the paging offset, the row click handlers and the date decoration, so
     * all of them read the same indexes.
     */
    private lateinit var dataList: ArrayList<SphyRecord>
    private val pageSize = 20
    /**
     * Set once a page comes back short and never cleared, so it stops all further scroll-triggered
     * loads.
     */
    private var isNoMore: Boolean = false
    /**
     * True from each request until either result callback; it stops repeated onScrolled events
     * from sending the same page twice.
     */
    private var isLoading = false // 是否正在加载
    private lateinit var yyyyMMddSdf: SimpleDateFormat
    private lateinit var hhMMSdf: SimpleDateFormat
    /**
     * Index of the row whose delete request is pending; -1 means no row has been chosen.
     */
    private var deletePosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sphymometer_4g_activity_whose_sphy_list)
        ARouter.getInstance().inject(this)
        initView()
        tv_title.text = getString(R.string.record_blood_pressrue_txt,intent.getStringExtra("user_name"))
        sphyRecordPresenter = SphyRecordPresenter(this)
        dataList = arrayListOf()
        // Day-only format used by the decoration to group rows by day.
        yyyyMMddSdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        hhMMSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        recycler_view.setHasFixedSize(true)
        recycler_view.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recycler_view: RecyclerView, dx: Int, dy: Int) {
                log_i("TAG","WhoseSphyListActivity onScrolled ------------------------ ")
                //滑动到底部且还有更多数据时加载下一页
                val computeVerticalScrollRange = recycler_view.computeVerticalScrollRange()
                val computeVerticalScrollExtent = recycler_view.computeVerticalScrollExtent()
                val computeVerticalScrollOffset = recycler_view.computeVerticalScrollOffset()
                // The first test skips lists that fit on screen. With range 3000, extent 1200 and
                // offset 1800, the bottom check gives 3000 >= 3000 and loads more. After two full
                // pages the next offset is 40.
                if (computeVerticalScrollRange > computeVerticalScrollExtent && computeVerticalScrollOffset+computeVerticalScrollExtent >= computeVerticalScrollRange && !isNoMore && !isLoading) {
                    log_i("TAg","WhoseSphyListActivity onScrolled 加载更多 ")
                    loadData(pageSize, dataList.size)
                }
            }


        })
        // Both default to -1 when missing; they are read before the first loadData uses them.
        deviceId = intent.getLongExtra("device_id",-1)
        subUserId = intent.getLongExtra("subUserID",-1)

        // The first page starts at offset 0.
        loadData(pageSize,0)
        iv_back.setOnClickListener(this)
    }

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        recycler_view = findViewById(R.id.recycler_view)
        iv_back = findViewById(R.id.iv_back)
    }

    /**
     * 点击事件
     * @param v View
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back->{ // 返回
                finish()
            }
        }
    }

    /**
     * 获取数据
     * @param pageSize Int 分页条数
     * @param offset Int 偏移量
     */
    private fun loadData(pageSize: Int, offset: Int) {
        isLoading = true
        // Only the presence of the key matters; without it, records are requested for the sub-user
        // with a null device.
        val hasExtra = intent.hasExtra("device_id")
        if (hasExtra) {
            sphyRecordPresenter.getSphyDataList(deviceId, subUserId, pageSize, offset)
        }else {
            sphyRecordPresenter.getSphyDataList(null, subUserId, pageSize, offset)
        }
    }

    /**
     * 获取历史数据成功
     * @param list List<SphyRecord>
     */
    override fun onGetSphyDataList(list: List<SphyRecord>) {
        isLoading = false
        // With pageSize 20, a reply of 13 rows marks the last page. A reply of exactly 20 allows
        // one more request, which may come back empty.
        if (list.isEmpty() || list.size < pageSize) {
            // 没有加载条目或者加载的条目不满一页表示为最后一页
            log_i("TAG","onGetSphyDataList 全部请求完毕，没有更多数据了 ")
            isNoMore = true
        }
        // An empty first page leaves rvAdapter null, so a later non-empty page still goes through
        // this creation branch.
        if (rvAdapter == null) {
            if (list.isNotEmpty()) {
                dataList.addAll(list)
                recycler_view.layoutManager = LinearLayoutManager(this)
                rvAdapter = WLAdapter()
                recycler_view.adapter = rvAdapter
            }
        } else {
            // 添加数据
            if (list.isNotEmpty()) {
                val itemCount = dataList.size
                dataList.addAll(list)
                // Refreshes the whole list rather than notifying the inserted range.
                rvAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 删除数据成功
     */
    override fun onDeleteSuccess() {
        log_i("TAG","WhoseSphyListActivity onDeleteSuccess ")
        // Uses the index captured when the delete icon was tapped; notifyItemRemoved shifts the
        // following rows up.
        if (deletePosition >= 0) {
            dataList.removeAt(deletePosition)
            rvAdapter?.notifyItemRemoved(deletePosition)
        }
        recycler_view.closeMenu()
        // The static flag tells the main screen its data changed, and RESULT_OK tells the activity
        // that started this one.
        SphyMainNewActivity.sphyDataIsChanged = true
        setResult(Activity.RESULT_OK)
        loadDialog?.dismiss()
    }

    /**
     * 删除数据失败
     */
    override fun onDeleteFailure() {
        loadDialog?.dismiss()
        log_i("TAG","WhoseSphyListActivity onDeleteFailure delete_failure")
        Toast.makeText(
            this, R.string.delete_failed_tips,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        sphyDeletePresenter?.detachView()
        sphyRecordPresenter.detachView()
        dataList.clear()
        if (isDelete) {
            setResult(Activity.RESULT_OK)
            isDelete = false
        }
    }

    private var loadDialog: LoadingIosDialogFragment? = null // 加载条

    /**
     * Clearing the flag lets the next scroll to the bottom request the same offset again.
     */
    override fun onGetSphyDataListFailure() {
        isLoading = false
    }

    /**
     * 列表适配器
     */
    inner class WLAdapter: RecyclerView.Adapter<WLHolder>(){
        /**
         * Fixed Locale.US pattern with two spaces between the time and the date.
         */
        val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm  yyyy/MM/dd", Locale.US)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WLHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.sphymometer_4g_rv_sphy_list_item, parent, false)
            return WLHolder(itemView)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: WLHolder, position: Int) {
            val context = holder.itemView.context
            val bloodPressureRecord = dataList[position]
            holder.tv_date.text = sdf.format(bloodPressureRecord.createTime)
            // Displayed values drop any fractional part, so 120.7 shows as 120. The status below
            // rounds the converted mmHg value instead, giving 121.
            holder.tv_pressure.text =
                "${bloodPressureRecord.sys.toFloat().toInt()}/${bloodPressureRecord.dia.toFloat().toInt()}"
            holder.tv_pressure_unit.text =
                SphyUnitUtil.getBloodPressureUnitStr(bloodPressureRecord.unit)
            holder.tv_bpm.text = bloodPressureRecord.pul.toString()
            holder.tv_bpm_unit.text = getString(R.string.bpm)
            val sysMmhg = SphyUnitUtil.getToMmhg(
                bloodPressureRecord.sys,
                bloodPressureRecord.point,
                bloodPressureRecord.unit
            )
            val diaMmHg = SphyUnitUtil.getToMmhg(
                bloodPressureRecord.dia,
                bloodPressureRecord.point,
                bloodPressureRecord.unit
            )
            // Status is judged in mmHg after converting with the record's point and unit, so rows
            // in other units get the same colour scale.
            val status = CalcSphy.status(sysMmhg.roundToInt(), diaMmHg.roundToInt())
            val statusColorRes = CalcSphy.statusColorRes(status)
            val color = ContextCompat.getColor(context, statusColorRes)
            // mutate gives this row its own drawable state, so the colour filter does not tint
            // other rows sharing the resource; !! throws if the resource cannot be loaded.
            val drawable = ContextCompat.getDrawable(context, R.drawable.sphymometer_4g_bg_start)!!.mutate()
            // SRC_ATOP keeps the drawable's shape and alpha and fills it with the status colour.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            holder.view_start.background = drawable
        }
    }

    /**
     * 列表条目
     * @property tv_date TextView 时间
     * @property tv_pressure TextView 压力
     * @property tv_pressure_unit TextView 压力单位
     * @property tv_bpm TextView 脉率
     * @property tv_bpm_unit TextView 脉率单位
     * @property view_start View 状态
     * @property iv_delete ImageView 删除按钮
     * @constructor
     */
    inner class WLHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_date: TextView = itemView.findViewById(R.id.tv_date)//时间
        val tv_pressure: TextView = itemView.findViewById(R.id.tv_pressure)//收缩压/舒张压
        val tv_pressure_unit: TextView = itemView.findViewById(R.id.tv_pressure_unit)//单位
        val tv_bpm: TextView = itemView.findViewById(R.id.tv_bpm)//BPM
        val tv_bpm_unit: TextView = itemView.findViewById(R.id.tv_bpm_unit)//BPM单位
        val view_start: View = itemView.findViewById(R.id.view_start)//状态指示灯
        val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)//删除按钮

        init {
            itemView.setOnClickListener {
                // adapterPosition is negative while the holder is not bound to an adapter
                // position, so the tap is ignored instead of indexing dataList.
                val position = adapterPosition
                if (position < 0) {
                    return@setOnClickListener
                }
                val record = dataList[adapterPosition]
                val context = it.context
                // The report screen receives the record's creation time and its sub-user id.
                val intent = Intent(context, SphyReportActivity::class.java)
                intent.putExtra("create_time", record.createTime)
                intent.putExtra("subUserID", record.subUserId)
                context.startActivity(intent)
            }
            iv_delete.setOnClickListener(View.OnClickListener {
                val position = adapterPosition
                // Also ignores taps arriving after the activity has started finishing or has been
                // destroyed.
                if (position < 0 || this@WhoseSphyListActivity.isFinishing || this@WhoseSphyListActivity.isDestroyed) {
                    return@OnClickListener
                }
                if (CheckNetwork.isConnect(itemView.context)) {
                    if (sphyDeletePresenter == null) {
                        sphyDeletePresenter =
                            SphyDeletePresenter(this@WhoseSphyListActivity)
                    }
                    val userId = SP.getInstance().appUserId
                    val token = SP.getInstance().token
                    // Without a token no request is sent and the user gets no message.
                    if ( token != null) {
                        // Stored before the request so onDeleteSuccess knows which row to remove.
                        deletePosition = position
                        sphyDeletePresenter?.deleteSphyData(
                            userId,
                            token,
                            arrayListOf<SphyRecord>().apply {
                                // The presenter receives a one-record list plus that record's bpId
                                // as a string.
                                add(dataList[position])
                            },
                            dataList[position].bpId.toString())
                    }
                } else {
                    Toast.makeText(
                        itemView.context, R.string.network_anomaly_tips,
                        Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * 列表分隔
     */
    inner class WLItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * 20dp converted to pixels; at density 2.0 this is 40px.
         */
        private var itemGap =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            ).toInt()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var baseLine = 0f

        init {
            paint.textAlign = Paint.Align.LEFT
            // Text is half the gap high, which is 20px in the example above.
            paint.textSize = itemGap / 2f
            paint.color = Color.GRAY
            val fontMetrics = paint.fontMetrics
            // Centres the text in the gap drawn above a row. With a 40px gap, metrics top -20 and
            // bottom 5, this gives 20 - 12.5 + 5 = 12.5, so the text spans from view.top - 32.5 to
            // view.top - 7.5, centred on view.top - 20.
            baseLine =
                itemGap / 2f - (fontMetrics.bottom - fontMetrics.top) / 2f + fontMetrics.bottom
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                // getChildAt can return null, which ends the loop.
                val view = parent.getChildAt(i) ?: break
                val tag = view.tag
                // Only rows that getItemOffsets tagged with a day string get a header drawn above
                // them.
                if (tag is String) {
                    canvas.drawText(tag, itemGap.toFloat(), view.top - baseLine, paint)
                }
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            when (position) {
                // The first row always starts a day group, so it gets the full gap and a header.
                0 -> {
                    outRect.set(0, itemGap, 0, 0)
                    view.tag = yyyyMMddSdf.format(dataList[position].createTime)
                }
                else -> {
                    val date = yyyyMMddSdf.format(dataList[position].createTime)
                    val preDate =
                        yyyyMMddSdf.format(dataList[position - 1].createTime)
                    // A row whose day string differs from the previous row's starts a new group. A
                    // row on the same day gets a 2px separator instead.
                    if (preDate != date) {
                        outRect.set(0, itemGap, 0, 0)
                        view.tag = date
                    } else {
                        outRect.set(0, 2, 0, 0)
                        // Views are recycled, so the tag must be cleared to stop a reused view
                        // from drawing an old header.
                        view.tag = null
                    }
                }
            }
        }
    }
}
