/*
 * Shows one user's blood pressure records as a paged list grouped under date headers, with an edit
 * mode for selecting and deleting records. onCreate reads the intent extras and requests the first
 * page through loadData. onGetSphyDataList appends each page to dataList and builds the adapter on
 * the first non-empty page. The scroll listener asks for the next page, using dataList.size as the
 * offset. checkedMap holds the selected positions and is shared by the select-all box, the row
 * checkboxes and the delete button. A successful delete clears all this state and reloads from
 * offset 0.
 */
package com.normevik.sphygmometer.record.view

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.util.keyIterator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.modulebase.dialog.LoadingIosDialogFragment
import com.normevik.modulebase.utils.SP
import com.normevik.sphygmometer.CalcSphy
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyBaseActivity
import com.normevik.sphygmometer.SphyMainNewActivity
import com.normevik.sphygmometer.ble.SphyUnitUtil
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.net.CheckNetwork
import com.normevik.sphygmometer.record.contract.SphyDeleteContract
import com.normevik.sphygmometer.record.contract.SphyRecordContract
import com.normevik.sphygmometer.record.presenter.SphyDeletePresenter
import com.normevik.sphygmometer.record.presenter.SphyRecordPresenter
import com.normevik.sphygmometer.widget.SphyListItemView

import java.text.SimpleDateFormat
import java.util.Locale

class WhoseSphyListActivity : SphyBaseActivity(), SphyRecordContract.View, SphyDeleteContract.View {
    private lateinit var sphyRecordPresenter: SphyRecordContract.Presenter
    private var sphyDeletePresenter: SphyDeleteContract.Presenter? = null
    private var isEditMode = false
    private lateinit var toolbar_title: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private var rvAdapter: RecyclerView.Adapter<WLHolder>? = null
    /**
     * Keys are positions in dataList, and only true is ever stored, so size() is the number of
     * selected rows. It stays null until edit mode is first entered, so the ?. calls on it do
     * nothing before then.
     */
    private var checkedMap: SparseArray<Boolean>? = null
    /**
     * Grows one page at a time, and its size doubles as the offset for the next page request.
     */
    private lateinit var dataList: ArrayList<SphyRecord>

    private lateinit var all_select: CheckBox
    private lateinit var delete_btn: AppCompatImageButton

    private var loadDialog: LoadingIosDialogFragment? = null

    private lateinit var yyyyMMddSdf: SimpleDateFormat
    private lateinit var hhMMSdf: SimpleDateFormat

    /**
     * Set once a delete request has been sent, whatever its result; onDestroy turns it into
     * RESULT_OK.
     */
    private var isDelete = false

    /**
     * isNoMore and isLoading together stop the scroll listener from requesting past the last page
     * or while a request is pending.
     */
    private var isNoMore = false;
    private val pageSize = 20;
    private var isLoading = false

    //针对一个设备的详情
    private var deviceId: Long = 0

    //绑定在该设备的某个子用户id
    private var subUserId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whose_sphy_list)
        ARouter.getInstance().inject(this)
        initView()
        toolbar_title.text = getString(R.string.record_txt, intent.getStringExtra("user_name"))
        toolbar.setNavigationIcon(R.drawable.back)
        setSupportActionBar(toolbar)
        sphyRecordPresenter = SphyRecordPresenter(this)
        dataList = ArrayList()
        yyyyMMddSdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        hhMMSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                log_i("TAG", "WhoseSphyListActivity onScrolled ------------------------ ")
                // 计算偏移量
                val scrollRange = recyclerView.computeVerticalScrollRange()
                val scrollExtent = recyclerView.computeVerticalScrollExtent()
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                if (scrollRange <= scrollExtent) {
                    // 内容填充不满屏时不去加载更多
                } else if (scrollOffset + scrollExtent >= scrollRange && !isNoMore && !isLoading) {
                    // 滑动到底部
                    log_i("TAg", "WhoseSphyListActivity onScrolled 加载更多 ")
                    // After two full pages of 20 this requests 20 records at offset 40.
                    loadData(pageSize, dataList.size)
                }
            }
        })
        // A missing extra gives -1 here, but loadData checks hasExtra itself rather than testing
        // for -1.
        deviceId = intent.getLongExtra("device_id", -1)
        //子用户id
        subUserId = intent.getLongExtra("subUserID", -1)
        loadData(pageSize, 0)
        // Marks only the rows loaded so far; rows from later pages are marked in onGetSphyDataList
        // while this box stays checked.
        all_select.setOnClickListener {
            if (all_select.isChecked) {
                //全选
                dataList.indices.forEach {
                    checkedMap?.put(it, true)
                }
            } else {
                checkedMap?.clear()
            }
            rvAdapter?.notifyDataSetChanged()
        }
        // The loading dialog is shown only after the token and selection checks pass, so an early
        // return leaves no dialog open.
        delete_btn.setOnClickListener {
            if (isFinishing || isDestroyed) {
                return@setOnClickListener
            }
            if (CheckNetwork.isConnect(it.context)) {
                if (sphyDeletePresenter == null) {
                    sphyDeletePresenter = SphyDeletePresenter(this)
                }
                val appUserId = SP.getInstance().appUserId
                val token = SP.getInstance().token ?: return@setOnClickListener
                if (checkedMap == null || checkedMap!!.size() == 0) {
                    return@setOnClickListener
                }
                // SparseArray keeps its keys sorted, so records and ids come out in list order,
                // e.g. checked positions {0, 2} with bpIds 11 and 15 give "11,15" once the
                // trailing comma is removed below.
                val iterator = checkedMap!!.keyIterator()
                loadDialog = LoadingIosDialogFragment()
                loadDialog!!.show(supportFragmentManager)
                val list = ArrayList<SphyRecord>()
                val sBlId = StringBuilder()
                while (iterator.hasNext()) {
                    val next = iterator.nextInt()
                    list.add(dataList[next])
                    sBlId.append(dataList[next].bpId)
                    sBlId.append(",")
                }
                if (sBlId.isNotEmpty()) {
                    sBlId.deleteCharAt(sBlId.length - 1)
                }
                sphyDeletePresenter?.deleteSphyData(appUserId, token, list, sBlId.toString())
                isDelete = true
            } else {
                Toast.makeText(
                    it.context,
                    R.string.network_anomaly_tips,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initView() {
        toolbar_title = findViewById(R.id.toolbar_title)
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)
        all_select = findViewById(R.id.all_select)
        delete_btn = findViewById(R.id.delete_btn)
    }

    /**
     * invalidateOptionsMenu calls this again after each mode change, so the icon always matches
     * isEditMode.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        log_i("TAG", "WhoseSphyListActivity onCreateOptionsMenu isEditMode: $isEditMode")
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val toolbar_right_menu = menu.findItem(R.id.toolbar_right_menu)
        if (isEditMode) {
            toolbar_right_menu.setIcon(R.drawable.history_edit_done_bt)
        } else {
            toolbar_right_menu.setIcon(R.drawable.history_edit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        log_i("TAG", "WhoseSphyListActivity onCreateOptionsMenu isEditMode: $isEditMode")
        when (item.itemId) {
            R.id.toolbar_right_menu -> {
                // An empty list cannot enter edit mode.
                if (dataList.isEmpty()) {
                    return true
                }
                isEditMode = !isEditMode
                if (isEditMode) {
                    if (checkedMap == null) {
                        checkedMap = SparseArray()
                    }
                    delete_btn.visibility = View.VISIBLE
                    all_select.visibility = View.VISIBLE
                } else {
                    // Leaving edit mode drops every selection and unticks select-all, so nothing
                    // stale is shown on re-entry.
                    checkedMap?.clear()
                    delete_btn.visibility = View.GONE
                    all_select.visibility = View.GONE
                    all_select.isChecked = false
                }
                invalidateOptionsMenu()
                rvAdapter?.notifyDataSetChanged()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * With no device_id extra the presenter gets null in place of a device id; subUserId is passed
     * either way.
     */
    private fun loadData(pageSize: Int, offset: Int) {
        isLoading = true
        if (intent.hasExtra("device_id")) {
            sphyRecordPresenter.getSphyDataList(deviceId, subUserId, pageSize, offset)
        } else {
            sphyRecordPresenter.getSphyDataList(null, subUserId, pageSize, offset)
        }
    }

    /**
     * A short page marks the end, e.g. 13 records against a pageSize of 20 sets isNoMore, and so
     * does an empty page.
     */
    override fun onGetSphyDataList(list: List<SphyRecord>) {
        isLoading = false
        if (list.isEmpty() || list.size < pageSize) {
            log_i("TAG", "onGetSphyDataList 全部请求完毕，没有更多数据了 ")
            isNoMore = true
        }
        // Layout manager, decoration and adapter are set up only once, on the first non-empty
        // page, so the decoration is never added twice. If that first page is empty, rvAdapter
        // stays null.
        if (null == rvAdapter) {
            if (list.isNotEmpty()) {
                dataList.addAll(list)
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.addItemDecoration(WLItemDecoration())
                rvAdapter = WLAdapter()
                recyclerView.adapter = rvAdapter
            }
        } else {
            if (list.isNotEmpty()) {
                val start = dataList.size
                dataList.addAll(list)
                // Marking the new rows keeps checkedMap's size equal to dataList.size, which the
                // row checkbox handler uses to keep select-all ticked.
                if (isEditMode) {
                    if (all_select.isChecked) {
                        // 全选状态下选中新加载的item
                        (start until dataList.size).forEach {
                            checkedMap?.put(it, true)
                        }
                    }
                }
                // For example start 20 with 20 new records notifies positions 20 to 39, so
                // existing rows are not rebound.
                rvAdapter!!.notifyItemRangeInserted(start, list.size)
            }
        }
    }

    override fun onGetSphyDataListFailure() {
        isLoading = false
    }


    inner class WLAdapter : RecyclerView.Adapter<WLHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WLHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val root = inflater.inflate(R.layout.rv_sphy_list_item, parent, false)
            return WLHolder(root)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * The checkbox is INVISIBLE rather than GONE outside edit mode, so it keeps its space in
         * the row. The status colour comes from values converted to mmHg and rounded, while the
         * shown numbers are the stored sys/dia in the record's own unit.
         */
        override fun onBindViewHolder(holder: WLHolder, position: Int) {
            val context = holder.itemView.context
            val record = dataList[position]
            if (isEditMode) {
                holder.checkbox.visibility = View.VISIBLE
                holder.checkbox.isChecked = checkedMap?.get(position) ?: false
            } else {
                holder.checkbox.visibility = View.INVISIBLE
            }
            val mmhgSys = SphyUnitUtil.getToMmhg(record.sys, record.point, record.unit)
            val mmhgDia = SphyUnitUtil.getToMmhg(record.dia, record.point, record.unit)
            val status =
                CalcSphy.status(Math.round(mmhgSys).toInt(), Math.round(mmhgDia).toInt())
            holder.sphyListItemView.statusColor =
                context.resources.getColor(CalcSphy.statusColorRes(status))
            holder.sphyListItemView.setTimeString(hhMMSdf.format(record.createTime))
            holder.sphyListItemView.setNumberString("${record.sys}/${record.dia}")
            holder.sphyListItemView.setUnit(SphyUnitUtil.getBloodPressureUnitStr(record.unit))
        }

    }

    inner class WLHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
        val sphyListItemView: SphyListItemView = itemView.findViewById(R.id.sphyListItemView)

        init {
            itemView.setOnClickListener {
                if (isEditMode) {
                    return@setOnClickListener
                }
                // A negative position means the holder is not bound to a current adapter item, so
                // there is no record to read.
                val adapterPosition = this.adapterPosition
                if (adapterPosition < 0) {
                    return@setOnClickListener
                }
                // Opens the report for this record's time and its own subUserId, not the
                // activity's.
                val record = dataList[adapterPosition]
                val context = it.context
                val intent = Intent(context, SphyReportActivity::class.java)
                intent.putExtra("create_time", record.createTime)
                //根据不同的用户id  展示不同的报告
                intent.putExtra("subUserID", record.subUserId)
                context.startActivity(intent)
            }
            checkbox.setOnClickListener {
                if (!isEditMode) {
                    return@setOnClickListener
                }
                // Same guard as the row click: without a valid position there is no key to store.
                val adapterPosition = this.adapterPosition
                if (adapterPosition < 0) {
                    return@setOnClickListener
                }
                if (checkbox.isChecked) {
                    log_i("TAG", "checkbox 选中一个")
                    checkedMap?.put(adapterPosition, true)
                    // Select-all turns on only when every loaded row is selected, e.g. the 20th
                    // box ticked out of 20 loaded rows.
                    all_select.isChecked = if (checkedMap != null)
                        checkedMap!!.size() == dataList.size else false
                } else {
                    log_i("TAG", "checkbox 取消一个选中")
                    checkedMap?.remove(adapterPosition)
                    all_select.isChecked = false
                }
            }
        }
    }

    /**
     * Puts a large gap above the first row of each day, with the day drawn in it, and a 2 px gap
     * between rows of the same day. getItemOffsets stores the day string in the row view's tag,
     * and onDraw reads that tag.
     */
    inner class WLItemDecoration : RecyclerView.ItemDecoration() {
        private var itemGap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
        ).toInt()
        private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var baseLine = 0f

        init {
            paint.textAlign = Paint.Align.LEFT
            paint.textSize = itemGap / 2f
            paint.color = Color.GRAY
            val fontMetrics = paint.fontMetrics
            val fontHeight = fontMetrics.bottom - fontMetrics.top
            // Centres the text vertically in the gap above the row: onDraw draws at child top
            // minus this value. That places the text's midpoint at child top minus itemGap/2. The
            // text size is half the gap, e.g. 30 px text for a 60 px gap.
            baseLine =
                itemGap / 2f - fontHeight / 2f + fontMetrics.bottom
        }

        /**
         * Only rows whose tag getItemOffsets set to a String get a header drawn.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i) ?: break
                val tag = childAt.tag
                if (tag != null && tag is String) {
                    c.drawText(tag, itemGap.toFloat(), childAt.top - (baseLine), paint)
                }
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            //第一个item显示头部
            if (itemPosition == 0) {
                // Calls Rect.set(0, itemGap, 0, 0), so only the top inset is non-zero.
                outRect[0, itemGap, 0] = 0
                view.tag = yyyyMMddSdf.format(dataList[itemPosition].createTime)
            } else {
                val yyyy_mMdd = yyyyMMddSdf.format(dataList[itemPosition].createTime)
                // A day string that differs from the previous record's starts a new group, so the
                // list is assumed to be ordered with same-day records next to each other.
                if (yyyyMMddSdf.format(dataList[itemPosition - 1].createTime) != yyyy_mMdd) {
                    outRect[0, itemGap, 0] = 0
                    view.tag = yyyy_mMdd
                } else {
                    outRect[0, 2, 0] = 0
                    // Clears any header tag a recycled view may still carry from an earlier
                    // position.
                    view.tag = null
                }
            }

        }

    }


    /**
     * Selections refer to positions that no longer exist after a delete, so the list, selections
     * and paging flags are all reset and the first page is fetched again. The static flag and
     * RESULT_OK report the change to other screens.
     */
    override fun onDeleteSuccess() {
        log_i("TAG", "WhoseSphyListActivity onDeleteSuccess ")
        isEditMode = false
        delete_btn.visibility = View.GONE
        all_select.visibility = View.GONE
        dataList.clear()
        checkedMap?.clear()
        rvAdapter?.notifyDataSetChanged()
        isNoMore = false
        loadData(pageSize, 0)
        all_select.isChecked = false
        invalidateOptionsMenu()
        SphyMainNewActivity.sphyDataIsChanged = true
        setResult(Activity.RESULT_OK)
        loadDialog?.dismiss()
    }

    /**
     * Edit mode and the current selection are kept, so the same delete can be tried again.
     */
    override fun onDeleteFailure() {
        loadDialog?.dismiss()
        log_i("TAG", "WhoseSphyListActivity onDeleteFailure delete_failure")
        Toast.makeText(this, R.string.delete_failed_tips, Toast.LENGTH_SHORT).show()
    }


    /**
     * Both presenters are detached so that late responses do not reach this destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        sphyDeletePresenter?.detachView()
        sphyRecordPresenter.detachView()
        dataList.clear()
        checkedMap?.clear()
        if (isDelete) {
            setResult(Activity.RESULT_OK)
            isDelete = false
        }
    }
}
